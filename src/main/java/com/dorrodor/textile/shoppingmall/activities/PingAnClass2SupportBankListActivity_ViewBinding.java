/*
 * Binds the supported-bank list activity's one ZRecyclerView field from the layout and nulls it on
 * unbind, through ButterKnife's Unbinder.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class PingAnClass2SupportBankListActivity_ViewBinding implements Unbinder {
  private PingAnClass2SupportBankListActivity target;

  public PingAnClass2SupportBankListActivity_ViewBinding(PingAnClass2SupportBankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingAnClass2SupportBankListActivity_ViewBinding(final PingAnClass2SupportBankListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: it throws if rcv_bank_list is missing or is not a ZRecyclerView.
    target.rcvBankList = Utils.findRequiredViewAsType(source, R.id.rcv_bank_list, "field 'rcvBankList'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    PingAnClass2SupportBankListActivity target = this.target;
    // Refuses a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBankList = null;
  }
}
