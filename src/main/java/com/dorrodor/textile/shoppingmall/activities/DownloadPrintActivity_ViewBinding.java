/*
 * Binds the close button, the tab layout and the pager onto DownloadPrintActivity. A tap on the
 * close button goes to onViewClicked. unbind clears the three fields and the listener, and throws
 * if it is called a second time.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class DownloadPrintActivity_ViewBinding implements Unbinder {
  private DownloadPrintActivity target;

  private View tvOutView;

  public DownloadPrintActivity_ViewBinding(DownloadPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadPrintActivity_ViewBinding(final DownloadPrintActivity target, View source) {
    this.target = target;

    View view;
    // The tv_out id is bound to the field ivOut as an ImageView. castView throws if the view there
    // has another type.
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'ivOut' and method 'onViewClicked'");
    target.ivOut = Utils.castView(view, R.id.tv_out, "field 'ivOut'", ImageView.class);
    tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ZViewPager.class);
  }

  @Override
  public void unbind() {
    DownloadPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Removing the listener releases its captured reference to the activity.
    tvOutView.setOnClickListener(null);
    tvOutView = null;
  }
}
