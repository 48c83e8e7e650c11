/*
 * Runs the fabric shopping home screen, which loads the home view and sends searches on to other
 * screens. onCreate binds the views, hooks the keyboard search action and reads two intent extras.
 * The "extend" value goes to FabricHomeView.startLoad, and the filter string (with a default when
 * blank) is kept for later. Text searches (from the keyboard or the search icon) open the goods
 * list through the router, and the scan icon opens image search. Both searches send the same
 * URL-encoded filter, so the filter has to be set in onCreate before any click is handled.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.fabric.FabricHomeView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.net.URLEncoder;

public class FabricHomeActivity extends BaseActivity {

    /**
     * Intent extra key for the value handed unchanged to viewHome.startLoad; it is null when the
     * caller omits it.
     */
    public static final String PARAM_EXTEND = "extend";
    /**
     * Intent extra key for the search filter string that is forwarded to both image search and the
     * goods list.
     */
    public static final String PARAM_FILTERS = "filters";

    @BindView(R.id.view_home) FabricHomeView viewHome;
    @BindView(R.id.et_search) EditTextWithDelete etSearch;

    /**
     * Set once in onCreate and read by the scan handler and goGoodsListActivity; after onCreate it
     * is never blank.
     */
    private String filters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fabric_home);
        ButterKnife.bind(this);

        initSearchAction(etSearch);

        String extend = getIntent().getStringExtra(PARAM_EXTEND);
        filters = getIntent().getStringExtra(PARAM_FILTERS);
        // A missing or blank filter falls back to a fixed default, so both search paths always
        // have a filter to encode.
        if (StringUtil.isBlank(filters)) {
            filters = "goodstype|fabric";
        }

        viewHome.startLoad(extend);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
    }

    @Override
    protected void doSaveInstanceState(Bundle state) {
    }

    @Override
    protected void doRestoreInstanceState(Bundle state) {
    }

    /**
     * One handler serves all three icons and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_scanning, R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_scanning) {
            ArrayMap<String, String> params = new ArrayMap<>();
            // The filter is URL-encoded before going into the params map; for example '|' becomes
            // "%7C".
            params.put("params_filters", URLEncoder.encode(filters));
            ActivityFunction.startImageSearchWithParams(this, params);
        } else if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_search) {
            // Whitespace around the keyword is trimmed, and blank input shows a toast instead of
            // navigating.
            String keyword = StringUtil.trimOrNull(etSearch.getText().toString());
            if (StringUtil.isNotBlank(keyword)) {
                goGoodsListActivity(keyword);
            } else {
                ToastUtil.show(this, "搜索关键词不可为空");
            }
        }
    }

    private void initSearchAction(EditTextWithDelete editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = StringUtil.trimOrNull(v.getText().toString());
                // Only the IME search action is consumed, by returning true; other actions return
                // false so the default editor behaviour still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtil.isNotBlank(keyword)) {
                        goGoodsListActivity(keyword);
                    } else {
                        ToastUtil.show(FabricHomeActivity.this, "搜索关键词不可为空");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Example: the keyword "cotton silk" with the default filter produces
     * param_keyword=cotton+silk and params_filters=goodstype%7Cfabric, since URLEncoder turns
     * spaces into '+'.
     */
    private void goGoodsListActivity(String keyword) {
        // Opens the goods list through the router. The encoded keyword and the encoded filter are
        // passed as query parameters of the route string.
        Router.open(this, "GoodsListActivity"
                + "?" + "param_keyword" + "=" + URLEncoder.encode(keyword)
                + "&" + "params_filters" + "=" + URLEncoder.encode(filters));
    }
}
