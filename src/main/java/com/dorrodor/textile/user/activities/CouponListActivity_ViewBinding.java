/*
 * Connects CouponListActivity's two coupon rows to its onViewClicked handler and later disconnects
 * them. The constructor finds each row and attaches a debouncing listener that forwards the
 * clicked view. unbind detaches the listeners and drops every reference, and it works only once.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;

public class CouponListActivity_ViewBinding implements Unbinder {
  private CouponListActivity target;

  private View viewPostCoupon;

  private View viewActivityCoupon;

  public CouponListActivity_ViewBinding(CouponListActivity target) {
    // The window's decor view is the search root, so the rows can be anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the handler, when the id is missing from the source.
    view = Utils.findRequiredView(source, R.id.rl_post_coupon, "method 'onViewClicked'");
    viewPostCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_coupon, "method 'onViewClicked'");
    viewActivityCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks an already-unbound binding, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners keeps later clicks from reaching the released activity.
    viewPostCoupon.setOnClickListener(null);
    viewPostCoupon = null;
    viewActivityCoupon.setOnClickListener(null);
    viewActivityCoupon = null;
  }
}
