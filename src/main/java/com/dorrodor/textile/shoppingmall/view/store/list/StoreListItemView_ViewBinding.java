/*
 * Fills StoreListItemView's fields with the views of a store row found by id: icon, name, follow
 * button, info block, other-info text, and the Wx, Qq and phone icons. unbind sets all eight back
 * to null and releases the target, and a repeated unbind throws.
 */
package com.dorrodor.textile.shoppingmall.view.store.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;

/**
 * Fills StoreListItemView's annotated fields from the given root view, and clears them again in
 * unbind. (Written by hand like the other _ViewBinding classes; no annotation processor runs.)
 */
public class StoreListItemView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks the bindings as released.
   */
  private StoreListItemView target;

  /**
   * Uses the target as the search root, which works because the target is itself a view.
   */
  public StoreListItemView_ViewBinding(StoreListItemView target) {
    this(target, target);
  }

  public StoreListItemView_ViewBinding(StoreListItemView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source or the view is of another class; the
    // quoted name identifies the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ZImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", FavoriteButton.class);
    target.llStoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_store_info, "field 'llStoreInfo'", LinearLayout.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ZImageView.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ZImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ZImageView.class);
  }

  @Override
  public void unbind() {
    StoreListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.viewFollow = null;
    target.llStoreInfo = null;
    target.tvOtherInfo = null;
    target.ivWx = null;
    target.ivQq = null;
    target.ivPhone = null;
  }
}
