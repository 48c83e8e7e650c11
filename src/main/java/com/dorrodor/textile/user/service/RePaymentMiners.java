/*
 * Declares the single repayment call on the NEW_Default domain; it answers with a bare
 * BaseDataEntity.
 */
package com.dorrodor.textile.user.service;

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
 * Repays one period of a credit-payment contract with the balance and the pay password.
 */
public interface RePaymentMiners extends MinerFactory {

    /**
     * serialNo is a String here, while ZRepaymentManage receives the serial number as a Long, so
     * it needs converting before this call, and the caller must decide what a null Long becomes;
     * amount stays a double, as transactionAmount is.
     */
    @POST(uri = "/v1/creditPay/repayment", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner repayment(@Param("incomePlanCode") String incomePlanCode,
                        @Param("accountNo") String accountNo,
                        @Param("serialNo") String serialNo,
                        @Param("payPassword") String payPassword,
                        @Param("amount") double amount,
                        DataMiner.DataMinerObserver observer);
}
