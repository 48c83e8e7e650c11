package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

/**
 * Fills ShoppingCartModuleView's annotated fields from the given root view, and clears them again in
 * unbind. (Written by hand like the other _ViewBinding classes; no annotation processor runs.)
 */
public class ShoppingCartModuleView_ViewBinding implements Unbinder {
  private ShoppingCartModuleView target;

  public ShoppingCartModuleView_ViewBinding(ShoppingCartModuleView target) {
    this(target, target);
  }

  public ShoppingCartModuleView_ViewBinding(ShoppingCartModuleView target, View source) {
    this.target = target;

    target.newCartView = Utils.findRequiredViewAsType(source, R.id.new_cart_view, "field 'newCartView'", NewShoppingCartView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartModuleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newCartView = null;
  }
}
