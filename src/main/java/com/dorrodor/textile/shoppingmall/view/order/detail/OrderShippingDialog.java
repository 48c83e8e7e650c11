/*
 * A dialog whose content is an OrderShippingListView for one order. create builds that list,
 * passes it the order id, order number and face bill id, starts its request, and wraps it in the
 * default dialog theme. setSelectExpressListener forwards the caller's listener to that list, so
 * its data and selection callbacks reach the caller.
 */
package com.dorrodor.textile.shoppingmall.view.order.detail;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class OrderShippingDialog extends DialogView {

    protected OrderShippingDialog(Context context, int themeResId, int views) {
        super(context, themeResId, views);
    }

    protected OrderShippingDialog(Context context, int themeResId, View view) {
        super(context, themeResId, view);
    }

    public static OrderShippingDialog create(Context context, String orderId, String orderSn,long face_bill_id) {
        // The content view is fully configured and already loading before the dialog object
        // exists.
        return new OrderShippingDialog(context, R.style.DialogThemeDefalut,
                createView(context, orderId, orderSn, face_bill_id));
    }

    private static View createView(Context context, String orderId, String orderSn, long face_bill_id) {
        OrderShippingListView result = new OrderShippingListView(context);
        result.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        result.setOrderId(orderId);
        result.setOrderSn(orderSn);
        result.setFace_bill_id(face_bill_id);
        // Loading starts here, while the dialog is being built, and does not wait for it to be
        // shown.
        result.startLoad();
        return result;
    }
    public void setSelectExpressListener(OrderShippingListView.SelectExpressListener  selectExpressListener){
        // A dialog made from a layout id holds some other view, and in that case the listener is
        // dropped.
        if(getView() instanceof OrderShippingListView){
            ((OrderShippingListView) getView()).setSelectExpressListener(selectExpressListener);

        }
    }
}
