/*
 * Assigns the sort bar's fields from its inflated children and routes clicks on the five sort
 * buttons to onViewClicked; unbind undoes both. Each sort button's view is kept in a private field
 * so its listener can be removed later. The filter label is only assigned and gets no listener
 * here. unbind may be called only once.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.SortButton;

public class GoodsListOrderBar_ViewBinding implements Unbinder {
  private GoodsListOrderBar target;

  public GoodsListOrderBar_ViewBinding(GoodsListOrderBar target) {
    // Uses the bar itself as the view tree to search.
    this(target, target);
  }

  public GoodsListOrderBar_ViewBinding(GoodsListOrderBar target, View source) {
    this.target = target;

    // The description string names the field, and for buttons also the method, in the error raised
    // when the id is missing or has the wrong type.
    target.sortButtonFilter = Utils.findRequiredViewAsType(source, R.id.sort_button_filter, "field 'sortButtonFilter'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sort_button_overall, "field 'sortButtonOverall' and method 'onViewClicked'");
    target.sortButtonOverall = Utils.castView(view, R.id.sort_button_overall, "field 'sortButtonOverall'", SortButton.class);
    overallView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding. All five sort
    // buttons call the same target method, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_sales, "field 'sortButtonSales' and method 'onViewClicked'");
    target.sortButtonSales = Utils.castView(view, R.id.sort_button_sales, "field 'sortButtonSales'", SortButton.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_new, "field 'sortButtonNew' and method 'onViewClicked'");
    target.sortButtonNew = Utils.castView(view, R.id.sort_button_new, "field 'sortButtonNew'", SortButton.class);
    newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_price, "field 'sortButtonPrice' and method 'onViewClicked'");
    target.sortButtonPrice = Utils.castView(view, R.id.sort_button_price, "field 'sortButtonPrice'", SortButton.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_people, "field 'sortButtonPeople' and method 'onViewClicked'");
    target.sortButtonPeople = Utils.castView(view, R.id.sort_button_people, "field 'sortButtonPeople'", SortButton.class);
    peopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Kept only so that unbind can detach the click listeners set in the constructor.
   */
  private View overallView;

  private View salesView;

  private View newView;

  private View priceView;

  private View peopleView;

  @Override
  public void unbind() {
    GoodsListOrderBar target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // changeFilterStatus reads these fields directly, so it must not be called on the bar once it
    // is unbound.
    target.sortButtonFilter = null;
    target.sortButtonOverall = null;
    target.sortButtonSales = null;
    target.sortButtonNew = null;
    target.sortButtonPrice = null;
    target.sortButtonPeople = null;

    // Removing the listeners stops these views from calling back into the released target.
    overallView.setOnClickListener(null);
    overallView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    newView.setOnClickListener(null);
    newView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    peopleView.setOnClickListener(null);
    peopleView = null;
  }
}
