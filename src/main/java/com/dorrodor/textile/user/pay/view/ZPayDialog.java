/*
 * Shows payment as a bottom dialog whose content is a two-page ZViewPager, with PayMainView at
 * page 0 and InputPayPassWordView at page 1. Swiping is disabled, so only code changes the page.
 * The dialog registers itself with both views as their PayResultCallBack, relays the password from
 * the second page to PayMainView.setBalancePay, and forwards close, error and final results to the
 * caller's callback. A successful result dismisses the dialog, and the dismiss listener set in
 * show reports the last stored PayResult. After a pay error it reloads the payment options for the
 * same pay serial and refreshes both pages.
 */
package com.dorrodor.textile.user.pay.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.BalanceModel;
import com.dorrodor.textile.user.pay.action.PayResultCallBack;
import com.dorrodor.textile.user.pay.model.PayResult;
import com.dorrodor.textile.user.pay.model.PayWaysModel;
import com.dorrodor.textile.user.pay.model.ZPayOrder;
import com.dorrodor.textile.user.pay.service.PayMiners;
import com.dorrodor.textile.user.service.MineMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class ZPayDialog extends DialogView implements PayResultCallBack {
    private ZPayOrder payOrder;
    private PayResult mPayResult;
    private PayResultCallBack mPayResultCallBack;
    private ZViewPager viewPager;
    private PayMainView payMainView;
    /**
     * Parsed from the order's balance string in the constructor; compared with balance_pay_amount
     * to decide whether the balance covers the payment.
     */
    private Float availBalance;
    private Float balance_pay_amount;
    private InputPayPassWordView inputPayPassWordView;

    private ZPayDialog(Context context, int theme, int layout) {
        super(context, theme, layout);
    }

    public ZPayDialog(final Context context, ZPayOrder payOrder, PayResultCallBack payResultCallBack) {
        this(context, R.style.DialogThemeDefalut, R.layout.dialog_view_pay);
        ButterKnife.bind(this, getView());
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        this.payOrder = payOrder;
        // Float.valueOf throws NumberFormatException for a non-numeric amount, so construction
        // fails for such an order.
        this.balance_pay_amount = Float.valueOf(payOrder.getBalance_pay_amount());
        this.mPayResultCallBack = payResultCallBack;
        // The dialog layout's root view is the pager itself, hence the cast.
        viewPager = (ZViewPager) getView();

        viewPager.setAdapter(new BasePagerAdapter() {


            @Override
            protected View getView(Context context, int position) {
                switch (position) {

                    case 0:
                        return getPayMainView();
                    case 1:
                        return getInputPayPassWordView();
                }
                // Only two pages exist, so any other position yields null.
                return null;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // With swipes disabled, the user can reach the password page only through PayMainView's
        // balance check.
        viewPager.setScrollable(false);
        String balance = payOrder.getBalance();
        // The balance string is passed through StringUtil.toNumberString before it is parsed.
        availBalance = Float.valueOf(StringUtil.toNumberString(balance));
    }

    private View getPayMainView() {
        payMainView = new PayMainView(context);
        // setPayOrder must run first, so that balance_pay_amount is set when setAvailBalance
        // triggers canPay.
        payMainView.setPayOrder(payOrder, this);
        payMainView.setAvailBalance(availBalance);
        return payMainView;
    }

    private View getInputPayPassWordView() {
        inputPayPassWordView = new InputPayPassWordView(context);
        inputPayPassWordView.setPayOrder(payOrder, this);
        inputPayPassWordView.setInputPassWordCallBack(new InputPayPassWordView.InputPassWordCallBack() {
            @Override
            public void callBack(String pay) {
                // Connects the two pages: the typed password goes to the main view, which holds
                // the chosen payment method and the order. The null sent by the back button also
                // arrives here.
                payMainView.setBalancePay(pay);
            }
        });

        return inputPayPassWordView;
    }

    @Override
    public void callBack(PayResult payResult) {
        // Every result is stored so the dismiss listener can report it, but only a successful one
        // closes the dialog; a failure keeps it open.
        mPayResult = payResult;
        if (payResult != null && payResult.isPaySuc()) {
            dismiss();
        }
    }

    @Override
    public void onCloseClickCallBack() {
        if (mPayResultCallBack != null) {
            mPayResultCallBack.onCloseClickCallBack();
        }
        dismiss();
    }

    @Override
    public void onPayError() {
        if (mPayResultCallBack != null) {
            mPayResultCallBack.onPayError();
        }
        // Reloads the payment ways for the current pay serial so that the amounts and methods
        // match the server after the failure; start() launches the request.
        ZData.getMiner(PayMiners.class).getPayWays(payOrder.getPaySn(), new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final PayWaysModel data = ((PayMiners.PayWaysEntity) dataMiner.getData()).getResponseData();
                // Views are changed only inside a runnable posted to the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (data != null) {
                            // A new order is built from the response. This local variable shadows
                            // the field, so the dialog's payOrder field keeps the original order.
                            ZPayOrder payOrder = new ZPayOrder();
                            payOrder.setOrder_amount(data.getOrder_amount());
                            payOrder.setPayKey(data.getPay_key());
                            payOrder.setPaySn(data.getPay_sn());
                            payOrder.setPayments(data.getPayways());
                            payOrder.setOrder_sn(data.getOrder_sn() + "");
                            payOrder.setCreditpay_pay_amount(data.getCreditpay_pay_amount());
                            payOrder.setBalance(data.getBalance());
                            payOrder.setBalance_pay_amount(data.getBalance_pay_amount());
                            payMainView.changePayOrder(payOrder);
                            inputPayPassWordView.changePayOrder(payOrder);
                            balance_pay_amount = Float.valueOf(data.getBalance_pay_amount());
                            // If the refreshed amount exceeds the cached balance, the pager
                            // returns to page 0, where canPay has just shown the recharge prompt.
                            // availBalance itself is not refreshed here.
                            if (availBalance < balance_pay_amount) {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public DialogView show() {

        super.show();
        final Dialog mDialog = getDialog();
        // Registered after super.show so that getDialog returns the live dialog. On dismissal the
        // caller's callBack receives mPayResult, which is null if no result ever arrived, for
        // example after the close button.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mPayResultCallBack != null) {
                    mPayResultCallBack.callBack(mPayResult);
                }
            }
        });

        // Resize the dialog window to the pager's height once it has been laid out
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The window height is copied from the pager's height as measured 500 ms after
                // show.
                WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
                attributes.height = viewPager.getHeight();
                mDialog.getWindow().setAttributes(attributes);
            }
        }, 500);
        return this;
    }

    /**
     * Fetches the account balance, stores it in availBalance and, if the main page exists, reruns
     * its balance check through setAvailBalance.
     */
    private void getBalance() {
        ZData.getMiner(MineMiners.class).getBalance(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BalanceModel balanceModel = ((MineMiners.BalanceEntity) miner.getData()).getResponseData();
                        if (balanceModel != null) {
                            // Only a non-null model overwrites the cached balance; otherwise the
                            // previous value stays.
                            availBalance = Float.valueOf(balanceModel.getAvailBalance());
                        }
                        if (payMainView != null && balanceModel != null) {
                            payMainView.setAvailBalance(availBalance);
                        }
                    }
                });

            }
        }).start();
    }
}
