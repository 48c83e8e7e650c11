/*
 * Binds the one PaymentCreditView in the activity's layout into its field and drops it again on
 * unbind.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentCreditView;

public class PaymentCreditActivity_ViewBinding implements Unbinder {
  private PaymentCreditActivity target;

  public PaymentCreditActivity_ViewBinding(PaymentCreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentCreditActivity_ViewBinding(final PaymentCreditActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming paymentCreditView, if the id is missing or the view found there is not that
    // type.
    target.paymentCreditView = Utils.findRequiredViewAsType(source, R.id.payment_credit_view, "field 'paymentCreditView'", PaymentCreditView.class);
  }

  @Override
  public void unbind() {
    PaymentCreditActivity target = this.target;
    // After the first unbind, target is null, so this check makes any further unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentCreditView = null;
  }
}
