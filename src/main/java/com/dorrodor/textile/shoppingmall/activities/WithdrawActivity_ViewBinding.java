/*
 * Binds the views of a WithdrawActivity layout to the activity's fields and wires their clicks,
 * then undoes both on unbind. The constructor looks up each view by id under a root view, casts it
 * to the field's type and assigns it to the activity. Eight clickable views also get a listener
 * and a copy in this object's own fields. Every one of those listeners forwards to
 * target.onViewClicked with the clicked view, so the activity tells the clicks apart by view id.
 * unbind clears the activity's fields and then detaches the listeners through the stored copies,
 * and it may run only once per instance.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

/**
 * Implements ButterKnife's Unbinder, so the owning activity can release all these bindings through
 * one unbind call without knowing which views were bound.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null is also the marker
   * that the bindings are already cleared.
   */
  private WithdrawActivity target;

  /**
   * These eight fields hold the same View objects that received click listeners. They are kept
   * here because unbind nulls the activity's fields first and still needs a handle to remove the
   * listeners afterwards.
   */
  private View ctWithdrawZfbView;
  private View ctWithdrawBankCardView;
  private View tvAllWithdrawView;
  private View btnRequestWithdrawalView;
  private View ctSelectPingAnOldView;
  private View ctSelectVirtualAccountView;
  private View etAddressOfDepositView;
  private View ctSelectClassIIView;

  /**
   * Uses the window's decor view as the search root, so it only finds the ids once the activity's
   * content view is set. Calling it earlier makes the first required lookup throw.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if its id is absent under source. A layout
   * lacking any one of these ids therefore fails here, leaving the activity with only the fields
   * assigned before the failing line.
   */
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the raw View can feed the cast, the
    // listener and the stored copy.
    View view;
    // Finds the view and casts it in one step. A widget of the wrong class in the layout throws,
    // and the quoted text names the field in that error message.
    target.tvDepositBank = Utils.findRequiredViewAsType(source, R.id.tv_deposit_bank, "field 'tvDepositBank'", TextView.class);
    target.tvCreditCardNumbers = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_numbers, "field 'tvCreditCardNumbers'", TextView.class);
    target.tvAccountHolder = Utils.findRequiredViewAsType(source, R.id.tv_account_holder, "field 'tvAccountHolder'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.llBankCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_info, "field 'llBankCardInfo'", LinearLayout.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    // Clickable views are found and cast in two steps so the uncast View stays available for
    // setOnClickListener and for ctWithdrawZfbView. The description names both the field and the
    // handler for error messages.
    view = Utils.findRequiredView(source, R.id.ct_withdraw_zfb, "field 'ctWithdrawZfb' and method 'onViewClicked'");
    target.ctWithdrawZfb = Utils.castView(view, R.id.ct_withdraw_zfb, "field 'ctWithdrawZfb'", CheckedTextView.class);
    ctWithdrawZfbView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier debounced
    // click has been re-enabled on the main thread. A fast double tap, for example on
    // btnRequestWithdrawal, therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The argument is the clicked view itself, so onViewClicked must branch on its id to tell
        // this checkbox from the other seven sources.
        target.onViewClicked(clicked);
      }
    });
    target.ivBandCard = Utils.findRequiredViewAsType(source, R.id.iv_band_card, "field 'ivBandCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ct_withdraw_bank_card, "field 'ctWithdrawBankCard' and method 'onViewClicked'");
    target.ctWithdrawBankCard = Utils.castView(view, R.id.ct_withdraw_bank_card, "field 'ctWithdrawBankCard'", CheckedTextView.class);
    ctWithdrawBankCardView = view;
    // Same pattern as ctWithdrawZfb. Both checked views report to one handler, and any toggling of
    // their checked state happens there, not in this class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etZfbAccount = Utils.findRequiredViewAsType(source, R.id.et_zfb_account, "field 'etZfbAccount'", EditText.class);
    target.etZfbName = Utils.findRequiredViewAsType(source, R.id.et_zfb_name, "field 'etZfbName'", EditText.class);
    target.llInputZfb = Utils.findRequiredViewAsType(source, R.id.ll_input_zfb, "field 'llInputZfb'", LinearLayout.class);
    target.etDepositBank = Utils.findRequiredViewAsType(source, R.id.et_deposit_bank, "field 'etDepositBank'", EditText.class);
    target.etSubbranchBank = Utils.findRequiredViewAsType(source, R.id.et_subbranch_bank, "field 'etSubbranchBank'", EditText.class);
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    target.etBankAccountName = Utils.findRequiredViewAsType(source, R.id.et_bank_account_name, "field 'etBankAccountName'", EditText.class);
    target.llInputBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_input_bank_info, "field 'llInputBankInfo'", LinearLayout.class);
    target.llVirtualAccount = Utils.findRequiredViewAsType(source, R.id.ll_virtual_account, "field 'llVirtualAccount'", LinearLayout.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    // tvAllWithdraw is a plain TextView made clickable by its listener. Its click goes to the same
    // onViewClicked as every other bound control.
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw' and method 'onViewClicked'");
    target.tvAllWithdraw = Utils.castView(view, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
    tvAllWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCanwithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_canwithdraw_money, "field 'tvCanwithdrawMoney'", TextView.class);
    target.tvLeastMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_least_money_title, "field 'tvLeastMoneyTitle'", TextView.class);
    target.tvLeastMoney = Utils.findRequiredViewAsType(source, R.id.tv_least_money, "field 'tvLeastMoney'", TextView.class);
    target.tvNoticeMatter = Utils.findRequiredViewAsType(source, R.id.tv_notice_matter, "field 'tvNoticeMatter'", TextView.class);
    // The request button is bound like the other clickables. The debouncing above is the only
    // guard against repeated taps at this layer.
    view = Utils.findRequiredView(source, R.id.btn_request_withdrawal, "field 'btnRequestWithdrawal' and method 'onViewClicked'");
    target.btnRequestWithdrawal = Utils.castView(view, R.id.btn_request_withdrawal, "field 'btnRequestWithdrawal'", Button.class);
    btnRequestWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ctSelectPingAnOld, ctSelectVirtualAccount and ctSelectClassII are each bound both as a field
    // and as a click source. Their surrounding rows and dividers are bound further down without
    // listeners.
    view = Utils.findRequiredView(source, R.id.ct_select_ping_an_old, "field 'ctSelectPingAnOld' and method 'onViewClicked'");
    target.ctSelectPingAnOld = Utils.castView(view, R.id.ct_select_ping_an_old, "field 'ctSelectPingAnOld'", CheckedTextView.class);
    ctSelectPingAnOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPingAnOldBalance = Utils.findRequiredViewAsType(source, R.id.tv_ping_an_old_balance, "field 'tvPingAnOldBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_select_virtual_account, "field 'ctSelectVirtualAccount' and method 'onViewClicked'");
    target.ctSelectVirtualAccount = Utils.castView(view, R.id.ct_select_virtual_account, "field 'ctSelectVirtualAccount'", CheckedTextView.class);
    ctSelectVirtualAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVirtualAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_virtual_account_balance, "field 'tvVirtualAccountBalance'", TextView.class);
    target.llSelectWithdrawAccountType = Utils.findRequiredViewAsType(source, R.id.ll_select_withdraw_account_type, "field 'llSelectWithdrawAccountType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_address_of_deposit, "field 'etAddressOfDeposit' and method 'onViewClicked'");
    // Cast to TextView even though the name starts with et, so any TextView subclass in the
    // layout, including EditText, satisfies the cast.
    target.etAddressOfDeposit = Utils.castView(view, R.id.et_address_of_deposit, "field 'etAddressOfDeposit'", TextView.class);
    etAddressOfDepositView = view;
    // This field also forwards clicks, so onViewClicked receives taps on it alongside the buttons
    // and checkboxes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_select_class_II, "field 'ctSelectClassII' and method 'onViewClicked'");
    target.ctSelectClassII = Utils.castView(view, R.id.ct_select_class_II, "field 'ctSelectClassII'", CheckedTextView.class);
    ctSelectClassIIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSelectPingAnOld = Utils.findRequiredViewAsType(source, R.id.ll_select_ping_an_old, "field 'llSelectPingAnOld'", LinearLayout.class);
    // Dividers are bound as plain View with no cast, so any widget class at that id is accepted.
    target.dividerSelectPingAnOld = Utils.findRequiredView(source, R.id.divider_select_ping_an_old, "field 'dividerSelectPingAnOld'");
    target.llSelectClassII = Utils.findRequiredViewAsType(source, R.id.ll_select_class_II, "field 'llSelectClassII'", LinearLayout.class);
    target.dividerSelectClassII = Utils.findRequiredView(source, R.id.divider_select_class_II, "field 'dividerSelectClassII'");
    target.llSelectVirtualAccount = Utils.findRequiredViewAsType(source, R.id.ll_select_virtual_account, "field 'llSelectVirtualAccount'", LinearLayout.class);
    target.tvClassIIBalance = Utils.findRequiredViewAsType(source, R.id.tv_class_II_balance, "field 'tvClassIIBalance'", TextView.class);
    target.tvJzbZfbNo = Utils.findRequiredViewAsType(source, R.id.tv_jzb_zfb_no, "field 'tvJzbZfbNo'", TextView.class);
    target.tvJzbZfbName = Utils.findRequiredViewAsType(source, R.id.tv_jzb_zfb_name, "field 'tvJzbZfbName'", TextView.class);
    target.llJzbZfbInfo = Utils.findRequiredViewAsType(source, R.id.ll_jzb_zfb_info, "field 'llJzbZfbInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, so the null check and the clearing below act on the same
    // reference.
    WithdrawActivity target = this.target;
    // A second unbind on the same instance throws here, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the instance already counts as unbound as soon as the
    // guard passes.
    this.target = null;

    // Dropping these references lets the views be garbage-collected even if the activity outlives
    // its layout. Activity code that reads any of these fields after unbind gets null.
    target.tvDepositBank = null;
    target.tvCreditCardNumbers = null;
    target.tvAccountHolder = null;
    target.tvPhoneNumber = null;
    target.llBankCardInfo = null;
    target.ivZfb = null;
    target.ctWithdrawZfb = null;
    target.ivBandCard = null;
    target.ctWithdrawBankCard = null;
    target.etZfbAccount = null;
    target.etZfbName = null;
    target.llInputZfb = null;
    target.etDepositBank = null;
    target.etSubbranchBank = null;
    target.etBankNo = null;
    target.etBankAccountName = null;
    target.llInputBankInfo = null;
    target.llVirtualAccount = null;
    target.editMoney = null;
    target.tvAllWithdraw = null;
    target.tvCanwithdrawMoney = null;
    target.tvLeastMoneyTitle = null;
    target.tvLeastMoney = null;
    target.tvNoticeMatter = null;
    target.btnRequestWithdrawal = null;
    target.ctSelectPingAnOld = null;
    target.tvPingAnOldBalance = null;
    target.ctSelectVirtualAccount = null;
    target.tvVirtualAccountBalance = null;
    target.llSelectWithdrawAccountType = null;
    target.etAddressOfDeposit = null;
    target.ctSelectClassII = null;
    target.llSelectPingAnOld = null;
    target.dividerSelectPingAnOld = null;
    target.llSelectClassII = null;
    target.dividerSelectClassII = null;
    target.llSelectVirtualAccount = null;
    target.tvClassIIBalance = null;
    target.tvJzbZfbNo = null;
    target.tvJzbZfbName = null;
    target.llJzbZfbInfo = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target. This works after the activity fields are nulled because it uses this
    // object's own copies, which are then cleared too.
    ctWithdrawZfbView.setOnClickListener(null);
    ctWithdrawZfbView = null;
    ctWithdrawBankCardView.setOnClickListener(null);
    ctWithdrawBankCardView = null;
    tvAllWithdrawView.setOnClickListener(null);
    tvAllWithdrawView = null;
    btnRequestWithdrawalView.setOnClickListener(null);
    btnRequestWithdrawalView = null;
    ctSelectPingAnOldView.setOnClickListener(null);
    ctSelectPingAnOldView = null;
    ctSelectVirtualAccountView.setOnClickListener(null);
    ctSelectVirtualAccountView = null;
    etAddressOfDepositView.setOnClickListener(null);
    etAddressOfDepositView = null;
    ctSelectClassIIView.setOnClickListener(null);
    ctSelectClassIIView = null;
  }
}
