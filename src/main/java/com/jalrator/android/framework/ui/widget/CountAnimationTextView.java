/*
 * A TextView that counts from one number to another over one second and rewrites its text on every
 * animation frame. startCountAnimation replaces any running animator. The text uses the optional
 * DecimalFormat, or String.valueOf when none is set.
 */
package com.jalrator.android.framework.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;

/**
 * 数字从起始值滚动到目标值的 TextView
 */
public class CountAnimationTextView extends AppCompatTextView {
    private static final long DURATION = 1000;
    private DecimalFormat decimalFormat;
    private ValueAnimator animator;

    public CountAnimationTextView(Context context) {
        this(context, null);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDecimalFormat(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }

    public void startCountAnimation(float from, float to) {
        // Cancelling first keeps an old animator from overwriting the new count.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                show((Float) animation.getAnimatedValue());
            }
        });
        // Shows the start value at once instead of waiting for the first frame.
        show(from);
        animator.start();
    }

    private void show(float value) {
        // Without a format, 12.5f shows as "12.5" and 3f as "3.0".
        setText(decimalFormat != null ? decimalFormat.format(value) : String.valueOf(value));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // end() jumps to the final value, so a detached view is left showing the target
            // number.
            animator.end();
        }
    }
}
