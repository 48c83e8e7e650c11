/*
 * Binds the RepaymentPayView of ZRepaymentDialog by id and clears it in unbind.
 */
package com.dorrodor.textile.user.repayment.view;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.user.R;

public class ZRepaymentDialog_ViewBinding implements Unbinder {
  private ZRepaymentDialog target;

  /**
   * The caller must pass the root view that holds the layout; the lookup throws if
   * repayment_pay_view is missing or is not a RepaymentPayView.
   */
  public ZRepaymentDialog_ViewBinding(final ZRepaymentDialog target, View source) {
    this.target = target;

    View view;
    target.repaymentPayView = Utils.findRequiredViewAsType(source, R.id.repayment_pay_view, "field 'repaymentPayView'", RepaymentPayView.class);
  }

  @Override
  public void unbind() {
    ZRepaymentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repaymentPayView = null;
  }
}
