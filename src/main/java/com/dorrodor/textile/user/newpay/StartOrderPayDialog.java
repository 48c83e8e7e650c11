/*
 * Opens the pay dialog for a set of orders through two chained requests. open copies the ids and
 * amounts into a new ZNewPayOrder and fetches the balance. Only on success does loadPayWays fetch
 * the pay ways and show NewZPayDialog on the UI thread. Both callbacks fill the same order object,
 * so the dialog sees the balance and the pay ways together. If either request fails, the chain
 * ends with a toast from showError and callBack is not used.
 */
package com.dorrodor.textile.user.newpay;

import android.app.Activity;

import com.dorrodor.textile.user.model.BalanceModel;
import com.dorrodor.textile.user.newpay.action.NewPayResultCallBack;
import com.dorrodor.textile.user.newpay.model.AccountPayListModel;
import com.dorrodor.textile.user.newpay.model.PayOrderInfo;
import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.newpay.view.NewZPayDialog;
import com.dorrodor.textile.user.service.MineMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the order pay dialog: loads the balance and the pay ways of the account, fills a
 * ZNewPayOrder with them and the amounts of the orders, then shows NewZPayDialog.
 */
public class StartOrderPayDialog {

    public static void open(final Activity activity, final List<String> orderIds, final PayOrderInfo payOrderInfo,
                            final NewPayResultCallBack callBack) {
        final ZNewPayOrder order = new ZNewPayOrder();
        order.setOrderSnList(orderIds);
        // Total, balance amount and credit amount come straight from payOrderInfo before any
        // request starts.
        order.setOrder_amount(payOrderInfo.getTotal_money());
        order.setBalance_pay_amount(payOrderInfo.getBalance_pay_amount());
        order.setCreditpay_pay_amount(payOrderInfo.getAp_money());
        DataMiner balanceMiner = ZData.create(MineMiners.class).getBalance(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                BalanceModel balance = ((MineMiners.BalanceEntity) miner.getData()).getResponseData();
                // A null model or a blank available balance becomes "0.00", so the dialog never
                // gets a null or blank balance.
                order.setBalance(balance == null || StringUtil.isBlank(balance.getAvailBalance()) ? "0.00" : balance.getAvailBalance());
                // Pay ways are requested only after the balance is set, so the dialog never opens
                // without it.
                loadPayWays(activity, order, callBack);
            }

            @Override
            public boolean onDataError(DataMiner miner, final DataMiner.DataMinerError error) {
                showError(activity, error);
                return false;
            }
        });
        // showError reports failures itself, so the framework toast is off, and the cache is off
        // so the balance is fetched again each time.
        balanceMiner.setShowLoading(false);
        balanceMiner.setShowErrorToast(false);
        balanceMiner.setUseCache(false);
        balanceMiner.start();
    }

    private static void loadPayWays(final Activity activity, final ZNewPayOrder order, final NewPayResultCallBack callBack) {
        DataMiner miner = ZData.create(NewPayMiners.class).getAccountPayList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                AccountPayListModel model = ((NewPayMiners.AccountPayListEntity) miner.getData()).getResponseData();
                // A missing model or list becomes an empty list, so the dialog always receives a
                // non-null pay way list.
                order.setPayWayList(model == null || model.getList() == null ? new ArrayList<AccountPayListModel.ListBean>() : model.getList());
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The answer can arrive after the activity is closing, and in that case no
                        // dialog is shown.
                        if (!activity.isFinishing()) {
                            new NewZPayDialog(activity, order, callBack).show();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                showError(activity, error);
                return false;
            }
        });
        // The cache setting is left at the framework default here, unlike the balance request.
        miner.setShowLoading(false);
        miner.setShowErrorToast(false);
        miner.start();
    }

    private static void showError(final Activity activity, final DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Falls back to a fixed message when the error or its text is missing.
                ToastUtil.show(activity, error == null || StringUtil.isBlank(error.getMessage()) ? "获取支付信息失败" : error.getMessage());
            }
        });
    }
}
