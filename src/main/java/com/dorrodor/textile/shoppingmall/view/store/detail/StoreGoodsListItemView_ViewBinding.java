/*
 * Looks up a goods row's image, title, subtitle, price and other-info text by id and puts them
 * into StoreGoodsListItemView's fields; unbind sets those fields back to null and forgets the
 * target.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;

/**
 * Fills StoreGoodsListItemView's annotated fields from the given root view, and clears them again in
 * unbind. (Written by hand like the other _ViewBinding classes; no annotation processor runs.)
 */
public class StoreGoodsListItemView_ViewBinding implements Unbinder {
  private StoreGoodsListItemView target;

  /**
   * Passes the target as its own root, so ids are looked up in the row's own subtree.
   */
  public StoreGoodsListItemView_ViewBinding(StoreGoodsListItemView target) {
    this(target, target);
  }

  public StoreGoodsListItemView_ViewBinding(StoreGoodsListItemView target, View source) {
    this.target = target;

    // If an id is absent or the view has another type, the lookup throws with the quoted field
    // name in its message.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreGoodsListItemView target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImage = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvPrice = null;
    target.tvOtherInfo = null;
  }
}
