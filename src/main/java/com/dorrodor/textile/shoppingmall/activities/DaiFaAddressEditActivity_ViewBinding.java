/*
 * Binds eight views of the DaiFa address form into DaiFaAddressEditActivity with Butter Knife: a
 * name title and name field, phone, area, address, tip, and a matching input with its button. The
 * constructor fills the fields and unbind empties them.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;

public class DaiFaAddressEditActivity_ViewBinding implements Unbinder {
  private DaiFaAddressEditActivity target;

  public DaiFaAddressEditActivity_ViewBinding(DaiFaAddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Four fields are EditText and four TextView; a layout view of another class makes its lookup
   * throw, naming the field.
   */
  public DaiFaAddressEditActivity_ViewBinding(final DaiFaAddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.add_name_title, "field 'nameTitle'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.add_name_edit, "field 'nameEdit'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.add_phone, "field 'phone'", EditText.class);
    target.areaInfo = Utils.findRequiredViewAsType(source, R.id.add_area_info, "field 'areaInfo'", TextView.class);
    target.addressInfo = Utils.findRequiredViewAsType(source, R.id.add_address_info, "field 'addressInfo'", EditText.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.add_tip, "field 'tip'", TextView.class);
    target.matchingEdit = Utils.findRequiredViewAsType(source, R.id.matching_edit, "field 'matchingEdit'", EditText.class);
    // matchingBtn is bound as a TextView, so any view class deriving from TextView, a Button for
    // one, satisfies it.
    target.matchingBtn = Utils.findRequiredViewAsType(source, R.id.matching_btn, "field 'matchingBtn'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call; otherwise nulls all eight fields so the
   * activity keeps no view references.
   */
  @Override
  public void unbind() {
    DaiFaAddressEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTitle = null;
    target.nameEdit = null;
    target.phone = null;
    target.areaInfo = null;
    target.addressInfo = null;
    target.tip = null;
    target.matchingEdit = null;
    target.matchingBtn = null;
  }
}
