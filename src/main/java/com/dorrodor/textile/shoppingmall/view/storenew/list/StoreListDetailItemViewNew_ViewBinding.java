/*
 * Binds the views of a store row that also shows recommended goods: icon, name, phone icon, Zy
 * text, follow button, recommend list and sales volume text are looked up by id into
 * StoreListDetailItemViewNew's fields. unbind nulls all seven and drops the target; calling it
 * twice throws.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

/**
 * Fills StoreListDetailItemViewNew's annotated fields from the given root view, and clears them again in
 * unbind. (Written by hand like the other _ViewBinding classes; no annotation processor runs.)
 */
public class StoreListDetailItemViewNew_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind checks it to reject a second call.
   */
  private StoreListDetailItemViewNew target;

  /**
   * Lets the row bind against itself when the row view is also the root to search.
   */
  public StoreListDetailItemViewNew_ViewBinding(StoreListDetailItemViewNew target) {
    this(target, target);
  }

  public StoreListDetailItemViewNew_ViewBinding(StoreListDetailItemViewNew target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when its id is missing or the view has another
    // class.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ZImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvZy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tvZy'", TextView.class);
    target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", FavoriteButton.class);
    target.rcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'rcvRecommend'", ZRecyclerView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_salesVolume, "field 'tvSalesVolume'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreListDetailItemViewNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released first; from here on this binder holds no reference to the row.
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.ivPhone = null;
    target.tvZy = null;
    target.viewFollow = null;
    target.rcvRecommend = null;
    target.tvSalesVolume = null;
  }
}
