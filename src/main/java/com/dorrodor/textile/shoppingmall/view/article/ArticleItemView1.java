/*
 * A list row for an article that shows its title, time, like and browse counts and its first
 * image. The item_article1 layout is inflated into the view itself, and the fields are bound with
 * ButterKnife in the constructor.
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
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;

public class ArticleItemView1 extends LinearLayout implements Bindable<Article>{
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

    public ArticleItemView1(Context context) {
        this(context,null);
    }

    public ArticleItemView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_article1,this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Article data) {
        // Asks the image view to use the default resize before loading; this runs on every bind,
        // even when the image ends up hidden.
        ivArticle.suggestResize(ZImage.DEFAULT_RESIZE.width,ZImage.DEFAULT_RESIZE.height);
        // Visibility is set in both branches so a view bound again to an article with no images
        // hides the image.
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
