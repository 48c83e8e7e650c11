/*
 * Wires the real-name verification choice screen to its activity. The constructor finds two tip
 * TextViews and two clickable rows inside a source view, puts the tips into the activity's fields,
 * and sends debounced clicks from both rows to the activity's single onViewClicked method. The
 * rows are kept in fields so unbind can remove their listeners later.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class SelectRealNameAuthActivity_ViewBinding implements Unbinder {
  private SelectRealNameAuthActivity target;

  private View view1ad9;

  private View view1ada;

  public SelectRealNameAuthActivity_ViewBinding(SelectRealNameAuthActivity target) {
    // Uses the window's decor view as the source, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectRealNameAuthActivity_ViewBinding(final SelectRealNameAuthActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCompanyRealNameTip = Utils.findRequiredViewAsType(source, R.id.tv_company_real_name_tip, "field 'tvCompanyRealNameTip'", TextView.class);
    target.tvPersonRealNameTip = Utils.findRequiredViewAsType(source, R.id.tv_person_real_name_tip, "field 'tvPersonRealNameTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_company_real_name, "method 'onViewClicked'");
    view1ad9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both rows call the same handler, so the activity has to tell them apart by clickedView.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_person_real_name, "method 'onViewClicked'");
    view1ada = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectRealNameAuthActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyRealNameTip = null;
    target.tvPersonRealNameTip = null;

    // Removing the listeners drops their references to the activity.
    view1ad9.setOnClickListener(null);
    view1ad9 = null;
    view1ada.setOnClickListener(null);
    view1ada = null;
  }
}
