/*
 * Pays an order from the account balance with the pay password carried on the order. startPay runs
 * payByPassword, which sends the order's serial list as JSON together with that password in one
 * request and shows a loading dialog while it runs. The inner observer turns the request's outcome
 * into a NewPayResult and hands it to the base class callBack on the UI thread. With no order or
 * an empty serial list, only a toast is shown.
 */
package com.dorrodor.textile.user.newpay.action;

import android.app.Activity;

import com.dorrodor.textile.user.newpay.model.NewPayResult;
import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

public class NewBalancePayAction extends ZNewPayAction {

    public NewBalancePayAction(Activity context, PayEnum.PayType payMethod, ZNewPayOrder payOrder, NewPayResultCallBack payResultCallBack) {
        super(context, payMethod, payOrder, payResultCallBack);
    }


    /**
     * 支付密码支付
     */
    private void payByPassword() {

        PayInfoDataMiner observer = new PayInfoDataMiner();

        // A null order and an empty serial list both end in the toast branch, and in that branch
        // the result callback is not called.
        if (payOrder != null && !ListUtil.isEmpty(payOrder.getOrderSnList())) {
            // The whole serial list is sent as a single JSON text rather than as separate
            // parameters.
            String orderSnList = ZJson.toJson(payOrder.getOrderSnList());

            DataMiner miner = ZData.create(NewPayMiners.class).orderPay(payOrder.getPay_password(), orderSnList, observer);
            miner.showLoading(context, "正在支付请稍后...");
            // The framework toast is turned off because onDataError passes the error's code and
            // message to the caller in the failure result instead.
            miner.setShowErrorToast(false);
            // Caching is off so a payment request is always sent to the server and not answered
            // from a stored response.
            miner.setUseCache(false);
            miner.start();

        } else {
            ToastUtil.show(context, "无法支付：订单信息不完整或已经丢失");
        }
    }

    @Override
    public void startPay() {
        payByPassword();
    }

    /**
     * The class is an inner, non-static class so that it can read the enclosing action's payType
     * and call its callBack.
     */
    class PayInfoDataMiner implements DataMiner.DataMinerObserver {

        @Override
        public boolean onDataError(final DataMiner miner, final DataMiner.DataMinerError error) {
            // The result is built and delivered inside runOnUiThread, so the caller's callback
            // runs on the UI thread whatever thread reports the error.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NewPayResult result = new NewPayResult();
                    result.setPayType(payType);
                    result.setErrorCode(error.getCode());
                    result.setStatus(PayEnum.PayStatus.PAY_FAILURE);
                    result.setMsg(error.getMessage());
                    callBack(result);
                }
            });
            return false;
        }

        @Override
        public void onDataSuccess(DataMiner miner) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    NewPayResult result = new NewPayResult();
                    result.setPayType(payType);
                    // A success result carries only the pay type and status, with no message or
                    // error code.
                    result.setStatus(PayEnum.PayStatus.PAY_SUCCEED);
                    callBack(result);
                }
            });
        }
    }
}
