/*
 * Wires LoginActivity's login screen to its layout: the constructor looks up each required view
 * under a root, casts it into a field on the activity, and attaches a debounced click listener
 * that forwards to onViewClicked, or to onCloseLogin for the close view. unbind reverses this
 * once, nulling the activity's view fields and detaching every listener it set. The
 * view2131493525-style fields exist so unbind can reach the clicked views again, including the
 * three that have no field on the activity.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.SwitchFlavorSpinner;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Each of these fields holds one view that was given a click listener, kept so unbind can remove
   * that listener later.
   */
  private View view2131493525;

  private View view2131493530;

  private View view2131493524;

  private View view2131493522;

  private View view2131493531;

  private View view2131493528;

  private View view2131493540;

  private View view2131493538;

  private View view2131493534;

  private View view2131493539;

  private View view2131493527;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so it can only find these views after
    // setContentView has installed the layout; before that the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes this constructor
   * throw, so the layout must contain all of these ids. Fields are filled in order, so a throw
   * part way through leaves the earlier fields already set.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditTextWithDelete.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditTextWithDelete.class);
    // Clickable views are fetched first as plain View so the same reference can be stored for
    // unbind and given a listener, then cast for the activity field; the description string names
    // both the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
    target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", ImageView.class);
    view2131493525 = view;
    // DebouncingOnClickListener passes a click to doClick only while clicks are enabled, then
    // disables them until the main thread's next posted task, so a rapid double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All of these listeners call the same onViewClicked, and the clicked view passed in is
        // the only thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131493530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.tvArrangement = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
    // viewBg is bound as a plain View, with no cast and no listener.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditTextWithDelete.class);
    target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_check_code, "field 'editCheckCode'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", SendCodeCommonView.class);
    view2131493524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginSms = Utils.findRequiredViewAsType(source, R.id.ll_login_sms, "field 'llLoginSms'", LinearLayout.class);
    target.llLoginAccount = Utils.findRequiredViewAsType(source, R.id.ll_login_account, "field 'llLoginAccount'", LinearLayout.class);
    target.mSwitchFlavorSpinner = Utils.findRequiredViewAsType(source, R.id.switchflavorspinner, "field 'mSwitchFlavorSpinner'", SwitchFlavorSpinner.class);
    view = Utils.findRequiredView(source, R.id.iv_select_arrangement, "field 'ivSelectArrangement' and method 'onViewClicked'");
    target.ivSelectArrangement = Utils.castView(view, R.id.iv_select_arrangement, "field 'ivSelectArrangement'", ImageView.class);
    view2131493522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_switch, "field 'tvLoginSwitch' and method 'onViewClicked'");
    target.tvLoginSwitch = Utils.castView(view, R.id.tv_login_switch, "field 'tvLoginSwitch'", TextView.class);
    view2131493531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_password, "field 'tvUpdatePassword' and method 'onViewClicked'");
    target.tvUpdatePassword = Utils.castView(view, R.id.tv_update_password, "field 'tvUpdatePassword'", TextView.class);
    view2131493528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUpdatePasswordDivider = Utils.findRequiredViewAsType(source, R.id.ll_update_password_divider, "field 'llUpdatePasswordDivider'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_remember_pwd, "field 'ivRememberPwd' and method 'onViewClicked'");
    target.ivRememberPwd = Utils.castView(view, R.id.iv_remember_pwd, "field 'ivRememberPwd'", ImageView.class);
    view2131493540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo_quick, "field 'ivLogoQuick' and method 'onViewClicked'");
    target.ivLogoQuick = Utils.castView(view, R.id.iv_logo_quick, "field 'ivLogoQuick'", ImageView.class);
    view2131493538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_register and iv_logo_wx get a listener but no field on the activity, so their View is
    // held only by this class.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view2131493534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo_wx, "method 'onViewClicked'");
    view2131493539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close view calls onCloseLogin with no argument instead of the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseLogin'");
    view2131493527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail here with
    // IllegalStateException rather than dereferencing the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set by the constructor are cleared, so the activity stops referencing these
    // views.
    target.editUserName = null;
    target.editPassword = null;
    target.showPassword = null;
    target.tvSure = null;
    target.llLogin = null;
    target.tvArrangement = null;
    target.viewBg = null;
    target.editPhone = null;
    target.editCheckCode = null;
    target.tvSendCode = null;
    target.llLoginSms = null;
    target.llLoginAccount = null;
    target.mSwitchFlavorSpinner = null;
    target.ivSelectArrangement = null;
    target.tvLoginSwitch = null;
    target.tvUpdatePassword = null;
    target.llUpdatePasswordDivider = null;
    target.ivRememberPwd = null;
    target.ivLogoQuick = null;

    // The listeners are anonymous classes holding the final target, so detaching them stops the
    // views from keeping the activity reachable; each stored view is then released.
    view2131493525.setOnClickListener(null);
    view2131493525 = null;
    view2131493530.setOnClickListener(null);
    view2131493530 = null;
    view2131493524.setOnClickListener(null);
    view2131493524 = null;
    view2131493522.setOnClickListener(null);
    view2131493522 = null;
    view2131493531.setOnClickListener(null);
    view2131493531 = null;
    view2131493528.setOnClickListener(null);
    view2131493528 = null;
    view2131493540.setOnClickListener(null);
    view2131493540 = null;
    view2131493538.setOnClickListener(null);
    view2131493538 = null;
    view2131493534.setOnClickListener(null);
    view2131493534 = null;
    view2131493539.setOnClickListener(null);
    view2131493539 = null;
    view2131493527.setOnClickListener(null);
    view2131493527 = null;
  }
}
