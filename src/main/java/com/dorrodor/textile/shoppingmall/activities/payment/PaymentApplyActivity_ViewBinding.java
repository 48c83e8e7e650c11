/*
 * Binds a PaymentApplyView and a TextView from the activity's layout into its fields and clears
 * them on unbind. The activity is kept as target only until unbind, and a second unbind throws
 * because target is already null.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentApplyView;

public class PaymentApplyActivity_ViewBinding implements Unbinder {
  private PaymentApplyActivity target;

  public PaymentApplyActivity_ViewBinding(PaymentApplyActivity target) {
    // Uses the window's decor view as the search root, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentApplyActivity_ViewBinding(final PaymentApplyActivity target, View source) {
    this.target = target;

    View view;
    target.paymentApplyView = Utils.findRequiredViewAsType(source, R.id.payment_apply_view, "field 'paymentApplyView'", PaymentApplyView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentApplyView = null;
    target.tvSure = null;
  }
}
