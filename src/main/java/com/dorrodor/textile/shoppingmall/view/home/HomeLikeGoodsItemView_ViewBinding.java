/*
 * Assigns each of HomeLikeGoodsItemView's seven bound fields from the child with the matching id
 * in a source view, each lookup failing when that child is missing or of another type. unbind
 * nulls all seven fields and the stored target, so a second call throws instead of clearing again.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;

public class HomeLikeGoodsItemView_ViewBinding implements Unbinder {
  private HomeLikeGoodsItemView target;

  public HomeLikeGoodsItemView_ViewBinding(HomeLikeGoodsItemView target) {
    // The one-argument form uses the target itself as the view to search.
    this(target, target);
  }

  public HomeLikeGoodsItemView_ViewBinding(HomeLikeGoodsItemView target, View source) {
    this.target = target;

    // The quoted field name in each lookup only appears in the failure message if the view is
    // missing or mistyped.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ZImageView.class);
    target.imageCloud = Utils.findRequiredViewAsType(source, R.id.image_cloud, "field 'imageCloud'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.llGoodsRank100 = Utils.findRequiredViewAsType(source, R.id.ll_goods_rank100, "field 'llGoodsRank100'", LinearLayout.class);
    target.ivStoreJinzun = Utils.findRequiredViewAsType(source, R.id.iv_store_jinzun, "field 'ivStoreJinzun'", ZImageView.class);
  }

  @Override
  public void unbind() {
    HomeLikeGoodsItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any repeated unbind.
    this.target = null;

    target.image = null;
    target.imageCloud = null;
    target.title = null;
    target.tvOtherInfo = null;
    target.price = null;
    target.llGoodsRank100 = null;
    target.ivStoreJinzun = null;
  }
}
