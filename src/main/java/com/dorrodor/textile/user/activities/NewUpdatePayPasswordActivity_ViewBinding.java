/*
 * Connects NewUpdatePayPasswordActivity's annotated fields to views found by id under a root view,
 * and routes clicks on five of them to its onViewClicked. The constructor looks up each required
 * view and casts it to the field's type. For each clickable view it also keeps the view in a field
 * and attaches a DebouncingOnClickListener, which drops clicks that arrive too soon after the last
 * one. unbind reverses all of this once: it clears the target's fields, removes the five listeners
 * and drops its own references.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.SendCodeViewNew;

public class NewUpdatePayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private NewUpdatePayPasswordActivity target;

  /**
   * The five clickable views are kept only so unbind can remove their click listeners.
   */
  private View showPasswordView;

  private View sendCodeView;

  private View tvSureView;

  private View arrangementView;

  private View nextShowPasswordView;

  /**
   * Activity form of the constructor: it searches the window's decor view, so setContentView must
   * already have run, as it does in onCreate before ButterKnife.bind.
   */
  public NewUpdatePayPasswordActivity_ViewBinding(NewUpdatePayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewUpdatePayPasswordActivity_ViewBinding(final NewUpdatePayPasswordActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable lookup; the description strings name the field and method
    // for the error raised when a view is missing or of the wrong type.
    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
    target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", ImageView.class);
    showPasswordView = view;
    // Every listener calls the same onViewClicked, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_check_code, "field 'editCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", SendCodeViewNew.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrangement, "field 'tvArrangement' and method 'onViewClicked'");
    target.tvArrangement = Utils.castView(view, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
    arrangementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.nextEditPassword = Utils.findRequiredViewAsType(source, R.id.next_edit_password, "field 'nextEditPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_show_password, "field 'nextShowPassword' and method 'onViewClicked'");
    target.nextShowPassword = Utils.castView(view, R.id.next_show_password, "field 'nextShowPassword'", ImageView.class);
    nextShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCodeErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_code_error_tip, "field 'tvCodeErrorTip'", TextView.class);
    target.tvPasswordErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_password_error_tip, "field 'tvPasswordErrorTip'", TextView.class);
    target.tvNextPasswordErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_next_password_error_tip, "field 'tvNextPasswordErrorTip'", TextView.class);
  }

  @Override
  public void unbind() {
    NewUpdatePayPasswordActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.editPassword = null;
    target.showPassword = null;
    target.editCheckCode = null;
    target.tvSendCode = null;
    target.tvSure = null;
    target.tvArrangement = null;
    target.nextEditPassword = null;
    target.nextShowPassword = null;
    target.tvCodeErrorTip = null;
    target.tvPasswordErrorTip = null;
    target.tvNextPasswordErrorTip = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    arrangementView.setOnClickListener(null);
    arrangementView = null;
    nextShowPasswordView.setOnClickListener(null);
    nextShowPasswordView = null;
  }
}
