/*
 * Binds the four views of PayMainView by id into its fields and clears them in unbind. Here the
 * balance amount is a plain TextView and the pay ways sit in one LinearLayout, unlike the separate
 * rows of NewPayMainView.
 */
package com.dorrodor.textile.user.pay.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.user.R;

public class PayMainView_ViewBinding implements Unbinder {
  private PayMainView target;

  /**
   * Searches from PayMainView itself, so the layout must be inflated into it before binding.
   */
  public PayMainView_ViewBinding(PayMainView target) {
    this(target, target);
  }

  public PayMainView_ViewBinding(final PayMainView target, View source) {
    this.target = target;

    View view;
    target.tvPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_payment_money, "field 'tvPaymentMoney'", TextView.class);
    target.tvBalancePayAmount = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay_amount, "field 'tvBalancePayAmount'", TextView.class);
    // ll_pay_type must be a LinearLayout in the layout, or the lookup throws.
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PayMainView target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentMoney = null;
    target.tvBalancePayAmount = null;
    target.llPayType = null;
    target.tvPrice = null;
  }
}
