/*
 * ButterKnife Unbinder for GoodsDetailFrontView. It sets each of the view's bound fields from a
 * required child of source, and unbind sets those fields back to null. It registers no click
 * listeners, so clearing fields is all that unbind does.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.ExpandableTextView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.textile.common.ui.MGridView;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.ui.countdown.CountDownView;

public class GoodsDetailFrontView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it first so a repeated unbind is caught.
   */
  private GoodsDetailFrontView target;

  @UiThread
  public GoodsDetailFrontView_ViewBinding(GoodsDetailFrontView target) {
    this(target, target);
  }

  @UiThread
  public GoodsDetailFrontView_ViewBinding(GoodsDetailFrontView target, View source) {
    this.target = target;

    // The field takes the view's type, so each id must belong to a view of the declared class,
    // such as GoodsDetailSlider for slide_view.
    target.slideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'slideView'", GoodsDetailSlider.class);
    // The Promotion fields are bound to the layout's "activity" ids (iv_activity_bg and the
    // others), so renaming one side alone breaks this lookup.
    target.ivPromotionBg = Utils.findRequiredViewAsType(source, R.id.iv_activity_bg, "field 'ivPromotionBg'", ZImageView.class);
    target.ivPromotionTitle = Utils.findRequiredViewAsType(source, R.id.iv_activity_title, "field 'ivPromotionTitle'", ZImageView.class);
    target.ivPromotionTimeBg = Utils.findRequiredViewAsType(source, R.id.iv_activity_time_bg, "field 'ivPromotionTimeBg'", ZImageView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", CountDownView.class);
    target.tvPromotionSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_sub_title, "field 'tvPromotionSubTitle'", TextView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    // gridFunction is bound as a SimpleGridView, while gridRecommendGoods and gridStoreOther use
    // MGridView; the layout must keep these classes.
    target.gridFunction = Utils.findRequiredViewAsType(source, R.id.grid_function, "field 'gridFunction'", SimpleGridView.class);
    // Text fields for the goods title, subtitle, prices, weight, price-change tip and other info
    // follow.
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_sub_title, "field 'tvGoodsSubTitle'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsOriPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_ori_price, "field 'tvGoodsOriPrice'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvGoodsPriceChangeTip = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_change_tip, "field 'tvGoodsPriceChangeTip'", TextView.class);
    target.tvGoodsOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_other_info, "field 'tvGoodsOtherInfo'", TextView.class);
    target.tvGoodsOtherInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_other_info2, "field 'tvGoodsOtherInfo2'", TextView.class);
    // flServiceTags is a FlowLayout.
    target.flServiceTags = Utils.findRequiredViewAsType(source, R.id.fl_service_tags, "field 'flServiceTags'", FlowLayout.class);
    target.gridRecommendGoods = Utils.findRequiredViewAsType(source, R.id.grid_recommend_goods, "field 'gridRecommendGoods'", MGridView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.llItemList = Utils.findRequiredViewAsType(source, R.id.ll_item_list, "field 'llItemList'", LinearLayout.class);
    // The store block follows: the container, the name image and text, the integrity image, join
    // years, type, the copy fields and the other-goods grid.
    target.rlStoreInfo = Utils.findRequiredViewAsType(source, R.id.rl_store_info, "field 'rlStoreInfo'", RelativeLayout.class);
    target.ivStoreName = Utils.findRequiredViewAsType(source, R.id.iv_store_name, "field 'ivStoreName'", ZImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivStoreIntegrity = Utils.findRequiredViewAsType(source, R.id.iv_store_integrity, "field 'ivStoreIntegrity'", ZImageView.class);
    target.tvStoreJoinYears = Utils.findRequiredViewAsType(source, R.id.tv_store_join_years, "field 'tvStoreJoinYears'", TextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvCopyTitle = Utils.findRequiredViewAsType(source, R.id.tv_copy_title, "field 'tvCopyTitle'", TextView.class);
    target.gridStoreOther = Utils.findRequiredViewAsType(source, R.id.grid_store_other, "field 'gridStoreOther'", MGridView.class);
    // expandText is an ExpandableTextView.
    target.expandText = Utils.findRequiredViewAsType(source, R.id.expand_text, "field 'expandText'", ExpandableTextView.class);
    // Both buttons are bound as fields only; any click handling is set up outside this binding.
    target.btnContactShoper = Utils.findRequiredViewAsType(source, R.id.btn_contact_shoper, "field 'btnContactShoper'", Button.class);
    target.btnShopAround = Utils.findRequiredViewAsType(source, R.id.btn_shop_around, "field 'btnShopAround'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailFrontView target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, in the same order as in the constructor, so the view
    // keeps no references to its children after unbind.
    target.slideView = null;
    target.ivPromotionBg = null;
    target.ivPromotionTitle = null;
    target.ivPromotionTimeBg = null;
    target.countDownView = null;
    target.tvPromotionSubTitle = null;
    target.rlActivity = null;
    target.gridFunction = null;
    target.tvGoodsTitle = null;
    target.tvGoodsSubTitle = null;
    target.tvGoodsPrice = null;
    target.tvGoodsOriPrice = null;
    target.tvGoodsWeight = null;
    target.tvGoodsPriceChangeTip = null;
    target.tvGoodsOtherInfo = null;
    target.tvGoodsOtherInfo2 = null;
    target.flServiceTags = null;
    target.gridRecommendGoods = null;
    target.llRecommend = null;
    target.llItemList = null;
    target.rlStoreInfo = null;
    target.ivStoreName = null;
    target.tvStoreName = null;
    target.ivStoreIntegrity = null;
    target.tvStoreJoinYears = null;
    target.tvStoreType = null;
    target.tvCopy = null;
    target.tvCopyTitle = null;
    target.gridStoreOther = null;
    target.expandText = null;
    target.btnContactShoper = null;
    target.btnShopAround = null;
  }
}
