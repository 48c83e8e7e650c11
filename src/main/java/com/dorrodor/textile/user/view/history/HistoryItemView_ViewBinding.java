/*
 * Connects a HistoryItemView's image and price fields to child views under a source view and sends
 * delete-button clicks to onViewClicked; unbind undoes both. The one-argument constructor searches
 * the item itself.
 */
package com.dorrodor.textile.user.view.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.image.ZImageView;

public class HistoryItemView_ViewBinding implements Unbinder {
  private HistoryItemView target;

  private View viewIvDel;

  public HistoryItemView_ViewBinding(HistoryItemView target) {
    this(target, target);
  }

  public HistoryItemView_ViewBinding(final HistoryItemView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of the wrong class, naming the field.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ZImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    // Kept so unbind can detach the listener.
    viewIvDel = view;
    // Repeat taps in quick succession are ignored by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryItemView target = this.target;
    // A second unbind throws, because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvPrice = null;

    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
