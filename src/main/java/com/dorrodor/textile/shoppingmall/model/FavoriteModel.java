/*
 * Holds one page of favorited stores: paging counters and links at the top level, a list of Store
 * entries, and, in nested classes, each store's goods and its daily new-item counts. All members
 * are public fields with no logic, so each list is null until assigned.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class FavoriteModel implements BaseModel{

    public int current_page;
    public ArrayList<Store> data;
    public String first_page_url;
    public int from;
    public int last_page;
    public String last_page_url;
    public String path;
    /**
     * per_page is a String while the other counters are int, so arithmetic on it needs parsing
     * first.
     */
    public String per_page;
    public int to;
    public int total;


    public static class Store{
        public String fav_id;
        public String store_avatar;
        public String store_id;
        public String store_name;
        public String goods_count;
        public long fav_time;
        public ArrayList<Goods> goods_list;
        public ArrayList<DailyNewCount> daily_new_count;
        public long goods_addtime;
        /**
         * Defaults to false on each new Store, and nothing in this file sets it.
         */
        public boolean isExpand;

        public static class Goods{
            public String goods_id;
            public String goods_image;
            public String store_id;
            public String goods_price;
            public int goods_commonid;
            public String goods_name;

            public long goods_addtime;
        }

        public static class DailyNewCount{
            public String count;
            public String date;
            public long timestamp;
        }
    }
}
