/*
 * Holds one goods line of an order, with its identity, display data, count, price, store, a
 * picking status and two flags, plus the nested Operator reached through getOperator. Every member
 * is a plain getter or setter with no checks. Null strings and lists, a zero count and false flags
 * stay as they are until something sets them. The func_* members sit beside the goods data, and
 * func_states is a list of Function objects from the user model package.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.dorrodor.textile.user.model.Function;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class OrderGoods implements BaseModel {

    private String func_changesku;
    private String func_exchangegoods;
    private ArrayList<Function> func_states;
    private String goods_id;
    private String goods_image_url;
    private String goods_name;
    /**
     * goods_num is an int and defaults to 0, while goods_price beside it is a String. Any
     * arithmetic on the price needs the caller to parse it first.
     */
    private int goods_num;
    private String goods_price;
    /**
     * operator is null until setOperator is called, so a chain such as
     * getOperator().getMember_mobile() throws NullPointerException on an unset line.
     */
    private Operator operator;
    /**
     * pickingstatus is a raw int that defaults to 0; this class gives no meaning to any of its
     * values.
     */
    private int pickingstatus;
    private String store_id;
    private boolean is_vip_pirce;
    private boolean is_yuncang;

    public String getFunc_changesku() {
        return func_changesku;
    }

    public void setFunc_changesku(String func_changesku) {
        this.func_changesku = func_changesku;
    }

    public String getFunc_exchangegoods() {
        return func_exchangegoods;
    }

    public void setFunc_exchangegoods(String func_exchangegoods) {
        this.func_exchangegoods = func_exchangegoods;
    }

    public ArrayList<Function> getFunc_states() {
        return func_states;
    }

    public void setFunc_states(ArrayList<Function> func_states) {
        this.func_states = func_states;
    }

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

    public Operator getOperator() {
        return operator;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    public int getPickingstatus() {
        return pickingstatus;
    }

    public void setPickingstatus(int pickingstatus) {
        this.pickingstatus = pickingstatus;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    /**
     * The boolean getters add an is prefix to fields that already start with is_, which gives
     * isIs_vip_pirce and isIs_yuncang. Renaming them changes the public accessor that every caller
     * uses.
     */
    public boolean isIs_vip_pirce() {
        return is_vip_pirce;
    }

    public void setIs_vip_pirce(boolean is_vip_pirce) {
        this.is_vip_pirce = is_vip_pirce;
    }

    public boolean isIs_yuncang() {
        return is_yuncang;
    }

    public void setIs_yuncang(boolean is_yuncang) {
        this.is_yuncang = is_yuncang;
    }

    /**
     * The picker who handles the goods at the market.
     */
    public static class Operator implements BaseModel {

        /**
         * member_mobile is the only field of Operator and stays null until set.
         */
        private String member_mobile;

        public String getMember_mobile() {
            return member_mobile;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
        }
    }
}
