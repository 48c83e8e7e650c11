/*
 * Lets the user pick a recipient (type 0) or a sender (any other type) and filters the matching
 * list from a search box. onCreate reads type from the intent and sets the title. It then wires
 * the box two ways: typing runs a DataMiner local job that calls filter, and the keyboard search
 * action calls filter directly. loadData shows only the chosen list and starts its load. The save
 * and restore hooks are empty, so type is read from the intent on every create.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.daifa.DaiFaReceiveListView;
import com.dorrodor.textile.shoppingmall.view.daifa.DaiFaSenderListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;
import com.jalrator.textile.common.tools.SearchHintHelper;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.util.ArrayList;

/**
 * 代发页查找收发货地址及收发件人
 */
public class DaiFaSearchAddressActivity extends MoreMenuTitleBarActivity {

  /**
   * Intent extra that chooses the list: 0 means recipients, and any other value means senders.
   */
  private static final String KEY_TYPE = "TYPE";
  private int type;

  @BindView(R.id.edit_view)
  EditTextWithDelete editView;

  @BindView(R.id.sender_list)
  DaiFaSenderListView senderList; // 发件人列表

  @BindView(R.id.receive_list)
  DaiFaReceiveListView receiveList; // 收件人列表

  public static Intent getIntent(Context context, int type) {
    Intent intent = new Intent(context, DaiFaSearchAddressActivity.class);
    intent.putExtra(KEY_TYPE, type);
    return intent;
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_daifa_search_address);
    ButterKnife.bind(this);
    // A missing extra defaults to 0, which gives recipient mode.
    type = getIntent().getIntExtra(KEY_TYPE, 0);
    String title = type == 0 ? "选择收件人" : "选择寄件人";
    setTitle(title);

    SearchHintHelper helper = new SearchHintHelper();
    // The local job filters and returns null, and getHintsFromDataMiner returns null. The helper
    // therefore drives filtering as the user types and gets no hint strings back.
    SearchHintHelper.SearchHintDataMinerProvider provider = new SearchHintHelper.SearchHintDataMinerProvider() {
      @Override
      public DataMiner createSearchHintDataMiner(final String input, DataMiner.DataMinerObserver observer) {
        DataMiner.DataMinerBuilder builder = new DataMiner.DataMinerBuilder();
        builder.setLocalJob(new DataMiner.DataMinerLocalJob() {
          @Override
          public Object execute() {
            filter(input);
            return null;
          }
        });
        builder.setObserver(observer);
        return builder.build();
      }

      @Override
      public ArrayList<String> getHintsFromDataMiner(DataMiner miner) {
        return null;
      }
    };
    helper.setDataMinerProvider(provider);
    helper.attachToEditText(editView);

    editView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String condition = v.getText().toString();
        condition = StringUtil.trimOrNull(condition);
        // Only the search action is consumed, by returning true. Other editor actions return false
        // and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          filter(condition);
          return true;
        }
        return false;
      }
    });
    loadData();
  }

  @Override
  protected void initDataFromIntent(Intent intent) {

  }

  @Override
  protected void doSaveInstanceState(Bundle outState) {

  }

  @Override
  protected void doRestoreInstanceState(Bundle savedInstanceState) {

  }

  /**
   * Uses the same type test as loadData, so the list being filtered is the one that was made
   * visible.
   */
  private void filter(String keyword) {
    if (type == 0) {
      receiveList.filter(keyword);
    } else {
      senderList.filter(keyword);
    }
  }
  /**
   * Only one list is made visible and started; the other keeps its layout visibility and is never
   * loaded.
   */
  private void loadData() {
    if (type == 0) {
      receiveList.setVisibility(View.VISIBLE);
      receiveList.startLoad();
    } else {
      senderList.setVisibility(View.VISIBLE);
      senderList.startLoad();
    }
  }
}
