/*
 * Wraps a list of PostCouponBean. The list is null until set, and the getter hands back the stored
 * list itself, not a copy.
 */
package com.dorrodor.textile.shoppingmall.model.postcoupon;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PostCouponListModel implements BaseModel {

    private ArrayList<PostCouponBean> coupon;

    public ArrayList<PostCouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(ArrayList<PostCouponBean> coupon) {
        this.coupon = coupon;
    }
}
