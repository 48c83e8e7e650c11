/*
 * Holds the goods matched by a search as a list of OrdinarySearchMatchingGoods, each carrying
 * goods and store details only as strings. Nothing here parses, sorts or filters them; they are
 * kept and returned exactly as set.
 */
package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class OrdinarySearchModel implements BaseModel {

    /**
     * Null until set. The getter returns the stored list itself, so changes a caller makes are
     * seen by every later reader of this model.
     */
    private ArrayList<OrdinarySearchMatchingGoods> ordinarySearchMatchingGoodsVOS;

    public ArrayList<OrdinarySearchMatchingGoods> getOrdinarySearchMatchingGoodsVOS() {
        return ordinarySearchMatchingGoodsVOS;
    }

    public void setOrdinarySearchMatchingGoodsVOS(ArrayList<OrdinarySearchMatchingGoods> ordinarySearchMatchingGoodsVOS) {
        this.ordinarySearchMatchingGoodsVOS = ordinarySearchMatchingGoodsVOS;
    }

    public static class OrdinarySearchMatchingGoods implements BaseModel {

        /**
         * Colour and size are separate strings on each row.
         */
        private String goodsColor;
        private String goodsId;
        private String goodsImage;
        private String goodsName;
        /**
         * Price and storage are Strings, not numbers. Comparing or summing them needs parsing
         * first, and text order puts "100" before "20".
         */
        private String goodsPrice;
        private String goodsSize;
        private String goodsStorage;
        /**
         * Store id and name travel with each goods row, so rows from several stores can sit in one
         * list; grouping by store means comparing storeId values.
         */
        private String storeId;
        private String storeName;

        public String getGoodsColor() {
            return goodsColor;
        }

        public void setGoodsColor(String goodsColor) {
            this.goodsColor = goodsColor;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsSize() {
            return goodsSize;
        }

        public void setGoodsSize(String goodsSize) {
            this.goodsSize = goodsSize;
        }

        public String getGoodsStorage() {
            return goodsStorage;
        }

        public void setGoodsStorage(String goodsStorage) {
            this.goodsStorage = goodsStorage;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
