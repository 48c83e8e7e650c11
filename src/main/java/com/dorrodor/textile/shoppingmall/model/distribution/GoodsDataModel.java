/*
 * Holds one goods entry's two ids and its price range, with plain getters and setters and no
 * checks.
 */
package com.dorrodor.textile.shoppingmall.model.distribution;

import com.jalrator.textile.common.model.BaseModel;

public class GoodsDataModel implements BaseModel {

    private int goods_commonid;
    private int goods_id;
    /**
     * Prices are kept as Strings, so comparing or adding them needs parsing first. Nothing here
     * checks that min_price does not exceed max_price.
     */
    private String max_price;
    private String min_price;

    public int getGoods_commonid() {
        return goods_commonid;
    }

    public void setGoods_commonid(int goods_commonid) {
        this.goods_commonid = goods_commonid;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }
}
