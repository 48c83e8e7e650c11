/*
 * Shows contact details for a store in a StoreContactInfoView built in code rather than from a
 * layout. The store id comes from the intent extra. When that id is empty, the current store from
 * AppStoreManager is used instead.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.store.StoreContactInfoView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.tools.AppStoreManager;

public class StoreContactActivity extends TitleBarActivity {
    private String storeId;

    /**
     * No getIntent is declared in this class, so callers pass the store id under this literal key.
     */
    private final static String KEY_STORE_ID = "param_storeid";

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        storeId = intent.getStringExtra(KEY_STORE_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StoreContactInfoView view = new StoreContactInfoView(this);
        setContentView(view);
        setTitle("联系我们");

        if(StringUtil.isEmpty(storeId)) {
            AppStoreInfo storeInfo = AppStoreManager.getInstance().getStoreInfo();
            // With no id and no current store, the view is shown without a store id and never
            // starts loading.
            if(storeInfo == null) {
                return;
            }

            // fall back to the current store
            storeId = storeInfo.getStoreId();
        }

        view.setStoreId(storeId);
        view.startLoad();
    }
}
