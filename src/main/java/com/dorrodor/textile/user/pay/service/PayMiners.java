package com.dorrodor.textile.user.pay.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.pay.model.PayStatusInfo;
import com.dorrodor.textile.user.pay.model.PayWaysModel;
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
 * Order payment of the older pay dialog: pay ways of a pay sn, pay by password, online pay info.
 */
public interface PayMiners extends MinerFactory {

    class PayWaysEntity extends BaseDataEntity<PayWaysModel> {
    }

    class PayStatusInfoEntity extends BaseDataEntity<PayStatusInfo> {
    }

    @GET(uri = "/api/payment/payways", dataType = PayWaysEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getPayWays(@Param("pay_sn") String paySn, DataMiner.DataMinerObserver observer);

    /**
     * extension holds the extra pay parameters of the order (may be null).
     */
    @POST(uri = "/api/payment/pay_by_password", dataType = PayStatusInfoEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner payByPassword(@Param("pay_sn") String paySn,
                            @Param("pay_key") String payKey,
                            @Param("payment_code") String paymentCode,
                            @MapParam ArrayMap<String, String> extension,
                            DataMiner.DataMinerObserver observer);

    /**
     * params are the query pairs of the order's pay params.
     */
    @GET(uri = "/api/payment/pay_info", dataType = PayStatusInfoEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getPayStatusInfo(@Param("type") String type, @MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);
}
