/*
 * Shows one order's log in a dialog built from dialog_order_log, whose list view does the loading,
 * while the close icon dismisses it. Create it through BuildDialog for the bottom slide-in, then
 * call startLoad with the order number.
 */
package com.dorrodor.textile.shoppingmall.view.order.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Bottom dialog with the operation log of one order (OrderLogListView).
 */
public class OrderLogDialog extends DialogView {

    private final OrderLogListView listView;

    /**
     * Wraps the constructor and anchors the dialog to the bottom with the bottom-to-top animation;
     * calling the constructor directly skips these two settings.
     */
    public static OrderLogDialog BuildDialog(Context context) {
        OrderLogDialog dialog = new OrderLogDialog(context);
        dialog.setAnimation(R.style.BottomToTopAnim);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public OrderLogDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_order_log);
        listView = ViewUtil.findView(getView(), R.id.list_view);
        ViewUtil.findView(getView(), R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void startLoad(String orderSn) {
        listView.setOrderSN(orderSn);
        listView.startLoad();
    }
}
