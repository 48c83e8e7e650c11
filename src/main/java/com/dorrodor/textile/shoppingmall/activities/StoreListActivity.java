/*
 * Shows a store search for one keyword. The keyword comes from the intent or, after recreation,
 * from saved state; it becomes the title and is passed to a StoreSearchMainView, which fills the
 * whole screen.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.store.StoreSearchMainView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * Stores (factories) found for a keyword, opened from the search screen's factory tab.
 */
public class StoreListActivity extends TitleBarActivity {

    public static final String KEY_KEYWORD = "keyword";

    private String keyword;

    public static Intent getIntent(Context context, String keyword) {
        Intent intent = new Intent(context, StoreListActivity.class);
        intent.putExtra(KEY_KEYWORD, keyword);
        return intent;
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
        // Saved under the same key the intent uses, so doRestoreInstanceState can read it back
        // after recreation.
        outState.putString(KEY_KEYWORD, keyword);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
        // With no saved state, the keyword from the intent is kept.
        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString(KEY_KEYWORD);
        }
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        keyword = intent.getStringExtra(KEY_KEYWORD);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null keyword gets the fixed title, but it is still passed to search below.
        setTitle(keyword == null ? "工厂" : keyword);
        StoreSearchMainView storeView = new StoreSearchMainView(this);
        setContentView(storeView);
        // The filters load first; the keyword search then lists the stores.
        storeView.startLoad();
        storeView.search(keyword);
    }
}
