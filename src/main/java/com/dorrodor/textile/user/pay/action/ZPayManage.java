/*
 * Entry points for payment: pay shows ZPayDialog once login is handled, while startPay maps a pay
 * type string to a ZPayAction and starts it.
 */
package com.dorrodor.textile.user.pay.action;

import android.app.Activity;

import com.dorrodor.textile.user.pay.model.PayEnum;
import com.dorrodor.textile.user.pay.model.ZPayOrder;
import com.dorrodor.textile.user.pay.view.ZPayDialog;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.user.LoginManager;

public class ZPayManage {
    /**
     * The dialog is created inside the Runnable given to LoginManager.requireLogin, so it appears
     * only when that Runnable runs.
     */
    public static void pay(final Activity mActivity, final ZPayOrder mBqPay, final PayResultCallBack mPayResultCallBack) {
        LoginManager.requireLogin(mActivity, new Runnable() {
            @Override
            public void run() {
                new ZPayDialog(mActivity, mBqPay, mPayResultCallBack).show();
            }
        });
    }

    /**
     * Only the card and balance type strings produce an action, both as BalancePayAction with the
     * matching PayType; ALI_PAY, WX_PAY and any unmatched string start nothing and get no
     * callback.
     */
    public static void startPay(Activity activity, String paytype, ZPayOrder payOrder, PayResultCallBack payResultCallBack) {
        ZPayAction payAction = null;
        if (StringUtil.equalsNullSafe(paytype, PayEnum.PayType.ALI_PAY.getType()) || StringUtil.equalsNullSafe(paytype, PayEnum.PayType.WX_PAY.getType())) {
            // online pay types start no action here
        } else if (StringUtil.equalsNullSafe(paytype, PayEnum.PayType.CARD_PAY.getType())) {
            payAction = new BalancePayAction(activity, PayEnum.PayType.CARD_PAY, payOrder, payResultCallBack);
        } else if(StringUtil.equalsNullSafe(paytype, PayEnum.PayType.BALANCE_PAY.getType())) {
            payAction = new BalancePayAction(activity, PayEnum.PayType.BALANCE_PAY, payOrder, payResultCallBack);
        }
        if (null != payAction) {
            payAction.startPay();
        }
    }
}
