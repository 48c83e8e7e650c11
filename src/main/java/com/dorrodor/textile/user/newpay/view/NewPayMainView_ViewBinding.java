/*
 * Binds the thirteen views of NewPayMainView by resource id into its fields and releases them
 * again in unbind. Every view is looked up at once in the constructor, so the layout must already
 * be inflated under the source view. Each lookup's class must match both the widget in the layout
 * and the declared field type.
 */
package com.dorrodor.textile.user.newpay.view;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.user.R;

public class NewPayMainView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null afterwards marks the binding as spent.
   */
  private NewPayMainView target;

  /**
   * Uses the view itself as the search root, so every id must be found in NewPayMainView or among
   * its children.
   */
  public NewPayMainView_ViewBinding(NewPayMainView target) {
    this(target, target);
  }

  public NewPayMainView_ViewBinding(final NewPayMainView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the widget has
    // another class; the three pay amounts must be CheckedTextView in the layout.
    target.tvBalancePayAmount = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay_amount, "field 'tvBalancePayAmount'", CheckedTextView.class);
    target.tvBalanceAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_balance_amount_title, "field 'tvBalanceAmountTitle'", TextView.class);
    target.tvWxPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_wx_pay_amount, "field 'tvWxPayAmount'", CheckedTextView.class);
    target.tvZfbPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_zfb_pay_amount, "field 'tvZfbPayAmount'", CheckedTextView.class);
    target.ivWxFeeTip = Utils.findRequiredViewAsType(source, R.id.iv_wx_fee_tip, "field 'ivWxFeeTip'", ImageView.class);
    target.ivZfbFeeTip = Utils.findRequiredViewAsType(source, R.id.iv_zfb_fee_tip, "field 'ivZfbFeeTip'", ImageView.class);
    target.tvWxFee = Utils.findRequiredViewAsType(source, R.id.tv_wx_fee, "field 'tvWxFee'", TextView.class);
    target.tvZfbFee = Utils.findRequiredViewAsType(source, R.id.tv_zfb_fee, "field 'tvZfbFee'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_payment_money, "field 'tvPaymentMoney'", TextView.class);
    target.rlPaymentAmount = Utils.findRequiredViewAsType(source, R.id.rl_payment_amount, "field 'rlPaymentAmount'", RelativeLayout.class);
    target.rlWxAmount = Utils.findRequiredViewAsType(source, R.id.rl_wx_amount, "field 'rlWxAmount'", RelativeLayout.class);
    target.rlZfbAmount = Utils.findRequiredViewAsType(source, R.id.rl_zfb_amount, "field 'rlZfbAmount'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewPayMainView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view drop its references to the bound widgets.
    target.tvBalancePayAmount = null;
    target.tvBalanceAmountTitle = null;
    target.tvWxPayAmount = null;
    target.tvZfbPayAmount = null;
    target.ivWxFeeTip = null;
    target.ivZfbFeeTip = null;
    target.tvWxFee = null;
    target.tvZfbFee = null;
    target.tvPrice = null;
    target.tvPaymentMoney = null;
    target.rlPaymentAmount = null;
    target.rlWxAmount = null;
    target.rlZfbAmount = null;
  }
}
