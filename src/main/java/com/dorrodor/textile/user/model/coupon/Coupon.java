/*
 * Describes one voucher with ten string fields and plain accessors. Nothing is parsed, so the
 * price, the limit and both dates reach callers as the text they were set with, and any comparison
 * of amounts or dates must parse them first.
 */
package com.dorrodor.textile.user.model.coupon;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A store voucher of the member.
 */
public class Coupon implements BaseModel {
    /**
     * The id and the code are both kept as text; they are separate fields and neither is derived
     * from the other.
     */
    private String voucher_id;
    private String voucher_code;
    private String voucher_title;
    private String voucher_desc;
    /**
     * Price and limit are strings, so comparing them as text would order "9" after "10"; parse
     * them before comparing.
     */
    private String voucher_price;
    private String voucher_limit;
    /**
     * Start and end dates are plain strings, and no format is enforced here.
     */
    private String voucher_start_date;
    private String voucher_end_date;
    private String store_name;
    private String href;

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    public String getVoucher_code() {
        return voucher_code;
    }

    public void setVoucher_code(String voucher_code) {
        this.voucher_code = voucher_code;
    }

    public String getVoucher_title() {
        return voucher_title;
    }

    public void setVoucher_title(String voucher_title) {
        this.voucher_title = voucher_title;
    }

    public String getVoucher_desc() {
        return voucher_desc;
    }

    public void setVoucher_desc(String voucher_desc) {
        this.voucher_desc = voucher_desc;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }

    public String getVoucher_limit() {
        return voucher_limit;
    }

    public void setVoucher_limit(String voucher_limit) {
        this.voucher_limit = voucher_limit;
    }

    public String getVoucher_start_date() {
        return voucher_start_date;
    }

    public void setVoucher_start_date(String voucher_start_date) {
        this.voucher_start_date = voucher_start_date;
    }

    public String getVoucher_end_date() {
        return voucher_end_date;
    }

    public void setVoucher_end_date(String voucher_end_date) {
        this.voucher_end_date = voucher_end_date;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

}
