/*
 * Closes the loading dialog on the UI thread when the authorization amount request fails; nothing
 * else on screen changes.
 */
package com.dorrodor.textile.shoppingmall.activities;

import com.jalrator.android.framework.data.LoadingDialog;

class AuthAmtErrorRunnable implements Runnable {
    final AuthAmtObserver observer;

    AuthAmtErrorRunnable(AuthAmtObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
    }
}
