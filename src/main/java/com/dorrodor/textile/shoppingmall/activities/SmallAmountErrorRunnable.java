/*
 * Closes the loading dialog on the UI thread when the small-amount transfer query fails, which
 * ends this binding attempt.
 */
package com.dorrodor.textile.shoppingmall.activities;

import com.jalrator.android.framework.data.LoadingDialog;

class SmallAmountErrorRunnable implements Runnable {
    final SmallAmountTransferObserver observer;

    SmallAmountErrorRunnable(SmallAmountTransferObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
    }
}
