package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import java.util.ArrayList;

public class ChangeSpecModel {

    private ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> goods_list;

    public ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> goods_list) {
        this.goods_list = goods_list;
    }
}
