/*
 * Receives JPush SDK callbacks and logs each event under the "JPush" tag after the base class has
 * handled it. A registration triggers a device register through BaseApplication. Opening a
 * notification hands its extras to PushUtil.
 */
package com.dorrodor.textile.push;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dorrodor.textile.BaseApplication;
import com.jalrator.android.framework.util.Logger;

public class PushReceiver extends JPushMessageReceiver {

	private static final String TAG = "JPush";

	@Override
	public void onRegister(Context context, String registrationId) {
		super.onRegister(context, registrationId);
		Logger.log(TAG, "[MyReceiver] " + "onRegister" + " registrationID: " + registrationId);
		// Passes the application context rather than the callback's own context.
		BaseApplication.doDeviceRegister(context.getApplicationContext());
	}

	@Override
	public void onConnected(Context context, boolean connected) {
		super.onConnected(context, connected);
		Logger.log(TAG, "[MyReceiver] " + "onConnected ");
	}

	@Override
	public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
		super.onNotifyMessageArrived(context, notificationMessage);

		Logger.log(TAG, "[MyReceiver] " + "接收到推送下来的通知");

	}

	@Override
	public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {

		super.onNotifyMessageOpened(context, notificationMessage);
		Logger.log(TAG, "[MyReceiver] " + "用户点击打开了通知");

		// Only opened notifications lead to an action; arrived notifications are only logged.
		PushUtil.openJPushAction(context, notificationMessage.notificationExtras);
	}

}
