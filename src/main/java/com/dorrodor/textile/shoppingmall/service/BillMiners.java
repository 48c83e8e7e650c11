/*
 * Declares the bill and refund requests; each takes an observer and returns a DataMiner. The three
 * /zjf-pays/bill GETs are marked @JavaApi: order types by an int type, the user's bills by
 * transaction types and a time range, and one bill's detail by payOrderSn. The two refund calls
 * sit on different Node domains, with the list on NODE_JS_FOR_PHP and the detail on NEW_Default.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.bill.BillDetailModel;
import com.dorrodor.textile.shoppingmall.model.bill.OrderTypesModel;
import com.dorrodor.textile.shoppingmall.model.bill.PayOrderModel;
import com.dorrodor.textile.shoppingmall.model.goods.ErpRefundDetailOutModel;
import com.dorrodor.textile.shoppingmall.model.goods.ErpRefundListOutModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * Bills of the wallet (income/expense records) and the ERP refund records.
 */
public interface BillMiners extends MinerFactory {

    @JavaApi
    @GET(uri = "/zjf-pays/bill/orderTypes", dataType = OrderTypesEntity.class)
    DataMiner getOrderTypes(@Param("type") int type, DataMiner.DataMinerObserver observer);

    /**
     * transTypes is a single string and the time bounds are strings as well, so their format is
     * left entirely to the caller.
     */
    @JavaApi
    @GET(uri = "/zjf-pays/bill/userBills", dataType = PayOrderEntity.class)
    DataMiner getUserBills(@Param("transTypes") String transTypes, @Param("timeStart") String timeStart, @Param("timeEnd") String timeEnd, DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(uri = "/zjf-pays/bill/detail", dataType = BillDetailEntity.class)
    DataMiner getBillDetails(@Param("payOrderSn") String payOrderSn, DataMiner.DataMinerObserver observer);

    /**
     * Pages with page and size, and filters by order, refund and logistics numbers; the detail
     * request below looks a refund up by refundOrderSn instead.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/refund/list", dataType = ErpRefundListEntity.class)
    DataMiner getErpRefundList2(@Param("page") int page, @Param("size") int size, @Param("order_sn") String order_sn, @Param("refund_sn") String refund_sn, @Param("logistics_no") String logistics_no, DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/refund/erpRefund/detail", dataType = ErpRefundDetailEntity.class)
    DataMiner getErpDetailNew(@Param("refundOrderSn") String refundOrderSn, DataMiner.DataMinerObserver observer);

    class OrderTypesEntity extends BaseDataEntity<ArrayList<OrderTypesModel>> {
    }

    /**
     * Wraps one PayOrderModel for the whole bill list reply, not an ArrayList as the order types
     * do.
     */
    class PayOrderEntity extends BaseDataEntity<PayOrderModel> {
    }

    class BillDetailEntity extends BaseDataEntity<BillDetailModel> {
    }

    class ErpRefundListEntity extends BaseDataEntity<ErpRefundListOutModel> {
    }

    class ErpRefundDetailEntity extends BaseDataEntity<ErpRefundDetailOutModel> {
    }
}
