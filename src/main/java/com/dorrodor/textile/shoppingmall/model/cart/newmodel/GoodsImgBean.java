package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

public class GoodsImgBean {

    private String imgTitle;
    private String imgUrl;

    public String getImgTitle() {
        return imgTitle;
    }

    public void setImgTitle(String imgTitle) {
        this.imgTitle = imgTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
