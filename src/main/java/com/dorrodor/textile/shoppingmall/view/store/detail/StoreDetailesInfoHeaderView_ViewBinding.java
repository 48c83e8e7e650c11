/*
 * Links StoreDetailesInfoHeaderView to its layout: the constructor finds each required child by
 * id, casts it and stores it in the target's fields. The name and share views also get debounced
 * click listeners that call the target's onViewClicked. It binds the same views as the other
 * header binding up to the two invoice labels, with no address or phone views. unbind nulls every
 * bound field, detaches the two listeners and throws if called again.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;

public class StoreDetailesInfoHeaderView_ViewBinding implements Unbinder {
  private StoreDetailesInfoHeaderView target;

  /**
   * Kept so unbind can detach the click listeners it attached.
   */
  private View tvStoreNameView;
  private View tvShareView;

  public StoreDetailesInfoHeaderView_ViewBinding(StoreDetailesInfoHeaderView target) {
    // Passing the target as both arguments makes lookups search the target's own child views.
    this(target, target);
  }

  public StoreDetailesInfoHeaderView_ViewBinding(final StoreDetailesInfoHeaderView target,
      View source) {
    this.target = target;

    View view;
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ZImageView.class);
    // A missing view here throws, with a message built from the field and method description.
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onViewClicked'");
    target.tvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    tvStoreNameView = view;
    // Taps on the name and the share view both arrive at the same target method, which tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStoreLv = Utils.findRequiredViewAsType(source, R.id.iv_store_lv, "field 'ivStoreLv'", ZImageView.class);
    target.ivStoreIdentification = Utils.findRequiredViewAsType(source, R.id.iv_store_identification, "field 'ivStoreIdentification'", ImageView.class);
    target.tvStoreJoinYears = Utils.findRequiredViewAsType(source, R.id.tv_store_join_years, "field 'tvStoreJoinYears'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", FavoriteButton.class);
    target.tvStoreSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_store_sale_num, "field 'tvStoreSaleNum'", TextView.class);
    target.tvStoreGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_store_goods_num, "field 'tvStoreGoodsNum'", TextView.class);
    target.tvStoreCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_store_collect_num, "field 'tvStoreCollectNum'", TextView.class);
    target.ivShsm = Utils.findRequiredViewAsType(source, R.id.iv_shsm, "field 'ivShsm'", ImageView.class);
    target.llLayoutPiao = Utils.findRequiredViewAsType(source, R.id.ll_layout_piao, "field 'llLayoutPiao'", LinearLayout.class);
    target.tvPiaoZ = Utils.findRequiredViewAsType(source, R.id.tv_piao_z, "field 'tvPiaoZ'", TextView.class);
    // These bindings end at the two invoice labels; no address or phone views are bound for this
    // target.
    target.tvPiaoR = Utils.findRequiredViewAsType(source, R.id.tv_piao_r, "field 'tvPiaoR'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreDetailesInfoHeaderView target = this.target;
    // After the first call target is null, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStore = null;
    target.tvStoreName = null;
    target.ivStoreLv = null;
    target.ivStoreIdentification = null;
    target.tvStoreJoinYears = null;
    target.tvShare = null;
    target.btnFollow = null;
    target.tvStoreSaleNum = null;
    target.tvStoreGoodsNum = null;
    target.tvStoreCollectNum = null;
    target.ivShsm = null;
    target.llLayoutPiao = null;
    target.tvPiaoZ = null;
    target.tvPiaoR = null;

    // The listeners are removed after the fields are cleared, which drops the last references this
    // binding holds to the target.
    tvStoreNameView.setOnClickListener(null);
    tvStoreNameView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
