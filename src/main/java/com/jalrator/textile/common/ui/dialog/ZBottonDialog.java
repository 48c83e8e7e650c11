/*
 * A dialog on DialogView that sits at the bottom of the screen and fades in. It has a title, a
 * text or custom content area, a right-hand button and a close icon. create wires the button and
 * the close icon to run their own listener and then dismiss while dismissOnClick is true.
 * confirmListener, closeListener and dismissOnClick are private and no method in this class
 * assigns them, so both controls simply dismiss the dialog.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.textile.common.R;

public class ZBottonDialog extends DialogView {

    private View.OnClickListener confirmListener;
    private View.OnClickListener closeListener;
    private boolean dismissOnClick = true;

    /**
     * This constructor is package-private, so callers outside the package use create.
     */
    ZBottonDialog(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
    }

    public static ZBottonDialog create(Context context) {
        final ZBottonDialog dialog = new ZBottonDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_bottom);
        dialog.getView().findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.confirmListener != null) {
                    dialog.confirmListener.onClick(v);
                }
                if (dialog.dismissOnClick) {
                    dialog.dismiss();
                }
            }
        });
        dialog.getView().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.closeListener != null) {
                    dialog.closeListener.onClick(v);
                }
                if (dialog.dismissOnClick) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setAnimation(R.style.CenterFadeAnim);
        // Only the gravity changes here; DialogView's build still stretches the window to the full
        // display width.
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    /**
     * Shows the custom area and hides the default text view. Each call appends one more view after
     * those already there instead of replacing them.
     */
    public ZBottonDialog addContentView(View view) {
        ((ViewGroup) getView().findViewById(R.id.content)).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.tv_content).setVisibility(View.GONE);
        ((ViewGroup) getView().findViewById(R.id.content)).addView(view);
        return this;
    }

    public ZBottonDialog setContentView(View view) {
        return addContentView(view);
    }

    /**
     * The bottom button also closes the sheet, so a cancel label goes on it.
     */
    public ZBottonDialog setCancelText(String text) {
        return setRightText(text);
    }

    /**
     * Sets only the label; the click behaviour stays as create wired it.
     */
    public ZBottonDialog setRightText(String text) {
        ((TextView) getView().findViewById(R.id.tv_right)).setText(text);
        return this;
    }

    public ZBottonDialog setTitle(String title) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(title);
        return this;
    }
}
