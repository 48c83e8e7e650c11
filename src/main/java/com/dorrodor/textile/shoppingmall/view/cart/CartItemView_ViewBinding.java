/*
 * Binds a cart item row's child views into the fields of a CartItemView and routes six of them to
 * its single onViewClicked handler. The constructor looks up each id under the source view, casts
 * it to the field's type and stores it. The six clickable views are also kept here so unbind can
 * detach their listeners. Lookups run in a fixed order, and the first missing or wrongly typed
 * view stops construction with an exception. unbind may run only once; afterwards the target's
 * view fields are null.
 */
package com.dorrodor.textile.shoppingmall.view.cart;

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
import com.jalrator.textile.common.ui.CountView;

public class CartItemView_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private CartItemView target;

  /**
   * Click-bound views are kept apart from the target's fields because unbind nulls those fields
   * first and still needs these references to remove the listeners.
   */
  private View ctStoreView;

  private View tvStoreNameView;

  private View tvStoreVouchersView;

  private View ctGoodsView;

  private View ivEditView;

  private View ivDelView;

  /**
   * CartItemView is passed as both target and source, so it must itself be the root view whose
   * descendants are searched.
   */
  public CartItemView_ViewBinding(CartItemView target) {
    this(target, target);
  }

  public CartItemView_ViewBinding(final CartItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.ct_store, "field 'ctStore' and method 'onViewClicked'");
    target.ctStore = Utils.castView(view, R.id.ct_store, "field 'ctStore'", CheckedTextView.class);
    ctStoreView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap on the store checkbox
    // reaches onViewClicked once; the handler tells the six views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onViewClicked'");
    target.tvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    tvStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_vouchers, "field 'tvStoreVouchers' and method 'onViewClicked'");
    target.tvStoreVouchers = Utils.castView(view, R.id.tv_store_vouchers, "field 'tvStoreVouchers'", TextView.class);
    tvStoreVouchersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so taps on this layout are not forwarded to onViewClicked.
    target.LLStore = Utils.findRequiredViewAsType(source, R.id.LL_store, "field 'LLStore'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ct_goods, "field 'ctGoods' and method 'onViewClicked'");
    target.ctGoods = Utils.castView(view, R.id.ct_goods, "field 'ctGoods'", CheckedTextView.class);
    ctGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.countView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'countView'", CountView.class);
    target.tvActivities = Utils.findRequiredViewAsType(source, R.id.tv_activities, "field 'tvActivities'", TextView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    // Kept as a plain View, so no cast is made and no cast failure can occur here.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.ivGoodsVipPrice = Utils.findRequiredViewAsType(source, R.id.iv_goods_vip_price, "field 'ivGoodsVipPrice'", ImageView.class);
  }

  @Override
  public void unbind() {
    CartItemView target = this.target;
    // Because this.target is cleared before anything else, a repeated call fails here instead of
    // reaching the already nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctStore = null;
    target.tvStoreName = null;
    target.tvStoreVouchers = null;
    target.LLStore = null;
    target.ctGoods = null;
    target.ivGoodsImage = null;
    target.ivEdit = null;
    target.tvGoodsName = null;
    target.tvGoodsSpec = null;
    target.tvGoodsPrice = null;
    target.ivDel = null;
    target.countView = null;
    target.tvActivities = null;
    target.rlActivity = null;
    target.divider = null;
    target.ivGoodsVipPrice = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the item view
    // is no longer held through these child views.
    ctStoreView.setOnClickListener(null);
    ctStoreView = null;
    tvStoreNameView.setOnClickListener(null);
    tvStoreNameView = null;
    tvStoreVouchersView.setOnClickListener(null);
    tvStoreVouchersView = null;
    ctGoodsView.setOnClickListener(null);
    ctGoodsView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
