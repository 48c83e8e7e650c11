/*
 * Butter Knife binding of ComplaintHistoryActivity's single complaintHistoryView field, found by
 * id under the decor view or a given root, and set back to null by unbind.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.ComplaintHistoryView;

public class ComplaintHistoryActivity_ViewBinding implements Unbinder {
  private ComplaintHistoryActivity target;

  public ComplaintHistoryActivity_ViewBinding(ComplaintHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintHistoryActivity_ViewBinding(final ComplaintHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.complaintHistoryView = Utils.findRequiredViewAsType(source, R.id.complaint_history_view, "field 'complaintHistoryView'", ComplaintHistoryView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is cleared before the field.
   */
  @Override
  public void unbind() {
    ComplaintHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complaintHistoryView = null;
  }
}
