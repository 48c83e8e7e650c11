/*
 * Holds one recommended goods item: id, name, image, price and click count. All are strings,
 * passed through the getters and setters unchanged. Because the click count and price are strings,
 * comparing or ranking items by them needs parsing first; a plain string compare puts "9" after
 * "10".
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

public class RecommendGoods implements BaseModel {

    private String goods_click;
    private String goods_id;
    private String goods_image;
    private String goods_name;
    private String goods_price;

    public String getGoods_click() {
        return goods_click;
    }

    public void setGoods_click(String goods_click) {
        this.goods_click = goods_click;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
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
}
