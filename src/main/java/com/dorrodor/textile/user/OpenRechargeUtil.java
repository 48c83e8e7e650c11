/*
 * Opens the recharge selection screen through the router, passing isCloseNewZPayDialog into the
 * route query unchanged, or shows a re-login toast and stops when no user is logged in.
 */
package com.dorrodor.textile.user;

import android.app.Activity;

import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

public class OpenRechargeUtil {
    public static void startRecharge(Activity activity,String isCloseNewZPayDialog){
        User user = LoginManager.getCurrentUser();
        if(user == null){
            ToastUtil.show(activity,"请重新登录");
            return;
        }
        Router.open(activity,"SelectRechargeActivity?isCloseNewZPayDialog="+isCloseNewZPayDialog);
    }
}
