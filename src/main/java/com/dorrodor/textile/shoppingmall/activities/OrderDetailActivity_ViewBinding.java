/*
 * Binds the order-detail activity's one field, its OrderDetailView, from the layout and nulls it
 * on unbind, through ButterKnife's Unbinder interface.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.order.detail.OrderDetailView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no order_detail_view or that view is not an OrderDetailView.
    target.orderDetailView = Utils.findRequiredViewAsType(source, R.id.order_detail_view, "field 'orderDetailView'", OrderDetailView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDetailView = null;
  }
}
