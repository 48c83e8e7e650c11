/*
 * Lays menu views out in a horizontal row, centred vertically and aligned right, and hooks a click
 * listener onto each child as it is added. ViewGroup's addView overloads all end in the
 * three-argument one overridden here, so each tap is reported with the tapped view and its index
 * to the listener set by setOnMenuSelectedListener.
 */
package com.jalrator.textile.common.activity.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Right side of the title bar: a row of menu views. A tap on any of them is reported to the
 * {@link OnMenuSelectedListener} as a {@link TitleBarMenuItem}.
 */
public class TitleBarMenu extends LinearLayout {

    public interface OnMenuSelectedListener {
        void onMenuSelected(TitleBarMenuItem item);
    }

    private OnMenuSelectedListener listener;

    public TitleBarMenu(Context context) {
        // Passes null attrs so that menus created in code and inflated menus get the same
        // orientation and gravity.
        this(context, null);
    }

    public TitleBarMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
    }

    public void setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.listener = listener;
    }

    public void addItem(View view) {
        addView(view);
    }

    public void addMenuView(View view) {
        addView(view);
    }

    @Override
    public void addView(final View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // This replaces any click listener the child already had, so a menu view's own click
        // handling is lost once it is added.
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Taps are dropped while no listener is set; the index is read at tap time, so
                    // it reflects views inserted or removed since this one was added.
                    listener.onMenuSelected(new TitleBarMenuItem(v, indexOfChild(v)));
                }
            }
        });
    }
}
