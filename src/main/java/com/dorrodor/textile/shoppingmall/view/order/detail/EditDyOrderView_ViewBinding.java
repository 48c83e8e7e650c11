/*
 * ButterKnife view binding for EditDyOrderView: the constructor assigns the target's EditText
 * field from the source view, and unbind clears that field and the target reference, so each
 * instance can unbind only once.
 */
package com.dorrodor.textile.shoppingmall.view.order.detail;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class EditDyOrderView_ViewBinding implements Unbinder {
  private EditDyOrderView target;

  public EditDyOrderView_ViewBinding(EditDyOrderView target) {
    // With one argument, the view itself is the source that is searched for R.id.et_douyin_order.
    this(target, target);
  }

  public EditDyOrderView_ViewBinding(EditDyOrderView target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or is not an EditText, with the field name in the
    // message.
    target.etDouyinOrder = Utils.findRequiredViewAsType(source, R.id.et_douyin_order, "field 'etDouyinOrder'", EditText.class);
  }

  @Override
  public void unbind() {
    EditDyOrderView target = this.target;
    // Clearing target first makes any second unbind fail here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDouyinOrder = null;
  }
}
