package com.dorrodor.textile.user.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Send-code button that forwards request results to an outer observer and then runs its own
 * countdown. It does not issue the request itself; the work is {@link SendCodeCommonView2}'s.
 */
public class SendCodeCommonView extends SendCodeCommonView2 {

    public SendCodeCommonView(Context context) {
        this(context, null);
    }

    public SendCodeCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
