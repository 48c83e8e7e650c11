/*
 * Binds AccountBillActivity's type FlowLayout and bill list view into its fields and clears them
 * on unbind. The one-argument constructor searches the window's decor view, so it must run after
 * the content view is set. A missing id makes findRequiredViewAsType throw, naming the field in
 * the message.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.account.AccountBillListView;
import com.jalrator.android.framework.ui.widget.FlowLayout;

public class AccountBillActivity_ViewBinding implements Unbinder {
  private AccountBillActivity target;

  public AccountBillActivity_ViewBinding(AccountBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBillActivity_ViewBinding(final AccountBillActivity target, View source) {
    this.target = target;

    View view;
    target.rlTypes = Utils.findRequiredViewAsType(source, R.id.rl_types, "field 'rlTypes'", FlowLayout.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", AccountBillListView.class);
  }

  @Override
  public void unbind() {
    AccountBillActivity target = this.target;
    // Unbind works once; target was nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTypes = null;
    target.dataView = null;
  }
}
