/*
 * Binds the settlement-order activity's SettlementOrderView field from the layout and clears it on
 * unbind, as a ButterKnife Unbinder.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.settlementorder.SettlementOrderView;

public class SettlementOrderActivity_ViewBinding implements Unbinder {
  private SettlementOrderActivity target;

  public SettlementOrderActivity_ViewBinding(SettlementOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettlementOrderActivity_ViewBinding(final SettlementOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if settlement_order_view is missing or has the wrong class.
    target.settlementOrderView = Utils.findRequiredViewAsType(source, R.id.settlement_order_view, "field 'settlementOrderView'", SettlementOrderView.class);
  }

  @Override
  public void unbind() {
    SettlementOrderActivity target = this.target;
    // Unbinding works once; after that target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settlementOrderView = null;
  }
}
