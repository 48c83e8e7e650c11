/*
 * Describes one goods item in a listing: id, name, subname, price and image as strings, a link,
 * flags kept as ints, invoice data, two lists of GoodsTag, and a nested GoodsStore with the store
 * id and name. GoodsModel holds a list of these under datas. Fields start at Java defaults, and
 * the accessors read and write them unchanged, without checks.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class Goods implements BaseModel {

    /**
     * Kept as a String like the id and price, so counting or sorting needs parsing; e.g. "10"
     * sorts before "9" as text.
     */
    private String goods_click;
    private String goods_id;
    private String goods_image_url;
    private String goods_name;
    /**
     * Price is a String, not a number type, so sums need a BigDecimal or parse step first.
     */
    private String goods_price;
    private String goods_subname;
    /**
     * has_video, is_car and is_recommend are int flags, unlike is_yuncang, which is a boolean; an
     * unset int flag reads as 0.
     */
    private int has_video;
    /**
     * highlight_tags and tags share the GoodsTag type but are separate lists; either may be null
     * until set.
     */
    private ArrayList<GoodsTag> highlight_tags;
    private String href;
    private String invoice_pp;
    /**
     * invoice_type is an int code, while invoice_pp and invoice_zp are strings held beside it;
     * nothing here links their values.
     */
    private int invoice_type;
    private String invoice_zp;
    private int is_car;
    private int is_recommend;
    private String otherinfo;
    private String otherinfo_app;
    private String sg_icon_img;
    /**
     * Null until set, so getStoreinfo().getStore_name() throws NullPointerException for an item
     * with no store info.
     */
    private GoodsStore storeinfo;
    private ArrayList<GoodsTag> tags;
    /**
     * Because the field is named is_yuncang, the getter is isIs_yuncang and the setter
     * setIs_yuncang; renaming any of them changes the JavaBeans property name that
     * reflection-based tools see.
     */
    private boolean is_yuncang;

    public String getGoods_click() {
        return goods_click;
    }

    public void setGoods_click(String goods_click) {
        this.goods_click = goods_click;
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

    public String getGoods_subname() {
        return goods_subname;
    }

    public void setGoods_subname(String goods_subname) {
        this.goods_subname = goods_subname;
    }

    public int getHas_video() {
        return has_video;
    }

    public void setHas_video(int has_video) {
        this.has_video = has_video;
    }

    public ArrayList<GoodsTag> getHighlight_tags() {
        return highlight_tags;
    }

    public void setHighlight_tags(ArrayList<GoodsTag> highlight_tags) {
        this.highlight_tags = highlight_tags;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getInvoice_pp() {
        return invoice_pp;
    }

    public void setInvoice_pp(String invoice_pp) {
        this.invoice_pp = invoice_pp;
    }

    public int getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(int invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getInvoice_zp() {
        return invoice_zp;
    }

    public void setInvoice_zp(String invoice_zp) {
        this.invoice_zp = invoice_zp;
    }

    public int getIs_car() {
        return is_car;
    }

    public void setIs_car(int is_car) {
        this.is_car = is_car;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getOtherinfo() {
        return otherinfo;
    }

    public void setOtherinfo(String otherinfo) {
        this.otherinfo = otherinfo;
    }

    public String getOtherinfo_app() {
        return otherinfo_app;
    }

    public void setOtherinfo_app(String otherinfo_app) {
        this.otherinfo_app = otherinfo_app;
    }

    public String getSg_icon_img() {
        return sg_icon_img;
    }

    public void setSg_icon_img(String sg_icon_img) {
        this.sg_icon_img = sg_icon_img;
    }

    public GoodsStore getStoreinfo() {
        return storeinfo;
    }

    public void setStoreinfo(GoodsStore storeinfo) {
        this.storeinfo = storeinfo;
    }

    public ArrayList<GoodsTag> getTags() {
        return tags;
    }

    public void setTags(ArrayList<GoodsTag> tags) {
        this.tags = tags;
    }

    public boolean isIs_yuncang() {
        return is_yuncang;
    }

    public void setIs_yuncang(boolean is_yuncang) {
        this.is_yuncang = is_yuncang;
    }

    /**
     * Store id and name, both as strings; instances are reached through storeinfo.
     */
    public static class GoodsStore implements BaseModel {

        private String store_id;
        private String store_name;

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
    }
}
