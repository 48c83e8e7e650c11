/*
 * Binds the tip, the confirm button and the goods list into RefundableActivity, and sends tip and
 * confirm clicks to onViewClicked. unbind, which is allowed once, clears those fields and removes
 * both listeners.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.refund.RefundableGoodsListView;

public class RefundableActivity_ViewBinding implements Unbinder {
  private RefundableActivity target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View viewTip;

  private View viewSure;

  public RefundableActivity_ViewBinding(RefundableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundableActivity_ViewBinding(final RefundableActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws at bind time if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    viewTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvRefund = Utils.findRequiredViewAsType(source, R.id.lv_refund, "field 'lvRefund'", RefundableGoodsListView.class);
  }

  @Override
  public void unbind() {
    RefundableActivity target = this.target;
    // A second unbind call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvSure = null;
    target.lvRefund = null;

    viewTip.setOnClickListener(null);
    viewTip = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
