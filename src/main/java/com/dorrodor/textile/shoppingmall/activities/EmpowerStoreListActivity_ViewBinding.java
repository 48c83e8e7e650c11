/*
 * Butter Knife binding of EmpowerStoreListActivity's single empowerView field, an
 * EmpowerStoreListView found by id under the decor view or a given root.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.empowerstore.EmpowerStoreListView;

public class EmpowerStoreListActivity_ViewBinding implements Unbinder {
  private EmpowerStoreListActivity target;

  public EmpowerStoreListActivity_ViewBinding(EmpowerStoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmpowerStoreListActivity_ViewBinding(final EmpowerStoreListActivity target, View source) {
    this.target = target;

    View view;
    target.empowerView = Utils.findRequiredViewAsType(source, R.id.empower_view, "field 'empowerView'", EmpowerStoreListView.class);
  }

  /**
   * Clears target first so a repeated call throws, then nulls empowerView.
   */
  @Override
  public void unbind() {
    EmpowerStoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empowerView = null;
  }
}
