/*
 * ButterKnife Unbinder for GoodsAttributesDialog: it sets the dialog's title, rvData and tvSure
 * fields from views found in source, and routes tvSure clicks to onViewClicked. unbind clears
 * those fields and the click listener.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class GoodsAttributesDialog_ViewBinding implements Unbinder {
  private GoodsAttributesDialog target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View tvSureView;

  @UiThread
  public GoodsAttributesDialog_ViewBinding(final GoodsAttributesDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", ZRecyclerView.class);
    // A missing view makes this lookup throw, with the field and method names in the message.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The debouncing listener drops rapid repeat taps, so dismiss is not triggered several times
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAttributesDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvData = null;
    target.tvSure = null;

    // Removing the listener stops later taps from reaching a dialog whose bindings were cleared.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
