/*
 * Pairs an article title with an article URL, both plain strings that stay null until set; nothing
 * ties one to the other.
 */
package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.jalrator.textile.common.model.BaseModel;

public class GetNoticeModel implements BaseModel {

    private String article_title;
    private String article_url;

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getArticle_url() {
        return article_url;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }
}
