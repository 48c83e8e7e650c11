/*
 * Starts payment for existing orders by asking the backend for payment data and then handing that
 * data to an outside app. pay requests a pay serial number for the amount and, on success, opens a
 * WeChat mini program page carrying the order list, session token and that number. payByAlipay
 * requests online-payment content with payment code alipay_rc and launches either an alipays: URL
 * or the UnifyPay plugin. In both paths the reply is handled in a Runnable passed to
 * TaskUtil.post, and the caller's OnTradeNoCallBack hears the number only after the launch has
 * started. Failures are logged or ignored and never reach the callback.
 */
package com.jalrator.textile.common.pay;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.model.CreateOrderPaySnModel;
import com.jalrator.textile.common.model.OrderOnlinePaymentModel;
import com.jalrator.textile.common.service.UnionPayMiners;

public class UnionPayOrderPayManager {

    /**
     * ordersn and amount are forwarded unchanged; amount is a string, so no formatting or rounding
     * happens here.
     */
    public void pay(Context context, String ordersn, String amount, final OnTradeNoCallBack back) {
        requestPaySn(context,ordersn,amount,back);

    }

    /**
     * Fixes the payment code to alipay_rc, but the channel actually launched still depends on
     * payChannel in the reply, as chosen in launchPayment.
     */
    public void payByAlipay(Context context, String ordersn, final OnTradeNoCallBack back) {
        requestOrderPayment(context,"alipay_rc",ordersn,back);

    }

    /**
     * The JVM initializes Holder only when getInstance first touches it, so the single instance is
     * created lazily and once.
     */
    private static class Holder {
        private static UnionPayOrderPayManager instance = new UnionPayOrderPayManager();
    }

    public static UnionPayOrderPayManager getInstance() {
        return Holder.instance;
    }

    /**
     * Private so getInstance is the only way to obtain the manager; it has no fields, so one
     * shared instance serves all callers.
     */
    private UnionPayOrderPayManager() {
    }


    /**
     * Posts payment_code, order_sn_list and supportYiBao=1 to getOrderOnlinePayment; orderSnList
     * is sent as one string, not split.
     */
    private void requestOrderPayment(
            final Context context,
            String paymentType,
            String orderSnList,
            final OnTradeNoCallBack back) {
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("payment_code", paymentType);
        data.put("order_sn_list", orderSnList);
        data.put("supportYiBao",1);
        DataMiner m = ZData.create(UnionPayMiners.class).getOrderOnlinePayment(data, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The reply is read and cast before posting; the cast assumes
                // getOrderOnlinePayment always yields an OrderOnlinePaymentEntity.
                final OrderOnlinePaymentModel responseData = ((UnionPayMiners.OrderOnlinePaymentEntity) dataMiner.getData()).getResponseData();
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both the model and its data must be present; otherwise nothing is
                        // launched and back is not called.
                        if (responseData != null && responseData.getData() != null) {


                            launchPayment(context, responseData);

                            // back fires after launchPayment returns and only with a non-blank
                            // trade number, so a reply with data but a blank tradeNo still
                            // launches payment without notifying the caller.
                            if (back != null && StringUtil.isNotBlank(responseData.getData().getTradeNo())) {
                                back.OnTradeNo(responseData.getData().getTradeNo());
                            }
                        }
                    }
                });


            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // No retry and no callback on failure; the caller learns nothing beyond this log
                // line.
                Log.e("UnionPayOrderPayManager","onDataError");
                return false;
            }
        });
        // Options are set before work() starts the request.
        m.setShowLoading(false);
        m.work();
    }

    /**
     * Package-private dispatcher: payChannel 22 takes the URL branch, and any other value
     * serializes payContent to JSON for UnifyPay.
     */
    void launchPayment(Context context, OrderOnlinePaymentModel responseData) {
        // With no pay content nothing is launched, yet requestOrderPayment still reports a
        // non-blank trade number afterwards.
        if (responseData.getData().getPayContent() == null) {
            return;
        }
        // Channel 22 opens an alipays: URL with the QR code appended unencoded. If no app handles
        // that scheme, the launch is skipped and logged.
        if (responseData.getData().getPayContent().getPayChannel() == 22) {
            // 支付宝支付

            String alipays_url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + responseData.getData().getPayContent().getQrCode();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(alipays_url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("UnionPayOrderPayManager", "no app for alipays scheme", e);
            }

        } else {
            // Only the nested payContent object is serialized, not the whole reply.
            String requestJson = ZJson.toJson(responseData.getData().getPayContent());
            UnifyPayRequest payRequest = new UnifyPayRequest();
            payRequest.payData = requestJson;
            payRequest.payChannel = "02";
            UnifyPayPlugin.getInstance(context).sendPayRequest(payRequest);
        }
    }


    /**
     * Requests a pay serial with trans_type 4, pay_type 2 and the given amount; the order list is
     * not sent here and is kept only for the mini program path.
     */
    private void requestPaySn(final Context context, final String orderSnList, final String paySnAmount, final OnTradeNoCallBack back) {
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("trans_type", "4");
        data.put("pay_type", "2");
        data.put("pay_amount", paySnAmount);

        DataMiner m = ZData.create(UnionPayMiners.class).createOrderPaySn(data, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner sender, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner sender) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike requestOrderPayment, the reply is read inside the posted
                        // Runnable.
                        CreateOrderPaySnModel responseData = ((UnionPayMiners.CreateOrderPaySnEntity) sender.getData()).getResponseData();
                        // A missing or blank pay_sn stops both the launch and the callback.
                        if(responseData != null && StringUtil.isNotBlank(responseData.getPay_sn())) {
                            launchWeChatMiniProgram(context,orderSnList,responseData.getPay_sn());
                            if(back != null) {
                                back.OnTradeNo(responseData.getPay_sn());
                            }
                        }
                    }
                });

            }
        });
        m.setShowErrorToast(false);
        m.setShowLoading(false);
        m.work();
    }


    void launchWeChatMiniProgram(Context context,String orderSnList,
                                 String paySn) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // orderSnList is URL-encoded while token and paySn are appended as they are; for example,
        // orders A1,B2 become order_sn_list=A1%2CB2.
        req.path = "pages/pay/pay?payment_code=wxpay_rc&order_sn_list=" + Uri.encode(orderSnList) + "&token=" + ZData.getToken() + "&pay_sn=" +paySn ;                  //拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }

}
