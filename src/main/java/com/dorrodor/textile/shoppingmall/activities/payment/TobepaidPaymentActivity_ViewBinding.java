/*
 * Binds six views of the activity's layout into its fields: a TobepaidPaymentView, a search icon,
 * two text views, a search EditText and a time filter layout. unbind sets the same six fields to
 * null. Every lookup searches the same source view, so all six ids must be reachable from it.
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
import com.dorrodor.textile.shoppingmall.view.payment.TobepaidPaymentView;

public class TobepaidPaymentActivity_ViewBinding implements Unbinder {
  private TobepaidPaymentActivity target;

  public TobepaidPaymentActivity_ViewBinding(TobepaidPaymentActivity target) {
    // Passes the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TobepaidPaymentActivity_ViewBinding(final TobepaidPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.mTobepaidPaymentView = Utils.findRequiredViewAsType(source, R.id.tobepaid_payment_view, "field 'mTobepaidPaymentView'", TobepaidPaymentView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvOverdue = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'tvOverdue'", TextView.class);
    // The field and the id have different names, and only the id has to match the layout for this
    // lookup to succeed.
    target.etSearchStoreName = Utils.findRequiredViewAsType(source, R.id.et_search_cantact, "field 'etSearchStoreName'", EditText.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TobepaidPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws instead of quietly doing nothing.
    this.target = null;

    target.mTobepaidPaymentView = null;
    target.ivSearch = null;
    target.tvTimeTitle = null;
    target.tvOverdue = null;
    target.etSearchStoreName = null;
    target.llFiltrateTime = null;
  }
}
