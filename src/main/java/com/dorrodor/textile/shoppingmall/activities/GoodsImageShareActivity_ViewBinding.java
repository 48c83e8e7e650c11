/*
 * Wires GoodsImageShareActivity to its layout. The constructor looks up the counter label and the
 * image list by id, stores them in the activity's fields, and gives the label, the download view
 * and the share view debouncing click listeners that all call onViewClicked. unbind undoes this by
 * clearing the fields and removing the listeners.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.ShareImageListView;

public class GoodsImageShareActivity_ViewBinding implements Unbinder {
  private GoodsImageShareActivity target;

  private View tvSelectedNumView;
  private View tvDownloadView;
  private View tvShareView;

  public GoodsImageShareActivity_ViewBinding(GoodsImageShareActivity target) {
    // Binds against the window's decor view, the same root that ButterKnife.bind(activity) uses.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsImageShareActivity_ViewBinding(final GoodsImageShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_selected_num, "field 'tvSelectedNum' and method 'onViewClicked'");
    target.tvSelectedNum = Utils.castView(view, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
    tvSelectedNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", ShareImageListView.class);
    view = Utils.findRequiredView(source, R.id.tv_dowload, "method 'onViewClicked'");
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsImageShareActivity target = this.target;
    // target is cleared first, so a second unbind fails with this exception instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedNum = null;
    target.rvData = null;

    // Removing the listeners drops the views' references back to the activity, which the click
    // lambdas hold.
    tvSelectedNumView.setOnClickListener(null);
    tvSelectedNumView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
