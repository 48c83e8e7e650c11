package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.cart.newview.NewShoppingCartView;
import com.jalrator.textile.common.activity.BaseActivity;

/**
 * The cart as a screen of its own (route "CartActivity", goods detail cart icon). The cart view
 * brings its own header, with a back button here, and reloads each time the screen shows.
 */
public class ShoppingCartActivity extends BaseActivity {

    private NewShoppingCartView cartView;

    public static Intent getIntent(Context context) {
        return new Intent(context, ShoppingCartActivity.class);
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cartView = new NewShoppingCartView(this);
        cartView.showBack(true);
        setContentView(cartView);
        cartView.onPageInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cartView.onPageShow();
    }
}
