/*
 * A numeric stepper: minus and plus buttons move a count within min..max, the value is shown in
 * the tv_count text view, and each change goes to an optional listener. A lock flag turns both
 * buttons into hint-only controls, and optional min and max hints are shown as toasts when a
 * button is pressed at a bound. Subclasses choose the layout through getLayoutId, which the
 * constructor calls, so any layout must hold btn_minus, btn_add and tv_count.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;

public class CountView extends LinearLayout {

    /**
     * Bounds and current value: count starts at 1 inside the default range 1..99, and the
     * constructor shows it once through refreshCount.
     */
    int max = 99;
    int min = 1;
    int count = 1;

    boolean canReviseNum = true; //false 数量不可修改
    String cannotReviseNumHint; //不可修改提醒
    CharSequence minHint;
    CharSequence maxHint;

    OnCountChangedListener countChangedListener;

    /**
     * Not read in this class; CountView2 passes the edit field's text to it when that text becomes
     * blank.
     */
    isSoundMonitor soundMonitor;

    TextView tvCount;


    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // getLayoutId runs inside this constructor, before a subclass's own fields are
        // initialized, so an override must return a fixed id without relying on subclass state.
        inflate(context, getLayoutId(), this);

        tvCount = (TextView) ViewUtil.findView(this, R.id.tv_count);

        findViewById(R.id.btn_minus).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, a press only shows the optional hint and leaves count as it is.
                if (!canReviseNum) {
                    if (StringUtil.isNotEmpty(cannotReviseNumHint))
                        ToastUtil.show(getContext(), cannotReviseNumHint);
                    return;
                }
                // At the lower bound a press only shows minHint. The Math.max below pulls a count
                // that setCount left under min back up: with min 1 and count 0, count-- gives -1
                // and then 1.
                if (count == min) {
                    if (minHint != null) {
                        ToastUtil.show(getContext(), minHint);
                    }
                    return;
                }
                count--;
                count = Math.max(min, count);
                refreshCount();
            }
        });

        findViewById(R.id.btn_add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canReviseNum) {
                    if (StringUtil.isNotEmpty(cannotReviseNumHint))
                        ToastUtil.show(getContext(), cannotReviseNumHint);
                    return;
                }

                // Same rule at the top: with max 99 and count 120 (set through setCount), count++
                // gives 121 and Math.min makes it 99.
                if (count == max) {
                    if (maxHint != null) {
                        ToastUtil.show(getContext(), maxHint);
                    }
                    return;
                }
                count++;
                count = Math.min(max, count);
                refreshCount();
            }
        });

        refreshCount();
    }

    /**
     * Single refresh path for button presses, setMax, setMin and setCount. The constructor's call
     * happens before any listener can be set, so the first value is never reported.
     */
    private void refreshCount() {
        tvCount.setText(Integer.toString(count));
        if (countChangedListener != null) {
            countChangedListener.onCountChanged(count);
        }
    }

    public int getCount() {
        return count;
    }

    protected int getLayoutId() {
        return R.layout.count_view;
    }

    public int getMax() {
        return max;
    }


    public CharSequence getMaxHint() {
        return maxHint;
    }

    /**
     * Also enables or disables the count text view, which in CountView2 is the editable field.
     */
    public void setCanReviseNum(boolean canRevise) {
        this.canReviseNum = canRevise;
        tvCount.setEnabled(canRevise);
    }

    public void setCannotReviseNumHint(String hint) {
        this.cannotReviseNumHint = hint;
    }

    /**
     * The value is stored and shown as given, with no clamping to min..max; the next button press
     * brings it back into range.
     */
    public void setCount(int count) {
        this.count = count;
        refreshCount();
    }

    /**
     * Caps max at 99 and floors it at 1, so setMax(150) gives 99 and setMax(0) gives 1. A count
     * above the new max is lowered and reported.
     */
    public void setMax(int max) {
        this.max = Math.min(99, max);
        this.max = this.max > 0 ? this.max : 1;
        if (this.count > this.max) {
            this.count = this.max;
            refreshCount();
        }
    }

    public void setMaxHint(CharSequence maxHint) {
        this.maxHint = maxHint;
    }

    public void setMin(int min) {
        // A negative minimum becomes 0, so setMin(-3) stores 0.
        this.min = Math.max(0, min);
        if (this.count < min) {
            this.count = min;
            refreshCount();
        }
    }

    public void setMinHint(CharSequence minHint) {
        this.minHint = minHint;
    }

    public void setOnCountChangedListener(OnCountChangedListener onCountChangeListener) {
        this.countChangedListener = onCountChangeListener;
    }

    public void setSoundMonitor(isSoundMonitor soundMonitor) {
        this.soundMonitor = soundMonitor;
    }

    public void setTvCountColor(int color) {
        tvCount.setTextColor(color);
    }

    public interface OnCountChangedListener {
        void onCountChanged(int count);
    }

    public interface isSoundMonitor {
        void isMonitor(String text);
    }
}
