/*
 * Connects GoodsVoucherDialog's annotated fields and click handler to the views under a given root
 * view, and unbind reverses that. It fills title, rvData and tvSure and forwards clicks on tv_sure
 * to onViewClicked.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class GoodsVoucherDialog_ViewBinding implements Unbinder {
  private GoodsVoucherDialog target;

  private View tvSureView;

  public GoodsVoucherDialog_ViewBinding(GoodsVoucherDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", ZRecyclerView.class);
    View view;
    // tv_sure is looked up once and kept in tvSureView so that unbind can later remove the click
    // listener set here.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsVoucherDialog target = this.target;
    // The first call nulls target, so calling unbind a second time throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvData = null;
    target.tvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
