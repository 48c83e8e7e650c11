package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A goods (sku) id with the quantity the user chose in the spec dialog.
 */
public class CheckBuyGoodsIdModel implements BaseModel {

    public String goods_id;
    public int num;

    public CheckBuyGoodsIdModel(String goods_id, int num) {
        this.goods_id = goods_id;
        this.num = num;
    }
}
