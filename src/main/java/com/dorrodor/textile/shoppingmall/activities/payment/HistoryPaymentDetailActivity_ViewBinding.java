/*
 * Binds the payment-detail activity's time-filter title, its type and time filter containers, and
 * its PaymentDetailView. unbind nulls all four fields once.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentDetailView;

public class HistoryPaymentDetailActivity_ViewBinding implements Unbinder {
  private HistoryPaymentDetailActivity target;

  public HistoryPaymentDetailActivity_ViewBinding(HistoryPaymentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryPaymentDetailActivity_ViewBinding(final HistoryPaymentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required; a missing view, or one of another class, throws with the quoted
    // field name.
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.llFiltrateType = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_type, "field 'llFiltrateType'", LinearLayout.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    // The id paymentDetailView has the same name as the field.
    target.paymentDetailView = Utils.findRequiredViewAsType(source, R.id.paymentDetailView, "field 'paymentDetailView'", PaymentDetailView.class);
  }

  @Override
  public void unbind() {
    HistoryPaymentDetailActivity target = this.target;
    // A second unbind throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeTitle = null;
    target.llFiltrateType = null;
    target.llFiltrateTime = null;
    target.paymentDetailView = null;
  }
}
