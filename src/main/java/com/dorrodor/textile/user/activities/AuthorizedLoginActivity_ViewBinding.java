/*
 * Connects AuthorizedLoginActivity's confirm and cancel views to its onViewClicked and undoes that
 * in unbind. The constructor finds each view by id, keeps a reference, and installs a
 * DebouncingOnClickListener that forwards the click to the target. unbind drops the target and the
 * listeners and may run only once.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;

public class AuthorizedLoginActivity_ViewBinding implements Unbinder {
  private AuthorizedLoginActivity target;

  private View viewTvConfirmAuth;

  private View viewTvCancelAuth;

  public AuthorizedLoginActivity_ViewBinding(AuthorizedLoginActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AuthorizedLoginActivity_ViewBinding(final AuthorizedLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.tv_confirm_auth, "method 'onViewClicked'");
    viewTvConfirmAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_auth, "method 'onViewClicked'");
    viewTvCancelAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvConfirmAuth.setOnClickListener(null);
    viewTvConfirmAuth = null;
    viewTvCancelAuth.setOnClickListener(null);
    viewTvCancelAuth = null;
  }
}
