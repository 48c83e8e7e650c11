/*
 * Connects BindingCardVerifyActivity to its layout by looking up the two input boxes and the
 * confirm button and storing them on the activity. It also gives the button a listener that sends
 * taps to onViewClicked, and unbind clears those fields and the listener; it may be called only
 * once.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class BindingCardVerifyActivity_ViewBinding implements Unbinder {
  private BindingCardVerifyActivity target;

  private View viewBtnConfirmBinding;

  public BindingCardVerifyActivity_ViewBinding(BindingCardVerifyActivity target) {
    // The decor view is the search root, so the three ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public BindingCardVerifyActivity_ViewBinding(final BindingCardVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.editMessageCode = Utils.findRequiredViewAsType(source, R.id.edit_message_code, "field 'editMessageCode'", EditText.class);
    target.editOrderNo = Utils.findRequiredViewAsType(source, R.id.edit_order_no, "field 'editOrderNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_binding, "field 'btnConfirmBinding' and method 'onViewClicked'");
    target.btnConfirmBinding = Utils.castView(view, R.id.btn_confirm_binding, "field 'btnConfirmBinding'", Button.class);
    viewBtnConfirmBinding = view;
    // Debounced, so a quick double tap on confirm reaches onViewClicked only once and cannot send
    // two requests from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindingCardVerifyActivity target = this.target;
    // Throws on a second call, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMessageCode = null;
    target.editOrderNo = null;
    target.btnConfirmBinding = null;

    // Detaching the listener drops the button's reference to the activity.
    viewBtnConfirmBinding.setOnClickListener(null);
    viewBtnConfirmBinding = null;
  }
}
