/*
 * Binds rvGoodsList by its view id and fails if that view is missing or has the wrong type. unbind
 * clears the field and the held fragment, and throws if it is called twice.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class NewProductFragment_ViewBinding implements Unbinder {
  private NewProductFragment target;

  public NewProductFragment_ViewBinding(NewProductFragment target, View source) {
    this.target = target;

    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", NewProductListView.class);
  }

  @Override
  public void unbind() {
    NewProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsList = null;
  }
}
