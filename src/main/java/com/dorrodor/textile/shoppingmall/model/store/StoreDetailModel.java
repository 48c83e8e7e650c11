/*
 * Bundles what one store page is built from into a single object: banners, articles, navigation
 * entries, template blocks, activities, goods categories, the store's StoreDetail profile and a
 * list of goods. Each member is stored and returned as is, with no derived values or checks. List
 * fields and storeinfo stay null until set.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import com.dorrodor.textile.shoppingmall.model.home.ArticleModel;
import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.dorrodor.textile.shoppingmall.model.home.Navigation;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StoreDetailModel implements BaseModel {
    private ArrayList<Banner> banner;
    private ArticleModel articles;
    private ArrayList<Navigation> store_navigation;
    private ArrayList<TemplateModel> store_special;     //模板
    private ArrayList<StoreActivity> store_activitys;       //活动
    private ArrayList<StoreGoodsCategory> store_class;      //分类
    /**
     * The nested StoreDetail profile; it is null until set, so reading its fields through
     * getStoreinfo needs a null check first.
     */
    private StoreDetail storeinfo;
    private ArrayList<StoreDetailGoods> goodslist;

    /**
     * A separate int. Nothing here keeps it equal to goodslist.size(), so it can differ from the
     * number of entries actually held in goodslist.
     */
    private int goods_count;
    /**
     * Raw int with no boolean view here, unlike StoreDetail.isFollow; reads 0 until set.
     */
    private int banner_hide;
    /**
     * Kept as a string that defaults to empty. Any conversion to a number happens wherever it is
     * read, and an empty value must be handled there.
     */
    private String bannerheight = "";// Banner图高度

    public ArticleModel getArticles() {
        return articles;
    }

    public ArrayList<Banner> getBanner() {
        return banner;
    }

    public int getBanner_hide() {
        return banner_hide;
    }

    public String getBannerheight() {
        return bannerheight;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public ArrayList<StoreDetailGoods> getGoodslist() {
        return goodslist;
    }

    public ArrayList<StoreActivity> getStore_activitys() {
        return store_activitys;
    }

    public ArrayList<StoreGoodsCategory> getStore_class() {
        return store_class;
    }

    public ArrayList<Navigation> getStore_navigation() {
        return store_navigation;
    }

    public ArrayList<TemplateModel> getStore_special() {
        return store_special;
    }

    public StoreDetail getStoreinfo() {
        return storeinfo;
    }

    public void setArticles(ArticleModel articles) {
        this.articles = articles;
    }

    public void setBanner(ArrayList<Banner> banner) {
        this.banner = banner;
    }

    public void setBanner_hide(int banner_hide) {
        this.banner_hide = banner_hide;
    }

    public void setBannerheight(String bannerheight) {
        this.bannerheight = bannerheight;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public void setGoodslist(ArrayList<StoreDetailGoods> goodslist) {
        this.goodslist = goodslist;
    }

    public void setStore_activitys(ArrayList<StoreActivity> store_activitys) {
        this.store_activitys = store_activitys;
    }

    public void setStore_class(ArrayList<StoreGoodsCategory> store_class) {
        this.store_class = store_class;
    }

    public void setStore_navigation(ArrayList<Navigation> store_navigation) {
        this.store_navigation = store_navigation;
    }

    public void setStore_special(ArrayList<TemplateModel> store_special) {
        this.store_special = store_special;
    }

    public void setStoreinfo(StoreDetail storeinfo) {
        this.storeinfo = storeinfo;
    }

    /**
     * Activity entry; all three strings start empty rather than null, so the getters return ""
     * until set.
     */
    public static class StoreActivity implements BaseModel {
        private String activity_title = "";
        private String activity_subtitle = "";
        private String href = "";

        public String getActivity_subtitle() {
            return activity_subtitle;
        }

        public String getActivity_title() {
            return activity_title;
        }

        public String getHref() {
            return href;
        }

        public void setActivity_subtitle(String activity_subtitle) {
            this.activity_subtitle = activity_subtitle;
        }

        public void setActivity_title(String activity_title) {
            this.activity_title = activity_title;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }

}
