/*
 * Binds the settlement-order footer's views to a SettlementOrderFooter by looking up each required
 * view by id in a source view and storing it in the target's fields. Clickable views also get a
 * debouncing click listener that forwards to target.onViewClicked. The constructor must run before
 * unbind. unbind clears the target's fields, detaches every listener this class installed, and
 * throws if it is called a second time. The one-argument constructor uses the target as the lookup
 * root, so the footer's layout must already be inflated into it.
 */
package com.dorrodor.textile.shoppingmall.view.settlementorder;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

/**
 * Holds the bound target plus a reference to each view that received a listener, so unbind can
 * detach listeners even from views that have no field on the target.
 */
public class SettlementOrderFooter_ViewBinding implements Unbinder {
  private SettlementOrderFooter target;

  /**
   * References kept only for unbind; each one is set in the constructor together with its
   * listener.
   */
  private View ctXieyiView;

  private View rlPostCouponView;

  private View rlPackingView;

  private View tvSmartPackingTitle2View;

  private View ivSmartPackingRightIconView;

  private View rlGiftView;

  private View rlExpressSheetView;

  private View rlExpressView;

  private View rlLeaveMessageView;

  private View tvExpensesAmountTitleView;

  private View tvServiceAmountTitleView;

  /**
   * Uses the target itself as the root for every id lookup.
   */
  public SettlementOrderFooter_ViewBinding(SettlementOrderFooter target) {
    this(target, target);
  }

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw when an id is absent from source, and
   * the quoted description is used in the error message. Construction therefore fails fast instead
   * of leaving a field null.
   */
  public SettlementOrderFooter_ViewBinding(final SettlementOrderFooter target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a lookup and a listener.
    View view;
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.tvGoodsExpressTip = Utils.findRequiredViewAsType(source, R.id.tv_goods_express_tip, "field 'tvGoodsExpressTip'", TextView.class);
    target.tvExpensesAmountContent = Utils.findRequiredViewAsType(source, R.id.tv_expenses_amount_content, "field 'tvExpensesAmountContent'", TextView.class);
    target.tvGoodsAmountContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount_content, "field 'tvGoodsAmountContent'", TextView.class);
    target.tvServiceAmountContent = Utils.findRequiredViewAsType(source, R.id.tv_service_amount_content, "field 'tvServiceAmountContent'", TextView.class);
    target.tvPackingGiftAmountContent = Utils.findRequiredViewAsType(source, R.id.tv_packing_gift_amount_content, "field 'tvPackingGiftAmountContent'", TextView.class);
    target.tvPackingContent = Utils.findRequiredViewAsType(source, R.id.tv_packing_content, "field 'tvPackingContent'", TextView.class);
    target.tvGiftContent = Utils.findRequiredViewAsType(source, R.id.tv_gift_content, "field 'tvGiftContent'", TextView.class);
    target.tvLeaveMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_leave_message_content, "field 'tvLeaveMessageContent'", TextView.class);
    target.tvDaifaXieyi = Utils.findRequiredViewAsType(source, R.id.tv_daifa_xieyi, "field 'tvDaifaXieyi'", TextView.class);
    // The view is looked up untyped first and then cast, because the raw view is needed both for
    // the listener and for the reference that unbind uses.
    view = Utils.findRequiredView(source, R.id.ct_xieyi, "field 'ctXieyi' and method 'onViewClicked'");
    target.ctXieyi = Utils.castView(view, R.id.ct_xieyi, "field 'ctXieyi'", CheckedTextView.class);
    ctXieyiView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same target method, so the target must tell
        // clicks apart by the view passed in.
        target.onViewClicked(v);
      }
    });
    target.tvTotalAmountContent = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_content, "field 'tvTotalAmountContent'", TextView.class);
    target.tvCarriageCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_carriage_coupon_amount, "field 'tvCarriageCouponAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_post_coupon, "field 'rlPostCoupon' and method 'onViewClicked'");
    target.rlPostCoupon = Utils.castView(view, R.id.rl_post_coupon, "field 'rlPostCoupon'", RelativeLayout.class);
    rlPostCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExpressSheet = Utils.findRequiredViewAsType(source, R.id.tv_express_sheet, "field 'tvExpressSheet'", TextView.class);
    // These two views are bound as fields only, with no click handling.
    target.cons_douyin =Utils.findRequiredViewAsType(source, R.id.cons_douyin, "field 'cons_douyin'", ConstraintLayout.class);
    target.et_douyin_order =Utils.findRequiredViewAsType(source, R.id.et_douyin_order, "field 'et_douyin_order'", EditText.class);
    // From here on, views are bound for clicks only, with no target field; the local reference is
    // their only handle for unbind.
    view = Utils.findRequiredView(source, R.id.rl_packing, "method 'onViewClicked'");
    rlPackingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smart_packing_title2, "method 'onViewClicked'");
    tvSmartPackingTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_smart_packing_right_icon, "method 'onViewClicked'");
    ivSmartPackingRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gift, "method 'onViewClicked'");
    rlGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_express_sheet, "method 'onViewClicked'");
    rlExpressSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_express, "method 'onViewClicked'");
    rlExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_leave_message, "method 'onViewClicked'");
    rlLeaveMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two amount title texts are clickable as well and route to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_expenses_amount_title, "method 'onViewClicked'");
    tvExpensesAmountTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_amount_title, "method 'onViewClicked'");
    tvServiceAmountTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field first, so a repeated call hits the check
    // below.
    SettlementOrderFooter target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpress = null;
    target.tvGoodsExpressTip = null;
    target.tvExpensesAmountContent = null;
    target.tvGoodsAmountContent = null;
    target.tvServiceAmountContent = null;
    target.tvPackingGiftAmountContent = null;
    target.tvPackingContent = null;
    target.tvGiftContent = null;
    target.tvLeaveMessageContent = null;
    target.tvDaifaXieyi = null;
    target.ctXieyi = null;
    target.tvTotalAmountContent = null;
    target.tvCarriageCouponAmount = null;
    target.rlPostCoupon = null;
    target.tvExpressSheet = null;

    target.cons_douyin = null;
    target.et_douyin_order = null;

    // Removing the listeners drops the anonymous listeners, which capture the target, from views
    // that may outlive this binding.
    ctXieyiView.setOnClickListener(null);
    ctXieyiView = null;
    rlPostCouponView.setOnClickListener(null);
    rlPostCouponView = null;
    rlPackingView.setOnClickListener(null);
    rlPackingView = null;
    tvSmartPackingTitle2View.setOnClickListener(null);
    tvSmartPackingTitle2View = null;
    ivSmartPackingRightIconView.setOnClickListener(null);
    ivSmartPackingRightIconView = null;
    rlGiftView.setOnClickListener(null);
    rlGiftView = null;
    rlExpressSheetView.setOnClickListener(null);
    rlExpressSheetView = null;
    rlExpressView.setOnClickListener(null);
    rlExpressView = null;
    rlLeaveMessageView.setOnClickListener(null);
    rlLeaveMessageView = null;
    tvExpensesAmountTitleView.setOnClickListener(null);
    tvExpensesAmountTitleView = null;
    tvServiceAmountTitleView.setOnClickListener(null);
    tvServiceAmountTitleView = null;
  }
}
