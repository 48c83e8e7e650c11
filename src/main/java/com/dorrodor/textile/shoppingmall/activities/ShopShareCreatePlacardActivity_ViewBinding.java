/*
 * Connects ShopShareCreatePlacardActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each required view by id and casts it into the activity's
 * field. For the six clickable views, it also installs a debouncing listener that forwards to
 * onViewClicked and keeps each such view in its own field. unbind reverses this: it nulls the
 * activity's fields, detaches the listeners, and may be called only once.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.CommonWevView;

public class ShopShareCreatePlacardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there also marks the bindings as cleared.
   */
  private ShopShareCreatePlacardActivity target;

  private View viewSalesNum;

  private View viewGoodsNum;

  private View viewFansNum;

  private View viewWechat;

  private View viewWechatCircle;

  private View viewSavePlacard;

  /**
   * With only the activity given, the window's decor view is the root searched for every id.
   */
  public ShopShareCreatePlacardActivity_ViewBinding(ShopShareCreatePlacardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopShareCreatePlacardActivity_ViewBinding(final ShopShareCreatePlacardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when an id is absent, so every bound view
    // must exist in the inflated layout.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CommonWevView.class);
    view = Utils.findRequiredView(source, R.id.check_box_sales_num, "field 'checkBoxSalesNum' and method 'onViewClicked'");
    target.checkBoxSalesNum = Utils.castView(view, R.id.check_box_sales_num, "field 'checkBoxSalesNum'", CheckBox.class);
    // The view is kept so unbind can remove the listener set next; the same pattern repeats for
    // each clickable view below.
    viewSalesNum = view;
    // All six listeners call the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_box_goods_num, "field 'checkBoxGoodsNum' and method 'onViewClicked'");
    target.checkBoxGoodsNum = Utils.castView(view, R.id.check_box_goods_num, "field 'checkBoxGoodsNum'", CheckBox.class);
    viewGoodsNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_box_fans_num, "field 'checkBoxFansNum' and method 'onViewClicked'");
    target.checkBoxFansNum = Utils.castView(view, R.id.check_box_fans_num, "field 'checkBoxFansNum'", CheckBox.class);
    viewFansNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_circle, "field 'llWechatCircle' and method 'onViewClicked'");
    target.llWechatCircle = Utils.castView(view, R.id.ll_wechat_circle, "field 'llWechatCircle'", LinearLayout.class);
    viewWechatCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_placard, "field 'llSavePlacard' and method 'onViewClicked'");
    target.llSavePlacard = Utils.castView(view, R.id.ll_save_placard, "field 'llSavePlacard'", LinearLayout.class);
    viewSavePlacard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two layouts get no listener, matching their absence from the @OnClick list.
    target.llLayoutCheck = Utils.findRequiredViewAsType(source, R.id.ll_layout_check, "field 'llLayoutCheck'", LinearLayout.class);
    target.llLayoutView = Utils.findRequiredViewAsType(source, R.id.ll_layout_view, "field 'llLayoutView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopShareCreatePlacardActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, then each listener is detached; the stored view fields
    // are non-null here because the constructor set all six.
    target.mWebView = null;
    target.checkBoxSalesNum = null;
    target.checkBoxGoodsNum = null;
    target.checkBoxFansNum = null;
    target.llWechat = null;
    target.llWechatCircle = null;
    target.llSavePlacard = null;
    target.llLayoutCheck = null;
    target.llLayoutView = null;

    viewSalesNum.setOnClickListener(null);
    viewSalesNum = null;
    viewGoodsNum.setOnClickListener(null);
    viewGoodsNum = null;
    viewFansNum.setOnClickListener(null);
    viewFansNum = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewWechatCircle.setOnClickListener(null);
    viewWechatCircle = null;
    viewSavePlacard.setOnClickListener(null);
    viewSavePlacard = null;
  }
}
