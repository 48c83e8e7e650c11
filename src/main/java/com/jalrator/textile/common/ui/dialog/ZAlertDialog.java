/*
 * A centered alert dialog on DialogView. It has a title, a content area that collects added
 * messages or views, an OK button, a cancel button and a close icon. create wires the close icon
 * to dismiss, and each button to run its own listener and then dismiss unless that is turned off.
 * The listeners and flags are read at click time, so setters called after create still take
 * effect. The remaining methods edit the inflated view directly and return this for chaining. Many
 * are aliases: left means cancel, and right or confirm means OK.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.textile.common.R;

public class ZAlertDialog extends DialogView {

    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    private boolean dismissOnOk = true;
    /**
     * No method here changes this flag, so a tap on cancel always dismisses after its listener
     * runs.
     */
    private boolean dismissOnCancel = true;

    /**
     * This constructor is package-private, so callers outside the package use create or the static
     * build.
     */
    ZAlertDialog(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
    }

    public static ZAlertDialog create(final Context context) {
        final ZAlertDialog dialog = new ZAlertDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_alert_ok_cancel);
        View cancelView = dialog.getView().findViewById(R.id.tv_cancel);
        View okView = dialog.getView().findViewById(R.id.tv_ok);
        View closeView = dialog.getView().findViewById(R.id.iv_close);
        // The close icon only dismisses and runs neither button listener.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.cancelListener != null) {
                    dialog.cancelListener.onClick(v);
                }
                if (dialog.dismissOnCancel) {
                    dialog.dismiss();
                }
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.okListener != null) {
                    dialog.okListener.onClick(v);
                }
                if (dialog.dismissOnOk) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * Hides both buttons and both divider lines, exactly as hideAllButtonsAndLines does.
     */
    public ZAlertDialog hideAllButtons() {
        getView().findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        getView().findViewById(R.id.tv_ok).setVisibility(View.GONE);
        getView().findViewById(R.id.line).setVisibility(View.GONE);
        getView().findViewById(R.id.line_2).setVisibility(View.GONE);
        return this;
    }

    public ZAlertDialog showCloseIcon() {
        getView().findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The view is appended after any children already there, so successive calls stack content in
     * call order.
     */
    public ZAlertDialog addContentView(View view) {
        ((ViewGroup) getView().findViewById(R.id.content)).addView(view);
        return this;
    }

    /**
     * Every call appends a new TextView rather than replacing text, so two calls show two
     * messages. The alias setters below work the same way.
     */
    public ZAlertDialog addMessage(CharSequence message) {
        TextView messageView = new TextView(context);
        // The message is 15sp, centered and full width, with its height wrapping the text.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(context.getResources().getColor(R.color.common_text_gray));
        messageView.setGravity(Gravity.CENTER);
        messageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageView.setText(message);
        ((ViewGroup) getView().findViewById(R.id.content)).addView(messageView);
        return this;
    }

    public ZAlertDialog hideAllButtonsAndLines() {
        getView().findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        getView().findViewById(R.id.tv_ok).setVisibility(View.GONE);
        getView().findViewById(R.id.line).setVisibility(View.GONE);
        getView().findViewById(R.id.line_2).setVisibility(View.GONE);
        return this;
    }

    public ZAlertDialog setCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * Hides cancel and the divider named line, which hideOkButton also hides; line_2 stays
     * visible.
     */
    public ZAlertDialog hideCancelButton() {
        getView().findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        getView().findViewById(R.id.line).setVisibility(View.GONE);
        return this;
    }

    public ZAlertDialog setCancelText(String text) {
        ((TextView) getView().findViewById(R.id.tv_cancel)).setText(text);
        return this;
    }

    public ZAlertDialog setBackgroundRes(int resId) {
        getView().findViewById(R.id.ll_layout_view).setBackgroundResource(resId);
        return this;
    }


    public ZAlertDialog setDismissOnOk(boolean dismissOnOk) {
        this.dismissOnOk = dismissOnOk;
        return this;
    }

    public ZAlertDialog setOkClickListener(View.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    /**
     * Hides OK and the same divider as hideCancelButton, so calling both still leaves line_2
     * showing.
     */
    public ZAlertDialog hideOkButton() {
        getView().findViewById(R.id.tv_ok).setVisibility(View.GONE);
        getView().findViewById(R.id.line).setVisibility(View.GONE);
        return this;
    }

    public ZAlertDialog setOkText(String text) {
        ((TextView) getView().findViewById(R.id.tv_ok)).setText(text);
        return this;
    }

    public ZAlertDialog setTitle(String title) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(title);
        return this;
    }

    /**
     * Same as create. This static build(Context) is separate from the inherited instance build(),
     * which creates the Dialog.
     */
    public static ZAlertDialog build(Context context) {
        return create(context);
    }

    public ZAlertDialog setTitleText(String title) {
        return setTitle(title);
    }

    public ZAlertDialog title(String title) {
        return setTitle(title);
    }

    /**
     * Despite the setter name, this appends another message instead of replacing one.
     */
    public ZAlertDialog setMessage(String message) {
        return addMessage(message);
    }

    public ZAlertDialog setMessageText(String message) {
        return addMessage(message);
    }

    public ZAlertDialog message(String message) {
        return addMessage(message);
    }

    /**
     * Leaves only the OK button.
     */
    public ZAlertDialog singleButton() {
        return hideCancelButton();
    }

    /**
     * Left maps to the cancel button and right to the OK button.
     */
    public ZAlertDialog setLeftButtonText(String text) {
        return setCancelText(text);
    }

    public ZAlertDialog setLeftButtonListener(View.OnClickListener listener) {
        return setCancelClickListener(listener);
    }

    public ZAlertDialog setRightButtonText(String text) {
        return setOkText(text);
    }

    public ZAlertDialog setRightButtonListener(View.OnClickListener listener) {
        return setOkClickListener(listener);
    }

    /**
     * Another alias that sets the OK button's listener.
     */
    public ZAlertDialog setOnConfirmClickListener(View.OnClickListener listener) {
        return setOkClickListener(listener);
    }
}
