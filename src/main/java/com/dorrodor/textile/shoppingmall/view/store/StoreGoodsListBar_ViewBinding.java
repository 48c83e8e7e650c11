/*
 * Connects StoreGoodsListBar to its layout. For each of the five sort button ids, it finds the
 * view under the source view, casts it to SortButton, stores it in the matching field and routes
 * its clicks to onViewClicked. The views are also kept here so that unbind can detach their
 * listeners and null every field, after which the binding cannot be released again.
 */
package com.dorrodor.textile.shoppingmall.view.store;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.SortButton;

public class StoreGoodsListBar_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private StoreGoodsListBar target;

  private View viewSortButtonFilter;

  private View viewSortButtonNew;

  private View viewSortButtonSales;

  private View viewSortButtonRenqi;

  private View viewSortButtonPrice;

  /**
   * Uses the bar itself as the view to search, which works because the bar inflates its layout
   * into itself before binding.
   */
  public StoreGoodsListBar_ViewBinding(StoreGoodsListBar target) {
    this(target, target);
  }

  public StoreGoodsListBar_ViewBinding(final StoreGoodsListBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source. The message names the field
    // and method, so a failing binding can be identified.
    view = Utils.findRequiredView(source, R.id.sort_button_filter, "field 'sortButtonFilter' and method 'onViewClicked'");
    // castView fails unless the found view is a SortButton.
    target.sortButtonFilter = Utils.castView(view, R.id.sort_button_filter, "field 'sortButtonFilter'", SortButton.class);
    viewSortButtonFilter = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap reports a single sort.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_new, "field 'sortButtonNew' and method 'onViewClicked'");
    target.sortButtonNew = Utils.castView(view, R.id.sort_button_new, "field 'sortButtonNew'", SortButton.class);
    viewSortButtonNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_sales, "field 'sortButtonSales' and method 'onViewClicked'");
    target.sortButtonSales = Utils.castView(view, R.id.sort_button_sales, "field 'sortButtonSales'", SortButton.class);
    viewSortButtonSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_renqi, "field 'sortButtonRenqi' and method 'onViewClicked'");
    target.sortButtonRenqi = Utils.castView(view, R.id.sort_button_renqi, "field 'sortButtonRenqi'", SortButton.class);
    viewSortButtonRenqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_price, "field 'sortButtonPrice' and method 'onViewClicked'");
    target.sortButtonPrice = Utils.castView(view, R.id.sort_button_price, "field 'sortButtonPrice'", SortButton.class);
    viewSortButtonPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreGoodsListBar target = this.target;
    // A second unbind throws rather than passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortButtonFilter = null;
    target.sortButtonNew = null;
    target.sortButtonSales = null;
    target.sortButtonRenqi = null;
    target.sortButtonPrice = null;

    // Removing the listeners stops the views from calling into the bar after release.
    viewSortButtonFilter.setOnClickListener(null);
    viewSortButtonFilter = null;
    viewSortButtonNew.setOnClickListener(null);
    viewSortButtonNew = null;
    viewSortButtonSales.setOnClickListener(null);
    viewSortButtonSales = null;
    viewSortButtonRenqi.setOnClickListener(null);
    viewSortButtonRenqi = null;
    viewSortButtonPrice.setOnClickListener(null);
    viewSortButtonPrice = null;
  }
}
