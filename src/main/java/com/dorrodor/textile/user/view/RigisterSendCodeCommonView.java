package com.dorrodor.textile.user.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jalrator.android.framework.data.DataMiner;

/**
 * Send-code button of the register screen: it only forwards the request result to the outer
 * observer, which starts or stops the countdown itself.
 */
public class RigisterSendCodeCommonView extends SendCodeCommonView {

    public RigisterSendCodeCommonView(Context context) {
        this(context, null);
    }

    public RigisterSendCodeCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        if (mOutObserver != null) {
            mOutObserver.onDataSuccess(dataMiner);
        }
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        if (mOutObserver != null) {
            return mOutObserver.onDataError(dataMiner, error);
        }
        return false;
    }
}
