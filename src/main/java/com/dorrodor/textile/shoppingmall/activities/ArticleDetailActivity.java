package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.article.ArticleDetailView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * One article (route "ArticleDetailActivity", extra article_id) shown by ArticleDetailView.
 */
public class ArticleDetailActivity extends TitleBarActivity {

    public static final String KEY_ARTICLE_ID = "article_id";

    private String articleId;

    public static Intent getIntent(Context context, String articleId) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra(KEY_ARTICLE_ID, articleId);
        return intent;
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
        outState.putString(KEY_ARTICLE_ID, articleId);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
        // BaseActivity passes null on a first start; the id then comes from the intent.
        if (savedInstanceState != null) {
            articleId = savedInstanceState.getString(KEY_ARTICLE_ID);
        }
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        articleId = intent.getStringExtra(KEY_ARTICLE_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("文章详情");
        ArticleDetailView detailView = new ArticleDetailView(this);
        // The id must be set before loading: the request reads it.
        detailView.setArticleId(articleId);
        setContentView(detailView);
        detailView.startLoad();
    }
}
