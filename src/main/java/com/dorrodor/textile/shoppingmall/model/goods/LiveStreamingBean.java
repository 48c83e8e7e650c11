/*
 * Holds an active name and a list of hits, and each hit wraps one Source describing a single SKU.
 * A Source has an id, image, name, price, store name, subtitle, click count, an int flag and a
 * boolean flag. A reader calls getHits(), then get_source() on each hit, then the Source getters;
 * each of the first two steps can yield null when unset. Source is a static class beside HitsBean,
 * not inside it, so elsewhere it is named LiveStreamingBean.Source.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class LiveStreamingBean implements BaseModel {

    private String active_name;
    private ArrayList<HitsBean> hits;

    public String getActive_name() {
        return active_name;
    }

    public void setActive_name(String active_name) {
        this.active_name = active_name;
    }

    public ArrayList<HitsBean> getHits() {
        return hits;
    }

    public void setHits(ArrayList<HitsBean> hits) {
        this.hits = hits;
    }

    public static class HitsBean implements BaseModel {

        /**
         * Has a leading underscore, so its accessors are get_source and set_source, not getSource
         * and setSource.
         */
        private Source _source;

        public Source get_source() {
            return _source;
        }

        public void set_source(Source _source) {
            this._source = _source;
        }
    }

    public static class Source implements BaseModel {

        private String sku_id;
        private String sku_image;
        private String sku_name;
        /**
         * The price and the click count below are strings, so a caller must parse them before
         * sorting or adding.
         */
        private String sku_price;
        private String store_name;
        private String goods_subname;
        private String spu_click;
        /**
         * An int, not a boolean, so it defaults to 0 and may hold values other than 0 and 1.
         * Nothing here limits its range.
         */
        private int store_daifa;
        /**
         * Its getter is isIs_yuncang, the JavaBeans form for a boolean. It is false when never
         * set.
         */
        private boolean is_yuncang;

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getSku_image() {
            return sku_image;
        }

        public void setSku_image(String sku_image) {
            this.sku_image = sku_image;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public String getSku_price() {
            return sku_price;
        }

        public void setSku_price(String sku_price) {
            this.sku_price = sku_price;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getGoods_subname() {
            return goods_subname;
        }

        public void setGoods_subname(String goods_subname) {
            this.goods_subname = goods_subname;
        }

        public String getSpu_click() {
            return spu_click;
        }

        public void setSpu_click(String spu_click) {
            this.spu_click = spu_click;
        }

        public int getStore_daifa() {
            return store_daifa;
        }

        public void setStore_daifa(int store_daifa) {
            this.store_daifa = store_daifa;
        }

        public boolean isIs_yuncang() {
            return is_yuncang;
        }

        public void setIs_yuncang(boolean is_yuncang) {
            this.is_yuncang = is_yuncang;
        }
    }
}
