/*
 * Connects AmountDialog's annotated fields to the views of its layout and sends clicks on the
 * minus, plus, cancel and confirm views to its onClick method. The constructor looks up each view
 * by id, casts it to the field's type and attaches a debouncing click listener, keeping the
 * clicked views so unbind can detach them. unbind may run only once; it clears the dialog's fields
 * and every listener set here.
 */
package com.dorrodor.textile.shoppingmall.view.cart;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class AmountDialog_ViewBinding implements Unbinder {
  private AmountDialog target;

  private View reduceDCNumView;
  private View addDCNumView;
  private View cancalDCNumView;
  private View confirmDCNumView;

  public AmountDialog_ViewBinding(AmountDialog target) {
    // Searches the dialog window's decor view; AmountDialog binds with its inflated layout
    // instead, which goes through the two-argument form.
    this(target, target.getWindow().getDecorView());
  }

  public AmountDialog_ViewBinding(final AmountDialog target, View source) {
    this.target = target;

    View view;
    // A required view that is absent or of the wrong type makes the lookup throw, and the quoted
    // text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.reduceDCNum, "field 'reduceDCNum' and method 'onClick'");
    target.reduceDCNum = Utils.castView(view, R.id.reduceDCNum, "field 'reduceDCNum'", TextView.class);
    reduceDCNumView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while another is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.numberDC = Utils.findRequiredViewAsType(source, R.id.numberDC, "field 'numberDC'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addDCNum, "field 'addDCNum' and method 'onClick'");
    target.addDCNum = Utils.castView(view, R.id.addDCNum, "field 'addDCNum'", TextView.class);
    addDCNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two views get no listener, so unbind only clears their fields.
    target.limitDCNum = Utils.findRequiredViewAsType(source, R.id.limitDCNum, "field 'limitDCNum'", TextView.class);
    target.warnLimitDCNum = Utils.findRequiredViewAsType(source, R.id.warnLimitDCNum, "field 'warnLimitDCNum'", TextView.class);
    // Cancel and confirm have no fields; only their views are kept so unbind can remove the
    // listeners.
    view = Utils.findRequiredView(source, R.id.cancalDCNum, "method 'onClick'");
    cancalDCNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmDCNum, "method 'onClick'");
    confirmDCNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AmountDialog target = this.target;
    // A second unbind throws instead of running on views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reduceDCNum = null;
    target.numberDC = null;
    target.addDCNum = null;
    target.limitDCNum = null;
    target.warnLimitDCNum = null;

    reduceDCNumView.setOnClickListener(null);
    reduceDCNumView = null;
    addDCNumView.setOnClickListener(null);
    addDCNumView = null;
    cancalDCNumView.setOnClickListener(null);
    cancalDCNumView = null;
    confirmDCNumView.setOnClickListener(null);
    confirmDCNumView = null;
  }
}
