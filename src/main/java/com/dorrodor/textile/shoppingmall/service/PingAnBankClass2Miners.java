/*
 * Declares the PingAn class II account requests, all on the Java API under /blade-user: supported
 * banks, a pre-check, agreements, the account query, binding and unbinding cards, recharge, sign
 * upgrade and withdrawal. Many of them come in pairs, named as a send-code step and a matching
 * submit step. Most sending halves use single @Param fields while the submitting halves take a
 * JSON map, so the two halves of a pair build their arguments differently. Each method takes an
 * observer and returns a DataMiner.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.pinganclass2.AgreementModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.ApplySignUpgradeModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.BindCardClass2SmsModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.ClassIIRechargeSendCodeModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.ClassIIValidModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.QueryPingAnAccountModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.SubmitCardModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.SupportBankModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * PingAn class II accounts: open/bind cards, recharge and withdraw with SMS codes.
 */
public interface PingAnBankClass2Miners extends MinerFactory {

    @JavaApi
    @GET(uri = "/blade-user/classIIAccount/supportBankList", dataType = SupportBankListEntity.class)
    DataMiner getSupportBankList(DataMiner.DataMinerObserver observer);

    /**
     * Sends only the bank card number and reads the reply as a bare String.
     */
    @JavaApi
    @GET(uri = "/blade-user/classIIAccount/preCheck", dataType = PreCheckEntity.class)
    DataMiner preCheck(@Param("bankNo") String bankNo, DataMiner.DataMinerObserver observer);

    /**
     * The bind and recharge agreements share GetAgreementEntity, so both replies must fit
     * AgreementModel.
     */
    @JavaApi
    @GET(uri = "/blade-user/classIIAccount/bindAgreement", dataType = GetAgreementEntity.class)
    DataMiner getClassIIBindAgreement(DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(uri = "/blade-user/classIIRecharge/agreement", dataType = GetAgreementEntity.class)
    DataMiner getClassIIRechargeAgreement(DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(uri = "/blade-user/classIIAccount/queryAccount", dataType = QueryPingAnAccountEntity.class)
    DataMiner queryPingAnAccount(DataMiner.DataMinerObserver observer);

    /**
     * Takes no arguments and reads its reply as SubmitCardModel.
     */
    @JavaApi
    @GET(uri = "/blade-user/classIIAccount/bankValidate", dataType = SubmitCardEntity.class)
    DataMiner bankValidate(DataMiner.DataMinerObserver observer);

    /**
     * bankNo and phone go out as separate form parameters, while the matching
     * bindCardAndAccountClass2 below sends a JSON map.
     */
    @JavaApi
    @POST(uri = "/blade-user/classIIAccount/bindCardAndAccountSendSms", dataType = BindCardSendSmsEntity.class)
    DataMiner bindCardAndAccountSendSms(@Param("bankNo") String bankNo, @Param("phone") String phone, DataMiner.DataMinerObserver observer);

    /**
     * Replies with a bare String, as bindNewCardClass2 does through the same BindCardClass2Entity.
     */
    @JavaApi
    @POST(uri = "/blade-user/classIIAccount/bindCardAndAccount", dataType = BindCardClass2Entity.class, contentType = "application/json; charset=utf-8")
    DataMiner bindCardAndAccountClass2(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Takes the same arguments and has the same reply type as bindCardAndAccountSendSms; only the
     * path differs.
     */
    @JavaApi
    @POST(uri = "/blade-user/classIIAccount/bindNewCardSendSms", dataType = BindCardSendSmsEntity.class)
    DataMiner bindNewCardSendSms(@Param("bankNo") String bankNo, @Param("phone") String phone, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/blade-user/classIIAccount/bindNewCard", dataType = BindCardClass2Entity.class, contentType = "application/json; charset=utf-8")
    DataMiner bindNewCardClass2(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * The arguments run phone first, then bankNo, the reverse of the two bind SMS calls, so
     * positional callers must not swap them.
     */
    @JavaApi
    @POST(uri = "/blade-user/classIIAccount/unbindCardSendSms", dataType = BindCardSendSmsEntity.class)
    DataMiner unbindCardSendSms(@Param("phone") String phone, @Param("bankNo") String bankNo, DataMiner.DataMinerObserver observer);

    /**
     * The only request whose reply is a Boolean, read through class2UnbindCardEntity.
     */
    @JavaApi
    @POST(uri = "/blade-user/classIIAccount/unbindCard", dataType = class2UnbindCardEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner unbindCard(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Unlike the bind SMS calls, the recharge send-code step already takes a JSON map.
     */
    @JavaApi
    @POST(uri = "/blade-user/classIIRecharge/sendCode", dataType = ClassIIRechargeSendCodeEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner classIIRechargeSendCode(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/blade-user/classIIRecharge/validCode", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner classIIRechargeValidCode(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * A form POST with only bankNo; the signValid request later in this file takes a JSON map.
     */
    @JavaApi
    @POST(uri = "/blade-user/classIIRecharge/applySignUpgrade", dataType = ApplySignUpgradeEntity.class)
    DataMiner applySignUpgrade(@Param("bankNo") String bankNo, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/blade-user/classIIRecharge/signValid", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner signValid(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Posts to the withdraw sendCode path with a single amount string and reads the reply as
     * ClassIIValidModel.
     */
    @JavaApi
    @POST(uri = "/blade-user/classIIWithdraw/sendCode", dataType = ClassIIValidEntity.class)
    DataMiner balanceClassIIAccountCash(@Param("amount") String amount, DataMiner.DataMinerObserver observer);

    /**
     * The withdraw submit step, sent as JSON like the other validCode requests, with only the
     * plain BaseDataEntity as its reply.
     */
    @JavaApi
    @POST(uri = "/blade-user/classIIWithdraw/validCode", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner balanceClassIIValidAccountCash(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Only the supported bank list comes back as an ArrayList; every other entity here wraps one
     * model or a bare value.
     */
    class SupportBankListEntity extends BaseDataEntity<ArrayList<SupportBankModel>> {
    }

    class PreCheckEntity extends BaseDataEntity<String> {
    }

    class GetAgreementEntity extends BaseDataEntity<AgreementModel> {
    }

    class QueryPingAnAccountEntity extends BaseDataEntity<QueryPingAnAccountModel> {
    }

    class SubmitCardEntity extends BaseDataEntity<SubmitCardModel> {
    }

    class BindCardSendSmsEntity extends BaseDataEntity<BindCardClass2SmsModel> {
    }

    class BindCardClass2Entity extends BaseDataEntity<String> {
    }

    class class2UnbindCardEntity extends BaseDataEntity<Boolean> {
    }

    class ClassIIRechargeSendCodeEntity extends BaseDataEntity<ClassIIRechargeSendCodeModel> {
    }

    class ApplySignUpgradeEntity extends BaseDataEntity<ApplySignUpgradeModel> {
    }

    class ClassIIValidEntity extends BaseDataEntity<ClassIIValidModel> {
    }
}
