/*
 * ButterKnife-style binder that looks up the views of a RecommendStoreBanner layout and writes
 * them into the banner's fields, then clears them again on unbind.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;

public class RecommendStoreBanner_ViewBinding implements Unbinder {
  /**
   * Holds the banner until unbind; null afterwards, which is how a second unbind is detected.
   */
  private RecommendStoreBanner target;

  public RecommendStoreBanner_ViewBinding(RecommendStoreBanner target) {
    // Uses the banner itself as the view root to search for the child views.
    this(target, target);
  }

  public RecommendStoreBanner_ViewBinding(RecommendStoreBanner target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not the expected type.
    target.ivStoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'ivStoreIcon'", ZImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ZImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ZImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ZImageView.class);
    // The field layout_2 takes the view with id layout.
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendStoreBanner target = this.target;
    // Calling unbind twice throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoreIcon = null;
    target.tvStoreName = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.layout_2 = null;
  }
}
