/*
 * Holds two independent lists of strings, one under goods and one under store. Both are null until
 * set, and the getters return the stored lists themselves.
 */
package com.dorrodor.textile.shoppingmall.model.search;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class HotKeyModel implements BaseModel {

    private ArrayList<String> goods;
    private ArrayList<String> store;

    public ArrayList<String> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<String> goods) {
        this.goods = goods;
    }

    public ArrayList<String> getStore() {
        return store;
    }

    public void setStore(ArrayList<String> store) {
        this.store = store;
    }
}
