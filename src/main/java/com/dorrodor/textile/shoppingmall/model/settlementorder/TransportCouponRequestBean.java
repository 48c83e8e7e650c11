package com.dorrodor.textile.shoppingmall.model.settlementorder;

public class TransportCouponRequestBean {

    private String member_coupon_id;

    public String getMember_coupon_id() {
        return member_coupon_id;
    }

    public void setMember_coupon_id(String member_coupon_id) {
        this.member_coupon_id = member_coupon_id;
    }
}
