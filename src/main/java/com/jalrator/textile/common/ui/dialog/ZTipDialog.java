/*
 * Builds a centered, fade-animated two-button tip dialog from a fixed layout. Callers configure it
 * through chained setters that each return the same dialog. create wires both buttons once: a
 * click runs the caller's listener for that side, if one is set, and then dismisses the dialog
 * while dismissOnClick is true. The click handlers read the listener fields at click time, so
 * listeners can be set after create returns. Each setter looks its view up again by id in the
 * inflated layout, and the later methods are aliases that forward to the core setters.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.textile.common.R;

public class ZTipDialog extends DialogView {
    /**
     * Caller callbacks read by the click handlers installed in create; null leaves a button with
     * dismiss-only behavior.
     */
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    /**
     * Checked after the caller's listener has returned, so dismissal always follows the listener
     * call.
     */
    private boolean dismissOnClick = true;

    /**
     * The button handlers are installed by create and build, not here, so a dialog made with this
     * constructor alone has inert buttons.
     */
    ZTipDialog(Context context, int theme, int layout) {
        super(context, theme, layout);
    }

    public static ZTipDialog create(Context context) {
        final ZTipDialog dialog = new ZTipDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_tip);
        // The handler captures the final local dialog rather than a listener, so a listener set
        // later through setRightListener is still honoured.
        dialog.getView().findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.rightListener != null) {
                    dialog.rightListener.onClick(v);
                }
                if (dialog.dismissOnClick) {
                    dialog.dismiss();
                }
            }
        });
        dialog.getView().findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.leftListener != null) {
                    dialog.leftListener.onClick(v);
                }
                if (dialog.dismissOnClick) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * Switches the body from text to custom content by showing the container and hiding
     * tv_content. Each call appends another child, so two calls leave both views in the container.
     */
    public ZTipDialog addContentView(View view) {
        ((ViewGroup) getView().findViewById(R.id.content)).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.tv_content).setVisibility(View.GONE);
        ((ViewGroup) getView().findViewById(R.id.content)).addView(view);
        return this;
    }

    /**
     * After addContentView has hidden tv_content, text set here is not visible.
     */
    public ZTipDialog setContent(CharSequence content) {
        ((TextView) getView().findViewById(R.id.tv_content)).setText(content);
        return this;
    }

    /**
     * Clickable spans in the content text respond to taps only with this movement method
     * installed; setContent alone does not enable that.
     */
    public ZTipDialog enableLinkMovement() {
        ((TextView) getView().findViewById(R.id.tv_content)).setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /**
     * The first call makes the error tip visible; nothing in this class hides it again.
     */
    public ZTipDialog setErrorTip(CharSequence tip) {
        ((TextView) getView().findViewById(R.id.tv_error_tip)).setVisibility(View.VISIBLE);
        ((TextView) getView().findViewById(R.id.tv_error_tip)).setText(tip);
        return this;
    }

    public ZTipDialog setErrorTipColor(int color) {
        ((TextView) getView().findViewById(R.id.tv_error_tip)).setTextColor(color);
        return this;
    }

    /**
     * The split view is hidden along with the left button so the separator between the two buttons
     * does not remain.
     */
    public ZTipDialog hideLeftButton() {
        ((TextView) getView().findViewById(R.id.tv_left)).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.btn_split)).setVisibility(View.GONE);
        return this;
    }

    public ZTipDialog setLeftText(String leftText) {
        ((TextView) getView().findViewById(R.id.tv_left)).setText(leftText);
        return this;
    }

    public ZTipDialog setRightListener(View.OnClickListener rightListener) {
        this.rightListener = rightListener;
        return this;
    }

    public ZTipDialog setRightText(String rightText) {
        ((TextView) getView().findViewById(R.id.tv_right)).setText(rightText);
        return this;
    }

    public ZTipDialog setSuccessTip(CharSequence tip) {
        ((TextView) getView().findViewById(R.id.tv_success_tip)).setVisibility(View.VISIBLE);
        ((TextView) getView().findViewById(R.id.tv_success_tip)).setText(tip);
        return this;
    }

    public ZTipDialog setTitleText(String title) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(title);
        return this;
    }

    public ZTipDialog hideTitle() {
        ((TextView) getView().findViewById(R.id.tv_title)).setVisibility(View.GONE);
        return this;
    }

    public static ZTipDialog build(Context context) {
        return create(context);
    }

    public ZTipDialog setTitle(String title) {
        return setTitleText(title);
    }

    public ZTipDialog setMessage(String message) {
        return setContent(message);
    }

    public ZTipDialog setMessageText(String message) {
        return setContent(message);
    }

    public ZTipDialog setCustomView(View view) {
        return addContentView(view);
    }

    public ZTipDialog hideCancelButton() {
        return hideLeftButton();
    }

    public ZTipDialog hideNegativeButton() {
        return hideLeftButton();
    }

    public ZTipDialog hideCancel() {
        return hideLeftButton();
    }

    public ZTipDialog setConfirmText(String text) {
        return setRightText(text);
    }

    public ZTipDialog setPositiveText(String text) {
        return setRightText(text);
    }

    public ZTipDialog setConfirmListener(View.OnClickListener listener) {
        return setRightListener(listener);
    }

    public ZTipDialog setOnConfirmListener(View.OnClickListener listener) {
        return setRightListener(listener);
    }
}
