/*
 * Binds GoodsCategoryView's fields and click handler in ButterKnife's manner. The constructor
 * looks up each required view in the source, assigns it to the target field and routes taps on the
 * search tip to onViewClicked through a debouncing listener. unbind clears those fields and
 * detaches the listener, and it may run only once.
 */
package com.dorrodor.textile.shoppingmall.view.goods.category;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class GoodsCategoryView_ViewBinding implements Unbinder {
  private GoodsCategoryView target;

  private View viewSearchTip;

  /**
   * Uses the target itself as the root in which views are looked up.
   */
  public GoodsCategoryView_ViewBinding(GoodsCategoryView target) {
    this(target, target);
  }

  public GoodsCategoryView_ViewBinding(final GoodsCategoryView target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or the view is not a GoodsCategoryMainView.
    target.viewCategory = Utils.findRequiredViewAsType(source, R.id.view_category, "field 'viewCategory'", GoodsCategoryMainView.class);
    target.vOffset = Utils.findRequiredView(source, R.id.view_offset, "field 'vOffset'");
    view = Utils.findRequiredView(source, R.id.view_search_tip, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener later.
    viewSearchTip = view;
    // Debouncing drops rapid repeat clicks so only one tap reaches the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsCategoryView target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCategory = null;
    target.vOffset = null;

    viewSearchTip.setOnClickListener(null);
    viewSearchTip = null;
  }
}
