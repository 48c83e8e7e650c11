/*
 * Binds the no-outstanding-payment activity's search box, reset button, search icon, time-filter
 * title and container, and its NoOutstandingPaymentView. unbind nulls the same six fields and the
 * target reference, which makes a second unbind throw. The one-argument constructor searches the
 * window's decor view.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.payment.NoOutstandingPaymentView;

public class NoOutstandingPaymentActivity_ViewBinding implements Unbinder {
  private NoOutstandingPaymentActivity target;

  public NoOutstandingPaymentActivity_ViewBinding(NoOutstandingPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoOutstandingPaymentActivity_ViewBinding(final NoOutstandingPaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view is not of the requested class,
    // and then no later field is set.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Bound as a plain TextView; no listener is attached here.
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // The id matches the field name, mNoOutstandingPaymentView.
    target.mNoOutstandingPaymentView = Utils.findRequiredViewAsType(source, R.id.mNoOutstandingPaymentView, "field 'mNoOutstandingPaymentView'", NoOutstandingPaymentView.class);
  }

  @Override
  public void unbind() {
    NoOutstandingPaymentActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvReset = null;
    target.tvTimeTitle = null;
    target.llFiltrateTime = null;
    target.ivSearch = null;
    target.mNoOutstandingPaymentView = null;
  }
}
