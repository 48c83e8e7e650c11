/*
 * Fetches articles through ArticleMiners.getArticleList, using the keyword and category id set by
 * setParameter. The base PTRListDataView drives loading: it calls createRefreshDataMiner or
 * createLoadMoreDataMiner and then hands the miner to getDataFromMiner. The adapter picks one of
 * three item views from each article's image count and binds it through Bindable. page and
 * requestPage together track which page has actually been received.
 */
package com.dorrodor.textile.shoppingmall.view.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorrodor.textile.shoppingmall.activities.ArticleDetailActivity;
import com.dorrodor.textile.shoppingmall.model.article.Article;
import com.dorrodor.textile.shoppingmall.service.ArticleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

/**
 * Paged list of articles for a keyword and/or category. An article with three or more images is
 * drawn as an image grid (ArticleItemView2), one with an image as ArticleItemView0, one without as
 * ArticleItemView1. Tapping an article opens its detail.
 */
public class ArticleListView extends PTRListDataView<Article> {

    /**
     * These are the view-type ids returned by getDataItemViewType and checked again in
     * onCreateDataViewHolder, so the two methods must agree on them.
     */
    private static final int TYPE_ONE_IMAGE = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_IMAGES = 2;

    private String keyword;
    private String acId;
    private int page = 1;
    /**
     * requestPage holds the page asked for by the newest miner. It becomes page only when
     * getDataFromMiner runs.
     */
    private int requestPage;

    public ArticleListView(Context context) {
        this(context, null);
    }

    public ArticleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This only stores the values. They take effect the next time the base class builds a refresh
     * or load-more miner.
     */
    public void setParameter(String keyword, String acId) {
        this.keyword = keyword;
        this.acId = acId;
    }

    @Override
    protected RecyclerViewBaseAdapter<Article, ?> createAdapter() {
        RecyclerViewBaseAdapter<Article, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<Article, SimpleViewHolder>() {
            @Override
            protected int getDataItemViewType(int dataIndex) {
                int images = ListUtil.size(dataGet(dataIndex).getArticle_images());
                // The image count decides the view type. For example, 5 images gives TYPE_IMAGES,
                // 1 or 2 give TYPE_ONE_IMAGE, and 0 gives TYPE_TEXT.
                return images >= 3 ? TYPE_IMAGES : images > 0 ? TYPE_ONE_IMAGE : TYPE_TEXT;
            }

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                Context context = parent.getContext();
                if (viewType == TYPE_IMAGES) {
                    return new SimpleViewHolder(new ArticleItemView2(context));
                } else if (viewType == TYPE_ONE_IMAGE) {
                    return new SimpleViewHolder(new ArticleItemView0(context));
                }
                return new SimpleViewHolder(new ArticleItemView1(context));
            }

            // The cast requires every item view created above to implement Bindable<Article>.
            // Otherwise binding throws ClassCastException.
            @SuppressWarnings("unchecked")
            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, Article data, int position) {
                ((Bindable<Article>) holder.itemView).bind(data);
            }
        };
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Article>() {
            @Override
            public void onItemClick(View itemView, Article article, int position) {
                // The detail screen is opened by article_id alone, from the view's own context.
                getContext().startActivity(ArticleDetailActivity.getIntent(getContext(), article.getArticle_id()));
            }
        });
        return adapter;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // A refresh starts over at page 1 and sets both counters, so an earlier failed load-more
        // cannot leave the page number too high.
        page = 1;
        requestPage = 1;
        return ZData.create(ArticleMiners.class).getArticleList(keyword, acId, page, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The next page is requested without advancing page. For example, with page 3 the request
        // is for page 4, and page stays 3 until getDataFromMiner runs.
        requestPage = page + 1;
        return ZData.create(ArticleMiners.class).getArticleList(keyword, acId, requestPage, observer);
    }

    @Override
    protected ArrayList<Article> getDataFromMiner(DataMiner miner) {
        // page is advanced here, after a response is delivered, and not when the request is made.
        // If no data is delivered, the next load-more asks for the same page again.
        page = requestPage;
        ArticleMiners.ArticleListEntity entity = (ArticleMiners.ArticleListEntity) miner.getData();
        // A missing entity becomes null and is not thrown as an error, so the base class receives
        // null for an empty or unparsed response.
        return entity == null ? null : entity.getResponseData();
    }
}
