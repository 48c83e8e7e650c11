/*
 * Lets the user pick a live-stream search word in three ways: by typing it, from a saved history
 * list, or from a hot keyword list fetched from the server. onCreate wires the views and the two
 * chip lists, then starts two loads. initHistory's local job reads the saved history and reports
 * to this activity's onDataSuccess. hotSearchData fetches the comma-separated hot keywords. A
 * typed search stores the word under historyKey, posts a SwitchPositionEvent with it on the
 * default EventBus and closes the screen. The adapters can also close the screen through their
 * OnFinish callbacks.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.service.LiveStreamingMiners;
import com.dorrodor.textile.shoppingmall.view.LiveHistoriaSearchAdapter;
import com.dorrodor.textile.shoppingmall.view.LiveHotSearchAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.SwitchPositionEvent;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.search.SearchHistoryUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LiveSearchActivity extends BaseActivity implements DataMiner.DataMinerObserver, View.OnClickListener {
    private RelativeLayout viewOffset;
    private ImageView imgBack;
    private ImageView ivRight;
    private EditTextWithDelete editSearch;
    private ZRecyclerView historyRecyList;
    private TextView tvSearch;
    private ZRecyclerView liveHotSearch;
    private LiveHistoriaSearchAdapter searchAdapter;
    private LiveHotSearchAdapter hotSearchAdapter;
    /**
     * Storage key shared by the history read in initHistory, the add in both typed-search paths
     * and the clear in the delete dialog. Changing it leaves history saved under the old key
     * unreachable.
     */
    private String historyKey = "LIVE_KEY_HISTORY";

    /**
     * Called only from onDataSuccess, and only with a non-empty list. This is the one place the
     * history list is made visible; the delete dialog is the one place it is hidden.
     */
    private void buildView(ArrayList<String> list) {
        searchAdapter.setData(list);
        historyRecyList.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the hot keywords from LiveStreamingMiners and shows them in the hot list. The
     * result is applied inside TaskUtil.runOnUiThread, as the other loaded results in this screen
     * are. An error leaves the hot list unchanged.
     */
    private void hotSearchData() {
        DataMiner dataMiner = ZData.get(LiveStreamingMiners.class).getActiveSiteInfo(4, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final LiveStreamingMiners.LiveHotSearchEntity entity = (LiveStreamingMiners.LiveHotSearchEntity) dataMiner.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String keyword = entity.getResponseData().getKeywords();
                        // The response holds a single string that is split on commas, so "a,b,c"
                        // gives three chips. String.split drops trailing empty pieces, so "a,b,"
                        // gives two chips, while "a,,b" keeps an empty middle chip.
                        String[] keywords = keyword.split(",");
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < keywords.length; i++) {
                            list.add(keywords[i]);
                        }
                        hotSearchAdapter.setData(list);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });
        // Caching is switched off on this miner before execute() starts it.
        dataMiner.setCacheEnabled(false);
        dataMiner.execute();
    }

    /**
     * Reads the saved history through a DataMiner local job rather than calling SearchHistoryUtil
     * directly. Because this activity is the observer, the returned list arrives in onDataSuccess.
     */
    public void initHistory() {
        DataMiner.DataMinerBuilder builder = new DataMiner.DataMinerBuilder();
        builder.setLocalJob(new DataMiner.DataMinerLocalJob() {
            @Override
            public Object execute() {
                return SearchHistoryUtil.getHistory(historyKey);
            }
        });
        builder.setObserver(this);
        DataMiner dataMiner = builder.build();
        dataMiner.execute();
    }

    /**
     * Handles back, clear-history and search-button clicks; onCreate registers this listener on
     * exactly these three views.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            this.finish();
        } else if (v.getId() == R.id.iv_right) {
            // Clearing asks for confirmation first. Only the OK listener wipes the stored history
            // and hides the list, so dismissing the dialog keeps both.
            ZAlertDialog dialog = ZAlertDialog.create(this);
            dialog.addMessage("您确认要删除全部历史搜索吗？");
            dialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchHistoryUtil.clearHistory(historyKey);
                    historyRecyList.setVisibility(View.GONE);
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.tv_search) {
            // Input that StringUtil.isBlank rejects does nothing and the screen stays open.
            // Otherwise the word is saved to history before the event is posted and the activity
            // finishes. The keyboard search action in onCreate follows the same rule.
            String key = editSearch.getText().toString();
            if (!StringUtil.isBlank(key)) {
                SearchHistoryUtil.addHistory(historyKey, key);
                EventBus.getDefault().post(new SwitchPositionEvent(2, key));
                finish();
            }
        }
    }

    /**
     * Saving state, restoring state and reading the intent are all left empty. The screen rebuilds
     * itself from stored history and a fresh hot-keyword request each time it is created.
     */
    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_search);
        viewOffset = (RelativeLayout) findViewById(R.id.view_offset);
        imgBack = (ImageView) findViewById(R.id.img_back);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        editSearch = (EditTextWithDelete) findViewById(R.id.edit_search);
        historyRecyList = (ZRecyclerView) findViewById(R.id.history_recy_list);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        liveHotSearch = (ZRecyclerView) findViewById(R.id.live_hot_search);
        imgBack.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        StatusBarUtil.setStatusBarPadding(this, viewOffset);
        StatusBarUtil.setLightStatusBar(this, true);
        searchAdapter = new LiveHistoriaSearchAdapter(this);
        hotSearchAdapter = new LiveHotSearchAdapter(this);
        // chip layout for the search history list
        ChipsLayoutManager.Builder builder = ChipsLayoutManager.newBuilder(this);
        // Chips flow horizontally in rows, each one aligned left by the gravity resolver, and the
        // row strategy is also applied to the final row.
        builder.setChildGravity(Gravity.TOP);
        builder.setScrollingEnabled(true);
        builder.setGravityResolver(new IChildGravityResolver() {
            @Override
            public int getItemGravity(int position) {
                return Gravity.LEFT;
            }
        });
        builder.setOrientation(ChipsLayoutManager.HORIZONTAL);
        ChipsLayoutManager.StrategyBuilder strategyBuilder = builder.setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT);
        strategyBuilder.withLastRow(true);
        ChipsLayoutManager manager = strategyBuilder.build();
        historyRecyList.setLayoutManager(manager);
        historyRecyList.setAdapter(searchAdapter);

        // same chip layout for the hot search list
        ChipsLayoutManager.Builder hotBuilder = ChipsLayoutManager.newBuilder(this);
        hotBuilder.setChildGravity(Gravity.TOP);
        hotBuilder.setScrollingEnabled(true);
        hotBuilder.setGravityResolver(new IChildGravityResolver() {
            @Override
            public int getItemGravity(int position) {
                return Gravity.LEFT;
            }
        });
        hotBuilder.setOrientation(ChipsLayoutManager.HORIZONTAL);
        ChipsLayoutManager.StrategyBuilder hotStrategyBuilder = hotBuilder.setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT);
        hotStrategyBuilder.withLastRow(true);
        ChipsLayoutManager hotmanager = hotStrategyBuilder.build();
        liveHotSearch.setLayoutManager(hotmanager);
        liveHotSearch.setAdapter(hotSearchAdapter);
        // A search from the keyboard hides the keyboard and consumes the action whether or not the
        // input was blank. Any other editor action returns false, so its default handling still
        // runs.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = editSearch.getText().toString();
                    if (!StringUtil.isBlank(key)) {
                        SearchHistoryUtil.addHistory(historyKey, key);
                        EventBus.getDefault().post(new SwitchPositionEvent(2, key));
                        finish();
                    }
                    KeyboardUtil.hideKeyboard(editSearch);
                    return true;
                }
                return false;
            }
        });
        // Both loads start only after the adapters are attached, so their results always have a
        // list to fill.
        initHistory();
        hotSearchData();
        // Each adapter gets a callback that finishes this activity, so choosing a chip closes the
        // search screen just as a typed search does.
        searchAdapter.setOnFinish(new LiveHistoriaSearchAdapter.OnFinish() {
            @Override
            public void getOfinish() {
                finish();
            }
        });
        hotSearchAdapter.setOnFinish(new LiveHotSearchAdapter.OnFinish() {
            @Override
            public void getOfinish() {
                finish();
            }
        });
    }

    /**
     * Receives the history list loaded by initHistory. A list that ListUtil.isNotEmpty rejects
     * changes nothing, so the history view keeps the visibility the layout gives it. A non-empty
     * list is passed to buildView on the UI thread.
     */
    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        final ArrayList<String> histories = (ArrayList<String>) dataMiner.getData();
        if (ListUtil.isNotEmpty(histories)) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    buildView(histories);
                }
            });
        }
    }

    /**
     * History load errors are not shown to the user; returning false is the only handling here.
     */
    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        return false;
    }
}
