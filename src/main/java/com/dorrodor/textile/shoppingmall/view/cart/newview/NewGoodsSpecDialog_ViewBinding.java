/*
 * Binds NewGoodsSpecDialog's views with ButterKnife. The constructor finds five views by id in
 * source and assigns them to the dialog's fields. It also attaches debouncing click listeners to
 * the image, confirm and close views, all forwarding to onViewClicked. unbind() nulls those fields
 * and detaches the listeners; calling it a second time throws.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;

public class NewGoodsSpecDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null marks the bindings as already cleared.
   */
  private NewGoodsSpecDialog target;

  /**
   * Click-target views are kept so that unbind() can remove their listeners.
   */
  private View ivGoodsImageView;

  private View tvSureView;

  private View imCloseView;

  public NewGoodsSpecDialog_ViewBinding(final NewGoodsSpecDialog target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llSpecs = Utils.findRequiredViewAsType(source, R.id.ll_specs, "field 'llSpecs'", LinearLayout.class);
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_goods_image, "field 'ivGoodsImage' and method 'onViewClicked'");
    target.ivGoodsImage = Utils.castView(view, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
    ivGoodsImageView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // The close view gets no field, only the click forwarding.
    view = Utils.findRequiredView(source, R.id.im_close, "method 'onViewClicked'");
    imCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewGoodsSpecDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a second unbind() hits the exception above.
    this.target = null;

    target.tvPrice = null;
    target.llSpecs = null;
    target.ivGoodsImage = null;
    target.tvSure = null;
    target.tvError = null;

    ivGoodsImageView.setOnClickListener(null);
    ivGoodsImageView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    imCloseView.setOnClickListener(null);
    imCloseView = null;
  }
}
