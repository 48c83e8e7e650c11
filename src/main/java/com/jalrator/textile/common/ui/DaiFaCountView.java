package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Quantity stepper of the drop-shipping (daifa) lists. Its listener type is its own nested
 * interface; any CountView listener is accepted.
 */
public class DaiFaCountView extends CountView {

    public DaiFaCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCountChangedListener extends CountView.OnCountChangedListener {
    }
}
