/*
 * A LinearLayout that inflates its own layout in every constructor, binds one EditText from it
 * with ButterKnife, and lets callers prefill that field with an order number through setOrderSn.
 */
package com.dorrodor.textile.shoppingmall.view.order.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;

public class EditDyOrderView extends LinearLayout {

    @BindView(R.id.et_douyin_order)
    public EditText etDouyinOrder;

    public EditDyOrderView(Context context) {
        this(context, null);
    }

    public EditDyOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditDyOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating into this view must come before ButterKnife.bind, because the binding looks up
        // R.id.et_douyin_order among this view's children and fails if it is not there yet.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_edit_dy_order_view, this);
        ButterKnife.bind(this);
    }

    public void setOrderSn(String referee_platform_order) {
        // etDouyinOrder is already bound here, since every constructor chain ends in initView.
        etDouyinOrder.setText(referee_platform_order);
    }
}
