/*
 * Provides a module whose createView returns a new ShoppingMallView. Pause and resume forward to
 * onPageHide and onPageShow whenever the view reported by getModuleView implements Page. The
 * static globalInit calls ShoppingMallRouter.init and needs no instance.
 */
package com.dorrodor.textile.shoppingmall.module;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.ShoppingMallRouter;
import com.dorrodor.textile.shoppingmall.view.home.ShoppingMallView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.textile.common.module.Module;

public class ShoppingHomeModule extends Module {

    public static void globalInit() {
        ShoppingMallRouter.init();
    }

    @Override
    public String getName() {
        return "首页";
    }

    @Override
    public int getIcon() {
        return R.drawable.selector_tab_home;
    }


    @Override
    protected View createView(Context context) {
        return new ShoppingMallView(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        View view = getModuleView();
        // instanceof is false for null, so nothing is called before the view exists or when the
        // view is not a Page.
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
