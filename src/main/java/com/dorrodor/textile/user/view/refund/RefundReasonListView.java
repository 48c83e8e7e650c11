/*
 * A ZRecyclerView with no behaviour of its own; both constructors pass straight through, so XML
 * inflation and creation in code get the same setup.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.util.AttributeSet;

import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

/**
 * List container of refund reasons / types.
 */
public class RefundReasonListView extends ZRecyclerView {

    public RefundReasonListView(Context context) {
        this(context, null);
    }

    public RefundReasonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
