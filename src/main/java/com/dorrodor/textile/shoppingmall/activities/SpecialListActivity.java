/*
 * Shows a refreshable list of special-topic entries for one store, optionally narrowed to a single
 * topic. getIntent packs the store id and, only when it is non-empty, the topic id.
 * initDataFromIntent reads both back, and onCreate hands them to the list view, enables pull
 * refresh and starts the first load.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.shop.SpecialListView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class SpecialListActivity extends TitleBarActivity {
    private String storeId;
    private String specialId;

    public static final String PARAM_STORE_ID = "param_storeid";
    public static final String PARAM_SPECIAL_ID = "param_specialid";

    public static Intent getIntent(Context context, String storeId, String specialId) {
        Intent intent = new Intent(context, SpecialListActivity.class);
        intent.putExtra(PARAM_STORE_ID, storeId);
        // An empty specialId is left out of the extras, so initDataFromIntent gets null rather
        // than an empty string.
        if(StringUtil.isNotEmpty(specialId)) {
            intent.putExtra(PARAM_SPECIAL_ID, specialId);
        }

        return intent;
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        storeId = intent.getStringExtra(PARAM_STORE_ID);
        specialId = intent.getStringExtra(PARAM_SPECIAL_ID);
    }

    @BindView(R.id.lv_special)
    SpecialListView lvSpecial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_list);
        ButterKnife.bind(this);

        setTitle("专题");

        // Parameters are set before startLoad so the first request already carries them.
        lvSpecial.setParams(storeId, specialId);
        lvSpecial.setRefreshEnable(true);
        lvSpecial.startLoad();
    }
}
