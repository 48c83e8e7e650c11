/*
 * Carries two lists: ranked goods entries (DataBean) and category id/name pairs (GcDataBean). Both
 * lists are null until their setters run. Each DataBean also carries a gc_id and gc_name, so a
 * caller can match an entry to a GcDataBean by id. Because DataBean.gc_id is long and
 * GcDataBean.gc_id is int, such a comparison widens the int; for example, 7 and 7L compare equal.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class GoodsRankList  implements BaseModel {

    /**
     * The getter returns this list itself rather than a copy, so caller changes affect the model.
     */
    private ArrayList<DataBean> data;
    private ArrayList<GcDataBean> gc_data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public ArrayList<GcDataBean> getGc_data() {
        return gc_data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public void setGc_data(ArrayList<GcDataBean> gc_data) {
        this.gc_data = gc_data;
    }

    /**
     * One ranked goods entry. Primitive fields read 0 until set and String fields read null, so a
     * missing value cannot be told apart from a real zero.
     */
    public static class DataBean implements BaseModel{

        /**
         * The id fields are long, while GcDataBean and LikeGoodsModel.Goods hold some ids as int.
         */
        private long rank_id;
        private long goods_id;
        private int rank_type;
        private long gc_id;
        /**
         * Three separate scores; no method here combines them, so any total or weighting is up to
         * the reader.
         */
        private int score;
        private int search_score;
        private int info_score;
        private int type;
        private String goods_name;
        private String goods_image;
        /**
         * The price is a String, so arithmetic or sorting by value needs the caller to parse it
         * first.
         */
        private String goods_price;
        private String date;
        private String gc_name;
        /**
         * The ranking position is kept apart from rank_id; neither is derived from the other or
         * from the entry's index in the list.
         */
        private int ranking;
        /**
         * An int flag with no boolean accessor; callers compare the number themselves, and the
         * default is 0.
         */
        private int is_disable;
        private long goods_commonid;

        /**
         * Like is_disable, this int flag defaults to 0 and has only an int getter and setter.
         */
        private int is_collect;

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public long getRank_id() {
            return rank_id;
        }

        public long getGc_id() {
            return gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public long getGoods_commonid() {
            return goods_commonid;
        }

        public int getSearch_score() {
            return search_score;
        }

        public int getInfo_score() {
            return info_score;
        }

        public int getType() {
            return type;
        }

        public void setGoods_commonid(long goods_commonid) {
            this.goods_commonid = goods_commonid;
        }

        public void setSearch_score(int search_score) {
            this.search_score = search_score;
        }

        public void setRank_id(long rank_id) {
            this.rank_id = rank_id;
        }

        public void setGoods_id(long goods_id) {
            this.goods_id = goods_id;
        }

        public void setRank_type(int rank_type) {
            this.rank_type = rank_type;
        }

        public void setGc_id(long gc_id) {
            this.gc_id = gc_id;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public long getGoods_id() {
            return goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public void setIs_disable(int is_disable) {
            this.is_disable = is_disable;
        }

        public void setInfo_score(int info_score) {
            this.info_score = info_score;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getGoods_name() {

            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getDate() {
            return date;
        }

        public int getRanking() {
            return ranking;
        }

        public int getIs_disable() {
            return is_disable;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
        }

        public int getRank_type() {
            return rank_type;
        }

        public int getScore() {
            return score;
        }

    }

    /**
     * Unlike the other nested types here, it does not implement BaseModel.
     */
    public static class GcDataBean  {

        /**
         * Creates an empty entry (gc_id 0, gc_name null) to be filled through the setters.
         */
        public GcDataBean() {

        }

        /**
         * Builds a filled entry in one step; for example, new GcDataBean(5, "a") gives getGc_id()
         * == 5 and getGc_name() equal to "a".
         */
        public GcDataBean(int gc_id, String gc_name) {
            this.gc_id = gc_id;
            this.gc_name = gc_name;
        }

        /**
         * An int here, while DataBean holds gc_id as a long.
         */
        private int gc_id;
        private String gc_name;

        public int getGc_id() {
            return gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public void setGc_id(int gc_id) {
            this.gc_id = gc_id;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
        }
    }
}
