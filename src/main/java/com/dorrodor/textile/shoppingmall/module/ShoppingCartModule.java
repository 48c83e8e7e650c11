/*
 * Creates the cart's ShoppingCartModuleView, keeps it, and calls its onPageShow on each resume.
 * The static globalInit calls ShoppingMallRouter.init and needs no instance.
 */
package com.dorrodor.textile.shoppingmall.module;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.ShoppingMallRouter;
import com.dorrodor.textile.shoppingmall.view.cart.newview.ShoppingCartModuleView;
import com.jalrator.textile.common.module.Module;

public class ShoppingCartModule extends Module {

    public static void globalInit() {
        ShoppingMallRouter.init();
    }

    private ShoppingCartModuleView moduleView;

    @Override
    public String getName() {
        return "购物车";
    }

    @Override
    public int getIcon() {
        return R.drawable.selector_tab_cart;
    }

    @Override
    protected View createView(Context context) {
        // The assignment expression both caches the view for onResume and returns it.
        return moduleView = new ShoppingCartModuleView(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the call when resume comes before createView has built the view.
        if (moduleView != null) {
            moduleView.onPageShow();
        }
    }
}
