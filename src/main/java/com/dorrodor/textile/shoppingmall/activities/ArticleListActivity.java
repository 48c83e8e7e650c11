/*
 * An article search screen that switches between a history panel with a tip and a results list. A
 * keyword and a category id may come from the intent, and a keyword can also come from a history
 * tap, the keyboard's search action or the search icon. Each of these paths stores the keyword,
 * hands it with acId to the list view and shows the list. The history tap, the keyboard action and
 * the search icon also refresh the list.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.article.ArticleListView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;
import com.jalrator.textile.common.ui.search.SearchKeyView;
import com.jalrator.textile.common.ui.search.SearchKeyWordLayout;

/**
 * 搜索结果列表页
 */
public class ArticleListActivity extends MoreMenuTitleBarActivity {

    /**
     * Extra keys; getIntent puts each one only when its value is not blank.
     */
    private static final String KEY_WORD = "keyword";
    private static final String KEY_AC_ID = "ac_id";

    /**
     * Both stay null when their extras are absent; the list then receives no keyword or no
     * category id.
     */
    private String keyword = null;
    private String acId = null;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.data_view)
    ArticleListView dataView;

    @BindView(R.id.view_search_key)
    SearchKeyView viewSearchKey;

    @BindView(R.id.et_keyword)
    EditText etKeyword;

    public static Intent getIntent(Context context, String keyword, String acId) {
        Intent intent = new Intent(context, ArticleListActivity.class);
        // A blank keyword is left out, so initDataFromIntent reads it back as null.
        if (StringUtil.isNotBlank(keyword)) {
            intent.putExtra(KEY_WORD, keyword);
        }

        if (StringUtil.isNotBlank(acId)) {
            intent.putExtra(KEY_AC_ID, acId);
        }

        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent it) {
        keyword = it.getStringExtra(KEY_WORD);
        acId = it.getStringExtra(KEY_AC_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_list);
        ButterKnife.bind(this);

        setTitle("头条搜索");

        // A history tap replaces the keyword but keeps acId from the intent, so the category limit
        // still applies.
        viewSearchKey.setOnKeyWordClickListener(new SearchKeyWordLayout.OnKeyWordClickListener() {
            @Override
            public void onKeyWordClick(String keyWord) {
                changeView(true);
                keyword = keyWord;
                dataView.setParameter(keyWord, acId);
                dataView.refreshWithLoadingMessage();
            }
        });

        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // kw is computed for every editor action but is used only when the action is
                // search.
                String kw = StringUtil.trimOrNull(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = kw;
                    dataView.setParameter(keyword, acId);
                    changeView(true);
                    dataView.refreshWithLoadingMessage();
                    // The searched keyword is added to the history shown in viewSearchKey.
                    viewSearchKey.addSearchKeyword(kw);
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        // History is stored and loaded under this key.
        viewSearchKey.loadHistory("ARTICLE_KEY_HISTORY");

        // Either value is enough to show results at once. For example, an acId with no keyword
        // lists that category with a null keyword.
        if (StringUtil.isNotBlank(keyword) || StringUtil.isNotBlank(acId)) {
            changeView(true);
            dataView.setParameter(keyword, acId);
        }

        // Loading starts in every case, even when the list stays hidden behind the history panel.
        dataView.startLoad();
    }

    @OnClick({R.id.iv_search, R.id.tv_tip, R.id.tv_cancel})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel clears the text box and brings back the history panel; the stored keyword
                // and the list's parameters stay as they were.
                etKeyword.setText("");
                changeView(false);
                break;
            case R.id.tv_tip:
                changeView(true);
                break;
            case R.id.iv_search:
                // Unlike the editor action, this path takes the raw text without trimming it and
                // does not add it to the history. It also hides the keyboard.
                keyword = etKeyword.getText().toString();
                dataView.setParameter(keyword, acId);
                changeView(true);
                KeyboardUtil.hideKeyboard(etKeyword);
                dataView.refreshWithLoadingMessage();
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the list and the tip with history visible one at a time: true shows the list, false
     * shows the history panel.
     */
    private void changeView(boolean hasList) {
        if (hasList) {
            tvTip.setVisibility(View.GONE);
            viewSearchKey.setVisibility(View.GONE);
            dataView.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
            viewSearchKey.setVisibility(View.VISIBLE);
            dataView.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is saved; the keyword is restored only from the intent.
     */
    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }
}
