/*
 * Store information that comes with a goods detail, held as flat private fields with one getter
 * and one setter each. Nothing is computed, validated or defaulted beyond Java's own defaults, so
 * unset ints read 0 and unset Strings read null. GoodsDetailModel and GoodsDetailAllModel both
 * reference it through their store field.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

public class GoodsDetailesStoreBean implements BaseModel{
    /**
     * goods_total and store_sales are plain int counts that read 0 until set.
     */
    private int goods_total;
    /**
     * invoice_pp and invoice_zp are Strings while invoice_type is an int; the class does not tie
     * the type value to either string.
     */
    private String invoice_pp;
    private int invoice_type;
    private String invoice_zp;
    /**
     * is_car, is_certification and is_collect are int flags, not booleans, and their values are
     * not interpreted here.
     */
    private int is_car;
    private int is_certification;
    private int is_collect;
    private String sg_tag_img;
    /**
     * site_id is a String whereas store_id is an int, so the two ids cannot be compared without
     * converting one of them.
     */
    private String site_id;
    private String store_address;
    private String store_application;
    private String store_avatar_path;
    /**
     * store_collect is a separate int from is_collect, and nothing here keeps the two consistent
     * with each other.
     */
    private int store_collect;
    /**
     * store_credit is an int but the delivery, description and service credits are Strings, so
     * combining them needs parsing first.
     */
    private int store_credit;
    private String store_deliverycredit;
    private String store_desccredit;
    private int store_id;
    private String store_name;
    /**
     * store_phone, store_qq and store_qq_group are free-form Strings with no format check.
     */
    private String store_phone;
    private String store_qq;
    private String store_qq_group;
    private int store_sales;
    private String store_servicecredit;
    /**
     * vx_path, like store_avatar_path and sg_tag_img, is a String that is never checked to be a
     * valid path or URL.
     */
    private String vx_path;
    /**
     * A plain int that reads 0 when never set.
     */
    private int year;

    public int getGoods_total() {
        return goods_total;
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

    public int getIs_certification() {
        return is_certification;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public String getSg_tag_img() {
        return sg_tag_img;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getStore_application() {
        return store_application;
    }

    public String getStore_avatar_path() {
        return store_avatar_path;
    }

    public int getStore_collect() {
        return store_collect;
    }

    public int getStore_credit() {
        return store_credit;
    }

    public String getStore_deliverycredit() {
        return store_deliverycredit;
    }

    public String getStore_desccredit() {
        return store_desccredit;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public String getStore_qq() {
        return store_qq;
    }

    public String getStore_qq_group() {
        return store_qq_group;
    }

    public int getStore_sales() {
        return store_sales;
    }

    public String getStore_servicecredit() {
        return store_servicecredit;
    }

    public String getVx_path() {
        return vx_path;
    }

    public int getYear() {
        return year;
    }

    public void setGoods_total(int goods_total) {
        this.goods_total = goods_total;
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

    public void setIs_certification(int is_certification) {
        this.is_certification = is_certification;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setSg_tag_img(String sg_tag_img) {
        this.sg_tag_img = sg_tag_img;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public void setStore_application(String store_application) {
        this.store_application = store_application;
    }

    public void setStore_avatar_path(String store_avatar_path) {
        this.store_avatar_path = store_avatar_path;
    }

    public void setStore_collect(int store_collect) {
        this.store_collect = store_collect;
    }

    public void setStore_credit(int store_credit) {
        this.store_credit = store_credit;
    }

    public void setStore_deliverycredit(String store_deliverycredit) {
        this.store_deliverycredit = store_deliverycredit;
    }

    public void setStore_desccredit(String store_desccredit) {
        this.store_desccredit = store_desccredit;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public void setStore_qq(String store_qq) {
        this.store_qq = store_qq;
    }

    public void setStore_qq_group(String store_qq_group) {
        this.store_qq_group = store_qq_group;
    }

    public void setStore_sales(int store_sales) {
        this.store_sales = store_sales;
    }

    public void setStore_servicecredit(String store_servicecredit) {
        this.store_servicecredit = store_servicecredit;
    }

    public void setVx_path(String vx_path) {
        this.vx_path = vx_path;
    }

    public void setYear(int year) {
        this.year = year;
    }

}
