/*
 * Carries one goods entry as public fields (price, counters, flags and image links) plus a nested
 * StoreInfo for the owning store. There is no logic, so every value is exactly as assigned and
 * every int reads 0 until set.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

public class SearchGoods implements BaseModel{

    public String goods_id;
    public String goods_name;
    public String goods_subname;
    public String store_id;
    /**
     * Prices are strings here, so comparing or summing them needs parsing first.
     */
    public String goods_price;
    public String goods_price_v;
    public int goods_addtime;
    public int goods_salenum;
    public int goods_click;
    public int goods_collect;
    public int gc_id;
    public int grade_id;
    public String goods_serial;
    public String goods_image_url;
    public String site_name;
    public String sortExprValues;
    public int factor;
    public int spu_add_time;
    public double score;
    public int sg_sort;
    public int has_video;
    public int is_car;
    public int goods_commonid;
    /**
     * is_yuncang is a boolean while the other is_ flags are ints, so tests on them take different
     * forms.
     */
    public boolean is_yuncang;
    public String date_tag;
    public int is_recommend;
    public int share_times;
    /**
     * Null until assigned, so callers reading store fields must check it first.
     */
    public StoreInfo storeinfo;
    public int is_rank;
    public int is_flag;
    public String otherinfo;
    public String search_by_img_date_app;
    public String old_goods_image_url;
    public String otherinfo_app;
    public String href;
    public int upload_or_download_num;
    /**
     * Separate from StoreInfo.sg_icon_img; no code here keeps the two in sync.
     */
    public String sg_icon_img;
    public int is_collect;

    public static class StoreInfo {

        public String store_id;
        public String store_name;
        public String store_zy;
        public String store_avatar;
        public String store_href;
        public String year;
        public String sg_icon_img;
        public int is_certification;
        public String invoice_tax_rate;
        public int invoice_type;
        public int store_daifa;


    }
}
