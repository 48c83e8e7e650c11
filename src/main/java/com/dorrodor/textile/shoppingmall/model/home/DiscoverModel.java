/*
 * Aggregates the content for a single screen into one object tree: lists of ADS entries, banners,
 * TemplateModel sections (specials and store_adv) and navigation entries, plus one alert, one
 * article and one HotBuyGoodsAdv object. Callers fill it through the setters and read it back
 * through the getters. None of these methods copies, validates or transforms anything, so each
 * getter returns the same reference that was last set. ADS nests its own list of BannerBean items,
 * which makes ad content two levels deep.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiscoverModel implements Serializable, BaseModel {
    private ArrayList<ADS> ads;
    private AlertModel alart;
    private ArticleModel articles;
    private ArrayList<Banner> banners;
    /**
     * Starts as the empty string rather than null, so getBannerheight returns "" when nothing was
     * set; every other instance field starts as null.
     */
    private String bannerheight="";
    private HotBuyGoodsAdv hot_buy_goods_adv;
    private ArrayList<TemplateModel> specials;
    /**
     * Declared as List rather than ArrayList, unlike the sibling lists, so setStore_adv accepts
     * any List implementation.
     */
    private List<TemplateModel> store_adv;
    private ArrayList<Navigation> store_navigation;
    /**
     * These two keys are static and not final, so they belong to the class rather than to any
     * instance, and a reassignment anywhere changes the value for every reader.
     */
    public static String RECOMMEND_KEY_TYPE_APP = "hot_search_zjfapp";
    public static String RECOMMEND_KEY_TYPE_GOODS = "hot_search_zjfapp_recommend";


    /**
     * One ad entry: ids, counters, titles, store texts and a nested list of BannerBean images and
     * links.
     */
    public static class ADS implements BaseModel {

        /**
         * Both dates are stored as int, so values above Integer.MAX_VALUE cannot be held here.
         */
        private int adv_end_date;
        private int adv_start_date;
        private int adv_id;
        private String video_url;
        private int ap_id;
        private String adv_title;
        private int click_num;
        private int slide_sort;
        private String adv_group;
        private String store_name;
        private String store_title;
        /**
         * Stays null until setBanner is called; readers must check it before iterating.
         */
        private ArrayList<BannerBean> banner;

        public int getAdv_end_date() {
            return adv_end_date;
        }

        public int getAdv_start_date() {
            return adv_start_date;
        }

        public int getAdv_id() {
            return adv_id;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getAp_id() {
            return ap_id;
        }

        public String getAdv_title() {
            return adv_title;
        }

        public int getClick_num() {
            return click_num;
        }

        public int getSlide_sort() {
            return slide_sort;
        }

        public String getAdv_group() {
            return adv_group;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_title() {
            return store_title;
        }

        /**
         * Returns the stored list itself, so changes the caller makes to it also change this ADS.
         */
        public ArrayList<BannerBean> getBanner() {
            return banner;
        }

        public void setAdv_end_date(int adv_end_date) {
            this.adv_end_date = adv_end_date;
        }

        public void setAdv_start_date(int adv_start_date) {
            this.adv_start_date = adv_start_date;
        }

        public void setAdv_id(int adv_id) {
            this.adv_id = adv_id;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setAp_id(int ap_id) {
            this.ap_id = ap_id;
        }

        public void setAdv_title(String adv_title) {
            this.adv_title = adv_title;
        }

        public void setClick_num(int click_num) {
            this.click_num = click_num;
        }

        public void setSlide_sort(int slide_sort) {
            this.slide_sort = slide_sort;
        }

        public void setAdv_group(String adv_group) {
            this.adv_group = adv_group;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setStore_title(String store_title) {
            this.store_title = store_title;
        }

        public void setBanner(ArrayList<BannerBean> banner) {
            this.banner = banner;
        }

        /**
         * One image entry holding pic, url and rawUrl as separate strings; nothing keeps url and
         * rawUrl in step, so setting one leaves the other unchanged.
         */
        public static class BannerBean  implements BaseModel {

            private String pic;
            private String url;
            private String rawUrl;

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }

            public String getRawUrl() {
                return rawUrl;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setRawUrl(String rawUrl) {
                this.rawUrl = rawUrl;
            }
        }
    }

    /**
     * Returns the stored list itself, or null if it was never set, so callers must null-check
     * before iterating.
     */
    public ArrayList<ADS> getAds() {
        return ads;
    }

    public AlertModel getAlart() {
        return alart;
    }

    public ArticleModel getArticles() {
        return articles;
    }

    /**
     * Kept as a String; any numeric use needs the caller to parse it, and the default value "" is
     * not a number.
     */
    public String getBannerheight() {
        return bannerheight;
    }

    public ArrayList<Banner> getBanners() {
        return  banners;
    }

    public HotBuyGoodsAdv getHot_buy_goods_adv() {
        return hot_buy_goods_adv;
    }

    public ArrayList<TemplateModel> getSpecials() {
        return specials;
    }

    public List<TemplateModel> getStore_adv() {
        return store_adv;
    }

    public ArrayList<Navigation> getStore_navigation() {
        return store_navigation;
    }

    /**
     * Stores the reference without copying, so later changes to the passed list show up in this
     * model.
     */
    public void setAds(ArrayList<ADS> ads) {
        this.ads = ads;
    }

    public void setAlart(AlertModel alart) {
        this.alart = alart;
    }

    public void setArticles(ArticleModel articles) {
        this.articles = articles;
    }

    public void setBannerheight(String bannerheight) {
        this.bannerheight = bannerheight;
    }

    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }

    public void setHot_buy_goods_adv(HotBuyGoodsAdv hot_buy_goods_adv) {
        this.hot_buy_goods_adv = hot_buy_goods_adv;
    }

    public void setSpecials(ArrayList<TemplateModel> specials) {
        this.specials = specials;
    }

    public void setStore_adv(List<TemplateModel> store_adv) {
        this.store_adv = store_adv;
    }

    public void setStore_navigation(ArrayList<Navigation> store_navigation) {
        this.store_navigation = store_navigation;
    }
}
