/*
 * Binds the special-list activity's SpecialListView field from the layout and nulls it on unbind,
 * through ButterKnife's Unbinder.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.shop.SpecialListView;

public class SpecialListActivity_ViewBinding implements Unbinder {
  private SpecialListActivity target;

  public SpecialListActivity_ViewBinding(SpecialListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialListActivity_ViewBinding(final SpecialListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if lv_special is absent or is not a SpecialListView.
    target.lvSpecial = Utils.findRequiredViewAsType(source, R.id.lv_special, "field 'lvSpecial'", SpecialListView.class);
  }

  @Override
  public void unbind() {
    SpecialListActivity target = this.target;
    // Only the first unbind clears the field; repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSpecial = null;
  }
}
