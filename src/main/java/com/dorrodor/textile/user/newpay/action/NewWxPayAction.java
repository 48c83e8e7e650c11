package com.dorrodor.textile.user.newpay.action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dorrodor.textile.user.newpay.model.NewPayResult;
import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.HashMap;

/**
 * Pays the orders with WeChat Pay: the server opens a trade and answers its number and the pay url,
 * the url is handed to the pay app, and ZNewPayAction polls the trade state until it is paid.
 */
public class NewWxPayAction extends ZNewPayAction {

    public NewWxPayAction(Activity context, PayEnum.PayType payType, ZNewPayOrder payOrder, NewPayResultCallBack payResultCallBack) {
        super(context, payType, payOrder, payResultCallBack);
    }

    @Override
    public void startPay() {
        String orderSnList = ZJson.toJson(payOrder.getOrderSnList());
        DataMiner miner = ZData.create(NewPayMiners.class).createThirdPay(payType.getType(), orderSnList, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final HashMap<String, String> trade = ((NewPayMiners.ThirdPayEntity) miner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openPayApp(trade);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fail(error.getMessage());
                    }
                });
                return false;
            }
        });
        miner.showLoading(context, "正在获取支付信息请稍后...");
        miner.setShowErrorToast(false);
        miner.setUseCache(false);
        miner.start();
    }

    private void openPayApp(HashMap<String, String> trade) {
        String tradeNo = trade == null ? null : trade.get("tradeNo");
        String payUrl = trade == null ? null : trade.get("payUrl");
        if (StringUtil.isBlank(tradeNo) || StringUtil.isBlank(payUrl)) {
            fail("获取支付信息失败");
            return;
        }
        mTradeNo = tradeNo;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)));
        } catch (Exception e) {
            // no app can open the pay url; the trade state is still polled below
        }
        getPaymentStatusHandler.sendEmptyMessageDelayed(1, 1000);
    }

    private void fail(String msg) {
        NewPayResult result = new NewPayResult();
        result.setPayType(payType);
        result.setStatus(PayEnum.PayStatus.PAY_FAILURE);
        result.setMsg(msg);
        callBack(result);
    }
}
