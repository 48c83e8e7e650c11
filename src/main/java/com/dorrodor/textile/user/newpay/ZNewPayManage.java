/*
 * Starts payment for a list of order ids once login is ensured. pay chains two background
 * requests: first a PayOrderInfo fetched for the JSON-encoded ids, then the account pay list. Only
 * when both succeed does it open StartOrderPayDialog with the ids, the order info and the
 * callback. Both requests turn off the miner's own loading and error display, and failures surface
 * only as a toast with the error description. startPay maps a pay type string to one of three
 * ZNewPayAction subclasses and starts it.
 */
package com.dorrodor.textile.user.newpay;

import android.app.Activity;

import com.dorrodor.textile.user.newpay.action.NewAliPayAction;
import com.dorrodor.textile.user.newpay.action.NewBalancePayAction;
import com.dorrodor.textile.user.newpay.action.NewPayResultCallBack;
import com.dorrodor.textile.user.newpay.action.NewWxPayAction;
import com.dorrodor.textile.user.newpay.action.ZNewPayAction;
import com.dorrodor.textile.user.newpay.model.PayOrderInfo;
import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.user.LoginManager;

import java.util.List;

public class ZNewPayManage {

    public static void pay(final Activity activity, List<String> orderIds,
                           NewPayResultCallBack zPayResultCallBack) {

        // The whole flow is handed to LoginManager.requireLogin as a callback, so nothing below
        // runs until that callback is invoked.
        LoginManager.requireLogin(activity, () -> {
            // An empty order list ends the flow silently: no request is made, no toast is shown
            // and zPayResultCallBack is not called.
            if (ListUtil.isEmpty(orderIds)) {
                return;
            }
            // The ids are serialised with ZJson into the single string argument that
            // getPayOrderList takes.
            String orderIdsString = ZJson.toJson(orderIds);

            DataMiner userPayListMiner = ZData.create(NewPayMiners.class).getPayOrderList(orderIdsString, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    // The toast is posted through TaskUtil.runOnUiThread, and an empty description
                    // shows nothing.
                    TaskUtil.runOnUiThread(() -> {
                        if (StringUtil.isNotEmpty(error.getDescription())) {
                            ToastUtil.show(activity, error.getDescription());
                        }
                    });
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    final PayOrderInfo payOrderInfo = ((NewPayMiners.GetPayOrderListEntity) dataMiner
                            .getData()).getResponseData();
                    // Checks the current user again after the response arrives; if it is null, the
                    // flow stops with a toast before any dialog opens.
                    if (LoginManager.getCurrentUser() == null) {
                        ToastUtil.show(activity, "请重新登录,再发起支付！");
                        return;
                    }
                    // A response with no PayOrderInfo also stops the flow with a toast, so the
                    // dialog never receives null order info.
                    if (payOrderInfo == null) {
                        ToastUtil.show(activity, "获取订单信息失败！");
                        return;
                    }
                    // The second request starts only inside the first request's success path, so
                    // the two run strictly one after the other.
                    DataMiner accountPayListMiner = ZData.create(NewPayMiners.class).getAccountPayList(new DataMiner.DataMinerObserver() {
                        @Override
                        public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                            TaskUtil.runOnUiThread(() -> {
                                if (error != null && StringUtil.isNotEmpty(error.getDescription())) {
                                    ToastUtil.show(activity, error.getDescription());
                                }
                            });
                            return false;
                        }

                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            // Passes the original orderIds together with the fetched payOrderInfo,
                            // captured from the enclosing scope.
                            StartOrderPayDialog.open(activity,orderIds,payOrderInfo,zPayResultCallBack);
                        }
                    });
                    // Loading and error display are set before start() so that they apply to this
                    // request.
                    accountPayListMiner.setShowLoading(false);
                    accountPayListMiner.setShowError(false);
                    accountPayListMiner.start();
                }
            });
            // Same set-up as the inner request; start() comes last, after the observer and flags
            // are in place.
            userPayListMiner.setShowLoading(false);
            userPayListMiner.setShowError(false);
            userPayListMiner.start();
        });
    }
    /**
     * Compares type null-safely with the ALI_PAY, WX_PAY and BALANCE_PAY types in that order, and
     * the first match picks the action. A null or unmatched type leaves action null, so nothing
     * starts and zPayResultCallBack is not called from here.
     */
    public static void startPay(Activity activity, String type, ZNewPayOrder orderInfo, NewPayResultCallBack zPayResultCallBack) {
        ZNewPayAction action = null;
        if (StringUtil.equalsNullSafe(type, PayEnum.PayType.ALI_PAY.getType())) {
            action = new NewAliPayAction(activity, PayEnum.PayType.ALI_PAY, orderInfo, zPayResultCallBack);
        } else if (StringUtil.equalsNullSafe(type, PayEnum.PayType.WX_PAY.getType())) {
            action = new NewWxPayAction(activity, PayEnum.PayType.WX_PAY, orderInfo, zPayResultCallBack);
        } else if (StringUtil.equalsNullSafe(type, PayEnum.PayType.BALANCE_PAY.getType())) {
            action = new NewBalancePayAction(activity, PayEnum.PayType.BALANCE_PAY, orderInfo, zPayResultCallBack);
        }
        if (action != null) {
            action.startPay();
        }
    }


}
