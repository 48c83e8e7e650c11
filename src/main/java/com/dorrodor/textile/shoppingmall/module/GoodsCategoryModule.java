/*
 * Supplies a module with a fixed name string and a drawable selector icon, and creates a
 * GoodsCategoryViewNew as its view.
 */
package com.dorrodor.textile.shoppingmall.module;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.categorynew.GoodsCategoryViewNew;
import com.jalrator.textile.common.module.Module;

public class GoodsCategoryModule extends Module {

    @Override
    public String getName() {
        return "分类";
    }

    @Override
    public int getIcon() {
        return R.drawable.selector_shop_tab_class;
    }

    @Override
    protected View createView(Context context) {
        GoodsCategoryViewNew categoryView = new GoodsCategoryViewNew(context);
        // Full-screen mode is set before returning, so callers receive the view already
        // configured.
        categoryView.setFullScreen(true);
        return categoryView;
    }
}
