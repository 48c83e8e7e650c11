/*
 * Binds the spec selection dialog's child views into fields of GoodsDetailSpecDialog and sends
 * five kinds of click to its onViewClicked. Fifteen views become dialog fields. tv_add, tv_buy and
 * iv_close are both fields and click targets, while tv_look_all_list and the view with id view are
 * click targets only, so they are stored solely in this binding. The image area is cast to
 * GoodsDetailSpecSlider, so the layout must use that class there or construction throws. unbind
 * clears the fields, then the five listeners, and can run once.
 */
package com.dorrodor.textile.shoppingmall.view.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class GoodsDetailSpecDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to reject a second call.
   */
  private GoodsDetailSpecDialog target;

  private View tvAddView;

  private View tvBuyView;

  private View ivCloseView;

  /**
   * Held only here because the dialog has no field for this view; without it unbind could not
   * remove the listener.
   */
  private View tvLookAllListView;

  private View viewClickArea;

  /**
   * Every view is resolved under source, so source must be the root that holds every id below.
   */
  public GoodsDetailSpecDialog_ViewBinding(final GoodsDetailSpecDialog target, View source) {
    this.target = target;

    View view;
    target.tvColorTitle = Utils.findRequiredViewAsType(source, R.id.tv_color_title, "field 'tvColorTitle'", TextView.class);
    target.recyclerViewColor = Utils.findRequiredViewAsType(source, R.id.recycler_view_color, "field 'recyclerViewColor'", RecyclerView.class);
    target.llColorLayout = Utils.findRequiredViewAsType(source, R.id.ll_color_layout, "field 'llColorLayout'", LinearLayout.class);
    target.llAllListLayout = Utils.findRequiredViewAsType(source, R.id.ll_all_list_layout, "field 'llAllListLayout'", LinearLayout.class);
    target.tvSizeTitle = Utils.findRequiredViewAsType(source, R.id.tv_size_title, "field 'tvSizeTitle'", TextView.class);
    target.recyclerViewSize = Utils.findRequiredViewAsType(source, R.id.recycler_view_size, "field 'recyclerViewSize'", RecyclerView.class);
    target.llSizeLayout = Utils.findRequiredViewAsType(source, R.id.ll_size_layout, "field 'llSizeLayout'", LinearLayout.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // All five listeners call the same onViewClicked, which must branch on the clicked View; the
    // debouncing base drops quick repeated taps, so one tap on add or buy fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A layout that puts a different view class at iv_goods_image makes castView throw here.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", GoodsDetailSpecSlider.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is set; the description names the method alone because no field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.tv_look_all_list, "method 'onViewClicked'");
    tvLookAllListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
    viewClickArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailSpecDialog target = this.target;
    // Fails fast on a second call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColorTitle = null;
    target.recyclerViewColor = null;
    target.llColorLayout = null;
    target.llAllListLayout = null;
    target.tvSizeTitle = null;
    target.recyclerViewSize = null;
    target.llSizeLayout = null;
    target.tvSelectNum = null;
    target.tvAllPrice = null;
    target.tvAdd = null;
    target.tvBuy = null;
    target.ivGoodsImage = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.ivClose = null;

    // The listeners hold the dialog through the captured target, so removing them lets the dialog
    // be released even while these views remain.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvLookAllListView.setOnClickListener(null);
    tvLookAllListView = null;
    viewClickArea.setOnClickListener(null);
    viewClickArea = null;
  }
}
