/*
 * Fills BindPhoneTipActivity's root layout field and routes clicks on close, out and bind to
 * onViewClicked. Each lookup throws if its id is missing. Each click view is kept so unbind can
 * remove its DebouncingOnClickListener. unbind may run only once.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;

public class BindPhoneTipActivity_ViewBinding implements Unbinder {
  private BindPhoneTipActivity target;

  private View viewIvClose;

  private View viewTvOut;

  private View viewTvBind;

  public BindPhoneTipActivity_ViewBinding(BindPhoneTipActivity target) {
    // Uses the decor view as the search root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneTipActivity_ViewBinding(final BindPhoneTipActivity target, View source) {
    this.target = target;

    View view;
    // rlRoot is the view the activity fades in, so it must exist in the layout.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'onViewClicked'");
    viewTvOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    viewTvBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets rlRoot be cleared after this.target is nulled, which makes a second call
    // throw.
    BindPhoneTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;

    // Clearing each listener stops later clicks from reaching the released activity.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvOut.setOnClickListener(null);
    viewTvOut = null;
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
  }
}
