/*
 * Connects SettingActivity's @BindView fields to views found under a source view, and gives the
 * four clickable views DebouncingOnClickListeners that forward every click to onViewClicked. The
 * one-argument constructor uses the activity window's decor view as that source. Each clickable
 * view is also kept in its own field so unbind can remove its listener later. unbind clears the
 * target's fields and those listeners, and it can succeed only once.
 */
package com.dorrodor.textile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrator.textile.common.ui.CustomBarView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f090083;

  private View view7f0900a2;

  private View view7f090081;

  private View view7f090082;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail on a missing view or wrong type; the quoted text names the field
    // in that error.
    target.barWifiShow = Utils.findRequiredViewAsType(source, R.id.bar_wifi_show, "field 'barWifiShow'", CustomBarView.class);
    target.bar_close_push = Utils.findRequiredViewAsType(source, R.id.bar_close_push, "field 'bar_close_push'", CustomBarView.class);
    // The view is looked up once as a plain View and then cast, because the same instance is both
    // the barClea field and a click source.
    view = Utils.findRequiredView(source, R.id.bar_clea, "field 'barClea' and method 'onViewClicked'");
    target.barClea = Utils.castView(view, R.id.bar_clea, "field 'barClea'", CustomBarView.class);
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_out_login, "field 'btnOutLogin' and method 'onViewClicked'");
    target.btnOutLogin = Utils.castView(view, R.id.btn_out_login, "field 'btnOutLogin'", Button.class);
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_account_cancellation, "field 'barAccountCancellation' and method 'onViewClicked'");
    target.barAccountCancellation = Utils.castView(view, R.id.bar_account_cancellation, "field 'barAccountCancellation'", CustomBarView.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvArrangement = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
    // bar_check_update is only a click source, so no field of the target is set for it.
    view = Utils.findRequiredView(source, R.id.bar_check_update, "method 'onViewClicked'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so any later call fails at
    // the guard above.
    this.target = null;

    target.barWifiShow = null;
    target.bar_close_push = null;
    target.barClea = null;
    target.tvVersion = null;
    target.btnOutLogin = null;
    target.barAccountCancellation = null;
    target.tvArrangement = null;

    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
