package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.daifa.DaiFaShoppingCartView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * Drop-shipping (代发) order entry (route "DaiFaActivity"): DaiFaShoppingCartView loads the
 * default sender and the limits itself when it is created.
 */
public class DaiFaActivity extends TitleBarActivity {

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
        setTitle("代发");
        setContentView(new DaiFaShoppingCartView(this));
    }
}
