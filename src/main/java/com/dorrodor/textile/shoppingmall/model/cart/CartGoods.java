/*
 * Describes one goods line in a cart: text details, including the price, an int quantity and four
 * boolean flags. Nothing ties the flags to each other or to the quantity, and each accessor reads
 * or writes a single field.
 */
package com.dorrodor.textile.shoppingmall.model.cart;

import com.jalrator.textile.common.model.BaseModel;

public class CartGoods implements BaseModel {

    private String goods_id;
    private String goods_image_url;
    private String goods_name;
    /**
     * Primitive int, 0 when never set; the setter accepts zero or negative counts unchanged.
     */
    private int goods_num;
    /**
     * The price stays a String, so any total needs parsing outside this class.
     */
    private String goods_price;
    private String goods_subname;
    /**
     * The four boolean flags default to false until set.
     */
    private boolean checked;
    private boolean has_vip_price;
    private boolean is_daifa;
    private boolean is_yuncang;

    /**
     * The id is text here, while ConfirmOrderRequestModel takes a long id, so passing one to the
     * other needs a conversion.
     */
    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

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

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_subname() {
        return goods_subname;
    }

    public void setGoods_subname(String goods_subname) {
        this.goods_subname = goods_subname;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isHas_vip_price() {
        return has_vip_price;
    }

    public void setHas_vip_price(boolean has_vip_price) {
        this.has_vip_price = has_vip_price;
    }

    /**
     * Accessor names follow the field names, giving isIs_daifa and isIs_yuncang; code that maps
     * properties by getter name sees exactly these names.
     */
    public boolean isIs_daifa() {
        return is_daifa;
    }

    public void setIs_daifa(boolean is_daifa) {
        this.is_daifa = is_daifa;
    }

    public boolean isIs_yuncang() {
        return is_yuncang;
    }

    public void setIs_yuncang(boolean is_yuncang) {
        this.is_yuncang = is_yuncang;
    }
}
