package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jalrator.textile.common.R;

/**
 * A full-screen popup: a cover (R.id.cover_view) that dismisses on touch, with the given view
 * laid on it. The view gets RelativeLayout params, so subclasses can place it with rules.
 */
public class ZPopwindow extends PopupWindow {

    public ZPopwindow(Context context, View target) {
        super(context);
        RelativeLayout root = new RelativeLayout(context);
        View cover = new View(context);
        cover.setId(R.id.cover_view);
        cover.setBackgroundColor(0x66000000);
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cover, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(target, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Shows below the anchor, covering the rest of the screen under it.
     */
    public void showZAsDropDown(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        int height = screenHeight - location[1] - anchor.getHeight();
        if (height > 0) {
            setHeight(height);
        }
        showAsDropDown(anchor);
    }
}
