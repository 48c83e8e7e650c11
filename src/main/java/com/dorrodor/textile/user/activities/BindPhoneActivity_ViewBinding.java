/*
 * Fills BindPhoneActivity's six view fields from its layout and sends clicks on the send-code
 * view, the confirm button and the agreement icon to onViewClicked. Each lookup throws if the id
 * is missing or the view has the wrong type. Each click listener is a DebouncingOnClickListener.
 * unbind clears the fields and listeners and may run only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewTvSendCode;

  private View viewTvSure;

  private View viewIvSelectArrangement;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and checks it is an EditTextWithDelete in one call.
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditTextWithDelete.class);
    target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_check_code, "field 'editCheckCode'", EditTextWithDelete.class);
    // Views that are both a field and a click target are found once, cast, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", SendCodeView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", Button.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvArrangement is a field only and gets no listener.
    target.tvArrangement = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_arrangement, "field 'ivSelectArrangement' and method 'onViewClicked'");
    target.ivSelectArrangement = Utils.castView(view, R.id.iv_select_arrangement, "field 'ivSelectArrangement'", ImageView.class);
    viewIvSelectArrangement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local copy so the fields can still be cleared after this.target is nulled, which
    // marks the binding as spent.
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so no view is referenced after unbinding.
    target.editUserName = null;
    target.editCheckCode = null;
    target.tvSendCode = null;
    target.tvSure = null;
    target.tvArrangement = null;
    target.ivSelectArrangement = null;

    // Removes each listener so a later click cannot reach the activity.
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewIvSelectArrangement.setOnClickListener(null);
    viewIvSelectArrangement = null;
  }
}
