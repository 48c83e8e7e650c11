/*
 * Gives callers one static call that passes the contract plan data and the callback to
 * ZRepaymentDialog once the user is logged in.
 */
package com.dorrodor.textile.user.repayment;

import android.content.Context;

import com.dorrodor.textile.user.repayment.view.ZRepaymentDialog;
import com.jalrator.textile.common.user.LoginManager;

/**
 * Entry to repay one credit-payment period: after the login gate it opens the repayment dialog.
 */
public class ZRepaymentManage {

    public static void repayment(final Context context, final String incomePlanCodeInContractPlan,
                                 final String accountNo, final Long serialNoInContractPlan,
                                 final double transactionAmount, final RePaymentResultCallBack callBack) {
        // The dialog is built inside the runnable, so it is shown only when LoginManager runs it;
        // the parameters are final so that the runnable can capture them.
        LoginManager.requireLogin(context, new Runnable() {
            @Override
            public void run() {
                new ZRepaymentDialog(context, incomePlanCodeInContractPlan, accountNo,
                        serialNoInContractPlan, transactionAmount, callBack).show();
            }
        });
    }
}
