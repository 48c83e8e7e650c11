/*
 * Tracks the one shown loading dialog in a static field and builds it in code: a dark rounded
 * panel with a spinner and an optional message line. When show is called off the main thread, it
 * re-posts itself there through TaskUtil.post. It then dismisses whatever is up, so a second show
 * replaces the first instead of stacking. showLoading, hide and hideLoading lead into the same
 * show and dismiss paths.
 */
package com.jalrator.android.framework.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrator.android.framework.util.TaskUtil;

/**
 * The one app-wide loading dialog: a spinner with an optional message over the given activity.
 * Showing again replaces the previous one; calls from other threads run on the main thread.
 */
public class LoadingDialog {
    /**
     * The dialog now showing, or null. It is read and written only on the main thread, because
     * show and dismiss both re-post themselves there first.
     */
    private static Dialog dialog;

    public static void show(Context context) {
        show(context, null);
    }

    public static void show(Context context, CharSequence message) {
        show(context, message, false);
    }

    /**
     * A cancelable dialog can be closed with the back key; the request it stands for goes on.
     */
    static void show(final Context context, final CharSequence message, final boolean cancelable) {
        // Off the main thread the same call is re-posted with the same arguments and this call
        // returns at once, so the dialog appears later, not before the method returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            TaskUtil.post(new Runnable() {
                @Override
                public void run() {
                    show(context, message, cancelable);
                }
            });
            return;
        }
        // Dismissing before the context checks means a show with a null or finishing context still
        // closes the previous dialog.
        dismiss();
        // A non-activity context passes this check; only a null context or an activity already
        // finishing gets no dialog.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp converted to pixels: at density 2.0 the padding is 40 px and the corner
        // radius 16 px.
        int padding = (int) (20 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB black with alpha 0xCC (204 of 255), so the panel is mostly opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        content.setBackground(background);
        content.addView(new ProgressBar(context));
        // An empty message is treated like null, so only the spinner is shown.
        if (message != null && message.length() > 0) {
            TextView text = new TextView(context);
            text.setTextColor(Color.WHITE);
            text.setText(message);
            text.setPadding(0, padding / 2, 0, 0);
            content.addView(text);
        }
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(content);
        Window window = d.getWindow();
        if (window != null) {
            // The transparent window background leaves only the rounded panel visible instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        d.setCancelable(cancelable);
        // Touches outside never close it; only the back key can, and only when cancelable.
        d.setCanceledOnTouchOutside(false);
        try {
            d.show();
            // The field is set only after show succeeds, so a failed show leaves it null and a
            // later dismiss has nothing to close.
            dialog = d;
        } catch (RuntimeException e) {
            // the window of a context that is going away: nothing to show over
        }
    }

    public static void showLoading(Context context) {
        show(context, null);
    }

    public static void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            TaskUtil.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }
        // The reference is taken and cleared before closing, so the field is already null even if
        // dismiss throws.
        Dialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (RuntimeException ignore) {
                // its window is already gone
            }
        }
    }

    public static void hide() {
        dismiss();
    }

    public static void hideLoading() {
        dismiss();
    }
}
