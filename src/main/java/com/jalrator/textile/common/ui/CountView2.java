/*
 * Extends the stepper so the count can also be typed: its layout holds an EditText as tv_count,
 * and a text watcher parses each edit. Typed values outside min..max are replaced by the nearest
 * bound. Values inside the range update count and notify the listener without rewriting the text.
 * Blank input goes to the sound monitor when one is set.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;

public class CountView2 extends CountView {

    private boolean countIsZero = false; //countview可输入0时设置为true  默认false

    public CountView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applies the lock flag to the edit field at creation; setCanReviseNum keeps it in step
        // afterwards.
        tvCount.setEnabled(canReviseNum);
        ((EditText) tvCount).addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Holds the last parsed value for this watcher between callbacks.
            int parsedCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text with a monitor set is passed to the monitor and leaves count
                // unchanged. Blank text with no monitor falls through to parsing, with fallback 0
                // here or 1 in the other branch.
                if (countIsZero) {
                    if (StringUtil.isBlank(s.toString().trim())) {
                        if (soundMonitor != null) {
                            soundMonitor.isMonitor(s.toString());
                            return;
                        }
                    }
                    parsedCount = NumberUtil.parseIntOrDefault(s.toString(), 0);
                } else {
                    if (StringUtil.isBlank(s.toString().trim())) {
                        if (soundMonitor != null) {
                            soundMonitor.isMonitor(s.toString().trim());
                            return;
                        }
                    }
                    parsedCount = NumberUtil.parseIntOrDefault(s.toString(), 1);
                }
                // The field's text is replaced by the bound, and that setText runs this watcher
                // again with an in-range value. Example: with max 99, typing 150 shows maxHint,
                // the field becomes "99", the next pass sets count to 99 and notifies the
                // listener.
                if (parsedCount > max) {
                    if (maxHint != null) {
                        ToastUtil.show(getContext(), maxHint);
                    }
                    tvCount.setText(String.valueOf(max));
                    return;
                } else if (parsedCount < min) {
                    if (minHint != null && minHint.length() > 0) {
                        ToastUtil.show(getContext(), minHint);
                    }
                    tvCount.setText(String.valueOf(min));
                    return;
                }
                ((EditText) tvCount).setSelection(s.length());
                // The text is not rewritten here, as refreshCount would do, so the watcher is not
                // run again.
                count = parsedCount;
                if (countChangedListener != null) {
                    countChangedListener.onCountChanged(parsedCount);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.count_view2;
    }


    /**
     * When true, blank or unparsable input falls back to 0 instead of 1; min still applies.
     */
    public void setCountIsZero(boolean isZero) {
        this.countIsZero = isZero;
    }

}
