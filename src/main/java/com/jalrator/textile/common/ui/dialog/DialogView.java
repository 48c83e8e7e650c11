/*
 * The base for the app's dialogs. It stores a content view and its settings (theme, animation,
 * gravity, outside-touch cancelling, cancel listener, height) and turns them into a Dialog on the
 * first build, which show calls. build creates the dialog only once. Settings made after the first
 * show are stored but never reach the window, except the cancel listener. The window always spans
 * the display width. show and dismiss do nothing when the context's activity is null or finishing,
 * and both swallow exceptions.
 */
package com.jalrator.textile.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalrator.android.framework.util.ContextUtil;

public abstract class DialogView {
    protected Context context;
    private Dialog dialog;
    private View convertView;
    private int theme;
    private int animationStyle;
    private int gravity = Gravity.CENTER;
    private boolean canceledOnTouchOutside = true;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * -1 means unset, in which case build leaves the window's own height as it is.
     */
    private int height = -1;
    protected DialogView(Context context, int theme, View view) {
        this.theme = theme;
        this.context = context;
        this.convertView = view;
    }

    /**
     * Inflates the layout with no parent; the other constructor takes a view that is already
     * built.
     */
    protected DialogView(Context context, int theme, int layoutId) {
        this.theme = theme;
        this.context = context;
        this.convertView = View.inflate(context, layoutId, null);
    }

    public void build() {
        if (dialog == null) {
            // A theme of 0 means no theme was given, so the platform's default dialog theme is
            // used.
            if (theme == 0) {
                dialog = new Dialog(context);
            } else {
                dialog = new Dialog(context, theme);
            }
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setOnCancelListener(cancelListener);
            // The platform requires requestFeature before setContentView and throws if the content
            // is set first, so these two lines must stay in this order.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(convertView);
            Window window = dialog.getWindow();
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is the full display width in pixels, whatever the content wants.
            params.width = display.getWidth();
            if (height > -1) {
                params.height = height;
            }
            params.gravity = gravity;
            // An animation of 0 means unset, so the window keeps its default animations.
            if (animationStyle != 0) {
                window.setWindowAnimations(animationStyle);
            }
            // The width, height and gravity changes made to params take effect only once they are
            // set back on the window.
            window.setAttributes(params);
        }
    }

    public void dismiss() {
        try {
            Activity activity = ContextUtil.getActivity(context);
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public View getView() {
        return convertView;
    }

    public boolean isShowing() {
        if (dialog == null) {
            return false;
        }
        return dialog.isShowing();
    }

    public void setAnimation(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    /**
     * A dialog set here makes build skip creation, so none of the stored settings are applied to
     * it.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Kept for build() when the dialog is not built yet, and set on it at once when it is.
     */
    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        // A null listener is ignored, so it cannot clear a listener set earlier.
        if (cancelListener != null) {
            this.cancelListener = cancelListener;
            if (dialog != null) {
                dialog.setOnCancelListener(cancelListener);
            }
        }
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * build applies only values of 0 or more, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) are both
     * treated as unset.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public DialogView show() {
        try {
            // build runs before the activity check, so the Dialog object exists even when it is
            // not shown. Each later show reuses that same dialog.
            build();
            Activity activity = ContextUtil.getActivity(context);
            if (activity == null || activity.isFinishing()) {
                return this;
            }
            dialog.show();
        } catch (Throwable e) {
        }
        return this;
    }


}
