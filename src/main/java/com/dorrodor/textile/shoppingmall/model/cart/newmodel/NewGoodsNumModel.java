/*
 * Carries three ints: code, goods_num and goods_storage. Each defaults to 0 when never set, so a
 * missing value cannot be told apart from a real 0 here.
 */
package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.textile.common.model.BaseModel;

public class NewGoodsNumModel implements BaseModel {

    private int code;
    private int goods_num;
    private int goods_storage;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }
}
