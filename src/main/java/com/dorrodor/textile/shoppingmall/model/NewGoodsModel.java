/*
 * Models a page of goods: a list of DataBean items plus a total count and a now_time value. Each
 * item carries ids, a name, a price, an image url, store fields, an add time, a curTime, a type
 * and a list of tag styles. Times are longs while price and ids are strings, so any arithmetic on
 * price needs parsing first. Both lists are kept and returned by reference and may be null.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class NewGoodsModel implements BaseModel {

    /**
     * Holds only the items of this response. total is stored separately, and nothing here ties it
     * to data.size().
     */
    private ArrayList<DataBean> data;
    /**
     * A primitive long, so it reads 0 when never set.
     */
    private long now_time;
    private int total;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public long getNow_time() {
        return now_time;
    }

    public void setNow_time(long now_time) {
        this.now_time = now_time;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean implements BaseModel {

        /**
         * Unlike now_time on the outer model, this value is per item and has its own setter, so
         * each item can carry a different value.
         */
        private long curTime;
        private long goods_addtime;
        private String goods_id;
        private String goods_image_url;
        private String goods_name;
        /**
         * Kept as text, so compare prices only after parsing: as strings, "9.9" sorts after "10.0"
         * because '9' is greater than '1'.
         */
        private String goods_price;
        private String store_id;
        private String store_name;
        /**
         * Declared as List, while data is an ArrayList, so setTags accepts any List
         * implementation.
         */
        private List<TagsBean> tags;
        /**
         * A String, not an int, so type checks need equals rather than ==.
         */
        private String type;

        public long getCurTime() {
            return curTime;
        }

        public void setCurTime(long curTime) {
            this.curTime = curTime;
        }

        public long getGoods_addtime() {
            return goods_addtime;
        }

        public void setGoods_addtime(long goods_addtime) {
            this.goods_addtime = goods_addtime;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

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

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static class TagsBean implements BaseModel {

            /**
             * Colors are stored as raw strings, so a caller that turns them into color values must
             * handle null and bad formats itself.
             */
            private String bordercolor;
            private String fontcolor;
            private String tagname;

            public String getBordercolor() {
                return bordercolor;
            }

            public void setBordercolor(String bordercolor) {
                this.bordercolor = bordercolor;
            }

            public String getFontcolor() {
                return fontcolor;
            }

            public void setFontcolor(String fontcolor) {
                this.fontcolor = fontcolor;
            }

            public String getTagname() {
                return tagname;
            }

            public void setTagname(String tagname) {
                this.tagname = tagname;
            }
        }
    }
}
