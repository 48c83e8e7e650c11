package com.jalrator.textile.common.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down a number of seconds on the main thread, reporting once a second. The end time is
 * fixed by the first {@link #start()}: {@link #stop()} only pauses the reports, a later start
 * resumes them with the time then left. At zero the callback gets 0, 0, 0 once and the count ends.
 */
public class CountDownLogic {

    public interface Callback {
        void onCountDownUpdate(int hours, int minutes, int seconds);

        /** Same tick with the total seconds left as well. */
        void onCountDownUpdate(int hours, int minutes, int seconds, int totalSeconds);
    }

    private final int seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private long endTime;
    private boolean finished;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int left = (int) Math.max(0, (endTime - System.currentTimeMillis() + 999) / 1000);
            if (left == 0) {
                finished = true;
            } else {
                handler.postDelayed(this, 1000);
            }
            if (callback != null) {
                int h = left / 3600;
                int m = left % 3600 / 60;
                int s = left % 60;
                callback.onCountDownUpdate(h, m, s);
                callback.onCountDownUpdate(h, m, s, left);
            }
        }
    };

    public CountDownLogic(int seconds) {
        this.seconds = seconds;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        if (finished) {
            return;
        }
        if (endTime == 0) {
            endTime = System.currentTimeMillis() + seconds * 1000L;
        }
        handler.removeCallbacks(tick);
        tick.run();
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    public void cancel() {
        stop();
        finished = true;
    }
}
