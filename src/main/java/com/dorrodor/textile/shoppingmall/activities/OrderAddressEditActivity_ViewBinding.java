/*
 * Binds the address-edit activity's views to its fields and clears them again, as a ButterKnife
 * Unbinder. The constructor looks up each view by resource id under a source view, which by
 * default is the window's decor view, and casts it to the field's type. unbind nulls the same ten
 * fields. target holds the activity between the two calls, so unbind can run only once per
 * binding.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;

public class OrderAddressEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by the first unbind, which is how a second
   * call is detected.
   */
  private OrderAddressEditActivity target;

  public OrderAddressEditActivity_ViewBinding(OrderAddressEditActivity target) {
    // Searches the whole window, so the activity's content view must already be set; before that,
    // the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAddressEditActivity_ViewBinding(final OrderAddressEditActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id, or a view of another class, makes ButterKnife
    // throw, naming the quoted field in the message.
    target.groupAuto = Utils.findRequiredViewAsType(source, R.id.ll_daifa_addressedit_matching_group, "field 'groupAuto'", LinearLayout.class);
    target.matchingBtn = Utils.findRequiredViewAsType(source, R.id.tv_daifa_addressedit_matching_btn, "field 'matchingBtn'", TextView.class);
    target.matchingEdit = Utils.findRequiredViewAsType(source, R.id.et_daifa_addressedit_matching, "field 'matchingEdit'", EditText.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.et_daifa_addressedit_name, "field 'nameEdit'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_daifa_addressedit_phone, "field 'phone'", EditText.class);
    target.areaInfo = Utils.findRequiredViewAsType(source, R.id.tv_daifa_addressedit_area_info, "field 'areaInfo'", TextView.class);
    target.addressInfo = Utils.findRequiredViewAsType(source, R.id.et_daifa_addressedit_address_info, "field 'addressInfo'", EditText.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tv_daifa_addressedit_tip, "field 'tip'", TextView.class);
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.tv_daifa_addressedit_name_title, "field 'nameTitle'", TextView.class);
    target.ivSelAddress = Utils.findRequiredViewAsType(source, R.id.iv_daifa_address_edit_sel_address, "field 'ivSelAddress'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderAddressEditActivity target = this.target;
    // A second unbind throws instead of silently nulling fields that a new binding may own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity no longer holds its views once unbound.
    target.groupAuto = null;
    target.matchingBtn = null;
    target.matchingEdit = null;
    target.nameEdit = null;
    target.phone = null;
    target.areaInfo = null;
    target.addressInfo = null;
    target.tip = null;
    target.nameTitle = null;
    target.ivSelAddress = null;
  }
}
