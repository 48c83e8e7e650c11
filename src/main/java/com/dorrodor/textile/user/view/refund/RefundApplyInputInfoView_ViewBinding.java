/*
 * Binds the refund input view's fields to its layout children and routes clicks on the courier row
 * to onViewClicked, with clicks passed through a debouncing listener; unbind clears all of this.
 * The one-argument constructor uses the view itself as the lookup root, and each lookup fails if
 * the child is missing or has another type.
 */
package com.dorrodor.textile.user.view.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;

public class RefundApplyInputInfoView_ViewBinding implements Unbinder {
    private RefundApplyInputInfoView target;

    /**
     * Kept so that unbind can remove the click listener set on this row.
     */
    private View rlInvoiceNameView;

    public RefundApplyInputInfoView_ViewBinding(RefundApplyInputInfoView target) {
        this(target, target);
    }

    public RefundApplyInputInfoView_ViewBinding(final RefundApplyInputInfoView target, View source) {
        this.target = target;

        target.etInvoiceNo = Utils.findRequiredViewAsType(source, R.id.et_invoice_no, "field 'etInvoiceNo'", EditText.class);
        target.tvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_name, "field 'tvInvoiceName'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_invoice_name, "method 'onViewClicked'");
        rlInvoiceNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RefundApplyInputInfoView target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInvoiceNo = null;
        target.tvInvoiceName = null;
        target.etRemark = null;
        target.llInvoice = null;

        // Detaching the listener drops the row's reference to the target held by the anonymous
        // listener.
        rlInvoiceNameView.setOnClickListener(null);
        rlInvoiceNameView = null;
    }
}
