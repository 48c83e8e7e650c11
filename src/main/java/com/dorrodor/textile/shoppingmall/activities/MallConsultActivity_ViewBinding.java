/*
 * Connects MallConsultActivity's annotated fields and click handler to the views of a layout. The
 * constructor fills dataView and etText and fails if either view is missing or has the wrong type.
 * It routes taps on the send button to onViewClicked. unbind clears those fields and removes the
 * listener.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.consult.MallConsultListView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class MallConsultActivity_ViewBinding implements Unbinder {
  private MallConsultActivity target;

  private View viewTvSure;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public MallConsultActivity_ViewBinding(MallConsultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallConsultActivity_ViewBinding(final MallConsultActivity target, View source) {
    this.target = target;

    View view;
    target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", MallConsultListView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewTvSure = view;
    // DebouncingOnClickListener drops taps that follow each other too closely, which limits
    // duplicate sends from quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MallConsultActivity target = this.target;
    // Calling unbind a second time throws an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataView = null;
    target.etText = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
