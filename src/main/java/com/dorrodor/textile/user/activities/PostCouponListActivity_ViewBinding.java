/*
 * Wires a PostCouponListActivity to its layout. It finds the three tab labels, their icons, the
 * pager and the back button by id, stores them in the activity's fields, and sends every clickable
 * one to the activity's single onViewClicked handler. The clickable views are also held here so
 * that unbind can detach their listeners. The layout must already be set when binding runs, and
 * unbind may run only once.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class PostCouponListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private PostCouponListActivity target;

  /**
   * Held only so that unbind can remove the click listener set on this view.
   */
  private View viewTabUnused;

  private View viewTabUsed;

  private View viewTabExpired;

  private View viewBack;

  public PostCouponListActivity_ViewBinding(PostCouponListActivity target) {
    // Searches from the window's decor view, so ids are resolved across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public PostCouponListActivity_ViewBinding(final PostCouponListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, so a layout without this view fails at bind
    // time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_tab_unused, "field 'tvTabUnused' and method 'onViewClicked'");
    target.tvTabUnused = Utils.castView(view, R.id.tv_tab_unused, "field 'tvTabUnused'", TextView.class);
    viewTabUnused = view;
    // All four clickable views share one handler, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTabUnused = Utils.findRequiredViewAsType(source, R.id.iv_tab_unused, "field 'ivTabUnused'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_used, "field 'tvTabUsed' and method 'onViewClicked'");
    target.tvTabUsed = Utils.castView(view, R.id.tv_tab_used, "field 'tvTabUsed'", TextView.class);
    viewTabUsed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTabUsed = Utils.findRequiredViewAsType(source, R.id.iv_tab_used, "field 'ivTabUsed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_expired, "field 'tvTabExpired' and method 'onViewClicked'");
    target.tvTabExpired = Utils.castView(view, R.id.tv_tab_expired, "field 'tvTabExpired'", TextView.class);
    viewTabExpired = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTabExpired = Utils.findRequiredViewAsType(source, R.id.iv_tab_expired, "field 'ivTabExpired'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
    // The back button is bound only for its click, and no activity field keeps it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PostCouponListActivity target = this.target;
    // A second unbind call throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabUnused = null;
    target.ivTabUnused = null;
    target.tvTabUsed = null;
    target.ivTabUsed = null;
    target.tvTabExpired = null;
    target.ivTabExpired = null;
    target.viewPager = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    viewTabUnused.setOnClickListener(null);
    viewTabUnused = null;
    viewTabUsed.setOnClickListener(null);
    viewTabUsed = null;
    viewTabExpired.setOnClickListener(null);
    viewTabExpired = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
