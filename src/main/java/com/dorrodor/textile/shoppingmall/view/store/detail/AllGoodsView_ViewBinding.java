package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

/**
 * Fills AllGoodsView's annotated fields from the given root view, and clears them again in
 * unbind. (Written by hand like the other _ViewBinding classes; no annotation processor runs.)
 */
public class AllGoodsView_ViewBinding implements Unbinder {
  private AllGoodsView target;

  public AllGoodsView_ViewBinding(AllGoodsView target) {
    this(target, target);
  }

  public AllGoodsView_ViewBinding(AllGoodsView target, View source) {
    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", ZRecyclerView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", StoreGoodsListView.class);
  }

  @Override
  public void unbind() {
    AllGoodsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
    target.rvGoodsList = null;
  }
}
