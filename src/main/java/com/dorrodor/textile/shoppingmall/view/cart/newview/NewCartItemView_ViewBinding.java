/*
 * Connects NewCartItemView to its inflated layout: each required child view is looked up by id,
 * cast and stored in the target's fields. The nine clickable views get click listeners that
 * forward to onViewClicked. References to those nine views are kept so unbind can remove their
 * listeners and then clear every field. unbind may run only once; a second call throws.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.textile.common.ui.CountView3;

/**
 * Holds the target until unbind; a null target means the bindings have already been cleared.
 */
public class NewCartItemView_ViewBinding implements Unbinder {
  private NewCartItemView target;

  /**
   * These nine references exist only so unbind can remove the listeners; ll_delete and ll_collect
   * have no field on the target.
   */
  private View ctStoreClickView;
  private View storeNameClickView;
  private View ctGoodsClickView;
  private View goodsImageClickView;
  private View goodsNameClickView;
  private View goodsSpecClickView;
  private View errorStatusClickView;
  private View deleteClickView;
  private View collectClickView;

  /**
   * Uses the view itself as the source, so lookups search the layout inflated into
   * NewCartItemView.
   */
  public NewCartItemView_ViewBinding(NewCartItemView target) {
    this(target, target);
  }

  /**
   * findRequiredView fails with the given description when an id is missing, so the layout must
   * contain every id named here.
   */
  public NewCartItemView_ViewBinding(final NewCartItemView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ct_store, "field 'ctStore' and method 'onViewClicked'");
    target.ctStore = Utils.castView(view, R.id.ct_store, "field 'ctStore'", CheckedTextView.class);
    ctStoreClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not toggle a
    // check box twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onViewClicked'");
    target.tvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    storeNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step, with no listener.
    target.tv_can_not_order = Utils.findRequiredViewAsType(source, R.id.tv_can_not_order, "field 'tv_can_not_order'", TextView.class);
    target.LLStore = Utils.findRequiredViewAsType(source, R.id.LL_store, "field 'LLStore'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ct_goods, "field 'ctGoods' and method 'onViewClicked'");
    target.ctGoods = Utils.castView(view, R.id.ct_goods, "field 'ctGoods'", CheckedTextView.class);
    ctGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_image, "field 'ivGoodsImage' and method 'onViewClicked'");
    target.ivGoodsImage = Utils.castView(view, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
    goodsImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName' and method 'onViewClicked'");
    target.tvGoodsName = Utils.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    goodsNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_spec, "field 'tvGoodsSpec' and method 'onViewClicked'");
    target.tvGoodsSpec = Utils.castView(view, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    goodsSpecClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_title, "field 'tvGoodsPriceTitle'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'countView'", CountView3.class);
    target.ivGoodsVipPrice = Utils.findRequiredViewAsType(source, R.id.iv_goods_vip_price, "field 'ivGoodsVipPrice'", ImageView.class);
    // The dividers are kept as plain View and need no cast.
    target.topSplit = Utils.findRequiredView(source, R.id.top_split, "field 'topSplit'");
    target.bottomSplit = Utils.findRequiredView(source, R.id.bottom_split, "field 'bottomSplit'");
    target.bottomSplit2 = Utils.findRequiredView(source, R.id.bottom_split2, "field 'bottomSplit2'");
    target.fl_tag = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'fl_tag'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_goods_error_status, "field 'rlGoodsErrorStatus' and method 'onViewClicked'");
    target.rlGoodsErrorStatus = Utils.castView(view, R.id.rl_goods_error_status, "field 'rlGoodsErrorStatus'", RelativeLayout.class);
    errorStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsErrorStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_error_status, "field 'tvGoodsErrorStatus'", TextView.class);
    // Delete and collect are bound only for clicks; the target has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCartItemView target = this.target;
    // Makes a second unbind fail loudly instead of dereferencing the cleared references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind sees the bindings as gone.
    this.target = null;

    target.ctStore = null;
    target.tvStoreName = null;
    target.tv_can_not_order = null;
    target.LLStore = null;
    target.ctGoods = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsSpec = null;
    target.tvGoodsPriceTitle = null;
    target.tvGoodsPrice = null;
    target.countView = null;
    target.ivGoodsVipPrice = null;
    target.topSplit = null;
    target.bottomSplit = null;
    target.bottomSplit2 = null;
    target.fl_tag = null;
    target.rlGoodsErrorStatus = null;
    target.tvGoodsErrorStatus = null;

    // Removes the listeners so the views no longer reach the old target after unbinding.
    ctStoreClickView.setOnClickListener(null);
    ctStoreClickView = null;
    storeNameClickView.setOnClickListener(null);
    storeNameClickView = null;
    ctGoodsClickView.setOnClickListener(null);
    ctGoodsClickView = null;
    goodsImageClickView.setOnClickListener(null);
    goodsImageClickView = null;
    goodsNameClickView.setOnClickListener(null);
    goodsNameClickView = null;
    goodsSpecClickView.setOnClickListener(null);
    goodsSpecClickView = null;
    errorStatusClickView.setOnClickListener(null);
    errorStatusClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
  }
}
