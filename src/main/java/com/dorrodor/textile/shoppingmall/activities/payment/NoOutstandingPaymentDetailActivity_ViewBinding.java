/*
 * Looks up three views in the activity's layout by id and stores them in the activity's fields,
 * then clears those fields on unbind. The activity is held as target only between construction and
 * unbind, and unbind can run once: a second call finds target null and throws.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;

public class NoOutstandingPaymentDetailActivity_ViewBinding implements Unbinder {
  private NoOutstandingPaymentDetailActivity target;

  public NoOutstandingPaymentDetailActivity_ViewBinding(NoOutstandingPaymentDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public NoOutstandingPaymentDetailActivity_ViewBinding(final NoOutstandingPaymentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type.
    target.llFiltrateType = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_type, "field 'llFiltrateType'", LinearLayout.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NoOutstandingPaymentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFiltrateType = null;
    target.llFiltrateTime = null;
    target.tvTimeTitle = null;
  }
}
