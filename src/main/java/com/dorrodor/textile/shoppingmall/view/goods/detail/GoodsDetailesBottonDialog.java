/*
 * Builds a bottom-anchored dialog from a fixed layout with a title, text or custom content, an
 * optional error tip, a right button and a close icon. The static create method builds the view
 * through the DialogView base, wires both buttons, and sets the animation and gravity. Callers
 * then chain the setters, each of which returns the same dialog. Both button handlers read the
 * listener fields and the clickDismiss flag at click time, so setters called after create still
 * take effect.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class GoodsDetailesBottonDialog extends DialogView {
    /**
     * Defaults to true, so either button closes the dialog after its listener runs unless a caller
     * passes false.
     */
    private boolean clickDismiss = true;
    private View.OnClickListener closeClicklistener;
    private View.OnClickListener rightClicklistener;

    /**
     * Package-private, so code outside this package goes through create, which always attaches the
     * button handlers and bottom placement.
     */
    GoodsDetailesBottonDialog(Context context, int theme, int layoutRes) {
        super(context, theme, layoutRes);

    }

    public static GoodsDetailesBottonDialog create(Context context) {
        final GoodsDetailesBottonDialog alertDialog = new GoodsDetailesBottonDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_goods_detailes_bottom);
        alertDialog.getView().findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismissal, so it can still read or change the
                // dialog's views.
                if (alertDialog.rightClicklistener != null) {
                    alertDialog.rightClicklistener.onClick(v);
                }
                if (alertDialog.clickDismiss) {
                    alertDialog.dismiss();
                }
            }
        });
        // The close icon mirrors the right button: its own listener runs first, then the same
        // shared clickDismiss check decides whether to dismiss.
        alertDialog.getView().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (alertDialog.closeClicklistener != null) {
                    alertDialog.closeClicklistener.onClick(v);
                }
                if (alertDialog.clickDismiss) {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.setAnimation(R.style.CenterFadeAnim);
        // Gravity.BOTTOM anchors the dialog window to the bottom edge of the screen.
        alertDialog.setGravity(Gravity.BOTTOM);
        return alertDialog;
    }

    /**
     * Both handlers read this flag when clicked, so it can be changed at any time after create.
     */
    public GoodsDetailesBottonDialog setClickDismiss(boolean clickDismiss) {
        this.clickDismiss = clickDismiss;
        return this;
    }

    public GoodsDetailesBottonDialog setCloseButtonClickListener(View.OnClickListener closeClicklistener) {
        this.closeClicklistener = closeClicklistener;
        return this;
    }

    public GoodsDetailesBottonDialog setContent(CharSequence str) {
        ((TextView) getView().findViewById(R.id.tv_content)).setText(str);
        return this;
    }

    /**
     * The error tip only becomes visible through one of the two setErrorTip overloads; no method
     * here hides it again.
     */
    public GoodsDetailesBottonDialog setErrorTip(int errorStrId) {
        ((TextView) getView().findViewById(R.id.tv_error_tip)).setVisibility(View.VISIBLE);
        ((TextView) getView().findViewById(R.id.tv_error_tip)).setText(errorStrId);
        return this;
    }

    /**
     * Only the icon's visibility changes; its click handler stays attached.
     */
    public GoodsDetailesBottonDialog setIvCloseIsGone() {
        ((ImageView) getView().findViewById(R.id.iv_close)).setVisibility(View.GONE);
        return this;
    }

    public GoodsDetailesBottonDialog setRightButtonClickListener(View.OnClickListener clickListener) {
        this.rightClicklistener = clickListener;
        return this;
    }

    public GoodsDetailesBottonDialog setRightButtonTitle(String title) {
        ((TextView) getView().findViewById(R.id.tv_right)).setText(title);
        return this;
    }

    public GoodsDetailesBottonDialog setTitle(String str) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(str);
        return this;
    }

    public GoodsDetailesBottonDialog setTitleGone() {
        ((TextView) getView().findViewById(R.id.tv_title)).setVisibility(View.GONE);
        return this;
    }

    /**
     * The int overloads take string resource ids, which TextView.setText(int) resolves.
     */
    public GoodsDetailesBottonDialog setContent(int strId) {
        ((TextView) getView().findViewById(R.id.tv_content)).setText(strId);
        return this;
    }

    public GoodsDetailesBottonDialog setRightButtonTitle(int strId) {
        ((TextView) getView().findViewById(R.id.tv_right)).setText(strId);
        return this;
    }

    public GoodsDetailesBottonDialog setTitle(int strId) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(strId);
        return this;
    }

    /**
     * Replaces the text with a custom view: the container is shown, tv_content is hidden, and the
     * view is added as a child. Calling this twice leaves both views in the container, since
     * nothing is removed first.
     */
    public GoodsDetailesBottonDialog setContent(View view) {
        ((ViewGroup) getView().findViewById(R.id.content)).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.tv_content).setVisibility(View.GONE);
        ((ViewGroup) getView().findViewById(R.id.content)).addView(view);
        return this;
    }

    public GoodsDetailesBottonDialog setErrorTip(CharSequence errorStr) {
        ((TextView) getView().findViewById(R.id.tv_error_tip)).setVisibility(View.VISIBLE);
        ((TextView) getView().findViewById(R.id.tv_error_tip)).setText(errorStr);
        return this;
    }
}
