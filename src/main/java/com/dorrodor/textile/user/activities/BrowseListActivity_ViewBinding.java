/*
 * Binds BrowseListActivity's HistoryListView into its field and clears it on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set or the required lookup throws.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.history.HistoryListView;

public class BrowseListActivity_ViewBinding implements Unbinder {
  private BrowseListActivity target;

  public BrowseListActivity_ViewBinding(BrowseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrowseListActivity_ViewBinding(final BrowseListActivity target, View source) {
    this.target = target;

    View view;
    target.historyListView = Utils.findRequiredViewAsType(source, R.id.history_list_view, "field 'historyListView'", HistoryListView.class);
  }

  @Override
  public void unbind() {
    BrowseListActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyListView = null;
  }
}
