package com.jalrator.textile.common.service;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.model.CreateOrderPaySnModel;
import com.jalrator.textile.common.model.OrderOnlinePaymentModel;
import com.jalrator.textile.common.model.PrePayModel;

/**
 * All three calls take a free-form map, so the keys each backend expects are the caller's
 * responsibility.
 */
public interface UnionPayMiners extends MinerFactory {
    //订单线上支付
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/order_online_payment",dataType = OrderOnlinePaymentEntity.class)
    DataMiner getOrderOnlinePayment(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    //生成订单支付编号
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/order/create_order_pay_sn",dataType = CreateOrderPaySnEntity.class)
    DataMiner createOrderPaySn(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    //银联充值支付
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/erp/sendJava/post/zjf-pays/client-pay-unionPay-recharge",dataType = PrePayEntity.class)
    DataMiner unionPayRecharge(@MapParam ArrayMap<String,Object> params,DataMiner.DataMinerObserver observer);

    class OrderOnlinePaymentEntity extends BaseDataEntity<OrderOnlinePaymentModel>{}
    class CreateOrderPaySnEntity extends BaseDataEntity<CreateOrderPaySnModel>{}
    class PrePayEntity extends BaseDataEntity<PrePayModel>{}
}
