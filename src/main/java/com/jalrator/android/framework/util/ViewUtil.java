/*
 * Null-tolerant helpers that find views cast to the caller's expected type, measure a view's width
 * before layout, detach a view from its parent and set a click listener.
 */
package com.jalrator.android.framework.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Typed view look-up and small view helpers.
 */
public class ViewUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        // The cast is unchecked: if T does not match the view found, the ClassCastException comes
        // at the caller's assignment, not here.
        return parent == null ? null : (T) parent.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(Activity activity, int id) {
        return activity == null ? null : (T) activity.findViewById(id);
    }

    /**
     * The view's width, measured first when it has not been laid out yet.
     */
    public static int getMeasuredWidth(View view) {
        // A measured width of 0 is taken to mean not yet measured, so a view that really measures
        // 0 wide is measured again on each call.
        if (view.getMeasuredWidth() == 0) {
            // UNSPECIFIED with size 0 lets the view take its natural size from its content, with
            // no limit.
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
        }
        return view.getMeasuredWidth();
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Only a ViewGroup parent can remove the child; a view with no parent is left as it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
