/*
 * Tops up an account through two separate routes. recharge sends a prepay request to
 * unionPayRecharge with orderSrc 5 and payMeth 5, wrapping all fields as one JSON string under the
 * key data. On success it hands the reply to launchPayment, which opens an alipays: URL for
 * channel 22 or otherwise passes the whole reply as JSON to the UnifyPay plugin. rechargeByWeChat
 * skips the backend and opens a WeChat mini program page whose query carries the same fields with
 * payMeth=10. Neither route reports a result back to the caller; failures are only logged or
 * dropped.
 */
package com.jalrator.textile.common.pay;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.model.PrePayModel;
import com.jalrator.textile.common.service.UnionPayMiners;

import java.math.BigDecimal;

public class UnionPayRechargeManager {

    /**
     * payMeth is fixed at 5 here, while the mini program route sends 10 instead.
     */
    public void recharge(Context context, String accountNo, String payOrderSn,
                         BigDecimal payAmount, BigDecimal freeAmount) {
        requestRechargePrePay(context, accountNo, payOrderSn,
                 5, payAmount, freeAmount);
    }

    /**
     * The JVM initializes Holder only on the first getInstance call, so the single instance is
     * created lazily and once.
     */
    private static class Holder {
        private static UnionPayRechargeManager instance = new UnionPayRechargeManager();
    }

    public static UnionPayRechargeManager getInstance() {
        return Holder.instance;
    }

    private UnionPayRechargeManager() {
    }


    private void requestRechargePrePay(final Context context,
                                       String accountNo, String payOrderSn,
                                       int payMeth, BigDecimal payAmount,
                                       BigDecimal freeAmount) {
        // The backend receives one form field, data, whose value is the JSON of map. orderSrc is
        // always 5, supportYiBao is always 1 and goodsName is a fixed label.
        ArrayMap<String, Object> data = new ArrayMap<>();
        SimpleArrayMap <String,Object> map = new ArrayMap<>();
        map.put("orderSrc",5);
        map.put("payAmount",payAmount);
        map.put("freeAmount",freeAmount);
        map.put("payMeth",payMeth);
        map.put("accountNo",accountNo);
        map.put("payOrderSn",payOrderSn);
        map.put("goodsName","充值");
        map.put("supportYiBao",1);
        data.put("data",ZJson.toJson(map));
        DataMiner m = ZData.create(UnionPayMiners.class).unionPayRecharge(data, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner sender, DataMiner.DataMinerError error) {
                Log.e("UnionpayManager","onDataError");
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner sender) {
                // The cast assumes unionPayRecharge yields a PrePayEntity; a null model skips the
                // launch entirely.
                final PrePayModel responseData = ((UnionPayMiners.PrePayEntity) sender.getData()).getResponseData();
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (responseData != null) {
                            launchPayment(context, responseData);
                        }
                    }
                });

            }
        });
        m.setShowLoading(false);
        m.work();
    }


    /**
     * responseData must be non-null, which requestRechargePrePay checks before calling. Channel 22
     * builds an alipays: URL with the QR code appended unencoded, and a missing handler app is
     * only logged. Any other channel serializes the whole PrePayModel, not a nested object, as the
     * UnifyPay payData.
     */
    void launchPayment(Context context, PrePayModel responseData) {
        if (responseData.getPayChannel() == 22) {
            // 支付宝支付

            String alipays_url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + responseData.getQrCode();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(alipays_url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("UnionPayRechargeManager", "no app for alipays scheme", e);
            }

        } else {
            String requestJson = ZJson.toJson(responseData);
            UnifyPayRequest payRequest = new UnifyPayRequest();
            payRequest.payData = requestJson;
            payRequest.payChannel = "02";
            UnifyPayPlugin.getInstance(context).sendPayRequest(payRequest);
        }
    }

    private void launchWeChatMiniProgram(Context context,String accountNo, String payOrderSn,
                         BigDecimal payAmount, BigDecimal freeAmount) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // Amounts are appended with BigDecimal.toString, so 100.50 and 0 give
        // payAmount=100.50&freeAmount=0; orderSrc=5 matches the prepay request, but payMeth is 10
        // here.
        req.path = "pages/pay/pay?accountNo=" + accountNo + "&payOrderSn=" + payOrderSn
                + "&payAmount=" + payAmount + "&freeAmount=" + freeAmount + "&orderSrc=5&payMeth=10";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }

    /**
     * Public entry for the mini program route; no backend request precedes the launch, and the
     * fields go straight into the page path.
     */
    public void rechargeByWeChat( final Context context, String accountNo, String payOrderSn,
                                           BigDecimal payAmount, BigDecimal freeAmount) {
        launchWeChatMiniProgram(context, accountNo,  payOrderSn,
                 payAmount, freeAmount);
    }
}
