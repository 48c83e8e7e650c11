/*
 * Connects the fourteen view fields of a PaymentApplyView to widgets found by resource id, and
 * later clears them again. The constructor looks up each widget under a source view and assigns it
 * to the matching field on the target. unbind drops all of those references and the link to the
 * target, and it may be called only once per binding.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class PaymentApplyView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null marks a binding that has already been
   * released.
   */
  private PaymentApplyView target;

  public PaymentApplyView_ViewBinding(PaymentApplyView target) {
    // Uses the target itself as the root in which the ids are searched, so the widgets must sit
    // inside the PaymentApplyView's own hierarchy.
    this(target, target);
  }

  public PaymentApplyView_ViewBinding(PaymentApplyView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the widget is not of the given class,
    // and the quoted field name goes into that error message. tvStoreName, tvMoney and tvTime are
    // cast to EditText, so the layout must supply editable widgets at those ids.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", EditText.class);
    target.ivIconStoreSelect = Utils.findRequiredViewAsType(source, R.id.iv_icon_store_select, "field 'ivIconStoreSelect'", ImageView.class);
    target.tvStoreWorn = Utils.findRequiredViewAsType(source, R.id.tv_store_worn, "field 'tvStoreWorn'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    target.tvMoneyWorn = Utils.findRequiredViewAsType(source, R.id.tv_money_worn, "field 'tvMoneyWorn'", TextView.class);
    target.tvStartMoneyWorn = Utils.findRequiredViewAsType(source, R.id.tv_start_money_worn, "field 'tvStartMoneyWorn'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", EditText.class);
    target.tvTimeWorn = Utils.findRequiredViewAsType(source, R.id.tv_time_worn, "field 'tvTimeWorn'", TextView.class);
    target.cbArrangement = Utils.findRequiredViewAsType(source, R.id.cb_arrangement, "field 'cbArrangement'", CheckBox.class);
    target.tvArrangement = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
    target.tv_arrangement_worn = Utils.findRequiredViewAsType(source, R.id.tv_arrangement_worn, "field 'tv_arrangement_worn'", TextView.class);
    target.etStartAmount = Utils.findRequiredViewAsType(source, R.id.et_start_amount, "field 'etStartAmount'", EditText.class);
  }

  @Override
  public void unbind() {
    PaymentApplyView target = this.target;
    // Reading the field and clearing it before the views are nulled makes a second call fail here
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the widgets be freed while the PaymentApplyView object lives
    // on; any use of these fields afterwards sees null.
    target.tvStoreName = null;
    target.ivIconStoreSelect = null;
    target.tvStoreWorn = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvMoney = null;
    target.tvMoneyWorn = null;
    target.tvStartMoneyWorn = null;
    target.tvTime = null;
    target.tvTimeWorn = null;
    target.cbArrangement = null;
    target.tvArrangement = null;
    target.tv_arrangement_worn = null;
    target.etStartAmount = null;
  }
}
