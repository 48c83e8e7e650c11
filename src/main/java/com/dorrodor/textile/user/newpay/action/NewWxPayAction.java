package com.dorrodor.textile.user.newpay.action;

import android.app.Activity;

import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.pay.model.PayEnum;

/**
 * Pays the orders with WeChat Pay: the same flow as Alipay's (the server opens a trade for the pay
 * type and answers its number and the pay url, which is handed to the pay app, then the trade state is polled).
 */
public class NewWxPayAction extends NewAliPayAction {

    public NewWxPayAction(Activity context, PayEnum.PayType payType, ZNewPayOrder payOrder, NewPayResultCallBack payResultCallBack) {
        super(context, payType, payOrder, payResultCallBack);
    }
}
