/*
 * Declares the payment requests as annotated interface methods. Each annotation gives the URI, the
 * HTTP method, the parameters and the entity type the answer is read into. Each nested Entity
 * class fixes the generic type of the answer, so callers cast miner.getData() to it and call
 * getResponseData. Seven requests use the NEW_Default domain, three use NODE_JS_FOR_PHP, and
 * getBankListJava is marked JavaApi. Callers in this code set the loading, toast and cache options
 * on the returned DataMiner before calling start.
 */
package com.dorrodor.textile.user.newpay.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.model.BankCardDetailsModel;
import com.dorrodor.textile.user.model.GetPayStatusByTradeNoModel;
import com.dorrodor.textile.user.model.QueryPingAnAccountModel;
import com.dorrodor.textile.user.model.SendSmsModel;
import com.dorrodor.textile.user.newpay.model.AccountPayListModel;
import com.dorrodor.textile.user.newpay.model.BalanceInfo;
import com.dorrodor.textile.user.newpay.model.PayOrderInfo;
import com.jalrator.android.framework.data.annotation.JavaApi;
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
import java.util.HashMap;

/**
 * Order payment of the current pay flow (balance with pay password, Alipay, WeChat), the
 * account/wallet state and the PingAn class II account activation.
 */
public interface NewPayMiners extends MinerFactory {

    class GetBalanceInfoEntity extends BaseDataEntity<BalanceInfo> {
    }

    /**
     * The answer data is a list of bank card details.
     */
    class BankListDetailsEntity extends BaseDataEntity<ArrayList<BankCardDetailsModel>> {
    }

    class GetPayOrderListEntity extends BaseDataEntity<PayOrderInfo> {
    }

    class AccountPayListEntity extends BaseDataEntity<AccountPayListModel> {
    }

    class GetPayStatusByTradeNoEntity extends BaseDataEntity<GetPayStatusByTradeNoModel> {
    }

    class QueryPingAnAccountEntity extends BaseDataEntity<QueryPingAnAccountModel> {
    }

    /**
     * The answer data is a plain String.
     */
    class ActivateAccountEntity extends BaseDataEntity<String> {
    }

    class SendSmsEntity extends BaseDataEntity<SendSmsModel> {
    }

    /**
     * Keys "tradeNo" (the trade to poll) and "payUrl" (what the pay app opens).
     */
    class ThirdPayEntity extends BaseDataEntity<HashMap<String, String>> {
    }

    /**
     * Error code 102 means the member has no wallet account yet.
     */
    @GET(uri = "/v1/payment/balanceInfo", dataType = GetBalanceInfoEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getBalanceInfo(@Param("memberId") String memberId, @Param("type") int type, DataMiner.DataMinerObserver observer);

    /**
     * Marked JavaApi and given no NodeJS domain, unlike the other requests here.
     */
    @JavaApi
    @GET(uri = "/zjf-pays/openAccountV3/getBankListDetails", dataType = BankListDetailsEntity.class)
    DataMiner getBankListJava(DataMiner.DataMinerObserver observer);

    /**
     * orderSnList is a JSON array of order numbers.
     */
    @GET(uri = "/v1/payment/order/info", dataType = GetPayOrderListEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getPayOrderList(@Param("orderSnList") String orderSnList, DataMiner.DataMinerObserver observer);

    /**
     * Takes no parameters; StartOrderPayDialog calls it only after the balance has loaded.
     */
    @GET(uri = "/v1/payment/payways", dataType = AccountPayListEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getAccountPayList(DataMiner.DataMinerObserver observer);

    /**
     * Sends the pay password with the order numbers as a JSON array string; the answer is the base
     * entity, with no typed data.
     */
    @POST(uri = "/v1/payment/order/pay", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner orderPay(@Param("payPassword") String payPassword, @Param("orderSnList") String orderSnList, DataMiner.DataMinerObserver observer);

    /**
     * Opens an Alipay / WeChat trade for the orders; paymentCode is PayEnum.PayType.getType().
     */
    @POST(uri = "/v1/payment/order/thirdPay", dataType = ThirdPayEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner createThirdPay(@Param("paymentCode") String paymentCode, @Param("orderSnList") String orderSnList, DataMiner.DataMinerObserver observer);

    /**
     * Takes the order numbers in the same JSON array form and answers only the base entity.
     */
    @POST(uri = "/v1/payment/order/close", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner closePaymentRequest(@Param("orderSnList") String orderSnList, DataMiner.DataMinerObserver observer);

    /**
     * status 3 = paid.
     */
    @GET(uri = "/v1/payment/order/status", dataType = GetPayStatusByTradeNoEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getPayStatusByTradeNo(@Param("tradeNo") String tradeNo, DataMiner.DataMinerObserver observer);

    /**
     * Takes no parameters and answers the class II account state.
     */
    @GET(uri = "/api/account_pan/class_2/query_account", dataType = QueryPingAnAccountEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner queryPingAnAccount(DataMiner.DataMinerObserver observer);

    /**
     * Posts the mobile number as given, and the answer is read as SendSmsModel.
     */
    @POST(uri = "/api/account_pan/class_2/activate_send_sms", dataType = SendSmsEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner activateAccountSendSms(@Param("mobile") String mobile, DataMiner.DataMinerObserver observer);

    /**
     * Fields go in an ArrayMap through MapParam rather than named Params, so the keys sent are
     * whatever the caller puts in the map.
     */
    @POST(uri = "/api/account_pan/class_2/activate", dataType = ActivateAccountEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner activateAccount(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);
}
