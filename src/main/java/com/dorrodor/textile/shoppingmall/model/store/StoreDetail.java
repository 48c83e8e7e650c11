/*
 * Describes one store's profile: id, name, avatar, several icon and link strings, free-form info
 * rows, tags, sales and collection counts, and invoice fields. Most string fields start as empty
 * strings, so their getters return "" rather than null until a null is stored. The lists,
 * sg_tag_img and both invoice strings have no default and start null. The follow state lives in
 * the int iscollection and is reached through two views: the raw int and the boolean
 * isFollow/setFollow pair.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import com.dorrodor.textile.shoppingmall.model.goods.GoodsTag;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StoreDetail implements BaseModel {
    private String store_id = "";
    private String store_avatar = "";
    private String store_name = "";
    private String store_tel = "";
    private String store_tel_icon = "";
    private String store_qq_icon = "";
    private String store_qq_href = "";
    private String store_weixin_icon = "";
    private String store_weixin_href = "";
    private String store_otherinfo = "";
    /**
     * Rows of icon plus text. Each StoreInfoTag defaults both of its fields to empty strings, but
     * the list itself starts null.
     */
    private ArrayList<StoreInfoTag> store_infos;
    private String store_lng_lag = "";
    private int collections;                //收藏数
    private int store_sales;
    private ArrayList<GoodsTag> store_tags;
    /**
     * Shared by getIscollection/setIscollection and isFollow/setFollow. The raw setter can store
     * any int, while setFollow only ever writes 0 or 1.
     */
    private int iscollection;//是否收藏
    private int is_car;

    private String sg_tag_img;
    /**
     * An int, unlike the string year in StoreClassModel.DateClassBean; reads 0 until set.
     */
    private int year;
    private String invoice_zp;
    private String invoice_pp;
    /**
     * Stored as a raw int; nothing in this class relates it to invoice_zp or invoice_pp.
     */
    private int invoice_type;

    public int getCollections() {
        return collections;
    }

    public String getInvoice_pp() {
        return invoice_pp;
    }

    public int getInvoice_type() {
        return invoice_type;
    }

    public String getInvoice_zp() {
        return invoice_zp;
    }

    public int getIs_car() {
        return is_car;
    }

    public int getIscollection() {
        return iscollection;
    }

    public String getSg_tag_img() {
        return sg_tag_img;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public String getStore_id() {
        return store_id;
    }

    public ArrayList<StoreInfoTag> getStore_infos() {
        return store_infos;
    }

    public String getStore_lng_lag() {
        return store_lng_lag;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_otherinfo() {
        return store_otherinfo;
    }

    public String getStore_qq_href() {
        return store_qq_href;
    }

    public String getStore_qq_icon() {
        return store_qq_icon;
    }

    public int getStore_sales() {
        return store_sales;
    }

    public ArrayList<GoodsTag> getStore_tags() {
        return store_tags;
    }

    public String getStore_tel() {
        return store_tel;
    }

    public String getStore_tel_icon() {
        return store_tel_icon;
    }

    public String getStore_weixin_href() {
        return store_weixin_href;
    }

    public String getStore_weixin_icon() {
        return store_weixin_icon;
    }

    public int getYear() {
        return year;
    }

    /**
     * Any non-zero value counts as followed, so a stored 2 or -1 also returns true; only 0 returns
     * false.
     */
    public boolean isFollow() {
        return iscollection != 0;
    }

    public void setCollections(int collections) {
        this.collections = collections;
    }

    /**
     * Takes a boxed Boolean, so passing null throws NullPointerException on unboxing. After
     * setFollow(true), getIscollection returns 1; after setFollow(false), it returns 0.
     */
    public void setFollow(Boolean followed) {
        iscollection = followed ? 1 : 0;
    }

    public void setInvoice_pp(String invoice_pp) {
        this.invoice_pp = invoice_pp;
    }

    public void setInvoice_type(int invoice_type) {
        this.invoice_type = invoice_type;
    }

    public void setInvoice_zp(String invoice_zp) {
        this.invoice_zp = invoice_zp;
    }

    public void setIs_car(int is_car) {
        this.is_car = is_car;
    }

    public void setIscollection(int iscollection) {
        this.iscollection = iscollection;
    }

    public void setSg_tag_img(String sg_tag_img) {
        this.sg_tag_img = sg_tag_img;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStore_infos(ArrayList<StoreInfoTag> store_infos) {
        this.store_infos = store_infos;
    }

    public void setStore_lng_lag(String store_lng_lag) {
        this.store_lng_lag = store_lng_lag;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_otherinfo(String store_otherinfo) {
        this.store_otherinfo = store_otherinfo;
    }

    public void setStore_qq_href(String store_qq_href) {
        this.store_qq_href = store_qq_href;
    }

    public void setStore_qq_icon(String store_qq_icon) {
        this.store_qq_icon = store_qq_icon;
    }

    public void setStore_sales(int store_sales) {
        this.store_sales = store_sales;
    }

    public void setStore_tags(ArrayList<GoodsTag> store_tags) {
        this.store_tags = store_tags;
    }

    public void setStore_tel(String store_tel) {
        this.store_tel = store_tel;
    }

    public void setStore_tel_icon(String store_tel_icon) {
        this.store_tel_icon = store_tel_icon;
    }

    public void setStore_weixin_href(String store_weixin_href) {
        this.store_weixin_href = store_weixin_href;
    }

    public void setStore_weixin_icon(String store_weixin_icon) {
        this.store_weixin_icon = store_weixin_icon;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Both fields start as empty strings, so a tag with nothing set still returns "" from its
     * getters.
     */
    public static class StoreInfoTag implements BaseModel {
        private String icon = "";
        private String content = "";

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
