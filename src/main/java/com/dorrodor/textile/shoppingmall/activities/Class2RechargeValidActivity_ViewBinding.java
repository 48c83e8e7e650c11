/*
 * Links Class2RechargeValidActivity's view fields and click handler to its layout, then unlinks
 * them. The constructor finds the three views, casts each to its field type, and attaches
 * debouncing listeners to tv_get_code and tv_sure that both call onViewClicked. unbind clears the
 * fields and listeners, and it may be called only once.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.user.view.SendCodeCommonView;

public class Class2RechargeValidActivity_ViewBinding implements Unbinder {
  private Class2RechargeValidActivity target;

  /**
   * Kept only so unbind can detach its listener, since tv_sure has no field in the activity.
   */
  private View viewSure;

  private View viewGetCode;

  public Class2RechargeValidActivity_ViewBinding(Class2RechargeValidActivity target) {
    // With no source view given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Class2RechargeValidActivity_ViewBinding(final Class2RechargeValidActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", SendCodeCommonView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Class2RechargeValidActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etInputCode = null;
    target.tvGetCode = null;

    // The listeners capture target, so detaching them keeps the views from holding the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
