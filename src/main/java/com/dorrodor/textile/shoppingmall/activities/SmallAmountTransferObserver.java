/*
 * Moves the small-amount transfer query result to the UI thread: success goes to
 * SmallAmountTransferRunnable and failure to SmallAmountErrorRunnable. The owner link lets the
 * success runnable walk back to the form values.
 */
package com.dorrodor.textile.shoppingmall.activities;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class SmallAmountTransferObserver implements DataMiner.DataMinerObserver {
    final AuthAmtSuccessRunnable owner;

    SmallAmountTransferObserver(AuthAmtSuccessRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        TaskUtil.runOnUiThread(new SmallAmountTransferRunnable(this, dataMiner));
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new SmallAmountErrorRunnable(this));
        return false;
    }
}
