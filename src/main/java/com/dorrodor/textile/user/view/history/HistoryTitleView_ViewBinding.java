/*
 * ButterKnife binding for HistoryTitleView. The constructor finds R.id.title under the source view
 * and assigns it to the target's title field. unbind clears the field and drops the target.
 */
package com.dorrodor.textile.user.view.history;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.user.R;

public class HistoryTitleView_ViewBinding implements Unbinder {
  private HistoryTitleView target;

  public HistoryTitleView_ViewBinding(HistoryTitleView target) {
    this(target, target);
  }

  public HistoryTitleView_ViewBinding(final HistoryTitleView target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryTitleView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
