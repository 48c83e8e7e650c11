/*
 * Binds SafetyCheckActivity's four view fields from the root view and sends clicks on the
 * send-code view and the close icon to onViewClicked through debouncing listeners. unbind nulls
 * the fields, removes both listeners, and throws IllegalStateException if called twice.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.android.framework.ui.text.VerificationCodeInput;

public class SafetyCheckActivity_ViewBinding implements Unbinder {
  private SafetyCheckActivity target;

  private View sendCodeView;

  private View closeView;

  public SafetyCheckActivity_ViewBinding(SafetyCheckActivity target) {
    // The decor view is the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SafetyCheckActivity_ViewBinding(final SafetyCheckActivity target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.vCodeInput = Utils.findRequiredViewAsType(source, R.id.v_code_input, "field 'vCodeInput'", VerificationCodeInput.class);
    view = Utils.findRequiredView(source, R.id.v_send_code, "field 'vSendCode' and method 'onViewClicked'");
    target.vSendCode = Utils.castView(view, R.id.v_send_code, "field 'vSendCode'", SendCodeView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The close icon has no field in the activity; only its listener is kept, through closeView,
    // so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SafetyCheckActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.vCodeInput = null;
    target.vSendCode = null;
    target.progressBar = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
