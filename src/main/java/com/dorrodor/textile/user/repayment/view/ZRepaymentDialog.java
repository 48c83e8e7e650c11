/*
 * Bottom-anchored dialog that hosts RepaymentPayView and runs one repayment. The constructor binds
 * the panel, sets the amount, registers the confirm and close callbacks, and starts a balance
 * request. When the panel hands over a password, the dialog sends a repayment request with the
 * plan code, account and amount captured from the constructor. Success, failure and a close tap
 * each dismiss the dialog and are reported to the optional result callback.
 */
package com.dorrodor.textile.user.repayment.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.model.BalanceModel;
import com.dorrodor.textile.user.repayment.RePaymentResultCallBack;
import com.dorrodor.textile.user.service.MineMiners;
import com.dorrodor.textile.user.service.RePaymentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class ZRepaymentDialog extends DialogView {
    @BindView(R2.id.repayment_pay_view)
    RepaymentPayView repaymentPayView;

    public ZRepaymentDialog(final Context context, final String incomePlanCodeInContractPlan,
                            final String accountNo, final Long serialNoInContractPlan,
                            final double transactionAmount, final RePaymentResultCallBack rePaymentResultCallBack) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_view_repayment);
        // Binding to the dialog's root view must come before any use of repaymentPayView.
        ButterKnife.bind(this, getView());
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        repaymentPayView.setInputPassWordCallBack(new RepaymentPayView.InputPassWordCallBack() {
            @Override
            public void callBack(final String payPassWord) {
                // The serial number is sent as text, so a null Long becomes the string "null".
                // Each confirm that passes the panel's checks starts a new request.
                ZData.getMinerFactory(RePaymentMiners.class).repayment(incomePlanCodeInContractPlan, accountNo, serialNoInContractPlan + "", payPassWord, transactionAmount, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        // The dialog is dismissed before the callback runs, on both success and
                        // error.
                        dismiss();
                        if (rePaymentResultCallBack != null) {
                            rePaymentResultCallBack.onSuccess();
                        }
                    }

                    @Override
                    public boolean onDataError(final DataMiner miner, final DataMiner.DataMinerError error) {
                        dismiss();
                        if (rePaymentResultCallBack != null) {
                            // Only the error's message reaches the caller.
                            rePaymentResultCallBack.onError(error.getMessage());
                        }
                        return false;
                    }
                }).execute();
            }
        });
        // The amount is set before the balance request returns, so its label is filled at once.
        repaymentPayView.setRepaymentAmount(transactionAmount);
        repaymentPayView.setOnCloseClickListener(new RepaymentPayView.OnCloseClickListener() {
            @Override
            public void onClose(final View view) {
                dismiss();
                if (rePaymentResultCallBack != null) {
                    rePaymentResultCallBack.onCloseClickCallBack();
                }
            }
        });
        // The balance loads asynchronously. Until it arrives, the view has no balance to check
        // on confirm and its label shows the layout's own text.
        getBalance();
    }

    private void getBalance() {
        ZData.getMinerFactory(MineMiners.class).getBalance(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                // The result is applied on the UI thread because it updates the panel's label.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BalanceModel model = ((MineMiners.BalanceEntity) miner.getData()).getResponseData();
                        // This 0.0 default never reaches the panel: when model is null the panel
                        // is left untouched and its balance stays unknown.
                        Double availBalance = 0.0;
                        if (model != null) {
                            availBalance = Double.valueOf(model.getAvailBalance());
                        }
                        if (repaymentPayView != null && model != null) {
                            repaymentPayView.setAvailBalance(availBalance);
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(final DataMiner miner, final DataMiner.DataMinerError error) {
                // On error no balance is set, so confirm goes ahead without a balance check.
                return false;
            }
        }).execute();
    }
}
