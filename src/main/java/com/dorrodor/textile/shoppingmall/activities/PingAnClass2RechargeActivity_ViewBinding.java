/*
 * Connects the recharge activity's ten view fields to views found under a root. Clicks on three of
 * them go to onViewClicked(View), using the ids that method checks. References to those three
 * clickable views are kept so unbind can detach their listeners. unbind clears the activity's
 * fields and may be called only once.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class PingAnClass2RechargeActivity_ViewBinding implements Unbinder {
  private PingAnClass2RechargeActivity target;

  private View viewCtvCheckAgreement;

  private View viewTvUpBusinessAuth;

  private View viewButRecharge;

  /**
   * Looks views up from the window's decor view, so the content layout must already be set; the
   * activity calls setContentView before it binds.
   */
  public PingAnClass2RechargeActivity_ViewBinding(PingAnClass2RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingAnClass2RechargeActivity_ViewBinding(final PingAnClass2RechargeActivity target,
      View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tvBankNo'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    // The agreement box is fetched untyped for the listener and then cast for the field. A view of
    // any other type fails here with an error that names the field.
    view = Utils.findRequiredView(source, R.id.ctv_check_agreement, "field 'ctvCheckAgreement' and method 'onViewClicked'");
    target.ctvCheckAgreement = Utils.castView(view, R.id.ctv_check_agreement, "field 'ctvCheckAgreement'", CheckedTextView.class);
    viewCtvCheckAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_up_business_auth, "field 'tvUpBusinessAuth' and method 'onViewClicked'");
    target.tvUpBusinessAuth = Utils.castView(view, R.id.tv_up_business_auth, "field 'tvUpBusinessAuth'", TextView.class);
    viewTvUpBusinessAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOpenAccountName = Utils.findRequiredViewAsType(source, R.id.tv_open_account_name, "field 'tvOpenAccountName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRechargeLimit = Utils.findRequiredViewAsType(source, R.id.tv_recharge_limit, "field 'tvRechargeLimit'", TextView.class);
    // The recharge button has no field; only its listener and this reference for removing it are
    // kept.
    view = Utils.findRequiredView(source, R.id.but_recharge, "method 'onViewClicked'");
    viewButRecharge = view;
    // Debouncing ignores further clicks until a reset posted to the main thread runs, so a double
    // tap cannot start doRecharge twice in one frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PingAnClass2RechargeActivity target = this.target;
    // Calling unbind twice throws instead of clearing fields on an activity this binding no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvBankName = null;
    target.tvBankNo = null;
    target.editMoney = null;
    target.ctvCheckAgreement = null;
    target.tvAgreement = null;
    target.tvUpBusinessAuth = null;
    target.tvOpenAccountName = null;
    target.tvPhone = null;
    target.tvRechargeLimit = null;

    // The listeners reference the activity, so they are removed before the view references are
    // dropped.
    viewCtvCheckAgreement.setOnClickListener(null);
    viewCtvCheckAgreement = null;
    viewTvUpBusinessAuth.setOnClickListener(null);
    viewTvUpBusinessAuth = null;
    viewButRecharge.setOnClickListener(null);
    viewButRecharge = null;
  }
}
