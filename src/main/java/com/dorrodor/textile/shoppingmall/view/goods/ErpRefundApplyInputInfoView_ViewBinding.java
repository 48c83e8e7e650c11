/*
 * Wires an ErpRefundApplyInputInfoView to its layout: the constructor fills four view fields from
 * the source view and sends clicks on the invoice-name row to the target's onViewClicked. unbind
 * clears those fields and detaches the click listener. It works only once, after construction.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;

public class ErpRefundApplyInputInfoView_ViewBinding implements Unbinder {
  private ErpRefundApplyInputInfoView target;

  private View rlInvoiceNameView;

  /**
   * Uses the target itself as the root to search, for when the view binds its own inflated
   * children.
   */
  public ErpRefundApplyInputInfoView_ViewBinding(ErpRefundApplyInputInfoView target) {
    this(target, target);
  }

  public ErpRefundApplyInputInfoView_ViewBinding(final ErpRefundApplyInputInfoView target,
      View source) {
    this.target = target;

    View view;
    target.etInvoiceNo = Utils.findRequiredViewAsType(source, R.id.et_invoice_no, "field 'etInvoiceNo'", EditText.class);
    target.tvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_name, "field 'tvInvoiceName'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    // The row is looked up only for its click handler and is not stored on the target; a missing
    // id fails here rather than at click time.
    view = Utils.findRequiredView(source, R.id.rl_invoice_name, "method 'onViewClicked'");
    // Kept in this binding so unbind can remove the listener later.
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
    ErpRefundApplyInputInfoView target = this.target;
    // A second unbind finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInvoiceNo = null;
    target.tvInvoiceName = null;
    target.etRemark = null;
    target.llInvoice = null;

    rlInvoiceNameView.setOnClickListener(null);
    rlInvoiceNameView = null;
  }
}
