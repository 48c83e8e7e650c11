/*
 * Connects an UpdatePayPasswordActivity to its layout. The constructor looks up seven views by id
 * and stores them in the activity's fields. It sends clicks on four of them (the show-password
 * icon, the send-code view, the confirm button and the arrangement text) to the activity's single
 * onViewClicked handler. Those four clickable views are also kept here so that unbind can detach
 * their listeners. unbind works once; a second call throws.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class UpdatePayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind. A null value here is how a second unbind call is detected.
   */
  private UpdatePayPasswordActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed on this view in the
   * constructor; the next three fields serve the same purpose.
   */
  private View showPasswordView;

  private View tvSendCodeView;

  private View tvSureView;

  private View tvArrangementView;

  public UpdatePayPasswordActivity_ViewBinding(UpdatePayPasswordActivity target) {
    // Binding against the window's decor view means every id is searched across the whole window,
    // so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePayPasswordActivity_ViewBinding(final UpdatePayPasswordActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditTextWithDelete.class);
    View view;
    // The view is fetched once into the shared local, then cast and stored in the field, then
    // reused to register the listener. A missing id or a wrong type makes the lookup throw with
    // the quoted description.
    target.showPassword = Utils.castView(
            view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'"),
            R.id.show_password, "field 'showPassword'", ImageView.class);
    showPasswordView = view;
    // All four listeners call the same handler, so onViewClicked must tell the clicks apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_check_code, "field 'editCheckCode'", EditTextWithDelete.class);
    target.tvSendCode = Utils.castView(
            view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'"),
            R.id.tv_send_code, "field 'tvSendCode'", SendCodeView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSure = Utils.castView(
            view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'"),
            R.id.tv_sure, "field 'tvSure'", Button.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvArrangement = Utils.castView(
            view = Utils.findRequiredView(source, R.id.tv_arrangement, "field 'tvArrangement' and method 'onViewClicked'"),
            R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
    tvArrangementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePayPasswordActivity target = this.target;
    // Fails fast on a repeated unbind instead of touching listener views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.editPassword = null;
    target.showPassword = null;
    target.editCheckCode = null;
    target.tvSendCode = null;
    target.tvSure = null;
    target.tvArrangement = null;

    // Removing each listener stops the views from holding the anonymous listeners, which capture
    // the activity.
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvArrangementView.setOnClickListener(null);
    tvArrangementView = null;
  }
}
