package com.dorrodor.textile.shoppingmall.model.goods;

/**
 * Hot search words of the live-streaming goods page, one comma-separated string.
 */
public class LiveHotSearchModel {

    private String keywords;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
