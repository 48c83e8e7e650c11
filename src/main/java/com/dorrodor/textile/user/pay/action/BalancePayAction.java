package com.dorrodor.textile.user.pay.action;

import android.app.Activity;

import com.dorrodor.textile.user.pay.model.PayEnum;
import com.dorrodor.textile.user.pay.model.PayStatusInfo;
import com.dorrodor.textile.user.pay.model.ZPayOrder;

/**
 * Pays from the account balance (or the card balance) with the pay password; ZPayAction sends
 * the request. No third-party app is involved.
 */
public class BalancePayAction extends ZPayAction {

    public BalancePayAction(Activity activity, PayEnum.PayType payType, ZPayOrder payOrder, PayResultCallBack payResultCallBack) {
        super(activity, payType, payOrder, payResultCallBack);
    }

    @Override
    public void openThirdPay(PayStatusInfo payInfo) {
        // balance payments finish on the server; nothing to open
    }
}
