package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One goods row the user enters for a drop-shipping order.
 */
public class ReqGoodsBean implements BaseModel {

    public String store_id;
    public String storename;
    public long goods_id;
    public String goods_images;
    public int is_custom;
    public String productname;
    public int productnum;
    public float productprice;
}
