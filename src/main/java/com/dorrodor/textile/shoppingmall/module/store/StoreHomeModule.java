/*
 * Shows one store's detail page. The id given at construction goes to a StoreDetailView, which
 * starts loading as soon as it is built. Pause and resume become page hide and show when the
 * module's view implements Page.
 */
package com.dorrodor.textile.shoppingmall.module.store;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.store.detail.StoreDetailView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.textile.common.module.Module;

public class StoreHomeModule extends Module {

    String storeId;

    public StoreHomeModule(String storeId) {
        // Stored without checks; a null id is passed on to the view unchanged.
        this.storeId = storeId;
    }

    @Override
    public String getName() {
        return "首页";
    }

    @Override
    public int getIcon() {
        return R.drawable.selector_store_tab_home;
    }

    @Override
    protected View createView(Context context) {
        SimpleDataView view = new StoreDetailView(context, null, storeId);
        // Loading begins here, before the view is returned to the caller.
        view.startLoad();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        View view = getModuleView();
        // A null view or one that is not a Page fails instanceof, so no call is made.
        if (getModuleView() instanceof Page) {
            ((Page) view).onPageHide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getModuleView();
        if (getModuleView() instanceof Page) {
            ((Page) view).onPageShow();
        }
    }
}
