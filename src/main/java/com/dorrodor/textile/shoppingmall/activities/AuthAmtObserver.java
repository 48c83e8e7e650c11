package com.dorrodor.textile.shoppingmall.activities;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

/**
 * Both outcomes are handed to runnables through TaskUtil.runOnUiThread. The callback link lets the last
 * runnable reach the form values.
 */
class AuthAmtObserver implements DataMiner.DataMinerObserver {
    final SendAuthAmtCallback callback;

    AuthAmtObserver(SendAuthAmtCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDataSuccess(final DataMiner dataMiner) {
        TaskUtil.runOnUiThread(new AuthAmtSuccessRunnable(this, dataMiner));
    }

    @Override
    public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new AuthAmtErrorRunnable(this));
        return false;
    }
}
