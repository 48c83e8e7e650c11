/*
 * Connects ComplaintTypeDialog's annotated fields and its close-click handler to views found in
 * the dialog layout, and unbind reverses that.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class ComplaintTypeDialog_ViewBinding implements Unbinder {
  private ComplaintTypeDialog target;

  private View imCloseView;

  public ComplaintTypeDialog_ViewBinding(final ComplaintTypeDialog target, View source) {
    this.target = target;

    View view;
    // This lookup is required and throws if the layout lacks im_close. The view is kept so that
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'onViewClicked'");
    target.imClose = Utils.castView(view, R.id.im_close, "field 'imClose'", ImageView.class);
    imCloseView = view;
    // The debounced listener forwards clicks to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvType = Utils.findRequiredViewAsType(source, R.id.rcv_type, "field 'rcvType'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    ComplaintTypeDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imClose = null;
    target.rcvType = null;

    imCloseView.setOnClickListener(null);
    imCloseView = null;
  }
}
