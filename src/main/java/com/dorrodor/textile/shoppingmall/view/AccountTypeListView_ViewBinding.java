/*
 * Wires AccountTypeListView's two CheckedTextViews. The constructor looks each one up by id in
 * source, stores it in the target's field, and routes its clicks to target.onViewClicked through a
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and listeners. It may run
 * only once, and a second call throws IllegalStateException.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class AccountTypeListView_ViewBinding implements Unbinder {
  private AccountTypeListView target;

  private View view1686;

  private View view1680;

  public AccountTypeListView_ViewBinding(AccountTypeListView target) {
    // Uses the view as its own lookup root, for when target and source are the same view.
    this(target, target);
  }

  public AccountTypeListView_ViewBinding(final AccountTypeListView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ct_individual_household, "field 'ctIndividualHousehold' and method 'onViewClicked'");
    target.ctIndividualHousehold = Utils.castView(view, R.id.ct_individual_household, "field 'ctIndividualHousehold'", CheckedTextView.class);
    // Keeps the found view so unbind can detach its listener later.
    view1686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_company_account, "field 'ctCompanyAccount' and method 'onViewClicked'");
    target.ctCompanyAccount = Utils.castView(view, R.id.ct_company_account, "field 'ctCompanyAccount'", CheckedTextView.class);
    view1680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountTypeListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest so that a repeated unbind hits the check above.
    this.target = null;

    target.ctIndividualHousehold = null;
    target.ctCompanyAccount = null;

    view1686.setOnClickListener(null);
    view1686 = null;
    view1680.setOnClickListener(null);
    view1680 = null;
  }
}
