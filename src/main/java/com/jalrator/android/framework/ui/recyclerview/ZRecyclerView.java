/*
 * A RecyclerView with one extra call that strips every item decoration at once; its constructors
 * only pass through to RecyclerView.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView, 可一次移除全部 ItemDecoration
 */
public class ZRecyclerView extends RecyclerView {

    public ZRecyclerView(Context context) {
        super(context);
    }

    public ZRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Always removes index 0 because the remaining decorations shift down after each removal; the
     * loop ends when the count reaches zero.
     */
    public void removeAllItemDecoration() {
        while (getItemDecorationCount() > 0) {
            removeItemDecorationAt(0);
        }
    }
}
