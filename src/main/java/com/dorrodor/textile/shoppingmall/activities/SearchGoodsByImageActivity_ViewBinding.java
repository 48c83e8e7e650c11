/*
 * Binds SearchGoodsByImageActivity's picture view, result list and total label from a root view.
 * Clicks on the picture and the back button go through debounced listeners to the single
 * onViewClicked, which tells them apart by id. unbind clears the fields and both listeners, and
 * throws if it is called twice.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.list.SearchGoodsListView;
import com.jalrator.android.framework.image.ZImageView;

public class SearchGoodsByImageActivity_ViewBinding implements Unbinder {
  private SearchGoodsByImageActivity target;

  private View viewIvSearchImage;

  private View viewIvBack;

  @UiThread
  public SearchGoodsByImageActivity_ViewBinding(SearchGoodsByImageActivity target) {
    // Falls back to the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsByImageActivity_ViewBinding(final SearchGoodsByImageActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search_image, "field 'iv_search_image' and method 'onViewClicked'");
    target.iv_search_image = Utils.castView(view, R.id.iv_search_image, "field 'iv_search_image'", ZImageView.class);
    viewIvSearchImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can branch on its id; the back button below
        // does the same.
        target.onViewClicked(p0);
      }
    });
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", SearchGoodsListView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // The back button has no field, only a click method, so it is kept just in viewIvBack for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsByImageActivity target = this.target;
    // The target is set to null below to mark the bindings as cleared, so a repeated unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_search_image = null;
    target.rvGoodsList = null;
    target.tv_total = null;

    viewIvSearchImage.setOnClickListener(null);
    viewIvSearchImage = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
