/*
 * Connects HomeHotKeyAdvView's imageSlider field to the slider_view child of a source view,
 * failing if that child is absent or of another type. unbind clears the field and releases the
 * target.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.widget.ImageSlider;

public class HomeHotKeyAdvView_ViewBinding implements Unbinder {
  private HomeHotKeyAdvView target;

  public HomeHotKeyAdvView_ViewBinding(HomeHotKeyAdvView target) {
    this(target, target);
  }

  public HomeHotKeyAdvView_ViewBinding(HomeHotKeyAdvView target, View source) {
    this.target = target;

    target.imageSlider = Utils.findRequiredViewAsType(source, R.id.slider_view, "field 'imageSlider'", ImageSlider.class);
  }

  @Override
  public void unbind() {
    HomeHotKeyAdvView target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSlider = null;
  }
}
