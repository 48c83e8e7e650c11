/*
 * Pairs an image title with its URL. Both are Strings, read back as set and null until set, and
 * neither is checked as a URL.
 */
package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.textile.common.model.BaseModel;

public class GoodsImgBean implements BaseModel {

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
