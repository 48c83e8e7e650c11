/*
 * A list row for an article that shows its title, time, like and browse counts and at most one
 * image. The constructor inflates item_article0 into the view itself and binds the fields with
 * ButterKnife, so they are ready before bind is called.
 */
package com.dorrodor.textile.shoppingmall.view.article;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.article.Article;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;

public class ArticleItemView0 extends LinearLayout implements Bindable<Article>{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.iv_article)
    ZImageView ivArticle;

    public ArticleItemView0(Context context) {
        this(context,null);
    }

    public ArticleItemView0(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_article0,this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Article data) {
        if (ListUtil.isNotEmpty(data.getArticle_images())) {
            ivArticle.setVisibility(VISIBLE);
            ivArticle.load(data.getArticle_images().get(0));
        } else {

            ivArticle.setVisibility(GONE);
        }
        tvTitle.setText(data.getArticle_title());
        tvTime.setText(data.getArticle_time());
        tvLike.setText(String.valueOf(data.getLikes()));
        tvBrowse.setText(String.valueOf(data.getBrowse()));

    }
}
