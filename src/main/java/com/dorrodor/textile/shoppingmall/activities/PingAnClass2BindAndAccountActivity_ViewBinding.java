/*
 * Binds the views of PingAnClass2BindAndAccountActivity's layout into its fields with ButterKnife
 * and sends clicks on five of them to the activity's onViewClicked. The constructor looks up each
 * view under the given source view and fails on any view that is missing or has the wrong type.
 * unbind later clears every field and listener, and it may be called at most once per binding.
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

public class PingAnClass2BindAndAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here is how a second unbind call is detected.
   */
  private PingAnClass2BindAndAccountActivity target;

  /**
   * These five fields keep the views that received a click listener so unbind can detach them; two
   * of them, the sure and bank-list buttons, have no matching field on the activity.
   */
  private View selectBankView;

  private View getCodeView;

  private View checkAgreementView;

  private View sureView;

  private View checkBankListView;

  public PingAnClass2BindAndAccountActivity_ViewBinding(
      PingAnClass2BindAndAccountActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PingAnClass2BindAndAccountActivity_ViewBinding(
      final PingAnClass2BindAndAccountActivity target, View source) {
    this.target = target;

    View view;
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", EditText.class);
    target.etMessageCode = Utils.findRequiredViewAsType(source, R.id.et_message_code, "field 'etMessageCode'", EditText.class);
    // The description string is used only in the error raised when the view is missing or has
    // another type.
    view = Utils.findRequiredView(source, R.id.tv_select_bank, "field 'tvSelectBank' and method 'onViewClicked'");
    target.tvSelectBank = Utils.castView(view, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
    selectBankView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled, so
    // a quick double tap reaches onViewClicked only once. Every bound view shares that one
    // handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", SendCodeCommonView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_check_agreement, "field 'ctvCheckAgreement' and method 'onViewClicked'");
    target.ctvCheckAgreement = Utils.castView(view, R.id.ctv_check_agreement, "field 'ctvCheckAgreement'", CheckedTextView.class);
    checkAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSelectBankRechargeLimit = Utils.findRequiredViewAsType(source, R.id.tv_select_bank_recharge_limit, "field 'tvSelectBankRechargeLimit'", TextView.class);
    // Looked up but not cast or stored on the activity, because only its click is needed.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_bank_list, "method 'onViewClicked'");
    checkBankListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PingAnClass2BindAndAccountActivity target = this.target;
    // A second call fails at once instead of clearing an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above catches any later call.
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

    // Removing each listener also drops the anonymous class's captured reference to the activity.
    selectBankView.setOnClickListener(null);
    selectBankView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    checkAgreementView.setOnClickListener(null);
    checkAgreementView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    checkBankListView.setOnClickListener(null);
    checkBankListView = null;
  }
}
