package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stepper whose count is set quietly: only the minus and add buttons notify the listener, so a
 * listener may call setCount itself. The upper bound is not capped at 99 (stock counts).
 */
public class CountView3 extends CountView {

    public CountView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        tvCount.setText(Integer.toString(count));
    }

    @Override
    public void setMax(int max) {
        this.max = Math.max(1, max);
        if (count > this.max) {
            setCount(this.max);
        }
    }

    @Override
    public void setMin(int min) {
        this.min = Math.max(0, min);
        if (count < this.min) {
            setCount(this.min);
        }
    }
}
