/*
 * Binds AweekGoodsListBar's five SortButton fields to views found in a source view. Taps on the
 * four sort buttons are routed to onViewClicked through debouncing click listeners, while the
 * filter button gets no listener here. The four clickable views are kept so unbind can detach
 * their listeners. unbind clears the target's fields and these references and may be called only
 * once per binding.
 */
package com.dorrodor.textile.shoppingmall.view.aweek;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.SortButton;

public class AweekGoodsListBar_ViewBinding implements Unbinder {
  private AweekGoodsListBar target;

  private View sortButtonNewView;
  private View sortButtonSalesView;
  private View sortButtonRenqiView;
  private View sortButtonPriceView;

  /**
   * Searches the bar itself, which works because the bar inflates its layout into itself before
   * binding.
   */
  public AweekGoodsListBar_ViewBinding(AweekGoodsListBar target) {
    this(target, target);
  }

  public AweekGoodsListBar_ViewBinding(final AweekGoodsListBar target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is absent, so the bar's layout must contain all
    // five buttons.
    target.sortButtonFilter = Utils.findRequiredViewAsType(source, R.id.sort_button_filter, "field 'sortButtonFilter'", SortButton.class);
    view = Utils.findRequiredView(source, R.id.sort_button_new, "field 'sortButtonNew' and method 'onViewClicked'");
    target.sortButtonNew = Utils.castView(view, R.id.sort_button_new, "field 'sortButtonNew'", SortButton.class);
    sortButtonNewView = view;
    // ButterKnife's debouncing listener drops a second tap that lands before the main thread has
    // moved past the first, so a quick double tap does not flip the price order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_sales, "field 'sortButtonSales' and method 'onViewClicked'");
    target.sortButtonSales = Utils.castView(view, R.id.sort_button_sales, "field 'sortButtonSales'", SortButton.class);
    sortButtonSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_renqi, "field 'sortButtonRenqi' and method 'onViewClicked'");
    target.sortButtonRenqi = Utils.castView(view, R.id.sort_button_renqi, "field 'sortButtonRenqi'", SortButton.class);
    sortButtonRenqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_price, "field 'sortButtonPrice' and method 'onViewClicked'");
    target.sortButtonPrice = Utils.castView(view, R.id.sort_button_price, "field 'sortButtonPrice'", SortButton.class);
    sortButtonPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AweekGoodsListBar target = this.target;
    // A second call finds target already null and throws, marking the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortButtonFilter = null;
    target.sortButtonNew = null;
    target.sortButtonSales = null;
    target.sortButtonRenqi = null;
    target.sortButtonPrice = null;

    // Listeners are detached so the views stop calling into a target whose fields are now null.
    sortButtonNewView.setOnClickListener(null);
    sortButtonNewView = null;
    sortButtonSalesView.setOnClickListener(null);
    sortButtonSalesView = null;
    sortButtonRenqiView.setOnClickListener(null);
    sortButtonRenqiView = null;
    sortButtonPriceView.setOnClickListener(null);
    sortButtonPriceView = null;
  }
}
