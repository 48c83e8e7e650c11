/*
 * Binds RealNameAuthenticationActivity's views to its fields and routes two of them to its click
 * handler, then undoes that on unbind. The constructor looks up each required view under the
 * source root by id, casts it and assigns it to the activity's field. The two clickable text views
 * get a debouncing listener that forwards to target.onViewClicked, and each is kept in a field so
 * unbind can detach it. unbind clears every field and listener, and a second call throws.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationActivity target;

  private View view1e31;

  private View view1db5;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAuthenticationStatus = Utils.findRequiredViewAsType(source, R.id.tv_authentication_status, "field 'tvAuthenticationStatus'", TextView.class);
    target.tvAuthenticationType = Utils.findRequiredViewAsType(source, R.id.tv_authentication_type, "field 'tvAuthenticationType'", TextView.class);
    target.tvNoAuthenticationTip = Utils.findRequiredViewAsType(source, R.id.tv_no_authentication_tip, "field 'tvNoAuthenticationTip'", TextView.class);
    // findRequiredView fails if the id is not in the layout; the message names both the field and
    // the click method bound to this view.
    view = Utils.findRequiredView(source, R.id.tv_go_authentication, "field 'tvGoAuthentication' and method 'onViewClicked'");
    target.tvGoAuthentication = Utils.castView(view, R.id.tv_go_authentication, "field 'tvGoAuthentication'", TextView.class);
    // Kept only so unbind can remove the click listener from this exact view.
    view1e31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_authentication, "field 'tvCheckAuthentication' and method 'onViewClicked'");
    target.tvCheckAuthentication = Utils.castView(view, R.id.tv_check_authentication, "field 'tvCheckAuthentication'", TextView.class);
    view1db5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // Clearing target before nulling fields makes a repeated unbind fail fast instead of touching
    // a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuthenticationStatus = null;
    target.tvAuthenticationType = null;
    target.tvNoAuthenticationTip = null;
    target.tvGoAuthentication = null;
    target.tvCheckAuthentication = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through the
    // captured target.
    view1e31.setOnClickListener(null);
    view1e31 = null;
    view1db5.setOnClickListener(null);
    view1db5 = null;
  }
}
