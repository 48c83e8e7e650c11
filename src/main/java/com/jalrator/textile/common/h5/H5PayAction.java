/*
 * Parses the query string of a payment URL from a web page, makes sure a login token exists
 * (opening the login screen for a result if not), then asks the server for the matching payment
 * order. The order's paytype picks the branch: a WeChat order ends in a failure result with a
 * not-supported message, and any other order passes its payment code to payAlipay. Every outcome
 * goes through notifyResult to the one H5PayCallBack stored by startPay. onResp maps a WeChat SDK
 * response onto the same callback, and payResultDispose feeds the SDK an intent that arrives as a
 * WxPayEvent.
 */
package com.jalrator.textile.common.h5;

import android.app.Activity;
import android.content.Intent;

import androidx.collection.ArrayMap;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.WxPayEvent;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.service.H5PayMiners;
import com.jalrator.textile.common.tools.Generator;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class H5PayAction implements IWXAPIEventHandler {

    /**
     * SDK handle that payResultDispose uses to parse the result intent and route it back to onReq
     * or onResp.
     */
    private IWXAPI wxApi;

    private Activity activity;
    /**
     * Stored by startPay and read by notifyResult; while it is null, results are dropped.
     */
    private H5PayCallBack payCallBack;

    public H5PayAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * 查询支付订单信息
     */
    private void queryPayOrder(ArrayMap<String, String> params) {
        // params are the key/value pairs that startPay parsed from the page URL; the query only
        // starts when work() is called at the end of the chain.
        ToastUtil.show(activity, "正在比对支付订单信息，请稍后");
        ZData.create(H5PayMiners.class)
                .getOldPayInfo(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner,
                                               DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        final H5PayMiners.OldPayInfoEntity entity = (H5PayMiners.OldPayInfoEntity) dataMiner.getData();
                        // Branching is posted to the UI thread because either path can show a
                        // toast, and the caller's callback may close the activity.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final H5PayInfo data = entity.getResponseData();
                                // A null response body ends the flow with no callback at all, so
                                // the caller never hears back in that case.
                                if (data != null) {
                                    // Only a paytype equal to "wxpay" takes the unsupported path;
                                    // any other value, null included, goes to payAlipay with the
                                    // raw paymentcode string.
                                    if (data.isWxPay()) {
                                        unsupportedWxPay(data.getPaymentCodeInfo());
                                    } else {
                                        payAlipay(data.getPaymentcode());
                                    }
                                }
                            }
                        });
                    }
                }).work();
    }

    /**
     * Single exit for every outcome; it does nothing when no callback has been registered.
     */
    private void notifyResult(boolean success, String errorMsg) {
        if (payCallBack != null) {
            payCallBack.onPayResult(success, errorMsg);
        }
    }

    /**
     * 不支持微信支付的环境
     */
    private void unsupportedWxPay(final H5PayInfo.PaymentCodeInfo infoEntity) {
        // The same text is shown as a toast and passed to the caller as the failure reason.
        ToastUtil.show(activity,"暂不支持微信支付");
        notifyResult(false, "暂不支持微信支付");
    }

    public void startPay(final String url, H5PayCallBack callBack) {
        // On a null activity or an empty URL it returns before storing the callback, so the caller
        // gets no result at all.
        if ((activity == null) || (StringUtil.isEmpty(url))) {
            return;
        }
        this.payCallBack = callBack;
        final ArrayMap<String, String> params = new ArrayMap<String, String>();
        // Takes everything after the first '?'; if there is none, indexOf gives -1 and the whole
        // URL is parsed as the query. Example: "pay?a=1&b=x%3Dy" yields "a=1&b=x%3Dy".
        String paramsStr = url.substring(url.indexOf("?") + 1, url.length());
        String[] ps = paramsStr.split("[&]");
        for (String p : ps) {
            // Each pair is decoded before it is split on '=', so an encoded '=' splits too:
            // "b=x%3Dy" decodes to "b=x=y" and stores b -> "x". A piece with no '=' maps to "",
            // and a repeated key overwrites the earlier one.
            String decodedParam = URLDecoder.decode(p);
            String[] kv = decodedParam.split("[=]");
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        // 未登录时先跳转登录，返回后再查询订单
        if (StringUtil.isEmpty(ZData.getToken())) {
            // The request code ties the login screen's result to the listener registered below.
            int reqCode = Generator.generateId();
            // Only a BaseActivity can deliver that result; for other activities the login screen
            // still opens, but no order query follows.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).addOnActivityResultListener(reqCode, new BaseActivity.OnActivityResultListener() {
                    @Override
                    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        // The token is checked again because the login screen can return without
                        // the user having logged in.
                        if (StringUtil.isEmpty(ZData.getToken())) {
                            notifyResult(false, "未登录");
                            return;
                        }
                        queryPayOrder(params);
                    }
                });
            }
            Router.openForResult(activity, "LoginActivity", reqCode);
        } else {
            queryPayOrder(params);
        }

    }

    @Override
    public void onReq(BaseReq req) {

    }

    /**
     * A null response counts as failure with an empty message; otherwise success is errCode ==
     * ERR_OK, and errStr is passed through as the message.
     */
    @Override
    public void onResp(BaseResp resp) {
        String msg = "";
        boolean success = false;
        if (resp != null) {
            success = (resp.errCode == BaseResp.ErrCode.ERR_OK);
            msg = resp.errStr;
        }
        notifyResult(success, msg);
    }

    /**
     * Unregisters before handling, so this object reacts to one event per registration;
     * handleIntent then calls back onReq or onResp on this object.
     */
    @Subscribe
    public void payResultDispose(WxPayEvent wxPayEvent) {
        EventBus.getDefault().unregister(this);
        wxApi.handleIntent(wxPayEvent.intent, H5PayAction.this);
    }

    private void payAlipay(String payContent){

    }
}
