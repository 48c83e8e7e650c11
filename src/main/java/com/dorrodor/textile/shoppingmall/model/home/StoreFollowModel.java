/*
 * Holds two lists. hots is a flat list of StoreFollow entries. In storelist, each StoreModel pairs
 * one StoreFollow as its storeinfo with a list of StoreGoods. Reaching a goods row means calling
 * getStorelist(), then getGoodslist() on an entry, and each step returns null if its setter never
 * ran.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StoreFollowModel implements BaseModel {

    private ArrayList<StoreFollow> hots;
    private ArrayList<StoreModel> storelist;

    public ArrayList<StoreFollow> getHots() {
        return hots;
    }

    public void setHots(ArrayList<StoreFollow> hots) {
        this.hots = hots;
    }

    public ArrayList<StoreModel> getStorelist() {
        return storelist;
    }

    public void setStorelist(ArrayList<StoreModel> storelist) {
        this.storelist = storelist;
    }

    public static class StoreModel implements BaseModel {

        private ArrayList<StoreGoods> goodslist;
        private StoreFollow storeinfo;

        public ArrayList<StoreGoods> getGoodslist() {
            return goodslist;
        }

        public void setGoodslist(ArrayList<StoreGoods> goodslist) {
            this.goodslist = goodslist;
        }

        public StoreFollow getStoreinfo() {
            return storeinfo;
        }

        public void setStoreinfo(StoreFollow storeinfo) {
            this.storeinfo = storeinfo;
        }
    }
}
