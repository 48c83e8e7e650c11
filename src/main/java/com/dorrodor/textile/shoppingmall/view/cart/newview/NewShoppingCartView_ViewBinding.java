/*
 * Connects NewShoppingCartView's @BindView fields and its one click handler to the views of its
 * inflated layout, and undoes this in unbind. The constructor looks up each id in source, casts
 * the view to the field type and stores it on target. Eight clickable views get a
 * DebouncingOnClickListener that forwards to onViewClicked, and they are also kept here so unbind
 * can detach those listeners. unbind nulls every target field and listener, and it may run only
 * once.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.CustomLoginView;

public class NewShoppingCartView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the bindings as released.
   */
  private NewShoppingCartView target;

  /**
   * Kept only so unbind can remove their listeners; the last three have no field on the target.
   */
  private View ctvCheckAllView;
  private View tvSettlementView;
  private View ivBackView;
  private View tvBatchDeleteView;
  private View tvEditView;
  private View tvCleanErrorGoodsView;
  private View tvMoveToCollectView;
  private View tvGoOtherView;

  public NewShoppingCartView_ViewBinding(NewShoppingCartView target) {
    // The cart view is its own source, so ids are looked up within the layout it inflated.
    this(target, target);
  }

  public NewShoppingCartView_ViewBinding(final NewShoppingCartView target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing, and the string names
    // the field in that error. A layout that lacks any of these ids therefore fails at bind time
    // rather than on first use.
    target.cartListView = Utils.findRequiredViewAsType(source, R.id.cart_list_view, "field 'cartListView'", NewShoppingCartListView.class);
    // Views that have both a field and a click method are found once, cast separately, then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.ctv_check_all, "field 'ctvCheckAll' and method 'onViewClicked'");
    target.ctvCheckAll = Utils.castView(view, R.id.ctv_check_all, "field 'ctvCheckAll'", CheckedTextView.class);
    ctvCheckAllView = view;
    // ButterKnife's debouncing listener ignores further clicks until the previous click's frame
    // has passed, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewLogin = Utils.findRequiredViewAsType(source, R.id.view_login, "field 'viewLogin'", CustomLoginView.class);
    // Stored without a cast because the field is typed as a plain View.
    target.vOffset = Utils.findRequiredView(source, R.id.view_offset, "field 'vOffset'");
    target.llDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'llDescription'", LinearLayout.class);
    target.llBatchControl = Utils.findRequiredViewAsType(source, R.id.ll_batch_control, "field 'llBatchControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_batch_delete, "field 'tvBatchDelete' and method 'onViewClicked'");
    target.tvBatchDelete = Utils.castView(view, R.id.tv_batch_delete, "field 'tvBatchDelete'", TextView.class);
    tvBatchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // These three ids bind only the click method, so they get no target field.
    view = Utils.findRequiredView(source, R.id.tv_clean_error_goods, "method 'onViewClicked'");
    tvCleanErrorGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_move_to_collect, "method 'onViewClicked'");
    tvMoveToCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_other, "method 'onViewClicked'");
    tvGoOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewShoppingCartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartListView = null;
    target.ctvCheckAll = null;
    target.tvDescription = null;
    target.tvTotalPrice = null;
    target.tvSettlement = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.viewLogin = null;
    target.vOffset = null;
    target.llDescription = null;
    target.llBatchControl = null;
    target.tvBatchDelete = null;
    target.tvEdit = null;
    target.llNoData = null;

    // Clearing the listeners drops the references these views hold back to the target.
    ctvCheckAllView.setOnClickListener(null);
    ctvCheckAllView = null;
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBatchDeleteView.setOnClickListener(null);
    tvBatchDeleteView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvCleanErrorGoodsView.setOnClickListener(null);
    tvCleanErrorGoodsView = null;
    tvMoveToCollectView.setOnClickListener(null);
    tvMoveToCollectView = null;
    tvGoOtherView.setOnClickListener(null);
    tvGoOtherView = null;
  }
}
