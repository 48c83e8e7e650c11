/*
 * Fills the view fields of GoodsListAdapter2.GoodsViewHolder from its item layout and clears them
 * again, following Butter Knife's Unbinder contract. The constructor does every lookup at once,
 * and unbind releases them all; unbind works only once per binding.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.FlowLayout;

public class GoodsListAdapter2$GoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled; unbind sets it to null, which marks the binding as cleared.
   */
  private GoodsListAdapter2.GoodsViewHolder target;

  public GoodsListAdapter2$GoodsViewHolder_ViewBinding(GoodsListAdapter2.GoodsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the named class;
    // the quoted text names the field in that error.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ZImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_user_view = Utils.findRequiredViewAsType(source, R.id.tv_user_view, "field 'tv_user_view'", TextView.class);
    target.tvAdv = Utils.findRequiredViewAsType(source, R.id.tv_adv, "field 'tvAdv'", TextView.class);
    target.flTags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'flTags'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    GoodsListAdapter2.GoodsViewHolder target = this.target;
    // A second call to unbind fails here instead of quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImage = null;
    target.iv_vip = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tv_status = null;
    target.tv_shop = null;
    target.tv_user_view = null;
    target.tvAdv = null;
    target.flTags = null;
  }
}
