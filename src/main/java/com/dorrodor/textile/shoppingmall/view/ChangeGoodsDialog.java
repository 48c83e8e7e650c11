/*
 * Builds a bottom-anchored dialog with up to three tappable rows. Its only entry point is create,
 * which sets each row's visibility from two flags. Every row, including cancel, routes to the same
 * onClick. That method always dismisses the dialog first and then forwards only the spec or style
 * choice to the listener, which can be set at any time before the tap.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Bottom sheet of an order's goods offering "换规格" (change spec) and "换花型" (change style);
 * only the choices the goods allow are shown. A choice dismisses the sheet and is handed to the
 * OnChangeGoodsListener.
 */
public class ChangeGoodsDialog extends DialogView implements View.OnClickListener {

    public interface OnChangeGoodsListener {
        void onChangeSpec();

        void onChangeStyle();
    }

    private OnChangeGoodsListener onChangeGoodsListener;

    /**
     * The constructor is private so that create is the only way in. The dialog theme, layout,
     * slide-up animation and bottom gravity are fixed here.
     */
    private ChangeGoodsDialog(Context context, boolean canChangeSpec, boolean canChangeStyle) {
        super(context, R.style.DialogThemeDefalut, R.layout.view_dialog_change_goods);
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        View tvChangeSpec = ViewUtil.findView(getView(), R.id.tv_change_spec);
        View tvChangeStyle = ViewUtil.findView(getView(), R.id.tv_change_style);
        // GONE removes a disallowed row from the layout entirely, so the remaining rows close up
        // instead of leaving a gap.
        tvChangeSpec.setVisibility(canChangeSpec ? View.VISIBLE : View.GONE);
        tvChangeStyle.setVisibility(canChangeStyle ? View.VISIBLE : View.GONE);
        tvChangeSpec.setOnClickListener(this);
        tvChangeStyle.setOnClickListener(this);
        // Cancel shares the same handler. Its id matches neither branch in onClick, so tapping it
        // only dismisses the dialog.
        ViewUtil.findView(getView(), R.id.tv_cancel).setOnClickListener(this);
    }

    public static ChangeGoodsDialog create(Context context, boolean canChangeSpec, boolean canChangeStyle) {
        return new ChangeGoodsDialog(context, canChangeSpec, canChangeStyle);
    }

    public void setOnChangeGoodsListener(OnChangeGoodsListener onChangeGoodsListener) {
        this.onChangeGoodsListener = onChangeGoodsListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the null check means that every tap closes the dialog, even when no
        // listener was set.
        dismiss();
        if (onChangeGoodsListener == null) {
            return;
        }
        if (v.getId() == R.id.tv_change_spec) {
            onChangeGoodsListener.onChangeSpec();
        } else if (v.getId() == R.id.tv_change_style) {
            onChangeGoodsListener.onChangeStyle();
        }
    }
}
