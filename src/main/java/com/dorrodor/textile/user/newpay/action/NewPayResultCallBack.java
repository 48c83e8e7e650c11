package com.dorrodor.textile.user.newpay.action;

import com.dorrodor.textile.user.newpay.model.NewPayResult;

/**
 * Events of the order pay dialog: a pay result, the dialog closed (with the last result), the
 * close button, and the request to recharge first.
 */
public interface NewPayResultCallBack {
    void callBack(NewPayResult result);

    void onDismiss(NewPayResult result);

    void onCloseClickCallBack();

    void onGoRecharge();
}
