/*
 * Connects OrderListActivity's annotated members to its layout. It looks up the tab strip and
 * pager, routes debounced tv_search clicks to onViewClicked, and loads the tab name array. unbind
 * drops the view references and the click listener, and a second unbind throws.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private OrderListActivity target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View viewSearch;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", ZTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewSearch = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so the filter dialog is
    // not opened several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    Context context = source.getContext();
    // The tab names come from resources, not a view, so unbind leaves them in place.
    target.orderListTabNames = context.getResources().getStringArray(R.array.order_list_tabs);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabView = null;
    target.viewPager = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
