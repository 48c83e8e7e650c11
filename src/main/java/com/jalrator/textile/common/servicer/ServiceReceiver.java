package com.jalrator.textile.common.servicer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.eventbus.ZhiCi;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the two actions registered in ServiceUtil.registerServiceReceiver; any other action is
 * only logged.
 */
public class ServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        User currentUser = LoginManager.getCurrentUser();

        if (StringUtil.equalsNullSafe("sobot_unreadCountBrocast", intent.getAction())) {
            // A missing extra counts as 0 unread.
            int noReadCount = intent.getIntExtra("noReadCount", 0);
            String content = intent.getStringExtra("content");
            // With no logged-in user the count is dropped and no event is posted.
            if (currentUser != null) {
                currentUser.setNews_num(noReadCount);
                EventBus.getDefault().post(new ZhiCi());
            }
        } else if (StringUtil.equalsNullSafe("sobot_notification_click", intent.getAction())) {
            ServiceUtil.openChat(context, null);
        } else {
            Log.d("ServiceReceiver", intent.getAction());
        }
    }
}
