/*
 * Reads two optional extras from the launch intent and passes them to an ArticleMainView, which
 * then becomes the whole content and starts loading.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.article.ArticleMainView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * Article categories with their lists (route "ArticleHomeActivity", optional extras keyword and
 * ac_id, the category to show first).
 */
public class ArticleHomeActivity extends TitleBarActivity {

    private String keyword;
    private String acId;

    /**
     * Neither keyword nor acId is written to the saved state; both are only read from the intent.
     */
    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * A missing extra leaves its field null, and that null reaches setParameter unchanged.
     */
    @Override
    protected void initDataFromIntent(Intent intent) {
        keyword = intent.getStringExtra("keyword");
        acId = intent.getStringExtra("ac_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("资讯");
        ArticleMainView mainView = new ArticleMainView(this);
        mainView.setParameter(keyword, acId);
        setContentView(mainView);
        mainView.startLoad();
    }
}
