package com.dorrodor.textile.shoppingmall.model.postcoupon;

import java.util.ArrayList;

public class PostCouponListModel {

    private ArrayList<PostCouponBean> coupon;

    public ArrayList<PostCouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(ArrayList<PostCouponBean> coupon) {
        this.coupon = coupon;
    }
}
