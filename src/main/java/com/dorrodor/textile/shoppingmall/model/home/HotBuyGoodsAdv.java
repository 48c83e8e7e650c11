/*
 * Groups three parts: a list of GoodsRank items (image plus score), one TodayNew block (a count
 * string plus a list of TodayNewGoods), and weekhot, a single TodayNewGoods. Getters return stored
 * references unchanged, and each part is null until set.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class HotBuyGoodsAdv implements BaseModel {

    private ArrayList<GoodsRank> goodsrank;
    private TodayNew todaynew;
    /**
     * Reuses the nested TodayNewGoods type, so weekhot is one item with date_tag, goods_id and
     * image url, not a list.
     */
    private TodayNew.TodayNewGoods weekhot;

    public ArrayList<GoodsRank> getGoodsrank() {
        return goodsrank;
    }

    public TodayNew getTodaynew() {
        return todaynew;
    }

    public TodayNew.TodayNewGoods getWeekhot() {
        return weekhot;
    }

    public void setGoodsrank(ArrayList<GoodsRank> goodsrank) {
        this.goodsrank = goodsrank;
    }

    public void setTodaynew(TodayNew todaynew) {
        this.todaynew = todaynew;
    }

    public void setWeekhot(TodayNew.TodayNewGoods weekhot) {
        this.weekhot = weekhot;
    }

    public static class GoodsRank implements BaseModel {
        private String goods_image;
        /**
         * Defaults to 0 when never set.
         */
        private int score;

        public String getGoods_image() {
            return goods_image;
        }

        public int getScore() {
            return score;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }



    public static class TodayNew implements BaseModel {
        /**
         * A String set separately from the list, so it is not computed from today_new_goods and
         * need not equal its size.
         */
        private String today_new_count;
        private ArrayList<TodayNewGoods> today_new_goods;

        public String getToday_new_count() {
            return today_new_count;
        }

        public ArrayList<TodayNewGoods> getToday_new_goods() {
            return today_new_goods;
        }

        public void setToday_new_count(String today_new_count) {
            this.today_new_count = today_new_count;
        }

        public void setToday_new_goods(ArrayList<TodayNewGoods> today_new_goods) {
            this.today_new_goods = today_new_goods;
        }

        public static class TodayNewGoods implements BaseModel {
            private String date_tag;
            /**
             * Held as a String here, while other goods ids in this package are int or long.
             */
            private String goods_id;
            private String goods_image_url;

            public String getDate_tag() {
                return date_tag;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public void setDate_tag(String date_tag) {
                this.date_tag = date_tag;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_image_url(String goods_image_url) {
                this.goods_image_url = goods_image_url;
            }
        }
    }
}
