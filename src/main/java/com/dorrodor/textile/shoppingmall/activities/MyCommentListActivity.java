/*
 * Puts a MyCommentListView in as the whole content and starts its load at once; no extras are read
 * and no state is saved.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.comment.MyCommentListView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * The user's own goods comments (route "MyCommentListActivity"), paged by MyCommentListView.
 */
public class MyCommentListActivity extends TitleBarActivity {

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
        setTitle("我的评价");
        MyCommentListView listView = new MyCommentListView(this);
        setContentView(listView);
        // startLoad follows setContentView, so the list is attached before its first load.
        listView.startLoad();
    }
}
