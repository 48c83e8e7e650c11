/*
 * Binds ActivityCouponListActivity's tab layout and view pager into its fields and loads its tab
 * titles from the home_order_statues string array. The one-argument constructor searches the decor
 * view, so it must run after the content view is set.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class ActivityCouponListActivity_ViewBinding implements Unbinder {
  private ActivityCouponListActivity target;

  public ActivityCouponListActivity_ViewBinding(ActivityCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCouponListActivity_ViewBinding(final ActivityCouponListActivity target, View source) {
    this.target = target;

    View view;
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", ZTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
    // The titles are read through the source view's context resources; unbind leaves this array in
    // place and clears only the two views.
    target.tabs = source.getContext().getResources().getStringArray(R.array.home_order_statues);
  }

  @Override
  public void unbind() {
    ActivityCouponListActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabView = null;
    target.viewPager = null;
  }
}
