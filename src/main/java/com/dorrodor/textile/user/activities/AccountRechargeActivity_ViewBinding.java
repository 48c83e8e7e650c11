/*
 * Binds AccountRechargeActivity's tab layout and pager fields. Clicks on the back and bill views
 * go through their own debounced listeners to the shared onViewClicked(View), which tells them
 * apart by id. The one-argument constructor looks the views up under the window's decor view.
 * unbind nulls both fields and removes both listeners, and a second call throws
 * IllegalStateException.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class AccountRechargeActivity_ViewBinding implements Unbinder {
  private AccountRechargeActivity target;

  /**
   * The click views are held here because the activity keeps no fields for them, and unbind needs
   * them to detach their listeners.
   */
  private View viewBack;

  private View viewBill;

  public AccountRechargeActivity_ViewBinding(AccountRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountRechargeActivity_ViewBinding(final AccountRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", ZTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill, "method 'onViewClicked'");
    viewBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabView = null;
    target.viewPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBill.setOnClickListener(null);
    viewBill = null;
  }
}
