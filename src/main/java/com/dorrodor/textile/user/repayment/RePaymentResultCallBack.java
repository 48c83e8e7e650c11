package com.dorrodor.textile.user.repayment;

/**
 * Result of a repayment made in ZRepaymentDialog.
 */
public interface RePaymentResultCallBack {
    void onSuccess();

    void onError(String message);

    void onCloseClickCallBack();
}
