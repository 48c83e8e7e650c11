/*
 * Declares the credit-pay remote calls for bills, contracts, stats and logs as annotated interface
 * methods. Each method returns a DataMiner and takes a DataMiner.DataMinerObserver last. Most use
 * @NodeJS(NEW_Default) with /v1/creditPay paths; getPaymentLogs2 goes to NODE_JS_FOR_PHP, and one
 * contractApply overload is marked @JavaApi and posts with a JSON content type. Typed endpoints
 * point dataType at a nested BaseDataEntity subclass declared in this interface, and calls
 * returning no model use BaseDataEntity itself. Values that may be absent use boxed types such as
 * Integer and Long, which can hold null.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.payment.CertInfoModel;
import com.dorrodor.textile.shoppingmall.model.payment.ContractInfoListModel;
import com.dorrodor.textile.shoppingmall.model.payment.GetStoresModel;
import com.dorrodor.textile.shoppingmall.model.payment.HasInuseBillModel;
import com.dorrodor.textile.shoppingmall.model.payment.IsContractExistModel;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentBillListHasOutModel;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentBillListNoOutModel;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentDetailsModel;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentLogModel;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentLogModel2;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentPreViewModel;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentStatsModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.math.BigDecimal;
import java.util.ArrayList;

public interface PaymentMiners extends MinerFactory {

    /***
     * 还款预览
     */
    @GET(uri = "/v1/creditPay/repaymentView",dataType = PaymentPreViewEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner repaymentPreView(@Param("incomeAccountNo") String incomeAccountNo, @Param("period") Long period,
                               DataMiner.DataMinerObserver observer);

    /***
     * 查询账单列表（已出账）
     * @param page
     * @param per_page
     * @param billState
     * @param overdueState
     * @param observer
     * @return
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/creditPay/bill/pageList", dataType = PaymentBillListHasOutEntity.class)
    DataMiner getPaymentBillListHasOut(@Param("page") int page,
                                       @Param("per_page") int per_page,
                                       @Param("billState") Integer billState,
                                       @Param("overdueState") String overdueState,
                                       @Param("billingStatus") String billingStatus,
                                       @Param("startTime") String startTime,
                                       @Param("endTime") String endTime,
                                       @Param("timeType") Integer timeType,
                                       @Param("storeName") String storeName,
                                       DataMiner.DataMinerObserver observer);

    /**
     * The unbilled list below hits the same /v1/creditPay/bill/pageList uri but is declared with a
     * different entity, so the method chosen decides which model the response is typed as.
     */
    class PaymentBillListHasOutEntity extends BaseDataEntity<PaymentBillListHasOutModel>{}

    /***
     * 查询账单列表（未出账）
     * @param page
     * @param per_page
     * @param billState
     * @param observer
     * @return
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/creditPay/bill/pageList", dataType = PaymentBillListNoOutEntity.class)
    DataMiner getPaymentBillListNoOut(@Param("page") int page,
                                      @Param("per_page") int per_page,
                                      @Param("billState") Integer billState,
                                      @Param("startTime") String startTime,
                                      @Param("endTime") String endTime,
                                      @Param("timeType") Integer timeType,
                                      @Param("storeName") String storeName,
                                      DataMiner.DataMinerObserver observer);

    /**
     * Compared with the billed variant, this call sends no overdueState or billingStatus, and its
     * response is declared as PaymentBillListNoOutModel.
     */
    class PaymentBillListNoOutEntity extends BaseDataEntity<PaymentBillListNoOutModel>{}
    /***
     * 查询列表（商家）
     * @param status
     * @param page
     * @param per_page
     * @return
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/creditPay/contract/pageList", dataType = ContractInfoEntity.class)
    DataMiner getContractInfoList(@Param("status") int status, @Param("page") int page,
                                            @Param("per_page") int per_page,
                                            DataMiner.DataMinerObserver observer);

    /**
     * Fixes ContractInfoListModel for getContractInfoList, whose status is a primitive int and so
     * cannot be null.
     */
    class ContractInfoEntity extends BaseDataEntity<ContractInfoListModel>{}
    /***
     * 交易详情（C端）
     * @param page
     * @param per_page
     * @param creditOrderState
     * @return
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/creditPay/bill/details", dataType = PaymentDetailsEntity.class)
    DataMiner getPaymentDetails(@Param("page") int page,
                                @Param("per_page") int per_page,
                                @Param("creditOrderState") String creditOrderState,
                                @Param("startTime") String startTime,
                                @Param("endTime") String endTime,
                                @Param("contractNo") String contractNo,
                                @Param("period") Long period,
                                @Param("transType") String transType,
                                DataMiner.DataMinerObserver observer);

    /**
     * Fixes PaymentDetailsModel for getPaymentDetails. That method takes period as a boxed Long,
     * unlike the primitive long period of getPaymentLogs2.
     */
    class PaymentDetailsEntity extends BaseDataEntity<PaymentDetailsModel>{}
    /***
     * 获取数据信息（B端）
     * @param observer
     * @return
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/creditPay/getStatsData", dataType = PaymentStatsEntity.class)
    DataMiner getStatsData(DataMiner.DataMinerObserver observer);

    class PaymentStatsEntity extends BaseDataEntity<PaymentStatsModel>{}
    /***
     * 校验是否签约成功
     * @return
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/creditPay/contract/isExist", dataType = IsContractExistEntity.class)
    DataMiner isContractExist(@Param("store_id") long storeId, DataMiner.DataMinerObserver observer);
    /**
     * Fixes IsContractExistModel for isContractExist, a check keyed by a primitive long store_id.
     */
    class IsContractExistEntity extends BaseDataEntity<IsContractExistModel>{}

    /***
     * 搜索门店名称
     * @return
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/creditPay/contract/getStoresByName", dataType = GetStoresEntity.class)
    DataMiner getStoresByName(@Param("storeName") String storeName, DataMiner.DataMinerObserver observer);
    /**
     * The store-name search is declared to return a list, so the type argument is
     * ArrayList<GetStoresModel> rather than a single model.
     */
    class GetStoresEntity extends BaseDataEntity<ArrayList<GetStoresModel>>{}

    /***
     * 是否存在有履约中的支付中心账单
     * @return
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/creditPay/contract/hasInuseBill", dataType = HasInuseBillEntity.class)
    DataMiner hasInuseBill(@Param("contractId") long contractId, DataMiner.DataMinerObserver observer);
    /**
     * Fixes HasInuseBillModel for hasInuseBill, which is keyed by contractId rather than by the
     * store id that isContractExist uses.
     */
    class HasInuseBillEntity extends BaseDataEntity<HasInuseBillModel>{}

    /***
     * 调用申请接口
     * @return
     */
    @JavaApi
    @POST(uri = "/blade-user/client/erp/apply",
            contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner contractApply(@Param("storeId") long storeId,
                            @Param("storeName") String storeName,
                            @Param("quota") BigDecimal quota,
                            @Param("timePeriod") int timePeriod,
                            @Param("realName") String realName,
                            @Param("userPhone") String userPhone,
                            @Param("startAmount") BigDecimal startAmount,
                            @Param("uuid")String uuid,
                            @Param("memberId") String memberId,
                            DataMiner.DataMinerObserver observer);

    /***
     * 调用申请接口（新）
     * @return
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(uri = "/v1/creditPay/contract/apply",dataType = BaseDataEntity.class)
    DataMiner contractApply(@Param("storeId") long storeId,
                            @Param("storeName") String storeName,
                            @Param("quota") float quota,
                            @Param("timePeriod") int timePeriod,
                            @Param("realName") String realName,
                            @Param("userPhone") String userPhone,
                            DataMiner.DataMinerObserver observer);

    /***
     * 调用关闭接口（新）
     * @return
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(uri = "/v1/creditPay/contract/close",dataType = BaseDataEntity.class)
    DataMiner contractClose(@Param("contractId") long contractId,
                            @Param("closeMessage") String closeMessage,
                            DataMiner.DataMinerObserver observer);

    /***
     * 获取证书信息
     * @return
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/creditPay/contract/getCertInfo", dataType = CertInfoEntity.class)
    DataMiner getCertInfo(DataMiner.DataMinerObserver observer);

    /**
     * Fixes CertInfoModel for getCertInfo, which, like getStatsData, sends no parameters.
     */
    class CertInfoEntity extends BaseDataEntity<CertInfoModel>{}

    /***
     * 提前出账
     * @return
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(uri = "/v1/creditPay/bill/takeEarly", dataType = BaseDataEntity.class)
    DataMiner takeEarlyOutPayment(@Param("contractNo") String contractNo, @Param("merchantNo") String merchantNo,
                                  DataMiner.DataMinerObserver observer);

    /***
     * 日志查询
     * @return
     */

    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/creditPay/contract/logs", dataType = PaymentLogEntity.class)
    DataMiner getPaymentLogs(@Param("contractNo") String contractNo,
                             DataMiner.DataMinerObserver observer);

    /**
     * The element type is ArrayList<PaymentLogModel>. The PHP variant below instead uses
     * PaymentLogEntity2, whose type argument is a single PaymentLogModel2.
     */
    class PaymentLogEntity extends BaseDataEntity<ArrayList<PaymentLogModel>>{}

    /** 日志查询（PHP 接口） **/
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/ap_java/get_create_log", dataType = PaymentLogEntity2.class)
    DataMiner getPaymentLogs2(@Param("contractNo") String contractNo,
                              @Param("period") long period,
                             DataMiner.DataMinerObserver observer);

    /**
     * Fixes PaymentLogModel2 for getPaymentLogs2, which sends a primitive long period on top of
     * the contractNo that getPaymentLogs also sends.
     */
    class PaymentLogEntity2 extends BaseDataEntity<PaymentLogModel2>{}

    /**
     * Declared last but referenced by repaymentPreView at the top; the order of declarations
     * inside an interface does not affect use.
     */
    class PaymentPreViewEntity extends BaseDataEntity<PaymentPreViewModel>{}
}
