/*
 * Holds one favourite as six String fields with snake_case names that the accessors keep, for
 * example getFav_id. No value is parsed or checked, and any field stays null until its setter is
 * called.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One favourite (goods or store).
 */
public class Favorite implements BaseModel {
    private String fav_id;
    private String fav_name;
    private String fav_subname;
    private String fav_image;
    /**
     * The price stays as text, so a value such as "12.50" is kept exactly as set, with no
     * rounding.
     */
    private String goods_price;
    /**
     * Stored as given; this class neither parses nor checks it.
     */
    private String href;

    public String getFav_id() {
        return fav_id;
    }

    public void setFav_id(String fav_id) {
        this.fav_id = fav_id;
    }

    public String getFav_name() {
        return fav_name;
    }

    public void setFav_name(String fav_name) {
        this.fav_name = fav_name;
    }

    public String getFav_subname() {
        return fav_subname;
    }

    public void setFav_subname(String fav_subname) {
        this.fav_subname = fav_subname;
    }

    public String getFav_image() {
        return fav_image;
    }

    public void setFav_image(String fav_image) {
        this.fav_image = fav_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

}
