/*
 * Declares the refund and return requests: refundable goods of an order, applying, the paged list,
 * detail, log, express companies and cancelling. Each method pairs a verb and uri with the entity
 * class the answer is parsed into and returns a DataMiner that reports to the observer. The nested
 * entity classes fix the payload type of each endpoint, and the calls that change state are parsed
 * as a bare BaseDataEntity.
 */
package com.dorrodor.textile.user.service;

import com.dorrodor.textile.user.model.refund.Refund;
import com.dorrodor.textile.user.model.refund.RefundExpress;
import com.dorrodor.textile.user.model.refund.RefundLog;
import com.dorrodor.textile.user.model.refund.RefundableModelNew;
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
import java.util.Map;

/**
 * Refunds and returns: refundable goods, apply, list, detail, log and cancel.
 */
public interface RefundMiners extends MinerFactory {

    class RefundableEntityNew extends BaseDataEntity<RefundableModelNew> {
    }

    class RefundListEntity extends BaseDataEntity<ArrayList<Refund>> {
    }

    class RefundEntity extends BaseDataEntity<Refund> {
    }

    class RefundLogEntity extends BaseDataEntity<ArrayList<RefundLog>> {
    }

    class RefundExpressEntity extends BaseDataEntity<ArrayList<RefundExpress>> {
    }

    @GET(uri = "/v1/refund/goods/:order_sn", dataType = RefundableEntityNew.class)
    @NodeJS
    DataMiner getRefundableGoodsList(@Param(":order_sn") String orderSn, DataMiner.DataMinerObserver observer);

    /**
     * Sent as JSON because goodsList is a list of objects.
     */
    @POST(uri = "/v1/refund/save", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    @NodeJS
    DataMiner saveOrderRefund(@MapParam Map<String, ?> params, DataMiner.DataMinerObserver observer);

    /**
     * searchType "0" refund sn, "1" order sn, "2" goods name; both null list everything.
     */
    @GET(uri = "/v1/refund/list", dataType = RefundListEntity.class)
    @NodeJS
    DataMiner getRefundList(@Param("search_type") String searchType,
                            @Param("keyword") String keyword,
                            @Param("curpage") int curPage,
                            @Param("page") int page,
                            DataMiner.DataMinerObserver observer);

    /**
     * Refund id goes into the :refund_id path segment; the answer is a single Refund.
     */
    @GET(uri = "/v1/refund/detail/:refund_id", dataType = RefundEntity.class)
    @NodeJS
    DataMiner getRefundDetail(@Param(":refund_id") String refundId, DataMiner.DataMinerObserver observer);

    /**
     * Keyed by refund sn, not by refund id as the detail request is.
     */
    @GET(uri = "/v1/refund/log/:refund_sn", dataType = RefundLogEntity.class)
    @NodeJS
    DataMiner getRefundLogList(@Param(":refund_sn") String refundSn, DataMiner.DataMinerObserver observer);

    /**
     * No parameters; returns the express companies a return can be sent with.
     */
    @GET(uri = "/v1/refund/express", dataType = RefundExpressEntity.class)
    @NodeJS
    DataMiner getExpressList(DataMiner.DataMinerObserver observer);

    @POST(uri = "/v1/refund/cancel", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner cancelOrderRefund(@Param("refundOrderSn") String refundOrderSn, DataMiner.DataMinerObserver observer);
}
