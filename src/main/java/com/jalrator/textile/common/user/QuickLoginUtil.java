package com.jalrator.textile.common.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.Generator;

/**
 * One-tap (carrier) login. The carrier SDK is not part of this build, so no mobile number can be
 * prefetched and {@link #quickLogin} falls back to the regular login screen.
 */
public class QuickLoginUtil {

    public interface PrefetchMobileNumberListener {
        void onGetMobileNumberSuccess(String YD, String mobileNumber);

        void onGetMobileNumberError(String YD, String msg);
    }

    public static void prefetchMobileNumber(PrefetchMobileNumberListener listener) {
        if (listener != null) {
            listener.onGetMobileNumberError("", "one-tap login is not available");
        }
    }

    /** Opens the login screen; {@code runnable} (may be null) runs once the login succeeded. */
    public static void quickLogin(final Runnable runnable, Context context) {
        Intent intent = Router.buildIntent(context, Router.route("LoginActivity"));
        if (intent == null) {
            return;
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityForResult(intent, Generator.nextId(),
                    new BaseActivity.OnActivityResultListener() {
                        @Override
                        public void onActivityResult(BaseActivity self, int requestCode, int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK && runnable != null) {
                                runnable.run();
                            }
                        }
                    });
        } else {
            Router.open(context, Router.route("LoginActivity"));
        }
    }
}
