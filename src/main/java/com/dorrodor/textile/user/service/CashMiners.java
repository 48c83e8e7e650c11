/*
 * Declares the withdrawal calls: the common info, the bank lookup for a card number, and the apply
 * request. All three are @NodeJS calls without a domain value. Every call reports to the observer
 * passed last.
 */
package com.dorrodor.textile.user.service;

import com.dorrodor.textile.user.model.cash.CashBank;
import com.dorrodor.textile.user.model.cash.CashCommonInfo;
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
 * Balance withdrawal to a bank card.
 */
public interface CashMiners extends MinerFactory {

    class CashBankEntity extends BaseDataEntity<CashBank> {
    }

    class CashCommonInfoEntity extends BaseDataEntity<CashCommonInfo> {
    }

    /**
     * Takes no params; the answer is a CashCommonInfo.
     */
    @GET(uri = "/v1/member/cash/info", dataType = CashCommonInfoEntity.class)
    @NodeJS
    DataMiner getCommonInfo(DataMiner.DataMinerObserver observer);

    /**
     * Answers the bank a card number belongs to.
     */
    @GET(uri = "/v1/member/cash/bank", dataType = CashBankEntity.class)
    @NodeJS
    DataMiner checkBankNo(@Param("bank_no") String bankNo, DataMiner.DataMinerObserver observer);

    /**
     * Sends the card's bank name, number and holder, the amount, a code and the password as
     * separate named params. The answer is the bare BaseDataEntity, with no typed model.
     */
    @POST(uri = "/v1/member/cash/apply", dataType = BaseDataEntity.class)
    @NodeJS
    DataMiner withdrawCash(@Param("pdc_bank_name") String bankName,
                           @Param("pdc_bank_no") String bankNo,
                           @Param("pdc_bank_user") String bankUser,
                           @Param("pdc_amount") float amount,
                           @Param("code") String code,
                           @Param("password") String password,
                           DataMiner.DataMinerObserver observer);
}
