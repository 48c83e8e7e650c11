/*
 * Holds one coupon entry: an amount, an end-date text, a limit text, a numeric member coupon id
 * and a boolean flag. It has only plain getters and setters, with no checks.
 */
package com.dorrodor.textile.shoppingmall.model.postcoupon;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class PostCouponBean implements BaseModel {

    /**
     * Starts at BigDecimal.ZERO rather than null, so reading the amount before any set gives zero.
     * Passing null to the setter replaces that default.
     */
    private BigDecimal coupon_price = BigDecimal.ZERO;
    /**
     * The end date is kept as text; nothing here parses or compares it.
     */
    private String effective_date_end;
    private String limit_str;
    private int member_coupon_id;
    private boolean check;

    public BigDecimal getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(BigDecimal coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getEffective_date_end() {
        return effective_date_end;
    }

    public void setEffective_date_end(String effective_date_end) {
        this.effective_date_end = effective_date_end;
    }

    public String getLimit_str() {
        return limit_str;
    }

    public void setLimit_str(String limit_str) {
        this.limit_str = limit_str;
    }

    public int getMember_coupon_id() {
        return member_coupon_id;
    }

    public void setMember_coupon_id(int member_coupon_id) {
        this.member_coupon_id = member_coupon_id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
