/*
 * Compound view listing the stored search keywords for one history key, with an empty-state text
 * and a clear-all button. loadHistory records the key and reads it through a DataMiner local job.
 * The observer callbacks then switch between the keyword layout and the empty view on the UI
 * thread. Clicking a keyword moves it to the front of the history, reloads the list and then
 * forwards the click to the outer listener. historyKey is set only by loadHistory, so it must be
 * called before keywords are added.
 */
package com.jalrator.textile.common.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

/**
 * 功能: 搜索历史词view
 */
public class SearchKeyView extends RelativeLayout implements DataMiner.DataMinerObserver
        , SearchKeyWordLayout.OnKeyWordClickListener {
    private TextView titleView;
    private ImageView rightIconView;
    private TextView emptyView;
    private SearchKeyWordLayout keyWordLayout;
    private String historyKey;

    public SearchKeyView(Context context) {
        super(context);
        initLayout(context, null);
    }

    public SearchKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    /**
     * Outer listener that receives keyword clicks after this view has updated the history.
     */
    private SearchKeyWordLayout.OnKeyWordClickListener keyWordClickListener;

    /**
     * Re-run on every successful load. The clear button's listener is set again each time,
     * replacing the previous one, and is active only once keywords have been shown.
     */
    private void showKeyWords(ArrayList<String> keywords) {
        keyWordLayout.setOnKeyWordClickListener(this);
        keyWordLayout.setKeyWords(keywords);
        emptyView.setVisibility(View.GONE);
        keyWordLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_right).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ZAlertDialog dialog = ZAlertDialog.create(getContext());
                dialog.setMessage("您确认要删除全部历史搜索吗？");
                dialog.setOnConfirmClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the stored history and flips straight to the empty state without
                        // reloading.
                        SearchHistoryUtil.clearHistory(historyKey);
                        keyWordLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                });
                dialog.show();
            }
        });
    }


    private void bindViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        rightIconView = (ImageView) findViewById(R.id.iv_right);
        emptyView = (TextView) findViewById(R.id.empty_view);
        keyWordLayout = (SearchKeyWordLayout) findViewById(R.id.key_word_layout);
    }

    private void initLayout(Context context, AttributeSet attrs) {
        inflate(context, R.layout.search_key_view, this);
        bindViews();
    }

    // 添加一个搜索词
    public void addSearchKeyword(final String keyword) {
        if (StringUtil.isEmpty(keyword)) {
            return;
        }
        // Writes and reloads off the UI thread; the reload's results reach the views through the
        // observer callbacks, which post to the UI thread.
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Uses the key from the last loadHistory call; before any such call the field is
                // still null.
                SearchHistoryUtil.addHistory(historyKey, keyword);
                SearchKeyView.this.loadHistory(historyKey);
            }
        });
    }

    public void loadHistory(String historyKey) {
        // An empty key is ignored and leaves the previous key and display untouched.
        if (StringUtil.isEmpty(historyKey)) {
            return;
        }
        this.historyKey = historyKey;
        DataMiner.DataMinerBuilder builder = new DataMiner.DataMinerBuilder();
        builder.setLocalJob(new DataMiner.DataMinerLocalJob() {
            @Override
            public Object execute() {
                // Reads the field when the job runs, not the parameter, so it uses whatever key
                // was last set.
                return SearchHistoryUtil.getHistory(SearchKeyView.this.historyKey);
            }
        });
        builder.setObserver(this);
        DataMiner dataMiner = builder.build();
        dataMiner.start();
    }

    @Override
    public boolean onDataError(DataMiner dataminer, final DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                emptyView.setVisibility(View.VISIBLE);
                keyWordLayout.setVisibility(View.GONE);
            }
        });
        return true;
    }

    @Override
    public void onDataSuccess(DataMiner dataminer) {
        // getHistory hands back null when nothing is stored, and only a non-empty list is shown as
        // keywords; otherwise the empty state appears.
        final ArrayList<String> list = (ArrayList<String>) dataminer.getResult();
        if (ListUtil.isNotEmpty(list)) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showKeyWords(list);
                }
            });
        } else {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    emptyView.setVisibility(View.VISIBLE);
                    keyWordLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onKeyWordClick(String keyword) {
        // The clicked keyword is moved to the front and the list reloaded before the outer
        // listener is told.
        addSearchKeyword(keyword);

        if (keyWordClickListener != null) {
            keyWordClickListener.onKeyWordClick(keyword);
        }
    }

    public void setOnKeyWordClickListener(SearchKeyWordLayout.OnKeyWordClickListener onKeyWordClickListener) {
        this.keyWordClickListener = onKeyWordClickListener;
    }

    public void setRightIcon(int resId) {
        rightIconView.setImageResource(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Sets the text shown in the empty state.
     */
    public void setTmptyText(String text) {
        emptyView.setText(text);
    }
}
