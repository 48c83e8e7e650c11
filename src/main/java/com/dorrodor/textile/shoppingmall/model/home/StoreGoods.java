/*
 * Holds one goods row: name, image URL, price and link, all strings set and read without checks.
 * Ranking.Goods extends this class without adding fields, so a field added or renamed here also
 * changes every ranked goods row.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

public class StoreGoods implements BaseModel {

    private String goods_image_url;
    private String goods_name;
    private String goods_price;
    private String href;

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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
