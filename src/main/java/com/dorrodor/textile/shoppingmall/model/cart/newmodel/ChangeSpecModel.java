/*
 * Wraps a list of NewCartModel.CartStoreBean.CartGoodsBean entries. The getter hands back the held
 * list itself, or null before setGoods_list runs.
 */
package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ChangeSpecModel implements BaseModel {

    private ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> goods_list;

    public ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> goods_list) {
        this.goods_list = goods_list;
    }
}
