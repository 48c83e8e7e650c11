/*
 * Connects StoreSearchMainView's annotated fields to the views in its inflated layout.
 * ButterKnife.bind locates this class from the target's class name and calls the two-argument
 * constructor with the view as both target and source. unbind reverses the binding and may be
 * called only once.
 */
package com.dorrodor.textile.shoppingmall.view.store;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.store.list.StoreFilterBar;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreListViewNew;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;

public class StoreSearchMainView_ViewBinding implements Unbinder {
  private StoreSearchMainView target;

  @UiThread
  public StoreSearchMainView_ViewBinding(StoreSearchMainView target) {
    this(target, target);
  }

  @UiThread
  public StoreSearchMainView_ViewBinding(StoreSearchMainView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws with the field name
    // in the message, so the layout must contain all five views.
    target.filterBar = Utils.findRequiredViewAsType(source, R.id.grid_filter, "field 'filterBar'", StoreFilterBar.class);
    target.rvStoreClass = Utils.findRequiredViewAsType(source, R.id.rv_store_class, "field 'rvStoreClass'", RecyclerView.class);
    target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rvStoreList'", StoreListViewNew.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", DefaultLoadingView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchMainView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references the target holds.
    target.filterBar = null;
    target.rvStoreClass = null;
    target.rvStoreList = null;
    target.loading = null;
    target.llContent = null;
  }
}
