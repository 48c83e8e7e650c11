/*
 * Binds nine views of a goods return screen into GoodsReturnedProgressActivity with Butter Knife.
 * They are a DefaultLoadingView, a ZImageView, five text views from tvTitle to tvReturnedStatus, a
 * GoodsReturnedProgressView, and a RelativeLayout held as layout_2. unbind sets each of the nine
 * fields back to null.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.GoodsReturnedProgressView;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;

public class GoodsReturnedProgressActivity_ViewBinding implements Unbinder {
  private GoodsReturnedProgressActivity target;

  public GoodsReturnedProgressActivity_ViewBinding(GoodsReturnedProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id here matches its field name, layout_2 included, so renaming a layout id needs the same
   * change in its lookup.
   */
  public GoodsReturnedProgressActivity_ViewBinding(final GoodsReturnedProgressActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in field order; the first missing or mistyped view throws and leaves the later
    // fields unset.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", DefaultLoadingView.class);
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.ivGoodsImage, "field 'ivGoodsImage'", ZImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvGoodsTrueReturnPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsTrueReturnPrice, "field 'tvGoodsTrueReturnPrice'", TextView.class);
    target.tvReturnedType = Utils.findRequiredViewAsType(source, R.id.tvReturnedType, "field 'tvReturnedType'", TextView.class);
    target.tvGoodsReturnPriceAndNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsReturnPriceAndNum, "field 'tvGoodsReturnPriceAndNum'", TextView.class);
    target.tvReturnedStatus = Utils.findRequiredViewAsType(source, R.id.tvReturnedStatus, "field 'tvReturnedStatus'", TextView.class);
    target.goodsReturnedProgressView = Utils.findRequiredViewAsType(source, R.id.goodsReturnedProgressView, "field 'goodsReturnedProgressView'", GoodsReturnedProgressView.class);
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", RelativeLayout.class);
  }

  /**
   * Clears target first so a second call throws IllegalStateException, then nulls the fields in
   * the order they were bound.
   */
  @Override
  public void unbind() {
    GoodsReturnedProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.ivGoodsImage = null;
    target.tvTitle = null;
    target.tvGoodsTrueReturnPrice = null;
    target.tvReturnedType = null;
    target.tvGoodsReturnPriceAndNum = null;
    target.tvReturnedStatus = null;
    target.goodsReturnedProgressView = null;
    target.layout_2 = null;
  }
}
