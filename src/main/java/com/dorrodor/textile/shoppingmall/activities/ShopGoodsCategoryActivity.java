/*
 * Shows the goods categories of one store in a ShopGoodsCategoryListView built in code. The store
 * id comes from the launch intent or, when that is empty, from the app store held by
 * AppStoreManager. Loading starts only once an id is found.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.shop.category.ShopGoodsCategoryListView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.tools.AppStoreManager;

/**
 * 店铺商品分类列表界面
 */

public class ShopGoodsCategoryActivity extends TitleBarActivity {

    private static final String KEY_STORE_ID = "param_storeid";

    private String storeId;

    /**
     * storeId may be null or empty; onCreate then falls back to the current app store.
     */
    public static Intent getIntent(Context ctx, String storeId) {
        Intent it = new Intent(ctx, ShopGoodsCategoryActivity.class);
        it.putExtra(KEY_STORE_ID, storeId);
        return it;
    }

    @Override
    protected void initDataFromIntent(Intent it) {
        storeId = it.getStringExtra(KEY_STORE_ID);
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ShopGoodsCategoryListView view = new ShopGoodsCategoryListView(this);
        setContentView(view);
        setTitle("分类");
        // With no store id in the intent, the id is taken from the current app store. Once an id
        // is known, it is handed to the view and startLoad is called.
        if (StringUtil.isEmpty(storeId)) {
            AppStoreInfo storeInfo = AppStoreManager.getInstance().getStoreInfo();
            // getStoreInfo can return null here, in which case storeId keeps its empty value.
            if (storeInfo != null) {
                storeId = storeInfo.getStoreId();
            }
        }
        // If neither source yields an id, startLoad is never called and the view stays unloaded.
        if (!StringUtil.isEmpty(storeId)) {
            view.setStoreId(storeId);
            view.startLoad();
        }
    }
}
