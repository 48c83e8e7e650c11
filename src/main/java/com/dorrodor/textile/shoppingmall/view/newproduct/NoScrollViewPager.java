/*
 * Extends ViewPager so a registered ScrollListener can veto interception of rightward horizontal
 * drags, and so setCurrentItem(int) animates only when setAnimationAble allows it. The intercept
 * check compares each move position with the position recorded on the last down event.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    /**
     * Down coordinates are kept between events, since later move events are measured against them.
     */
    float mDownPosX;
    float mDownPosY;
    /**
     * Read by setCurrentItem(int); defaults to animated page changes.
     */
    private boolean hasAnimation = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();

        final int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownPosX = x;
                mDownPosY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                // A drag counts as rightward and horizontal when x grew and deltaX beats deltaY.
                // For example, down at (100, 50) and move to (160, 70) give 60 against 20.
                final float deltaX = Math.abs(x - mDownPosX);
                final float deltaY = Math.abs(y - mDownPosY);
                // 向右的水平滑动交给监听器决定是否拦截
                if (x - mDownPosX > 0 && deltaX > deltaY) {
                    if (scrollListener != null) {
                        boolean able = scrollListener.onScroll();
                        // Intercepts only when the listener allows it and ViewPager itself would;
                        // when the listener refuses, super is skipped and the event stays with the
                        // children.
                        return able && super.onInterceptTouchEvent(ev);
                    }
                }
        }

        // Down events, other moves, and rightward drags with no listener get the default ViewPager
        // handling.
        return super.onInterceptTouchEvent(ev);
    }

    public void setAnimationAble(boolean able) {
        hasAnimation = able;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setOnScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    private ScrollListener scrollListener;

    public interface ScrollListener {
        boolean onScroll();
    }

    @Override
    public void setCurrentItem(int item) {
        // Uses the stored flag rather than ViewPager's own default for whether to animate.
        super.setCurrentItem(item, hasAnimation);
    }
}
