/*
 * Binds NewBillActivity's bill screen with Butter Knife: two LinearLayouts for type and time
 * filtering, a NewBillListView, and text views for time, expenditure and income. unbind nulls all
 * six fields.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.bill.NewBillListView;

public class NewBillActivity_ViewBinding implements Unbinder {
  private NewBillActivity target;

  public NewBillActivity_ViewBinding(NewBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewBillActivity_ViewBinding(final NewBillActivity target, View source) {
    this.target = target;

    View view;
    target.llFiltrateType = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_type, "field 'llFiltrateType'", LinearLayout.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.newBillDetailView = Utils.findRequiredViewAsType(source, R.id.newBillDetailView, "field 'newBillDetailView'", NewBillListView.class);
    // The field tvBilldetailTime is bound to the id tv_bill_time, so field and id names differ;
    // renaming either must keep this line in step.
    target.tvBilldetailTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvBilldetailTime'", TextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
  }

  /**
   * target is nulled first, so a second call throws IllegalStateException before touching the
   * activity.
   */
  @Override
  public void unbind() {
    NewBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFiltrateType = null;
    target.llFiltrateTime = null;
    target.newBillDetailView = null;
    target.tvBilldetailTime = null;
    target.tvExpenditure = null;
    target.tvIncome = null;
  }
}
