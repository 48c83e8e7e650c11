/*
 * Binds NewProductFollowFragment's mRecycler field to the view with that id under the given root,
 * and fails if that view is missing or has another type. unbind clears the field and throws if
 * called twice.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class NewProductFollowFragment_ViewBinding implements Unbinder {
  private NewProductFollowFragment target;

  public NewProductFollowFragment_ViewBinding(NewProductFollowFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", FollowStoreListView.class);
  }

  @Override
  public void unbind() {
    NewProductFollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
