/*
 * Binds the search result view holder's fields to views in its item layout and clears them again.
 * The constructor looks up every view by its id. The unbind method must run at most once per
 * binding.
 */
package com.dorrodor.textile.shoppingmall.view.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;

public class SearchGoodsAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private SearchGoodsAdapter.GoodsViewHolder target;

  /**
   * Each lookup in source must find a view of the stated class. Otherwise ButterKnife throws, and
   * the quoted field name appears in the error message. Fields are assigned directly on target, so
   * they must not be private.
   */
  public SearchGoodsAdapter$GoodsViewHolder_ViewBinding(SearchGoodsAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ZImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_goods_views = Utils.findRequiredViewAsType(source, R.id.tv_goods_views, "field 'tv_goods_views'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchGoodsAdapter.GoodsViewHolder target = this.target;
    // The binding clears its own target reference before nulling the fields, so a second call hits
    // the null check and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImage = null;
    target.iv_vip = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tv_shop = null;
    target.tv_goods_views = null;
  }
}
