/*
 * Shows the browsing history screen: onCreate inflates the layout, binds the history list through
 * ButterKnife, sets the title and starts loading. The activity reads no intent extras and saves no
 * instance state.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.view.history.HistoryListView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class BrowseListActivity extends TitleBarActivity {

  @BindView(R2.id.history_list_view)
  HistoryListView historyListView;

  /**
   * Builds an explicit intent with no extras, since initDataFromIntent reads nothing.
   */
  public static Intent getIntent(Context context) {
    return new Intent(context, BrowseListActivity.class);
  }

  @Override
  protected void initDataFromIntent(Intent intent) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_browse_list);
    // Binding must follow setContentView because historyListView is looked up in the inflated
    // layout; startLoad then depends on it being non-null.
    ButterKnife.bind(this);
    setTitle(getString(R.string.activity_title_browse));
    historyListView.startLoad();
  }

  @Override
  protected void doSaveInstanceState(Bundle outState) {

  }

  @Override
  protected void doRestoreInstanceState(Bundle savedInstanceState) {

  }
}
