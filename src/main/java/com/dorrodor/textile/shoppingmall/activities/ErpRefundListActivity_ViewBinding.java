/*
 * Binds two tabs, each an ImageView plus a TextView, and a ZViewPager into ErpRefundListActivity
 * with Butter Knife. One tab is for the refund list and one for refund products, and unbind nulls
 * all five fields.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class ErpRefundListActivity_ViewBinding implements Unbinder {
  private ErpRefundListActivity target;

  public ErpRefundListActivity_ViewBinding(ErpRefundListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErpRefundListActivity_ViewBinding(final ErpRefundListActivity target, View source) {
    this.target = target;

    View view;
    target.ivTabRefundList = Utils.findRequiredViewAsType(source, R.id.iv_tab_refund_list, "field 'ivTabRefundList'", ImageView.class);
    target.tvTabRefundList = Utils.findRequiredViewAsType(source, R.id.tv_tab_refund_list, "field 'tvTabRefundList'", TextView.class);
    target.ivTabRefundProduct = Utils.findRequiredViewAsType(source, R.id.iv_tab_refund_product, "field 'ivTabRefundProduct'", ImageView.class);
    target.tvTabRefundProduct = Utils.findRequiredViewAsType(source, R.id.tv_tab_refund_product, "field 'tvTabRefundProduct'", TextView.class);
    // The pager's id is viewpager while its field is viewPager; the quoted name in each lookup is
    // the field, used only in the error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ZViewPager.class);
  }

  /**
   * A repeated call throws IllegalStateException since target is nulled before the fields.
   */
  @Override
  public void unbind() {
    ErpRefundListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTabRefundList = null;
    target.tvTabRefundList = null;
    target.ivTabRefundProduct = null;
    target.tvTabRefundProduct = null;
    target.viewPager = null;
  }
}
