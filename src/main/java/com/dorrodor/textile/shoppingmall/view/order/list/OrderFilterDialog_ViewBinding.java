/*
 * Wires OrderFilterDialog's annotated fields and its click handler to views in the given layout,
 * and later undoes that wiring. The constructor finds each required view, cast to the field's
 * type, and sets debounced click listeners on reset and confirm. Both listeners forward to
 * onViewClicked. unbind nulls the fields and removes those listeners, and works only once.
 */
package com.dorrodor.textile.shoppingmall.view.order.list;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class OrderFilterDialog_ViewBinding implements Unbinder {
  private OrderFilterDialog target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewReset;

  private View viewSure;

  @UiThread
  public OrderFilterDialog_ViewBinding(OrderFilterDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing from the layout.
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etOrderNo = Utils.findRequiredViewAsType(source, R.id.ed_order_no, "field 'etOrderNo'", EditTextWithDelete.class);
    target.etOrderGoodsNo = Utils.findRequiredViewAsType(source, R.id.ed_order_goods_no, "field 'etOrderGoodsNo'", EditTextWithDelete.class);
    target.etLogisticsCode = Utils.findRequiredViewAsType(source, R.id.et_logistics_code, "field 'etLogisticsCode'", EditTextWithDelete.class);
    target.etAddresseeName = Utils.findRequiredViewAsType(source, R.id.et_addressee_name, "field 'etAddresseeName'", EditTextWithDelete.class);
    target.etAddresseePhone = Utils.findRequiredViewAsType(source, R.id.et_addressee_phone, "field 'etAddresseePhone'", EditTextWithDelete.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditTextWithDelete.class);
    target.edOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.ed_order_goods_name, "field 'edOrderGoodsName'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    viewReset = view;
    // A debouncing listener ignores a click that follows an earlier one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFilterDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMinPrice = null;
    target.etOrderNo = null;
    target.etOrderGoodsNo = null;
    target.etLogisticsCode = null;
    target.etAddresseeName = null;
    target.etAddresseePhone = null;
    target.etStoreName = null;
    target.edOrderGoodsName = null;

    // Removing the listeners stops the views from reaching the dialog through them.
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
