/*
 * Shows the page as the text "current/total", centred, and refreshes on each count or position
 * change.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字页码指示器: "当前页/总页数"
 */
public class NumberIndicator extends AppCompatTextView {
    private int count;
    private int position;

    public NumberIndicator(Context context) {
        this(context, null);
    }

    public NumberIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setCount(int count) {
        this.count = count;
        update();
    }

    public void setPosition(int position) {
        this.position = position;
        update();
    }

    private void update() {
        // position is zero-based, so position 2 of 5 reads "3/5". A count of 0 clears the text.
        setText(count > 0 ? (position + 1) + "/" + count : "");
    }
}
