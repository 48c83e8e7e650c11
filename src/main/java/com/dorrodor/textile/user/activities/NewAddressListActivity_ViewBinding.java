/*
 * Wires NewAddressListActivity to its layout. Each bound field is looked up by id in the source
 * view and cast to its declared type, and each clickable view gets a debouncing listener that
 * forwards to onViewClicked. The clickable views are also kept in private fields so that unbind
 * can detach their listeners. unbind clears the target's fields and may run only once.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class NewAddressListActivity_ViewBinding implements Unbinder {
  private NewAddressListActivity target;

  private View viewTvAddAddress;

  private View viewTvTabReceiveAddress;

  private View viewTvTabSendAddress;

  private View viewTvEdit;

  private View viewTvDeleteAddress;

  private View viewCtSelectAll;

  private View viewIvBack;

  public NewAddressListActivity_ViewBinding(NewAddressListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewAddressListActivity_ViewBinding(final NewAddressListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    // castView fails with the same description if the found view is not a TextView.
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    // Kept so that unbind can remove the listener later.
    viewTvAddAddress = view;
    // The debouncing listener drops clicks that arrive too close together, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_receive_address, "field 'tvTabReceiveAddress' and method 'onViewClicked'");
    target.tvTabReceiveAddress = Utils.castView(view, R.id.tv_tab_receive_address, "field 'tvTabReceiveAddress'", TextView.class);
    viewTvTabReceiveAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable are found and cast in one call; they get no listener and no
    // stored view field.
    target.ivTabReceiveAddress = Utils.findRequiredViewAsType(source, R.id.iv_tab_receive_address, "field 'ivTabReceiveAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_send_address, "field 'tvTabSendAddress' and method 'onViewClicked'");
    target.tvTabSendAddress = Utils.castView(view, R.id.tv_tab_send_address, "field 'tvTabSendAddress'", TextView.class);
    viewTvTabSendAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTabSendAddress = Utils.findRequiredViewAsType(source, R.id.iv_tab_send_address, "field 'ivTabSendAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_address, "field 'tvDeleteAddress' and method 'onViewClicked'");
    target.tvDeleteAddress = Utils.castView(view, R.id.tv_delete_address, "field 'tvDeleteAddress'", TextView.class);
    viewTvDeleteAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_select_all, "field 'ctSelectAll' and method 'onViewClicked'");
    target.ctSelectAll = Utils.castView(view, R.id.ct_select_all, "field 'ctSelectAll'", CheckedTextView.class);
    viewCtSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDeleteAddress = Utils.findRequiredViewAsType(source, R.id.ll_delete_address, "field 'llDeleteAddress'", LinearLayout.class);
    target.llTabSendAddress = Utils.findRequiredViewAsType(source, R.id.ll_tab_send_address, "field 'llTabSendAddress'", LinearLayout.class);
    target.llTabReceiveAddress = Utils.findRequiredViewAsType(source, R.id.ll_tab_receive_address, "field 'llTabReceiveAddress'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
    // The back icon has no field on the target, only the click handler, so its description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewAddressListActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.tvAddAddress = null;
    target.tvTabReceiveAddress = null;
    target.ivTabReceiveAddress = null;
    target.tvTabSendAddress = null;
    target.ivTabSendAddress = null;
    target.tvEdit = null;
    target.tvDeleteAddress = null;
    target.ctSelectAll = null;
    target.llDeleteAddress = null;
    target.llTabSendAddress = null;
    target.llTabReceiveAddress = null;
    target.viewPager = null;

    // Each listener is detached before its stored view is dropped, so clicks no longer reach the
    // target.
    viewTvAddAddress.setOnClickListener(null);
    viewTvAddAddress = null;
    viewTvTabReceiveAddress.setOnClickListener(null);
    viewTvTabReceiveAddress = null;
    viewTvTabSendAddress.setOnClickListener(null);
    viewTvTabSendAddress = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewTvDeleteAddress.setOnClickListener(null);
    viewTvDeleteAddress = null;
    viewCtSelectAll.setOnClickListener(null);
    viewCtSelectAll = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
