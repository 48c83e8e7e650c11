/*
 * Connects an AddressItemView to its layout. It looks up the three text views and the switch,
 * assigns them to the view's fields, and routes clicks on the switch, delete and edit views to
 * onViewClicked through debouncing listeners. The clickable views are kept so that unbind can
 * remove their listeners and clear every field. After that the instance cannot be unbound again.
 */
package com.dorrodor.textile.user.view.address;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.ui.widget.SwitchView;

public class AddressItemView_ViewBinding implements Unbinder {
  private AddressItemView target;

  private View viewSwitch;
  private View viewDelAddress;
  private View viewEditAddress;

  public AddressItemView_ViewBinding(AddressItemView target) {
    // Uses the view itself as the root to search for the child views.
    this(target, target);
  }

  public AddressItemView_ViewBinding(final AddressItemView target, View source) {
    this.target = target;

    // Fails with the quoted description if the view is absent or has a different type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    View view;
    // The switch is both a field and a click source, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.switchview, "field 'switchView' and method 'onViewClicked'");
    target.switchView = Utils.castView(view, R.id.switchview, "field 'switchView'", SwitchView.class);
    viewSwitch = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Delete and edit only handle clicks; no field of the target holds them.
    view = Utils.findRequiredView(source, R.id.tv_del_address, "method 'onViewClicked'");
    viewDelAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_address, "method 'onViewClicked'");
    viewEditAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressItemView target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.switchView = null;

    // Removing the listeners means these views no longer hold a reference to the target.
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewDelAddress.setOnClickListener(null);
    viewDelAddress = null;
    viewEditAddress.setOnClickListener(null);
    viewEditAddress = null;
  }
}
