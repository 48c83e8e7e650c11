/*
 * Connects the bar's four button fields to views found by id in its inflated layout, and routes
 * each button's clicks to onViewClicked. The constructor must run before the bar reads those
 * fields. unbind undoes both the field assignments and the click listeners.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class StoreFilterBarNew_ViewBinding implements Unbinder {
  private StoreFilterBarNew target;

  /**
   * Each view is kept here apart from the bar's field, so unbind can still detach its listener
   * after the field is nulled.
   */
  private View sortButtonFilterView;

  private View sortButtonSalesView;

  private View sortButtonNewView;

  private View sortButtonScreenView;

  /**
   * Searches the bar itself for the buttons, since the bar's layout is inflated into it.
   */
  public StoreFilterBarNew_ViewBinding(StoreFilterBarNew target) {
    this(target, target);
  }

  public StoreFilterBarNew_ViewBinding(final StoreFilterBarNew target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming the field when the id is absent. The cast check throws
    // if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.sort_button_filter, "field 'sortButtonFilter' and method 'onViewClicked'");
    target.sortButtonFilter = Utils.castView(view, R.id.sort_button_filter, "field 'sortButtonFilter'", TextView.class);
    sortButtonFilterView = view;
    // The debouncing listener drops a click arriving right after another accepted one, so a fast
    // double tap does not toggle a tab twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_sales, "field 'sortButtonSales' and method 'onViewClicked'");
    target.sortButtonSales = Utils.castView(view, R.id.sort_button_sales, "field 'sortButtonSales'", TextView.class);
    sortButtonSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_new, "field 'sortButtonNew' and method 'onViewClicked'");
    target.sortButtonNew = Utils.castView(view, R.id.sort_button_new, "field 'sortButtonNew'", TextView.class);
    sortButtonNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_screen, "field 'sortButtonScreen' and method 'onViewClicked'");
    target.sortButtonScreen = Utils.castView(view, R.id.sort_button_screen, "field 'sortButtonScreen'", TextView.class);
    sortButtonScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StoreFilterBarNew target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortButtonFilter = null;
    target.sortButtonSales = null;
    target.sortButtonNew = null;
    target.sortButtonScreen = null;

    sortButtonFilterView.setOnClickListener(null);
    sortButtonFilterView = null;
    sortButtonSalesView.setOnClickListener(null);
    sortButtonSalesView = null;
    sortButtonNewView.setOnClickListener(null);
    sortButtonNewView = null;
    sortButtonScreenView.setOnClickListener(null);
    sortButtonScreenView = null;
  }
}
