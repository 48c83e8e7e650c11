/*
 * Connects the bind-card activity's views to its fields and its click handling. The constructor
 * looks up each required view under the given root and stores it on the activity. Clicks on five
 * views all go to the activity's single onViewClicked(View), which has to tell them apart by id.
 * The five clickable views are also kept here so that unbind can detach their listeners. unbind
 * may run only once, and afterwards the activity's view fields are null.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.user.view.SendCodeCommonView;

public class PingAnClass2BindCardActivity_ViewBinding implements Unbinder {
  private PingAnClass2BindCardActivity target;

  private View viewTvSelectBank;

  private View viewTvGetCode;

  private View viewCtvCheckAgreement;

  private View viewTvSure;

  private View viewTvCheckBankList;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must already be in the
   * activity's content before this runs.
   */
  public PingAnClass2BindCardActivity_ViewBinding(PingAnClass2BindCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingAnClass2BindCardActivity_ViewBinding(final PingAnClass2BindCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", EditText.class);
    target.etMessageCode = Utils.findRequiredViewAsType(source, R.id.et_message_code, "field 'etMessageCode'", EditText.class);
    // A view that is both a field and a click target is fetched once untyped and then cast. The
    // untyped reference is kept so unbind can still clear its listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_select_bank, "field 'tvSelectBank' and method 'onViewClicked'");
    target.tvSelectBank = Utils.castView(view, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
    viewTvSelectBank = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a rapid double tap yields one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", SendCodeCommonView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSelectBankRechargeLimit = Utils.findRequiredViewAsType(source, R.id.tv_select_bank_recharge_limit, "field 'tvSelectBankRechargeLimit'", TextView.class);
    // These two views have no field on the activity; only their listener and the reference needed
    // to remove it are kept.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_bank_list, "method 'onViewClicked'");
    viewTvCheckBankList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PingAnClass2BindCardActivity target = this.target;
    // A second unbind fails fast instead of touching views of an activity this binding no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankNo = null;
    target.etPhoneNo = null;
    target.etMessageCode = null;
    target.tvSelectBank = null;
    target.tvGetCode = null;
    target.ctvCheckAgreement = null;
    target.tvAgreement = null;
    target.tvName = null;
    target.tvSelectBankRechargeLimit = null;

    // Each listener holds the activity as its target, so leaving them attached would keep the
    // activity reachable from the view tree.
    viewTvSelectBank.setOnClickListener(null);
    viewTvSelectBank = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewCtvCheckAgreement.setOnClickListener(null);
    viewCtvCheckAgreement = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvCheckBankList.setOnClickListener(null);
    viewTvCheckBankList = null;
  }
}
