/*
 * A ViewPager whose swipe handling can be switched off and whose one-argument setCurrentItem can
 * skip the animation. When scrollable is false, both touch methods return false without calling
 * super, so the pager neither intercepts nor consumes touches and its children still receive them.
 */
package com.jalrator.android.framework.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager, 可禁止手势滑动, 可关闭切换动画
 */
public class ZViewPager extends ViewPager {
    private boolean scrollable = true;
    private boolean smoothScroll = true;

    public ZViewPager(Context context) {
        super(context);
    }

    public ZViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false: 不能用手势切换页
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * false: {@link #setCurrentItem(int)} 直接切换, 没有动画
     */
    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument overload follows the smoothScroll flag; the two-argument call
        // passes its own value.
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
