/*
 * Represents one titled block of a store's goods: a title and a list of Goods items. Each item has
 * an image, name, extra info, price, link and a boolean flag. Values are held exactly as set, with
 * no parsing.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StoreDetailGoods implements BaseModel {

    /**
     * Null until set; the getter returns the stored list itself.
     */
    private ArrayList<Goods> items;
    private String title;

    public ArrayList<Goods> getItems() {
        return items;
    }

    public void setItems(ArrayList<Goods> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class Goods implements BaseModel {

        private String goods_image_url;
        private String goods_name;
        private String goods_otherinfo;
        /**
         * The price is a String, so it is shown or passed on as text; any sum or comparison needs
         * it parsed first.
         */
        private String goods_price;
        private String href;
        /**
         * False until set; its getter is named isIs_yuncang after the field.
         */
        private boolean is_yuncang;

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_otherinfo() {
            return goods_otherinfo;
        }

        public void setGoods_otherinfo(String goods_otherinfo) {
            this.goods_otherinfo = goods_otherinfo;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public boolean isIs_yuncang() {
            return is_yuncang;
        }

        public void setIs_yuncang(boolean is_yuncang) {
            this.is_yuncang = is_yuncang;
        }
    }
}
