package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorrodor.textile.shoppingmall.R;

/**
 * Header of the refund application list: the heading above the goods that can be returned.
 */
class ErpRefundApplyHeaderView extends LinearLayout {

    public ErpRefundApplyHeaderView(Context context) {
        this(context, null);
    }

    public ErpRefundApplyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_erp_refund_apply_header, this);
    }
}
