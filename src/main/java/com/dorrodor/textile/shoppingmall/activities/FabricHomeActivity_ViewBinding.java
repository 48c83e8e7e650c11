/*
 * Binds FabricHomeActivity's views and clicks in the ButterKnife style. The constructor finds the
 * two required fields and three icons in the source view and gives each icon a debounced listener
 * that calls target.onViewClicked. unbind undoes all of this exactly once. The one-argument
 * constructor uses the activity window's decor view as the source.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.fabric.FabricHomeView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class FabricHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the binding as already released.
   */
  private FabricHomeActivity target;

  /**
   * Each icon view is kept so unbind can detach the listener it was given.
   */
  private View view1875;

  private View view1811;

  private View view1876;

  public FabricHomeActivity_ViewBinding(FabricHomeActivity target) {
    // Looks views up from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FabricHomeActivity_ViewBinding(final FabricHomeActivity target, View source) {
    this.target = target;

    View view;
    target.viewHome = Utils.findRequiredViewAsType(source, R.id.view_home, "field 'viewHome'", FabricHomeView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.iv_scanning, "method 'onViewClicked'");
    view1875 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view1811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view1876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FabricHomeActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHome = null;
    target.etSearch = null;

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    view1875.setOnClickListener(null);
    view1875 = null;
    view1811.setOnClickListener(null);
    view1811 = null;
    view1876.setOnClickListener(null);
    view1876 = null;
  }
}
