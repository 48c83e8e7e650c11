/*
 * Binds the six views of the smart-match activity: a goods image, four goods text views and the
 * SmartMatchListView. unbind nulls all six fields and the reference to the activity. The
 * one-argument constructor searches the activity's decor view, so the layout must already be set.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.synchorder.SmartMatchListView;
import com.jalrator.android.framework.image.ZImageView;

public class SmartMatchActivity_ViewBinding implements Unbinder {
  private SmartMatchActivity target;

  public SmartMatchActivity_ViewBinding(SmartMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartMatchActivity_ViewBinding(final SmartMatchActivity target, View source) {
    this.target = target;

    View view;
    // Requires a ZImageView, the framework's image view, not a plain ImageView; a view of another
    // class makes the lookup throw.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
    target.tvGoodsNo = Utils.findRequiredViewAsType(source, R.id.tv_goods_no, "field 'tvGoodsNo'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    // The list view is looked up the same way as the header views; a missing id throws before any
    // later field is set.
    target.smartListView = Utils.findRequiredViewAsType(source, R.id.smart_list_view, "field 'smartListView'", SmartMatchListView.class);
  }

  @Override
  public void unbind() {
    SmartMatchActivity target = this.target;
    // A second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImage = null;
    target.tvGoodsNo = null;
    target.tvGoodsName = null;
    target.tvGoodsSpec = null;
    target.tvGoodsPrice = null;
    target.smartListView = null;
  }
}
