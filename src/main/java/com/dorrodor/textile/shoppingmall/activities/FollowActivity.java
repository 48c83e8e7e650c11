package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.home.StoreFollowMainView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * The stores the user follows (route "FollowActivity"), shown by StoreFollowMainView.
 */
public class FollowActivity extends TitleBarActivity {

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
        setTitle("我的关注");
        StoreFollowMainView followView = new StoreFollowMainView(this);
        setContentView(followView);
        // The page starts its first load when it is initialised.
        followView.onPageInit();
    }
}
