/*
 * Declares the recharge payment requests, all on the NEW_Default domain under /v1/payment: the
 * receiving account number by type, the recharge rate, a POST that creates a pay order number, and
 * a GET for that payment's status. The last three take a parameter map, so the caller chooses
 * their keys.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.AccountNoModel;
import com.dorrodor.textile.shoppingmall.model.PayOrderSnModel;
import com.dorrodor.textile.shoppingmall.model.UnionRechargeRateModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * UnionPay/Jzb recharge helpers: the receiving account number, recharge rate, pay order and its status.
 */
public interface PayMiners extends MinerFactory {

    /**
     * type is a string and selects which account number comes back.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/payment/accountNo", dataType = AccountNoEntity.class)
    DataMiner getAccountNo(@Param("type") String type, DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/payment/unionRechargeRate", dataType = UnionRechargeRateEntity.class)
    DataMiner getRechargeRate(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * The only POST here; the other three requests are GETs.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(uri = "/v1/payment/unionPayOrderSn", dataType = PayOrderSnEntity.class)
    DataMiner getPayOrderSn(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/payment/unionPaymentStatus", dataType = PaymentStatusEntity.class)
    DataMiner getPaymentStatus(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    class AccountNoEntity extends BaseDataEntity<AccountNoModel> {
    }

    class UnionRechargeRateEntity extends BaseDataEntity<UnionRechargeRateModel> {
    }

    class PayOrderSnEntity extends BaseDataEntity<PayOrderSnModel> {
    }

    /**
     * The status comes back as a bare Integer with no model around it, so callers compare the
     * number itself.
     */
    class PaymentStatusEntity extends BaseDataEntity<Integer> {
    }
}
