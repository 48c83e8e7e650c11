/*
 * Binds two log views, PaymentOperationLogView and PaymentOperationLogView2, into the activity and
 * sets both to null on unbind. Both lookups search the same source view, so both ids must sit in
 * that one layout.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentOperationLogView;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentOperationLogView2;

public class PaymentOperationLogActivity_ViewBinding implements Unbinder {
  private PaymentOperationLogActivity target;

  public PaymentOperationLogActivity_ViewBinding(PaymentOperationLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentOperationLogActivity_ViewBinding(final PaymentOperationLogActivity target, View source) {
    this.target = target;

    View view;
    target.paymentOperationLogView = Utils.findRequiredViewAsType(source, R.id.payment_operation_log_view, "field 'paymentOperationLogView'", PaymentOperationLogView.class);
    // The lookup casts to PaymentOperationLogView2, so if this id holds the other view type,
    // binding fails here.
    target.paymentOperationLogView2 = Utils.findRequiredViewAsType(source, R.id.payment_operation_log_view2, "field 'paymentOperationLogView2'", PaymentOperationLogView2.class);
  }

  @Override
  public void unbind() {
    PaymentOperationLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, and nulling the fields stops the
    // activity from holding views after unbind.
    this.target = null;

    target.paymentOperationLogView = null;
    target.paymentOperationLogView2 = null;
  }
}
