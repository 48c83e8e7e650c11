/*
 * Binds the synced-order detail activity's views to its fields: nine TextViews for store, amounts,
 * order numbers, pay time, receiver and the two remarks, and the llGoods container. The
 * constructor looks up each one by id under a source view, by default the window's decor view.
 * unbind nulls the same ten fields and can run only once.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;

public class SynchOrderDetailActivity_ViewBinding implements Unbinder {
  private SynchOrderDetailActivity target;

  public SynchOrderDetailActivity_ViewBinding(SynchOrderDetailActivity target) {
    // The decor view covers the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SynchOrderDetailActivity_ViewBinding(final SynchOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the first missing id or wrong class throws, and no later field is
    // bound.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_total_amount, "field 'tvOrderTotalAmount'", TextView.class);
    target.tvExpensesAmount = Utils.findRequiredViewAsType(source, R.id.tv_expenses_amount, "field 'tvExpensesAmount'", TextView.class);
    target.tvStoreOrdersnContent = Utils.findRequiredViewAsType(source, R.id.tv_store_ordersn_content, "field 'tvStoreOrdersnContent'", TextView.class);
    target.tvSysOrdersnContent = Utils.findRequiredViewAsType(source, R.id.tv_sys_ordersn_content, "field 'tvSysOrdersnContent'", TextView.class);
    target.tvSysPayTime = Utils.findRequiredViewAsType(source, R.id.tv_sys_pay_time, "field 'tvSysPayTime'", TextView.class);
    target.tvReceiveInfo = Utils.findRequiredViewAsType(source, R.id.tv_receive_info, "field 'tvReceiveInfo'", TextView.class);
    target.tvBuyRemark = Utils.findRequiredViewAsType(source, R.id.tv_buy_remark, "field 'tvBuyRemark'", TextView.class);
    target.tvSellerRemark = Utils.findRequiredViewAsType(source, R.id.tv_seller_remark, "field 'tvSellerRemark'", TextView.class);
    // A LinearLayout rather than a TextView.
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SynchOrderDetailActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the activity does not keep its views after unbind.
    target.tvStoreName = null;
    target.tvOrderTotalAmount = null;
    target.tvExpensesAmount = null;
    target.tvStoreOrdersnContent = null;
    target.tvSysOrdersnContent = null;
    target.tvSysPayTime = null;
    target.tvReceiveInfo = null;
    target.tvBuyRemark = null;
    target.tvSellerRemark = null;
    target.llGoods = null;
  }
}
