/*
 * Wires StoreGridItemView's annotated fields to child views found in a source view, and clears
 * those fields again on unbind.
 */
package com.dorrodor.textile.shoppingmall.view.store.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;

public class StoreGridItemView_ViewBinding implements Unbinder {
  private StoreGridItemView target;

  public StoreGridItemView_ViewBinding(StoreGridItemView target) {
    // Uses the item view itself as the place in which the child views are looked up.
    this(target, target);
  }

  public StoreGridItemView_ViewBinding(StoreGridItemView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ZImageView.class);
    target.ivStoreJinzun = Utils.findRequiredViewAsType(source, R.id.iv_store_jinzun, "field 'ivStoreJinzun'", ZImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.llGoodsRank100 = Utils.findRequiredViewAsType(source, R.id.ll_goods_rank100, "field 'llGoodsRank100'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreGridItemView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the item view's references to its child views.
    target.image = null;
    target.ivStoreJinzun = null;
    target.title = null;
    target.llTitle = null;
    target.price = null;
    target.tvLookNum = null;
    target.llGoodsRank100 = null;
  }
}
