/*
 * Makes a RecyclerView that ignores touch input until scrolling is switched on with
 * setScrollEnabled; it starts with scrolling off.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NoScrollRecyclerView extends RecyclerView{
    private boolean isScrollEnabled = false;

    public NoScrollRecyclerView(Context context) {
        super(context);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * While disabled, both touch methods return false, so the list neither intercepts nor consumes
     * gestures and they pass to other views in the hierarchy; enabling restores RecyclerView's own
     * handling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if(isScrollEnabled) {
            return super.onInterceptTouchEvent(e);
        } else {
            return isScrollEnabled;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if(isScrollEnabled) {
            return super.onTouchEvent(e);
        } else {
            return isScrollEnabled;
        }
    }

    public void setScrollEnabled(boolean enabled) {
        this.isScrollEnabled = enabled;
    }
}
