/*
 * Wraps one member coupon id as a String, while PostCouponBean keeps its member_coupon_id as an
 * int, so passing one to the other needs a conversion.
 */
package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.jalrator.textile.common.model.BaseModel;

public class TransportCouponRequestBean implements BaseModel {

    private String member_coupon_id;

    public String getMember_coupon_id() {
        return member_coupon_id;
    }

    public void setMember_coupon_id(String member_coupon_id) {
        this.member_coupon_id = member_coupon_id;
    }
}
