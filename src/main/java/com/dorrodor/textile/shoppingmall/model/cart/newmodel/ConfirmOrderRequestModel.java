/*
 * Fixes a goods id and a quantity at construction. There are only getters, so no method here
 * changes either value afterward.
 */
package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One checked cart goods sent to confirm an order.
 */
public class ConfirmOrderRequestModel implements BaseModel {

    private long goods_id;
    private int goods_num;

    /**
     * Both values are stored as given, with no range check on either.
     */
    public ConfirmOrderRequestModel(long goods_id, int goods_num) {
        this.goods_id = goods_id;
        this.goods_num = goods_num;
    }

    public long getGoods_id() {
        return goods_id;
    }

    public int getGoods_num() {
        return goods_num;
    }
}
