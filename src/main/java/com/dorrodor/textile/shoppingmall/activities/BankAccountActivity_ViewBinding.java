/*
 * Binds the views of a bank account screen into BankAccountActivity's fields with Butter Knife. A
 * constructor looks up each view by id under a root view and writes it straight into the activity,
 * and unbind later sets those same fields back to null. The layout has three LinearLayouts, for a
 * company account, a person account and a no-data state, plus text views for their details.
 * Binding must run after the activity's content view is in place, and unbind may run only once per
 * binding.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;

public class BankAccountActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set by the constructor and cleared by unbind, which uses null to detect a
   * second call.
   */
  private BankAccountActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must be reachable from the
   * activity's whole view tree when this runs.
   */
  public BankAccountActivity_ViewBinding(BankAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception if the id is absent or the view is not of the given class; the
   * quoted field name is used only in that message.
   */
  public BankAccountActivity_ViewBinding(final BankAccountActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in field order, so the first missing or mistyped view throws and leaves every
    // later field unset.
    target.llCompanyAccount = Utils.findRequiredViewAsType(source, R.id.ll_company_account, "field 'llCompanyAccount'", LinearLayout.class);
    target.llPersonAccount = Utils.findRequiredViewAsType(source, R.id.ll_person_account, "field 'llPersonAccount'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // Writes go directly to the activity's fields, so each must stay visible to this package and
    // keep the exact name and type used here.
    target.tvCompanyAccountName = Utils.findRequiredViewAsType(source, R.id.tv_company_account_name, "field 'tvCompanyAccountName'", TextView.class);
    target.tvLicenseName = Utils.findRequiredViewAsType(source, R.id.tv_license_name, "field 'tvLicenseName'", TextView.class);
    target.tvSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_social_credit_code, "field 'tvSocialCreditCode'", TextView.class);
    target.tvLegalPersonIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_id_card_no, "field 'tvLegalPersonIdCardNo'", TextView.class);
    target.tvLegalPersonIdCardValidity = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_id_card_validity, "field 'tvLegalPersonIdCardValidity'", TextView.class);
    target.tvCompanyTradingLimit = Utils.findRequiredViewAsType(source, R.id.tv_company_trading_limit, "field 'tvCompanyTradingLimit'", TextView.class);
    target.tvCompanyCurBalance = Utils.findRequiredViewAsType(source, R.id.tv_company_cur_balance, "field 'tvCompanyCurBalance'", TextView.class);
    target.tvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_name, "field 'tvLegalPersonName'", TextView.class);
    target.tvPersonAccountName = Utils.findRequiredViewAsType(source, R.id.tv_person_account_name, "field 'tvPersonAccountName'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_person_id_card_no, "field 'tvPersonIdCardNo'", TextView.class);
    target.tvPersonIdCardValidity = Utils.findRequiredViewAsType(source, R.id.tv_person_id_card_validity, "field 'tvPersonIdCardValidity'", TextView.class);
    target.tvPersonBankName = Utils.findRequiredViewAsType(source, R.id.tv_person_bank_name, "field 'tvPersonBankName'", TextView.class);
    target.tvPersonTradingLimit = Utils.findRequiredViewAsType(source, R.id.tv_person_trading_limit, "field 'tvPersonTradingLimit'", TextView.class);
    target.tvOccupationName = Utils.findRequiredViewAsType(source, R.id.tv_occupation_name, "field 'tvOccupationName'", TextView.class);
    target.tvPersonRechargeLimit = Utils.findRequiredViewAsType(source, R.id.tv_person_recharge_limit, "field 'tvPersonRechargeLimit'", TextView.class);
    target.tvPersonBindBank = Utils.findRequiredViewAsType(source, R.id.tv_person_bind_bank, "field 'tvPersonBindBank'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvPersonCurBalance = Utils.findRequiredViewAsType(source, R.id.tv_person_cur_balance, "field 'tvPersonCurBalance'", TextView.class);
  }

  /**
   * Clears target before nulling the fields, so a repeated call throws IllegalStateException
   * instead of touching the activity again.
   */
  @Override
  public void unbind() {
    BankAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references; a field added to the
    // constructor must also be nulled here.
    target.llCompanyAccount = null;
    target.llPersonAccount = null;
    target.llNoData = null;
    target.tvCompanyAccountName = null;
    target.tvLicenseName = null;
    target.tvSocialCreditCode = null;
    target.tvLegalPersonIdCardNo = null;
    target.tvLegalPersonIdCardValidity = null;
    target.tvCompanyTradingLimit = null;
    target.tvCompanyCurBalance = null;
    target.tvLegalPersonName = null;
    target.tvPersonAccountName = null;
    target.tvPersonName = null;
    target.tvPersonIdCardNo = null;
    target.tvPersonIdCardValidity = null;
    target.tvPersonBankName = null;
    target.tvPersonTradingLimit = null;
    target.tvOccupationName = null;
    target.tvPersonRechargeLimit = null;
    target.tvPersonBindBank = null;
    target.tvDetailAddress = null;
    target.tvPersonCurBalance = null;
  }
}
