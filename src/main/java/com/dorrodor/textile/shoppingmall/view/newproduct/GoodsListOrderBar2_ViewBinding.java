/*
 * Connects GoodsListOrderBar2's fields to the views in its inflated layout and routes clicks on
 * the four sort buttons to onViewClicked. The constructor looks up each required view by id, casts
 * it to the field's type and keeps each clicked view so that unbind can detach its listener.
 * unbind clears every field and listener, and it throws if called a second time.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.ScrollTabLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.SortButton;

public class GoodsListOrderBar2_ViewBinding implements Unbinder {
  private GoodsListOrderBar2 target;

  private View overallClickView;
  private View salesClickView;
  private View newClickView;
  private View priceClickView;

  public GoodsListOrderBar2_ViewBinding(GoodsListOrderBar2 target) {
    // A custom view is its own view tree, so it serves as both the target and the lookup source.
    this(target, target);
  }

  public GoodsListOrderBar2_ViewBinding(final GoodsListOrderBar2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The message
    // string names the field for that error.
    target.sortButtonFilter = Utils.findRequiredViewAsType(source, R.id.sort_button_filter, "field 'sortButtonFilter'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sort_button_overall, "field 'sortButtonOverall' and method 'onViewClicked'");
    target.sortButtonOverall = Utils.castView(view, R.id.sort_button_overall, "field 'sortButtonOverall'", SortButton.class);
    overallClickView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before its re-enable step has
    // run on the main thread, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_sales, "field 'sortButtonSales' and method 'onViewClicked'");
    target.sortButtonSales = Utils.castView(view, R.id.sort_button_sales, "field 'sortButtonSales'", SortButton.class);
    salesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_new, "field 'sortButtonNew' and method 'onViewClicked'");
    target.sortButtonNew = Utils.castView(view, R.id.sort_button_new, "field 'sortButtonNew'", SortButton.class);
    newClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_price, "field 'sortButtonPrice' and method 'onViewClicked'");
    target.sortButtonPrice = Utils.castView(view, R.id.sort_button_price, "field 'sortButtonPrice'", SortButton.class);
    priceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab row gets no click binding here; its listener is set in setData.
    target.mTable = Utils.findRequiredViewAsType(source, R.id.mTable, "field 'mTable'", ScrollTabLayout.class);
  }

  @Override
  public void unbind() {
    GoodsListOrderBar2 target = this.target;
    // A second unbind fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortButtonFilter = null;
    target.sortButtonOverall = null;
    target.sortButtonSales = null;
    target.sortButtonNew = null;
    target.sortButtonPrice = null;
    target.mTable = null;

    // Listeners are removed so the views no longer hold a reference back to the target.
    overallClickView.setOnClickListener(null);
    overallClickView = null;
    salesClickView.setOnClickListener(null);
    salesClickView = null;
    newClickView.setOnClickListener(null);
    newClickView = null;
    priceClickView.setOnClickListener(null);
    priceClickView = null;
  }
}
