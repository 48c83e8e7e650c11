/*
 * Declares bank-card and payment requests as annotated, body-less methods of a MinerFactory
 * interface. Each method names its host group with @NodeJS or @JavaApi, its verb and path with
 * @GET or @POST, and a response entity class as dataType. Request values are bound under the key
 * in each @Param, or taken from an ArrayMap marked @MapParam. Every method returns a DataMiner and
 * takes a DataMinerObserver last.
 */
package com.dorrodor.textile.shoppingmall.service;

import android.util.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.card.BankCardDetailsModel;
import com.dorrodor.textile.shoppingmall.model.card.BankListModel;
import com.dorrodor.textile.shoppingmall.model.card.BankListPHPModel;
import com.dorrodor.textile.shoppingmall.model.card.ConfirmPaymentModel;
import com.dorrodor.textile.shoppingmall.model.card.OpenAccountPreCheckV2Model;
import com.dorrodor.textile.shoppingmall.model.card.QueryBankCardModel;
import com.dorrodor.textile.shoppingmall.model.card.QueryClassIIBindCardModel;
import com.dorrodor.textile.shoppingmall.model.card.RechargeModel;
import com.dorrodor.textile.shoppingmall.model.card.RechargeRateModel;
import com.dorrodor.textile.shoppingmall.model.card.SmallAmountTransferModel;
import com.dorrodor.textile.shoppingmall.model.card.TransRechargeModel;
import com.dorrodor.textile.shoppingmall.model.card.WithdrawExpectionModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.ApplySignUpgradeModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.SignVerifyV2Model;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface CardMiners extends MinerFactory{
    /**
     * The same BankListEntity is also the dataType of validAuthAmt, the NEW_Default validBankBCode
     * and sendBankCode.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/payment/banklist", dataType = BankListEntity.class)
    DataMiner getBankList(@Param("bankName") String bankName, DataMiner.DataMinerObserver observer);

    //查询银行卡列表
    @JavaApi
    @GET(uri = "/zjf-pays/openAccountV3/getBankListDetails", dataType = BankListDetailsEntity.class)
    DataMiner getBankListJava(DataMiner.DataMinerObserver observer);

    /**
     * Counterpart on the NODE_JS_FOR_PHP host; the key is bank_name, and the result is a single
     * BankListPHPModel, not a list.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/account_pan/bank_list", dataType = BankListPHPEntity.class)
    DataMiner getBankListPHP(@Param("bank_name") String bankName, DataMiner.DataMinerObserver observer);

    /**
     * Sends no values; its result type QueryBankCardEntity is shared with getPayDetailV2 and
     * withdrawDetailV2.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/payment/bankcard", dataType = QueryBankCardEntity.class)
    DataMiner getPayDetail(DataMiner.DataMinerObserver observer);

    /**
     * Adds an account_type value, sent under that snake_case key.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/account_pan/get_bank_cash_detail_v2", dataType = QueryBankCardEntity.class)
    DataMiner getPayDetailV2(@Param("account_type") String account,DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/payment/helper/transRecharge", dataType = TransRechargeEntity.class)
    DataMiner getTransRecharge(DataMiner.DataMinerObserver observer);

    /**
     * amount is a String, so number formatting is left to the caller.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/payment/getWithdrawExpection", dataType = WithdrawExpectionEntity.class)
    DataMiner getWithdrawExpection(@Param("amount") String amount,DataMiner.DataMinerObserver observer);

    /**
     * payMeth is an int here, while recharge declares payMeth as a String, so callers convert per
     * method.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/payment/getRechargeExpection", dataType = RechargeRateEntity.class)
    DataMiner rechargeRate(@Param("payMeth") int payMeth, @Param("payAmount") String payAmount, DataMiner.DataMinerObserver observer);

    /**
     * freeAmount and disAmount are floats, so values such as 0.1f are not exact tenths when sent.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(uri = "/v1/payment/recharge",dataType = RechargeModelEntity.class)
    DataMiner recharge(@Param("payAmount") String payAmount, @Param("freeAmount") float freeAmount, @Param("disAmount") float disAmount, @Param("payMeth") String payMeth, @Param("orderSrc") int orderSrc, DataMiner.DataMinerObserver observer);

    /**
     * Builds the request from the ArrayMap and declares a JSON content type, as validAuthAmt and
     * withdrawAlipay also do.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(uri = "/v1/payment/bindCard/sendAuthAmt",dataType = ConfirmPaymentEntity.class,contentType = "application/json; charset=utf-8")
    DataMiner sendAuthAmt(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(uri = "/v1/payment/bindCard/validAuthAmt",contentType = "application/json; charset=utf-8", dataType = BankListEntity.class)
    DataMiner validAuthAmt(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * Overloaded with the next method; this form takes seven Strings under camelCase keys, and
     * Java picks the overload by argument count and types.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(uri = "/v1/payment/bindCard/validBankCode", dataType = BankListEntity.class)
    DataMiner validBankBCode(@Param("bankName") String bankName, @Param("bankNo") String bankNo, @Param("idNumber") String idNumber, @Param("name") String name, @Param("phone") String phone, @Param("superOnlineBanking") String superOnlineBanking, @Param("code") String code, DataMiner.DataMinerObserver observer);

    /**
     * Adds account_type and an int bank_type, uses snake_case keys and returns a plain
     * BaseDataEntity.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/account_pan/bind_bank_card", dataType = BaseDataEntity.class)
    DataMiner validBankBCode(@Param("account_type") String account_type,@Param("bank_name") String bankName, @Param("bank_no") String bankNo, @Param("bank_type") int bankType, @Param("id_number") String idNumber, @Param("name") String name, @Param("phone") String phone, @Param("super_online_banking") String superOnlineBanking, @Param("code") String code, DataMiner.DataMinerObserver observer);

    /**
     * Takes the same fields as the NEW_Default validBankBCode except code.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(uri = "/v1/payment/bindCard/sendBankCode", dataType = BankListEntity.class)
    DataMiner sendBankCode(@Param("bankName") String bankName, @Param("bankNo") String bankNo, @Param("idNumber") String idNumber, @Param("name") String name, @Param("phone") String phone, @Param("superOnlineBanking") String superOnlineBanking, DataMiner.DataMinerObserver observer);

    /**
     * Named apart from sendBankCode rather than overloading it; it also sends indiv_business_flag,
     * company_global_id and company_name.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/account_pan/send_code", dataType = BaseDataEntity.class)
    DataMiner sendBankCodePHP(@Param("account_type") String account_type,@Param("bank_name") String bankName, @Param("bank_no") String bankNo, @Param("bank_type") int bankType, @Param("id_number") String idNumber, @Param("name") String name, @Param("phone") String phone, @Param("super_online_banking") String superOnlineBanking, @Param("indiv_business_flag") String  indivBusinessFlag, @Param("company_global_id") String  companyGlobalId,@Param("company_name") String  companyName, DataMiner.DataMinerObserver observer);

    /**
     * The request body comes entirely from the ArrayMap.
     */
    @JavaApi
    @POST(uri = "/blade-user/bankCard/withdrawAlipay", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner withdrawAlipay(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(uri = "/v1/payment/bindCard/unbind", dataType = BaseDataEntity.class)
    DataMiner postUnbind(DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(uri = "/v1/payment/withdraw", dataType = BaseDataEntity.class)
    DataMiner withdraw(@Param("amount") String amount, @Param("freeAmount") String freeAmount, @Param("paypwd") String paypwd, DataMiner.DataMinerObserver observer);

    /**
     * Keys mix styles, camelCase accountNo and snake_case account_type, and must stay exactly as
     * written.
     */
    @JavaApi
    @GET(uri = "/blade-user/bankCard/withdrawDetailV2", dataType = QueryBankCardEntity.class)
    DataMiner withdrawDetailV2(@Param("accountNo")String accountNo, @Param("account_type")String accountType,DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(uri = "/blade-user/classIIRecharge/queryClassIIBindCard", dataType = QueryClassIIBindCardEntity.class)
    DataMiner queryClassIIBindCard(DataMiner.DataMinerObserver observer);

    /**
     * Sends accountNo under a camelCase key on the NODE_JS_FOR_PHP host.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/account_pan/class_2/pre_check_v2", dataType = OpenAccountPreCheckV2Entity.class)
    DataMiner openAccountPreCheckV2(@Param("accountNo")String accountNo, DataMiner.DataMinerObserver observer);

    //申请签约升级
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/account_pan/class_2/apply_signUpgrade_v2", dataType = ApplySignUpgradeV2Entity.class)
    DataMiner applySignUpgradeV2(@Param("accountNo")String accountNo,@Param("bankProtocolVersion")String bankProtocolVersion, @Param("upProtocolVersion")String upProtocolVersion, DataMiner.DataMinerObserver observer);

    //校验签约升级
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/account_pan/class_2/sign_valid_v2", dataType = SignVerifyV2Entity.class)
    DataMiner applySignVerifyV2(@Param("accountNo")String accountNo,@Param("otpValue")String otpValue, @Param("signId")String signId, DataMiner.DataMinerObserver observer);

    //小额转账是否完成接口
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/account_pan/get_small_amount_transfer", dataType = SmallAmountTransferEntity.class)
    DataMiner getSmallAmountTransfer(@Param("oldTranSeqNo")String oldTranSeqNo, @Param("tranDate")String tranDate, @Param("account_type")String accountType, DataMiner.DataMinerObserver observer);

    /**
     * Each nested class fixes BaseDataEntity's type argument; a class literal cannot carry
     * generics, so dataType needs a named subclass like this one.
     */
    class BankListEntity extends BaseDataEntity<ArrayList<BankListModel>> {
    }

    class BankListDetailsEntity extends BaseDataEntity<ArrayList<BankCardDetailsModel>> {
    }

    class ConfirmPaymentEntity extends BaseDataEntity<ConfirmPaymentModel> {
    }

    class QueryBankCardEntity extends BaseDataEntity<QueryBankCardModel> {
    }

    class RechargeModelEntity extends BaseDataEntity<RechargeModel> {
    }

    class TransRechargeEntity extends BaseDataEntity<TransRechargeModel> {
    }

    class RechargeRateEntity extends BaseDataEntity<RechargeRateModel> {
    }

    class WithdrawExpectionEntity extends BaseDataEntity<WithdrawExpectionModel> {
    }

    class QueryClassIIBindCardEntity extends BaseDataEntity<QueryClassIIBindCardModel> {
    }

    class OpenAccountPreCheckV2Entity extends BaseDataEntity<OpenAccountPreCheckV2Model> {
    }

    class SignVerifyV2Entity extends BaseDataEntity<SignVerifyV2Model> {
    }

    /**
     * Wraps ApplySignUpgradeModel, the model name without the V2 suffix.
     */
    class ApplySignUpgradeV2Entity extends BaseDataEntity<ApplySignUpgradeModel> {
    }

    class SmallAmountTransferEntity extends BaseDataEntity<SmallAmountTransferModel> {
    }

    class BankListPHPEntity extends BaseDataEntity<BankListPHPModel> {
    }

}
