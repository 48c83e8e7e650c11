/*
 * Base for pay actions, holding the activity, pay type, order and result callback, plus the
 * mTradeNo and tip dialog that a pending external payment uses. For a BaseActivity, the
 * constructor hooks into the activity lifecycle. On resume with a pending trade number it shows a
 * dialog asking the user to confirm the payment, and on destroy it clears the trade number and
 * stops polling. getPaymentStatus polls the status by trade number once a second through the
 * handler's message 1 until the server reports status 3, then reports success. The dialog's OK
 * button runs a single status query. Dismissing the dialog while a trade number is still set asks
 * the server to close the payment.
 */
package com.dorrodor.textile.user.newpay.action;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dorrodor.textile.user.model.GetPayStatusByTradeNoModel;
import com.dorrodor.textile.user.newpay.model.NewPayResult;
import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

public abstract class ZNewPayAction {
    protected Activity context;
    protected PayEnum.PayType payType;
    protected ZNewPayOrder payOrder;
    protected NewPayResultCallBack mPayResultCallBack;
    /**
     * A non-blank value means a payment with this trade number is awaiting its outcome. Each path
     * that finishes it sets the value to empty, which stops polling, the resume dialog and the
     * close on dismiss.
     */
    protected String mTradeNo;
    /**
     * Built on the first showPayTipDialog call and reused after that, so later resumes only show
     * it again.
     */
    protected ZAlertDialog mPayTipDialog;

    public ZNewPayAction(final Activity context, PayEnum.PayType payType, ZNewPayOrder payOrder, NewPayResultCallBack payResultCallBack) {
        this.context = context;
        this.payType = payType;
        this.payOrder = payOrder;
        this.mPayResultCallBack = payResultCallBack;
        // Only a BaseActivity gets these hooks; with any other Activity the dialog is never shown
        // on resume and polling is not stopped on destroy.
        if (context instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity) context;

            baseActivity.addOnActivityLifeCycleChangeListener(new BaseActivity.OnActivityLifeCycleChangeListener() {
                @Override
                public void onActivityCreate() {

                }

                @Override
                public void onActivityResume() {
                    // Coming back to the activity while a trade number is pending shows the
                    // confirmation dialog again.
                    if (StringUtil.isNotBlank(mTradeNo)) {
                        showPayTipDialog();
                    }
                }

                @Override
                public void onActivityPause() {

                }

                @Override
                public void onActivityDestroy() {
                    // Clearing the trade number also ends a poll already in flight: any message it
                    // schedules reaches getPaymentStatus, which does nothing for a blank trade
                    // number.
                    mTradeNo = "";
                    getPaymentStatusHandler.removeMessages(1);
                }
            });
        }
    }

    /**
     * 开启支付
     */
    public abstract void startPay();


    /**
     * 关闭支付
     */
    private void closePayment() {
        // payOrder is read without a null check, so this needs a non-null order.
        String orderSnList = ZJson.toJson(payOrder.getOrderSnList());
        // Only a successful close reports the cancellation. A failed close leaves the outcome
        // unknown, so it is reported as in progress.
        final DataMiner miner = ZData.create(NewPayMiners.class).closePaymentRequest(orderSnList, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NewPayResult result = new NewPayResult();
                        result.setPayType(payType);
                        result.setStatus(PayEnum.PayStatus.PAY_FAILURE);
                        result.setMsg("已取消支付");
                        callBack(result);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NewPayResult result = new NewPayResult();
                        result.setPayType(payType);
                        result.setStatus(PayEnum.PayStatus.PAY_ING);
                        result.setMsg("支付中");
                        callBack(result);
                    }
                });
                return false;
            }
        });
        miner.setShowErrorToast(false);
        miner.start();
    }

    /**
     * 提示完成支付的 Dialog
     */
    private void showPayTipDialog() {
        // On later calls the existing dialog is shown again, and the cancelable flag and dismiss
        // listener below are applied again.
        if (mPayTipDialog == null) {
            String tip;
            // Only the two app-based pay types get a tip. For any other type, such as balance, the
            // tip is empty and the method returns before building or showing a dialog, so
            // mPayTipDialog stays null.
            if (StringUtil.equalsNullSafe(payType.getType(), PayEnum.PayType.ALI_PAY.getType())) {

                tip = "1.请在支付宝内完成支付，如果您已支付成功，请点击“已完成支付”按钮\n" +
                        "2.如果您还未安装支付宝，请点击“取消”按钮并选择其他支付方式支付";

            } else if (StringUtil.equalsNullSafe(payType.getType(), PayEnum.PayType.WX_PAY.getType())) {
                tip = "1.请在微信内完成支付，如果您已支付成功，请点击“已完成支付”按钮\n" +
                        "2.如果您还未安装微信，请点击“取消”按钮并选择其他支付方式支付";
            } else {
                tip = "";
            }

            if (StringUtil.isBlank(tip)) {
                return;
            }

            CharSequence showPayTipDialogMessage = tip;
            CharSequence completePayTag = CharSequenceUtil.colored("已完成支付", ColorUtil.parseColorOrBlack(""));
            ZAlertDialog alertDialog = ZAlertDialog.create(context);
            alertDialog.setTitle("订单支付");
            alertDialog.addMessage(showPayTipDialogMessage + "");
            alertDialog.setOkText(completePayTag + "");
            // OK does not close the dialog by itself; it stays open until the status query answers
            // and dismisses it.
            alertDialog.setDismissOnOk(false);
            alertDialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a blank trade number the click does nothing, and because OK does not
                    // dismiss, the dialog stays open.
                    if (StringUtil.isNotBlank(mTradeNo)) {
                        DataMiner payStatusByTradeNo = ZData.create(NewPayMiners.class).getPayStatusByTradeNo(mTradeNo, new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                // The trade number is cleared before dismiss so that the dismiss
                                // listener sees it blank and does not call closePayment.
                                mTradeNo = "";
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        getPaymentStatusHandler.removeMessages(1);
                                        mPayTipDialog.dismiss();

                                        NewPayResult result = new NewPayResult();
                                        result.setPayType(payType);
                                        // A failed query is reported as in progress, not as a
                                        // failure, because the payment's real outcome is unknown.
                                        result.setStatus(PayEnum.PayStatus.PAY_ING);
                                        result.setMsg("支付中");
                                        callBack(result);
                                    }
                                });
                                return false;
                            }

                            @Override
                            public void onDataSuccess(final DataMiner miner) {
                                mTradeNo = "";
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        getPaymentStatusHandler.removeMessages(1);
                                        mPayTipDialog.dismiss();

                                        GetPayStatusByTradeNoModel responseData = ((NewPayMiners.GetPayStatusByTradeNoEntity) miner.getData()).getResponseData();

                                        if (responseData != null) {
                                            // Status 3 counts as paid, as in getPaymentStatus. Any
                                            // other status, or a null model, closes the dialog
                                            // without calling the callback.
                                            if (responseData.getStatus() == 3) {
                                                NewPayResult result = new NewPayResult();
                                                result.setPayType(payType);
                                                result.setStatus(PayEnum.PayStatus.PAY_SUCCEED);
                                                callBack(result);
                                            }
                                        }
                                    }
                                });
                            }
                        });

                        payStatusByTradeNo.setShowErrorToast(false);
                        payStatusByTradeNo.setUseCache(false);
                        payStatusByTradeNo.start();
                    }
                }
            });

            mPayTipDialog = alertDialog;
            mPayTipDialog.setCanceledOnTouchOutside(false);
        }

        mPayTipDialog.show();
        // Back-key cancel is turned off on every show, so the dialog closes only through a dismiss
        // call.
        mPayTipDialog.getDialog().setCancelable(false);
        // Any dismiss while a trade number is still pending asks the server to close the payment.
        // The trade number is then cleared, so the close runs once and the next poll tick stops.
        mPayTipDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (StringUtil.isNotBlank(mTradeNo)) {
                    closePayment();
                    mTradeNo = "";
                }
            }
        });

    }

    /**
     * 支付结果回调
     */
    protected void callBack(NewPayResult result) {
        // A null callback is allowed; results are then dropped.
        if (mPayResultCallBack != null) {
            mPayResultCallBack.callBack(result);
        }
    }


    /**
     * The no-argument Handler is bound to the Looper of the thread that creates this action.
     * Message 1 is the only one it acts on, and each delayed message 1 triggers one status query.
     */
    protected Handler getPaymentStatusHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getPaymentStatus();
            }
        }
    };

    /**
     * 查询支付状态
     */

    public void getPaymentStatus() {

        // A blank trade number makes this call do nothing, and that is how polling stops.
        if (StringUtil.isNotBlank(mTradeNo)) {

            DataMiner payStatusByTradeNo = ZData.create(NewPayMiners.class).getPayStatusByTradeNo(mTradeNo, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError e) {
                    // On a request error, the next attempt is scheduled 1000 ms later, so network
                    // errors do not end polling.
                    getPaymentStatusHandler.sendEmptyMessageDelayed(1, 1000);
                    return false;
                }

                @Override
                public void onDataSuccess(final DataMiner miner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            GetPayStatusByTradeNoModel responseData = ((NewPayMiners.GetPayStatusByTradeNoEntity) miner.getData()).getResponseData();

                            // A null model neither reports a result nor schedules another poll, so
                            // polling ends there while mTradeNo stays set.
                            if (responseData != null) {
                                if (responseData.getStatus() == 3) {

                                    //已经支付成功
                                    mTradeNo = "";

                                    // The dialog may never have been built, or may be hidden, when
                                    // polling finds the payment done. mTradeNo is already blank
                                    // here, so the dismiss does not trigger closePayment.
                                    if (mPayTipDialog != null && mPayTipDialog.isShowing()) {
                                        mPayTipDialog.dismiss();
                                    }


                                    NewPayResult result = new NewPayResult();
                                    result.setPayType(payType);
                                    result.setStatus(PayEnum.PayStatus.PAY_SUCCEED);
                                    callBack(result);
                                } else {

                                    //尚未支付,一秒后再来询问一下
                                    getPaymentStatusHandler.sendEmptyMessageDelayed(1, 1000);
                                }
                            }
                        }
                    });
                }
            });

            // As with the OK-button query, the error toast and cache are off, so each poll reaches
            // the server and failures stay silent.
            payStatusByTradeNo.setShowErrorToast(false);
            payStatusByTradeNo.setUseCache(false);
            payStatusByTradeNo.start();
        }
    }
}
