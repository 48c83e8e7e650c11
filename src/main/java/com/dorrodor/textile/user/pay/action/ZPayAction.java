/*
 * Runs one payment. startPay sends balance and card payments to a password-payment request and
 * every other type to a request for third-party pay info, each tagged with a data id. A
 * PayInfoDataMiner created per request receives the outcome, switches to the UI thread and closes
 * the loading dialog. It then either hands the pay info to the subclass's openThirdPay or reports
 * success to the caller's callback. Request errors go to onPayError instead. Subclasses supply
 * only openThirdPay.
 */
package com.dorrodor.textile.user.pay.action;

import android.app.Activity;
import android.net.Uri;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.pay.model.PayEnum;
import com.dorrodor.textile.user.pay.model.PayResult;
import com.dorrodor.textile.user.pay.model.PayStatusInfo;
import com.dorrodor.textile.user.pay.model.ZPayOrder;
import com.dorrodor.textile.user.pay.service.PayMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

public abstract class ZPayAction {

    protected Activity context;
    private PayEnum.PayType payType;
    private ZPayOrder payOrder;
    private PayResultCallBack mPayResultCallBack;

    /**
     * The data ids let the observer tell the password-payment reply (1) from the online pay-info
     * reply (2).
     */
    private static final int DATA_ID_ACCOUNT = 1;
    private static final int DATA_ID_ONLINE = 2;

    public ZPayAction(Activity activity, PayEnum.PayType payType, ZPayOrder payOrder, PayResultCallBack payResultCallBack) {
        context = activity;
        this.payType = payType;
        this.payOrder = payOrder;
        mPayResultCallBack = payResultCallBack;
    }

    /**
     * Used by the observer and by subclasses; with a null callback the result is silently dropped.
     */
    protected void callBack(PayResult result) {
        if (null != mPayResultCallBack) {
            mPayResultCallBack.callBack(result);
        }
    }

    protected void onPayErrorBack() {
        if (null != mPayResultCallBack) {
            mPayResultCallBack.onPayError();
        }
    }

    /**
     * Any type other than BALANCE_PAY and CARD_PAY takes the pay-info path.
     */
    public void startPay() {
        if (payType == PayEnum.PayType.BALANCE_PAY || payType == PayEnum.PayType.CARD_PAY) {
            payByPassword();
        } else {
            getPayInfo();
        }
    }

    /**
     * Turns the order's payParams query into request parameters. For example, "?a=1&b=&c=3" gives
     * {a=1, c=3} because empty values are skipped. A repeated name keeps its first value, since
     * getQueryParameter returns the first occurrence.
     */
    private void getPayInfo() {
        PayInfoDataMiner dataMiner = new PayInfoDataMiner();
        if (null != payOrder && !StringUtil.isBlank(payOrder.getPayParams())) {
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            Uri uri = Uri.parse(payOrder.getPayParams());
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                if (StringUtil.isNotEmpty(value)) {
                    arrayMap.put(name, value);
                }
            }
            // The loading dialog stays up until the observer dismisses it on success or error.
            LoadingDialog.show(context, "正在获取支付信息请稍后...");
            DataMiner request = ZData.create(PayMiners.class).getPayStatusInfo("1", arrayMap, dataMiner);
            request.setDataId(DATA_ID_ONLINE);
            request.execute();
        } else {
            ToastUtil.show(context, "无法支付：订单信息不完整或已经丢失");
        }
    }

    private void payByPassword() {
        PayInfoDataMiner dataMiner = new PayInfoDataMiner();
        // A null order or blank payParams only shows a toast; no loading dialog opens and no
        // callback fires.
        if (null != payOrder && !StringUtil.isBlank(payOrder.getPayParams())) {
            // 调用支付密码
            LoadingDialog.show(context, "正在支付请稍后...");
            DataMiner request = ZData.create(PayMiners.class).payByPassword(
                    payOrder.getPaySn(),
                    payOrder.getPayKey(),
                    payType.getType(),
                    payOrder.getExtension(),
                    dataMiner
            );
            request.setDataId(DATA_ID_ACCOUNT);
            request.execute();
        } else {
            ToastUtil.show(context, "无法支付：订单信息不完整或已经丢失");
        }
    }

    /**
     * Subclasses launch the third-party payment here with the server's pay info; the observer
     * calls it on the UI thread.
     */
    public abstract void openThirdPay(PayStatusInfo payInfo);


    /**
     * Holds no state of its own and decides what to do by the finished request's data id.
     */
    class PayInfoDataMiner implements DataMiner.DataMinerObserver {
        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
            // Dismissing the loading dialog and notifying the caller are moved to the UI thread.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                    onPayErrorBack();
                }
            });
            return false;
        }

        @Override
        public void onDataSuccess(final DataMiner dataMiner) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                    // Online replies carry pay info for the subclass to launch. Any other id, here
                    // the password request, becomes a PayResult with PAY_SUCCEED and the action's
                    // payType, built without any field of the response.
                    if (dataMiner.getDataId() == DATA_ID_ONLINE) {
                        PayMiners.PayStatusInfoEntity entity = (PayMiners.PayStatusInfoEntity) dataMiner.getData();
                        PayStatusInfo payInfo = entity.getResponseData();
                        ToastUtil.show(context, "正在调启第三方支付");
                        openThirdPay(payInfo);
                    } else {
                        BaseDataEntity entity = (BaseDataEntity) dataMiner.getData();
                        PayResult result = new PayResult();
                        result.setPayType(payType);
                        result.setStatus(PayEnum.PayStatus.PAY_SUCCEED);
                        callBack(result);
                    }
                }
            });
        }
    }
}
