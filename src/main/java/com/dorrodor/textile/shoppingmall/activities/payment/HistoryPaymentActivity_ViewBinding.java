/*
 * Binds the history-payment activity's search box, search icon, time-filter title and container,
 * and its HistoryPaymentView. unbind clears those five fields. Both constructors end in the same
 * lookups; the short one uses the window's decor view as the root.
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
import com.dorrodor.textile.shoppingmall.view.payment.HistoryPaymentView;

public class HistoryPaymentActivity_ViewBinding implements Unbinder {
  private HistoryPaymentActivity target;

  public HistoryPaymentActivity_ViewBinding(HistoryPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryPaymentActivity_ViewBinding(final HistoryPaymentActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing et_search or a view that is not an EditText throws, naming
    // etSearch.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // The resource id has the same name as the field, unlike the snake_case ids above.
    target.mHistoryPaymentView = Utils.findRequiredViewAsType(source, R.id.mHistoryPaymentView, "field 'mHistoryPaymentView'", HistoryPaymentView.class);
  }

  @Override
  public void unbind() {
    HistoryPaymentActivity target = this.target;
    // Rejects a second unbind, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvTimeTitle = null;
    target.llFiltrateTime = null;
    target.ivSearch = null;
    target.mHistoryPaymentView = null;
  }
}
