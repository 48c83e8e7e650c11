/*
 * Connects OpenAccountPreCheckView's annotated fields to views in its layout, routes checkbox taps
 * to onViewClicked, and undoes both in unbind.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class OpenAccountPreCheckView_ViewBinding implements Unbinder {
  private OpenAccountPreCheckView target;

  private View viewSelectArrangement;

  public OpenAccountPreCheckView_ViewBinding(OpenAccountPreCheckView target) {
    // The view is its own layout root, so it serves as both target and source.
    this(target, target);
  }

  public OpenAccountPreCheckView_ViewBinding(final OpenAccountPreCheckView target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_select_arrangement, "field 'ivSelectArrangement' and method 'onViewClicked'");
    target.ivSelectArrangement = Utils.castView(view, R.id.iv_select_arrangement, "field 'ivSelectArrangement'", ImageView.class);
    // Kept so unbind can remove the click listener.
    viewSelectArrangement = view;
    // The debouncing listener drops taps that arrive too close together before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvArrangement = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenAccountPreCheckView target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectArrangement = null;
    target.tvArrangement = null;
    target.tvSure = null;

    viewSelectArrangement.setOnClickListener(null);
    viewSelectArrangement = null;
  }
}
