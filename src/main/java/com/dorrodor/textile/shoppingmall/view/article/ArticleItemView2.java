/*
 * A list row for an article that shows its title, time, like and browse counts and up to three
 * images in an ImageGridView. The item_article2 layout is inflated into the view and the fields
 * are bound with ButterKnife when it is constructed.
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
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.ui.image.ImageGridView;

import java.util.ArrayList;

public class ArticleItemView2 extends LinearLayout implements Bindable<Article>{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.igv_images)
    ImageGridView gridView;

    public ArticleItemView2(Context context) {
        this(context,null);
    }

    public ArticleItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_article2,this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Article data) {
        if (ListUtil.isNotEmpty(data.getArticle_images())) {
            // A new list is built on each bind, so the grid is given this capped list rather than
            // the article's own list.
            ArrayList<String> images = new ArrayList<>();
            for (String s : data.getArticle_images()) {
                    // The size check runs before adding, so items 0, 1 and 2 are added and the
                    // loop stops at the fourth: five images give three, two give two.
                    if(images.size()>2){
                        break;
                    }
                    images.add(s);
            }
            gridView.setVisibility(VISIBLE);
            gridView.setImages(images);

        } else {
            // With no images the grid is hidden, not given an empty list.
            gridView.setVisibility(GONE);
        }

        tvTitle.setText(data.getArticle_title());
        tvTime.setText(data.getArticle_time());
        tvLike.setText(String.valueOf(data.getLikes()));
        tvBrowse.setText(String.valueOf(data.getBrowse()));

    }
}
