/*
 * Describes one size entry of a spec: its value and id, its price as raw text and as display text,
 * the goods id it belongs to, a selected count and a storage count. The fields are public and also
 * have accessors, so both routes reach the same values.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

public class GoodsSpecSizeModel implements BaseModel {

    public String sp_value;
    public String sp_value_id;
    /**
     * Prices are strings, so any arithmetic on them needs parsing first.
     */
    public String sp_price;
    public String sp_price_str;
    public int goods_id;
    /**
     * Plain int with no bounds check; the setter accepts any number, including one above
     * sp_storage_num or below zero.
     */
    public int sp_select_num;
    public int sp_storage_num;


    /**
     * Has no accessor, so it is read and written only through the public field.
     */
    public String weight;

    public String getSp_price_str() {
        return sp_price_str;
    }

    public String getSp_value() {
        return sp_value;
    }

    public String getSp_value_id() {
        return sp_value_id;
    }

    public String getSp_price() {
        return sp_price;
    }

    public int getSp_storage_num() {
        return sp_storage_num;
    }

    public int getSp_select_num() {
        return sp_select_num;
    }

    public void setSp_value(String sp_value) {
        this.sp_value = sp_value;
    }

    public void setSp_price(String sp_price) {
        this.sp_price = sp_price;
    }

    public void setSp_price_str(String sp_price_str) {
        this.sp_price_str = sp_price_str;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setSp_value_id(String sp_value_id) {
        this.sp_value_id = sp_value_id;
    }

    public void setSp_select_num(int sp_select_num) {
        this.sp_select_num = sp_select_num;
    }

    public void setSp_storage_num(int sp_storage_num) {
        this.sp_storage_num = sp_storage_num;
    }

}
