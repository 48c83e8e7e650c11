/*
 * Scrolls a RecyclerView by a small fixed step on a timer that reposts itself, and pauses while a
 * finger is down. start posts a Runnable that scrolls and reposts itself while both flags are set.
 * stop clears running and removes the pending post. onTouchEvent calls stop on press and start on
 * release.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * RecyclerView that scrolls itself slowly and endlessly while started (the quality-select strip on
 * the home page). A touch pauses the scrolling until the finger is lifted.
 */
class AutoPollRecyclerView extends RecyclerView {
    /**
     * Delay between steps in milliseconds. With STEP_PX of 2 this gives 1000 / 16 = 62.5 steps a
     * second, or about 125 px a second along each axis that can scroll.
     */
    private static final long TIME_AUTO_POLL = 16;
    private static final int STEP_PX = 2;

    private final AutoPollTask autoPollTask;
    private boolean running;
    private boolean canRun;

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoPollTask = new AutoPollTask(this);
    }

    /**
     * Holds the view weakly so that a post still in the message queue does not keep a detached
     * view alive. Once the view is gone, the task stops reposting itself.
     */
    private static class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> reference;

        AutoPollTask(AutoPollRecyclerView view) {
            reference = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = reference.get();
            if (view != null && view.running && view.canRun) {
                view.scrollBy(STEP_PX, STEP_PX);
                view.postDelayed(view.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }

    /**
     * Removing any pending post first keeps a single task in the queue. Without it, each extra
     * start would add another chain and multiply the speed.
     */
    public void start() {
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stop();
                }
                break;
            // canRun is set by start and never cleared, so after the first start any lift or
            // cancel of the touch resumes scrolling.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun) {
                    start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }
}
