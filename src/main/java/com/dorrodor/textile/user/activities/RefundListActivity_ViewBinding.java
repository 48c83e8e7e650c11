/*
 * Binds RefundListActivity's list, mode toggle, description row, search-type label and search box
 * by id. Clicks on the toggle, the label, the back icon and the search icon go to the activity's
 * onViewClicked. Those four clickable views are held here so that unbind can remove their
 * listeners and clear the activity's fields, which is allowed only once.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.refund.RefundListView;

public class RefundListActivity_ViewBinding implements Unbinder {
  private RefundListActivity target;

  /**
   * Held only so that unbind can detach this view's listener.
   */
  private View viewShowType;

  private View viewSearchType;

  private View viewBack;

  private View viewSearch;

  public RefundListActivity_ViewBinding(RefundListActivity target) {
    // Uses the window's decor view as the lookup root, covering the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public RefundListActivity_ViewBinding(final RefundListActivity target, View source) {
    this.target = target;

    View view;
    // A required typed lookup throws at bind time if the id is missing or the view has another
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'listView'", RefundListView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_type, "field 'ivShowType' and method 'onViewClicked'");
    target.ivShowType = Utils.castView(view, R.id.iv_show_type, "field 'ivShowType'", ImageView.class);
    viewShowType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDataDesc = Utils.findRequiredViewAsType(source, R.id.ll_data_desc, "field 'llDataDesc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    viewSearchType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The back and search icons have no activity field and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RefundListActivity target = this.target;
    // A second unbind call throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.ivShowType = null;
    target.llDataDesc = null;
    target.tvSearchType = null;
    target.etSearch = null;

    // Removing the listeners breaks the link from the views to the activity that the listeners
    // hold.
    viewShowType.setOnClickListener(null);
    viewShowType = null;
    viewSearchType.setOnClickListener(null);
    viewSearchType = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
