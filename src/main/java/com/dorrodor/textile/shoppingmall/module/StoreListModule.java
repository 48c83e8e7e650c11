/*
 * Returns a fixed name, a drawable selector icon and a new StoreSearchPageNew on each createView
 * call, with no state or lifecycle handling of its own.
 */
package com.dorrodor.textile.shoppingmall.module;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.storenew.StoreSearchPageNew;
import com.jalrator.textile.common.module.Module;

public class StoreListModule extends Module {
    @Override
    public String getName() {
        return "厂家";
    }

    @Override
    public int getIcon() {
        return R.drawable.selector_tab_store;
    }

    @Override
    protected View createView(Context context) {
        return new StoreSearchPageNew(context);
    }
}
