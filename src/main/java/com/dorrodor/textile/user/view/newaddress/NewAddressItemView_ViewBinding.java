/*
 * Binds NewAddressItemView's fields to the views found by id under a source view. Clicks on six
 * views go to the target's onViewClicked, which tells them apart by view id: the select check, the
 * default check, the default text, delete, edit and the address content area. The binding holds
 * its own reference to each clickable view so that unbind can remove the listeners. Views bound
 * only for the method, namely delete, edit and the content area, get no field on the target.
 * unbind works once; a second call throws.
 */
package com.dorrodor.textile.user.view.newaddress;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;

public class NewAddressItemView_ViewBinding implements Unbinder {
  private NewAddressItemView target;

  private View ctSelectAddressView;

  private View cbSetDefaultAddressView;

  private View tvSetDefaultAddressView;

  private View tvDelAddressView;

  private View tvEditAddressView;

  private View rlAddressContentView;

  /**
   * With the target as the source, lookups run over the row's own inflated children.
   */
  public NewAddressItemView_ViewBinding(NewAddressItemView target) {
    this(target, target);
  }

  public NewAddressItemView_ViewBinding(final NewAddressItemView target, View source) {
    this.target = target;

    View view;
    target.ivAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_address_icon, "field 'ivAddressIcon'", ImageView.class);
    // The same view is cast for the field and also given a click listener. A missing id or a wrong
    // type fails right away with an error naming the field.
    view = Utils.findRequiredView(source, R.id.ct_select_address, "field 'ctSelectAddress' and method 'onViewClicked'");
    target.ctSelectAddress = Utils.castView(view, R.id.ct_select_address, "field 'ctSelectAddress'", CheckedTextView.class);
    ctSelectAddressView = view;
    // The debouncing listener drops rapid repeated taps instead of passing each one to
    // onViewClicked, so a quick double tap does not toggle the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDefaultTip = Utils.findRequiredViewAsType(source, R.id.tv_default_tip, "field 'tvDefaultTip'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_set_default_address, "field 'cbSetDefaultAddress' and method 'onViewClicked'");
    target.cbSetDefaultAddress = Utils.castView(view, R.id.cb_set_default_address, "field 'cbSetDefaultAddress'", CheckedTextView.class);
    cbSetDefaultAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    // Kept as a plain View because the row only changes its visibility.
    target.dividerEdit = Utils.findRequiredView(source, R.id.divider_edit, "field 'dividerEdit'");
    view = Utils.findRequiredView(source, R.id.tv_set_default_address, "field 'tvSetDefaultAddress' and method 'onViewClicked'");
    target.tvSetDefaultAddress = Utils.castView(view, R.id.tv_set_default_address, "field 'tvSetDefaultAddress'", TextView.class);
    tvSetDefaultAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not stored on the target; kept here only so its listener can be cleared on unbind.
    view = Utils.findRequiredView(source, R.id.tv_del_address, "method 'onViewClicked'");
    tvDelAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_address, "method 'onViewClicked'");
    tvEditAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_content, "method 'onViewClicked'");
    rlAddressContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewAddressItemView target = this.target;
    // Nulling target before anything else means a second unbind throws instead of reaching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddressIcon = null;
    target.ctSelectAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDefaultTip = null;
    target.tvAddress = null;
    target.cbSetDefaultAddress = null;
    target.rlEdit = null;
    target.dividerEdit = null;
    target.tvSetDefaultAddress = null;

    // Detaching the listeners stops clicks from calling back into a target whose fields are now
    // null.
    ctSelectAddressView.setOnClickListener(null);
    ctSelectAddressView = null;
    cbSetDefaultAddressView.setOnClickListener(null);
    cbSetDefaultAddressView = null;
    tvSetDefaultAddressView.setOnClickListener(null);
    tvSetDefaultAddressView = null;
    tvDelAddressView.setOnClickListener(null);
    tvDelAddressView = null;
    tvEditAddressView.setOnClickListener(null);
    tvEditAddressView = null;
    rlAddressContentView.setOnClickListener(null);
    rlAddressContentView = null;
  }
}
