package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorrodor.textile.user.R;

/**
 * Header of the refundable goods list: the "choose the goods" title row.
 */
public class ErpRefundApplyHeaderView extends LinearLayout {

    public ErpRefundApplyHeaderView(Context context) {
        this(context, null);
    }

    public ErpRefundApplyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_refund_apply_header, this);
    }
}
