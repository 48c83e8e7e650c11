/*
 * Describes one goods line of a refund: name, image, price, quantity and a list of Function
 * entries, all held as given with plain accessors. Refund keeps these lines in its goods_list.
 */
package com.dorrodor.textile.user.model.refund;

import com.dorrodor.textile.user.model.Function;
import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * One goods of a refund.
 */
public class RefundGoods implements BaseModel {
    private String goods_name;
    private String goods_image;
    private String goods_price;
    /**
     * Quantity is a String, not a number, so nothing here sums it or checks its range.
     */
    private String goods_num;
    /**
     * Null until set; the getter hands out this same list, not a copy.
     */
    private ArrayList<Function> func_states;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public ArrayList<Function> getFunc_states() {
        return func_states;
    }

    public void setFunc_states(ArrayList<Function> func_states) {
        this.func_states = func_states;
    }

}
