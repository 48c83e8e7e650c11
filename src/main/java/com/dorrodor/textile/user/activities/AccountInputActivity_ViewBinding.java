/*
 * Wires AccountInputActivity's views by id: it assigns the input field and puts a debounced click
 * listener on the confirm button that calls onViewClicked. The one-argument constructor looks the
 * views up under the window's decor view. unbind clears the field and the listener; a second call
 * throws IllegalStateException because target is already null.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class AccountInputActivity_ViewBinding implements Unbinder {
  private AccountInputActivity target;

  /**
   * The button is kept here because the activity has no field for it, and unbind needs it to
   * remove the listener.
   */
  private View viewSure;

  public AccountInputActivity_ViewBinding(AccountInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountInputActivity_ViewBinding(final AccountInputActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
