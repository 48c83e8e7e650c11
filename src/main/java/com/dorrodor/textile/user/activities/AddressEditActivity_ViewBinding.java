/*
 * Connects AddressEditActivity's view fields to views under a root view and sends clicks on the
 * switch and the save button to onViewClicked. unbind reverses all of this.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.ui.widget.SwitchView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View switchViewClickable;
  private View saveClickable;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditTextWithDelete.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditTextWithDelete.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvAddressType = Utils.findRequiredViewAsType(source, R.id.tv_address_type, "field 'tvAddressType'", TextView.class);
    // The switch is looked up once and used both as the switchView field and as a click source.
    // Its reference is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.switchview, "field 'switchView' and method 'onViewClicked'");
    target.switchView = Utils.castView(view, R.id.switchview, "field 'switchView'", SwitchView.class);
    switchViewClickable = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
    // does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // The save button has no field. It is kept only in saveClickable so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second call to unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvCity = null;
    target.etAddress = null;
    target.tvAddressType = null;
    target.switchView = null;
    target.llAddress = null;

    // Removing the listeners stops the views from holding on to the activity.
    switchViewClickable.setOnClickListener(null);
    switchViewClickable = null;
    saveClickable.setOnClickListener(null);
    saveClickable = null;
  }
}
