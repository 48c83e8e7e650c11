/*
 * Wraps a Dialog that is tied to an Activity and created only when first needed, so callers can
 * chain setters and then call show. Each setter creates the dialog on demand with the default
 * theme, unless createDialog was called first with another theme. Once the dialog exists, its
 * theme cannot change. While the activity is finishing no dialog is created, setters return
 * without effect, and show and dismiss do nothing.
 */
package com.jalrator.textile.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalrator.textile.common.R;

public class CustomDialog {
    private Activity activity;
    private Dialog dialog;
    private int theme = R.style.Theme_CustomDialog;

    public CustomDialog(Context context) {
        // The context must be an Activity; passing any other Context throws ClassCastException
        // right here.
        this.activity = (Activity) context;
    }

    private CustomDialog ensureDialog() {
        return createDialog(theme);
    }

    public CustomDialog createDialog(int theme) {
        // Only the first call that succeeds creates the dialog. Later calls return this unchanged,
        // even when they pass another theme.
        if (dialog == null && !activity.isFinishing()) {
            dialog = new Dialog(activity, theme);
        }
        return this;
    }

    public void dismiss() {
        if (dialog == null || activity.isFinishing()) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (dialog == null) {
            return false;
        }
        return dialog.isShowing();
    }

    public CustomDialog setCancelable(boolean flag) {
        if (dialog == null) {
            ensureDialog();
        }
        // This second check covers a finishing activity, where ensureDialog creates nothing.
        if (dialog == null) {
            return this;
        }
        dialog.setCancelable(flag);
        return this;
    }

    public CustomDialog setCanceledOnTouchOutside(boolean cancel) {
        if (dialog == null) {
            ensureDialog();
        }
        if (dialog == null) {
            return this;
        }
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * The window wraps its content in both directions.
     */
    public CustomDialog setContentView(View view, int gravity) {
        return setContentViewWithSize(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
    }

    /**
     * width and height take pixel sizes or the ViewGroup.LayoutParams constants, and are written
     * into the window attributes after the content is set.
     */
    public CustomDialog setContentViewWithSize(View view, int width, int height, int gravity) {
        if (dialog == null) {
            ensureDialog();
        }
        if (dialog == null) {
            return this;
        }
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        window.setGravity(gravity);
        window.setAttributes(params);
        return this;
    }

    public void show() {
        if (dialog == null || activity.isFinishing()) {
            return;
        }
        // Checking isShowing first keeps a second show call from doing anything.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
