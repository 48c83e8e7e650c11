package com.dorrodor.textile.user.pay.action;

import com.dorrodor.textile.user.pay.model.PayResult;

/**
 * Events of the older pay dialog.
 */
public interface PayResultCallBack {
    void callBack(PayResult result);

    void onPayError();

    void onCloseClickCallBack();
}
