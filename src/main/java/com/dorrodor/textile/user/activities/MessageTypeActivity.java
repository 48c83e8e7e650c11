/*
 * Screen that shows a MessageTypeListView under a title bar and starts its load as soon as the
 * view is bound; it reads no intent extras and saves no instance state.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.message.MessageTypeListView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 我的消息
 */
public class MessageTypeActivity extends TitleBarActivity {
  @BindView(R.id.data_list_view)
  MessageTypeListView dataListView;

  /**
   * Builds an explicit intent with no extras.
   */
  public static Intent getIntent(Context context) {
    return new Intent(context, MessageTypeActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message_type_list);
    // Binding must follow setContentView so dataListView is found before startLoad uses it.
    ButterKnife.bind(this);
    setTitle(getString(R.string.activity_title_my_message));
    dataListView.startLoad();
  }

  @Override protected void initDataFromIntent(Intent intent) {

  }

  @Override protected void doSaveInstanceState(Bundle outState) {

  }

  @Override protected void doRestoreInstanceState(Bundle savedInstanceState) {

  }

}
