/*
 * Holds one batch of goods with a more-results flag. The flag is kept as an int, and hasMore turns
 * it into a boolean. Each Goods can carry a list of HotKeywordsAdv entries, a promotion flag and a
 * public list of ColorImage variants. The list, the flag and the colour images are set
 * independently.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class LikeGoodsModel implements BaseModel {

    /**
     * Read raw through getHasmore or as a boolean through hasMore; it defaults to 0.
     */
    private int hasmore;

    public int getHasmore() {
        return hasmore;
    }

    /**
     * True only for exactly 1: setHasmore(1) gives true, while 0, 2 and -1 all give false.
     */
    public boolean hasMore() {
        return hasmore == 1;
    }

    /**
     * Null until setDatas runs; the getter returns the stored list itself.
     */
    private ArrayList<Goods> datas;

    public ArrayList<Goods> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<Goods> datas) {
        this.datas = datas;
    }

    public void setHasmore(int hasmore) {
        this.hasmore = hasmore;
    }

    /**
     * One goods item; unlike the outer class, it does not implement BaseModel.
     */
    public static class Goods {
    /**
     * A public field with no getter or setter, read and written directly; it is null until
     * assigned.
     */
    public ArrayList<ColorImage> color_images;

        /**
         * goods_id is int while goods_commonid is long, so the two ids have different ranges.
         */
        private int goods_id;
        private long goods_commonid;
        private String goods_image_url;
        private String goods_price;
        private String goods_name;
        private int is_flag;
        private String goods_subname;
        private String otherinfo_app;
        /**
         * A primitive boolean, read through isIs_yuncang; it defaults to false.
         */
        private boolean is_yuncang;
        private String href;
        /**
         * Boxed Long, so it can be null when absent; unboxing a null value to long throws
         * NullPointerException.
         */
        private Long recommend_id ;
        private boolean  isHotKeywordsAdv; //是否是推广商品



        /**
         * Stays null until set; filling it does not change isHotKeywordsAdv, which has its own
         * setter.
         */
        private ArrayList<HotKeywordsAdv> hotKeywordsAdvList;
        public long getGoods_commonid() {
            return goods_commonid;
        }

        /**
         * Returns only the flag set through setHotKeywordsAdv; it does not look at
         * hotKeywordsAdvList.
         */
        public boolean isHotKeywordsAdv() {
            return isHotKeywordsAdv;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public Long getRecommend_id() {
            return recommend_id;
        }

        public void setRecommend_id(Long recommend_id) {
            this.recommend_id = recommend_id;
        }

        public void setHotKeywordsAdv(boolean hotKeywordsAdv) {
            isHotKeywordsAdv = hotKeywordsAdv;
        }

        public ArrayList<HotKeywordsAdv> getHotKeywordsAdvList() {
            return hotKeywordsAdvList;
        }

        public void setHotKeywordsAdvList(ArrayList<HotKeywordsAdv> hotKeywordsAdvList) {
            this.hotKeywordsAdvList = hotKeywordsAdvList;
        }

        public void setGoods_commonid(long goods_commonid) {
            this.goods_commonid = goods_commonid;
        }

        public String getOtherinfo_app() {
            return otherinfo_app;
        }

        public void setOtherinfo_app(String otherinfo_app) {
            this.otherinfo_app = otherinfo_app;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public int getIs_flag() {
            return is_flag;
        }

        public void setIs_flag(int is_flag) {
            this.is_flag = is_flag;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_subname() {
            return goods_subname;
        }

        public void setGoods_subname(String goods_subname) {
            this.goods_subname = goods_subname;
        }

        /**
         * Declared in the middle of the accessors; its position has no effect, and it defaults to
         * null.
         */
        private String sg_icon_img;

        public String getSg_icon_img() {
            return sg_icon_img;
        }

        public void setSg_icon_img(String sg_icon_img) {
            this.sg_icon_img = sg_icon_img;
        }

        public boolean isIs_yuncang() {
            return is_yuncang;
        }

        public void setIs_yuncang(boolean is_yuncang) {
            this.is_yuncang = is_yuncang;
        }

        /**
         * A plain holder with public fields and no accessors; goods_commonid is int here, but long
         * in Goods.
         */
        public static class ColorImage {
            public int color_id;
            public int goods_commonid;
            public int goods_id;
            public String goods_image;
        }
    }
}
