/*
 * Butter Knife binding of GoodsCategoryActivity's goodsCategoryView, a GoodsCategoryViewNew found
 * by the id goodsCategoryView; unbind clears it.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.categorynew.GoodsCategoryViewNew;

public class GoodsCategoryActivity_ViewBinding implements Unbinder {
  private GoodsCategoryActivity target;

  public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsCategoryActivity_ViewBinding(final GoodsCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.goodsCategoryView = Utils.findRequiredViewAsType(source, R.id.goodsCategoryView, "field 'goodsCategoryView'", GoodsCategoryViewNew.class);
  }

  /**
   * Throws IllegalStateException if called twice.
   */
  @Override
  public void unbind() {
    GoodsCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsCategoryView = null;
  }
}
