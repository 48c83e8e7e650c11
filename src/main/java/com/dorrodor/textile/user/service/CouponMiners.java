/*
 * Declares two coupon list calls on different backends: store vouchers on the plain Node domain
 * and postage coupons on the PHP domain. Both page their results, but with different param names.
 */
package com.dorrodor.textile.user.service;

import com.dorrodor.textile.user.model.coupon.Coupon;
import com.dorrodor.textile.user.model.coupon.PostCouponModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * Store vouchers and postage coupons of the member.
 */
public interface CouponMiners extends MinerFactory {

    /**
     * Voucher answers come as a bare list of Coupon.
     */
    class CouponEntity extends BaseDataEntity<ArrayList<Coupon>> {
    }

    /**
     * Postage coupons arrive wrapped in a PostCouponModel rather than as a list.
     */
    class PostCouponEntity extends BaseDataEntity<PostCouponModel> {
    }

    /**
     * Sends both curpage and page, along with the voucher state filter.
     */
    @GET(uri = "/v1/member/voucher", dataType = CouponEntity.class)
    @NodeJS
    DataMiner getCouponList(@Param("state") String state,
                            @Param("curpage") int curPage,
                            @Param("page") int page,
                            DataMiner.DataMinerObserver observer);

    /**
     * Pages with page and per_page, filtered by coupon_type.
     */
    @GET(uri = "/api/member/post_coupon", dataType = PostCouponEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getPostCouponList(@Param("coupon_type") String couponType,
                                @Param("page") int page,
                                @Param("per_page") int perPage,
                                DataMiner.DataMinerObserver observer);
}
