/*
 * ButterKnife binding class that ButterKnife.bind uses to link
 * PingAnRechargeSecondCertificationActivity to its layout. The constructor looks up the two edit
 * texts and the send-code view and casts them into the activity's fields. It also wires both
 * buttons to onViewClicked through debouncing listeners. unbind reverses all of this once; a
 * second call throws.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.user.view.SendCodeCommonView;

public class PingAnRechargeSecondCertificationActivity_ViewBinding implements Unbinder {
  private PingAnRechargeSecondCertificationActivity target;

  private View getCodeView;

  private View sureView;

  /**
   * With no explicit source view, lookups search the activity window's decor view.
   */
  public PingAnRechargeSecondCertificationActivity_ViewBinding(
      PingAnRechargeSecondCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingAnRechargeSecondCertificationActivity_ViewBinding(
      final PingAnRechargeSecondCertificationActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", EditText.class);
    target.etMessageCode = Utils.findRequiredViewAsType(source, R.id.et_message_code, "field 'etMessageCode'", EditText.class);
    // tv_get_code is both a bound field and a click target, so the same view is found once, cast
    // for the field and also kept to detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", SendCodeCommonView.class);
    getCodeView = view;
    // Debouncing listeners pass clicks to onViewClicked, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_sure has no field; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PingAnRechargeSecondCertificationActivity target = this.target;
    // Clearing target first makes any second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNo = null;
    target.etMessageCode = null;
    target.tvGetCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
