/*
 * Finds a grid cell's icon, name and follow button by id and stores them in StoreGridItemViewNew's
 * fields; unbind nulls the three fields and releases the target, after which another unbind
 * throws.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;

/**
 * Fills StoreGridItemViewNew's annotated fields from the given root view, and clears them again in
 * unbind. (Written by hand like the other _ViewBinding classes; no annotation processor runs.)
 */
public class StoreGridItemViewNew_ViewBinding implements Unbinder {
  private StoreGridItemViewNew target;

  /**
   * Searches the target's own subtree, which requires the target to be the root view of the cell.
   */
  public StoreGridItemViewNew_ViewBinding(StoreGridItemViewNew target) {
    this(target, target);
  }

  public StoreGridItemViewNew_ViewBinding(StoreGridItemViewNew target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when the id is absent or the found view is not of the given
    // class.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ZImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", FavoriteButton.class);
  }

  @Override
  public void unbind() {
    StoreGridItemViewNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.viewFollow = null;
  }
}
