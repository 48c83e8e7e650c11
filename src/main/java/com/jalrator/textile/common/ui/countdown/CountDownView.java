/*
 * Stores an absolute end time and derives the seconds left from the clock on each tick, so delays
 * in the one-second repost do not add up. setCountDown and attaching remove any pending tick
 * before running one, so only one chain runs; detaching stops it.
 */
package com.jalrator.textile.common.ui.countdown;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time left as "HH:MM:SS" and counts down once a second while attached.
 */
public class CountDownView extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Rounds the remaining milliseconds up: 1500 ms gives 2 and 1 ms gives 1. Anything at
            // or past the end gives 0, which stops the reposting.
            long left = Math.max(0, (endTime - System.currentTimeMillis() + 999) / 1000);
            setText(format(left));
            if (left > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts counting down from the given number of seconds. */
    public void setCountDown(int seconds) {
        endTime = System.currentTimeMillis() + Math.max(0, seconds) * 1000L;
        handler.removeCallbacks(tick);
        tick.run();
    }

    static String format(long seconds) {
        // Hours are not wrapped: 3725 gives "01:02:05" and 360000 gives "100:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // endTime stays 0 until setCountDown runs, so a view never started gets no tick when
        // attached.
        if (endTime > 0) {
            handler.removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
