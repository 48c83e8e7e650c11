/*
 * Nests the coupon list two levels deep: the model holds a CouponBean, which holds the DataBean
 * list. Reading the entries therefore needs getCoupon().getData(), and either level can be null
 * until set.
 */
package com.dorrodor.textile.user.model.coupon;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * Postage coupons of the member.
 */
public class PostCouponModel implements BaseModel {
    private CouponBean coupon;

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    /**
     * A static nested class, so it can be created without an outer PostCouponModel instance.
     */
    public static class CouponBean implements BaseModel {
        private ArrayList<DataBean> data;

        public ArrayList<DataBean> getData() {
            return data;
        }

        public void setData(ArrayList<DataBean> data) {
            this.data = data;
        }

        /**
         * One postage coupon stored as four strings. The price and end date are text, so any sums
         * or date checks must parse them first, and nothing here builds limit_str from the price.
         */
        public static class DataBean implements BaseModel {
            private String coupon_name;
            private String coupon_price;
            private String limit_str;
            private String effective_date_end;

            public String getCoupon_name() {
                return coupon_name;
            }

            public void setCoupon_name(String coupon_name) {
                this.coupon_name = coupon_name;
            }

            public String getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(String coupon_price) {
                this.coupon_price = coupon_price;
            }

            public String getLimit_str() {
                return limit_str;
            }

            public void setLimit_str(String limit_str) {
                this.limit_str = limit_str;
            }

            public String getEffective_date_end() {
                return effective_date_end;
            }

            public void setEffective_date_end(String effective_date_end) {
                this.effective_date_end = effective_date_end;
            }

        }
    }
}
