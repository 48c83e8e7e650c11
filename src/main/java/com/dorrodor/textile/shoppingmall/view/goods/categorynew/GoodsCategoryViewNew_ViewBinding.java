/*
 * ButterKnife binding for GoodsCategoryViewNew. The constructor looks up the required views in the
 * source, assigns the two fields and wires both clickable views to onViewClicked through
 * debouncing listeners. unbind reverses this once, nulling the fields and detaching the listeners.
 */
package com.dorrodor.textile.shoppingmall.view.goods.categorynew;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class GoodsCategoryViewNew_ViewBinding implements Unbinder {
  private GoodsCategoryViewNew target;

  /**
   * Kept only so that unbind can remove the click listeners set here.
   */
  private View ivPicView;
  private View viewSearchTipView;

  @UiThread
  public GoodsCategoryViewNew_ViewBinding(GoodsCategoryViewNew target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public GoodsCategoryViewNew_ViewBinding(final GoodsCategoryViewNew target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is absent, naming the field or method in the message.
    target.viewCategory = Utils.findRequiredViewAsType(source, R.id.view_category, "field 'viewCategory'", GoodsCategoryMainViewNew.class);
    target.vOffset = Utils.findRequiredView(source, R.id.view_offset, "field 'vOffset'");
    view = Utils.findRequiredView(source, R.id.iv_pic, "method 'onViewClicked'");
    ivPicView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_search_tip, "method 'onViewClicked'");
    viewSearchTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryViewNew target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCategory = null;
    target.vOffset = null;

    ivPicView.setOnClickListener(null);
    ivPicView = null;
    viewSearchTipView.setOnClickListener(null);
    viewSearchTipView = null;
  }
}
