/*
 * Binds StoreDetailActivity's views into its fields and sends clicks on the left and right header
 * icons to its onViewClicked handler; unbind undoes all of it. The constructor looks up each view
 * by id in a source view, which is the window's decor view by default, and fails if any view is
 * missing. The two clickable views are kept in this object so unbind can remove their listeners.
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  /**
   * Kept only so unbind can clear the click listener; the activity's own fields are cleared
   * separately.
   */
  private View leftIconView;
  private View rightIconView;

  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'editSearch'", EditText.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rlHeaderLayout = Utils.findRequiredViewAsType(source, R.id.rl_header_layout, "field 'rlHeaderLayout'", RelativeLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);
    target.navBar = Utils.findRequiredViewAsType(source, R.id.main_nav_bar, "field 'navBar'", LinearLayout.class);
    target.navDivider = Utils.findRequiredView(source, R.id.nav_divider, "field 'navDivider'");
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBg = null;
    target.leftIcon = null;
    target.rightIcon = null;
    target.editSearch = null;
    target.line = null;
    target.rlHeaderLayout = null;
    target.mainContent = null;
    target.navBar = null;
    target.navDivider = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
