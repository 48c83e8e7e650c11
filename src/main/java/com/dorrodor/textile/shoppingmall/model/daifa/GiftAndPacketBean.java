package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * Gifts and packets offered for a drop-shipping order; each part holds its goods.
 */
public class GiftAndPacketBean implements BaseModel {

    public GoodsGroup gift;
    public GoodsGroup packet;

    public static class GoodsGroup implements BaseModel {
        public ArrayList<Goods> goods_list;
    }

    public static class Goods implements BaseModel {
        public String goods_id;
        public String goods_name;
        public String goods_price;
        public int number;
    }
}
