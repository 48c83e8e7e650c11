/*
 * Wires StoreSearchMainViewNew's list and filter-bar fields to the child views with matching ids
 * in source, and nulls them again on unbind.
 */
package com.dorrodor.textile.shoppingmall.view.storenew;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreFilterBarNew;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreListViewNew;

public class StoreSearchMainViewNew_ViewBinding implements Unbinder {
  private StoreSearchMainViewNew target;

  public StoreSearchMainViewNew_ViewBinding(StoreSearchMainViewNew target) {
    // With one argument, the target view itself is searched for its children.
    this(target, target);
  }

  public StoreSearchMainViewNew_ViewBinding(StoreSearchMainViewNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // lacking either child fails here.
    target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rvStoreList'", StoreListViewNew.class);
    target.filterBar = Utils.findRequiredViewAsType(source, R.id.grid_filter, "field 'filterBar'", StoreFilterBarNew.class);
  }

  @Override
  public void unbind() {
    StoreSearchMainViewNew target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStoreList = null;
    target.filterBar = null;
  }
}
