/*
 * Shows one article fetched by its id. The detail miner built from article_id delivers an Article
 * to bindView, which fills the title, the browse and like counts, a share button and a WebView
 * holding the article HTML. Likes are toggled optimistically: the click handler changes the shown
 * counts and the cached article first, then like() sends a like or unlike request whose tag lets
 * the shared observer undo the change on error. setArticleId must be called before loading starts.
 */
package com.dorrodor.textile.shoppingmall.view.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.article.Article;
import com.dorrodor.textile.shoppingmall.service.ArticleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.WebViewUtil;

public class ArticleDetailView extends SimpleDataView<Article> {
    /**
     * Sent with the detail request and with both like requests; it stays empty until setArticleId
     * is called.
     */
    private String article_id = "";
    /**
     * The article last bound; the like click handler and the error callback both read and change
     * its like flag and count, so it holds the totals the views show.
     */
    private Article data;
    private TextView tvLike;
    private TextView tvBottomLike;
    WebView webView = null;
    private LinearLayout rlLike;
    public void setArticleId(String article_id){
        this.article_id = article_id;
    }
    public ArticleDetailView(Context context) {
        this(context, null);
    }

    public ArticleDetailView(Context context, AttributeSet attrs) {
            super(context, attrs);
    }


    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(ArticleMiners.class)
                .getArticleDtail(article_id, observer);
    }

    @Override
    protected View createView(Context context) {
        return inflate(context, R.layout.view_article_detail, null);
    }

    /**
     * Runs for each loaded article; views are looked up again and listeners replaced, and tvLike,
     * tvBottomLike and rlLike are kept in fields so the later like callbacks can update them.
     */
    @Override
    protected void bindView(View view, final Article article) {
        data = article;
        TextView tvTitle = ViewUtil.findView(view, R.id.tv_title);
        TextView tvTime = ViewUtil.findView(view, R.id.tv_browse);
        tvLike = ViewUtil.findView(view, R.id.tv_like);
        final FrameLayout fl = ViewUtil.findView(view, R.id.fl_web);
        rlLike = ViewUtil.findView(view, R.id.rl_bottom_like);
        tvBottomLike = ViewUtil.findView(view, R.id.tv_bottom_like);
        ImageView ivShare = ViewUtil.findView(view, R.id.iv_share);
        // The share icon is shown only when the article has share text; otherwise it is hidden and
        // gets no listener.
        if (StringUtil.isNotEmpty(article.getArticle_share())) {
            ivShare.setVisibility(VISIBLE);
            ivShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With the default store a rich share opens, using the first article image as
                    // logo or the app icon when there are no images; otherwise plain text is
                    // shared as the title, two spaces, then the share text.
                    if (AppStoreManager.getInstance().isDefaultStore()) {
                        String logo;
                        if (ListUtil.isNotEmpty(article.getArticle_images())) {
                            logo = article.getArticle_images().get(0);
                        }else{
                            logo = ArticleDetailView.getAppIcon();
                        }
                        ShareUtil.showOneKeyShare(getContext(), article.getArticle_share(), article.getArticle_title(), article.getArticle_title(),
                                logo, null);

                    } else {
                        ShareUtil.shareText(getContext(), article.getArticle_title() + "  " + article.getArticle_share());
                    }
                }
            });
        } else {
            ivShare.setVisibility(GONE);
        }
        fl.removeAllViews();
        loadWebView(fl, view.getContext(), article.getArticle_content());

        tvTitle.setText(article.getArticle_title());
        // tvTime is bound to the browse-count view, so it shows the browse count.
        tvTime.setText(String.valueOf(article.getBrowse()));
        tvLike.setText(String.valueOf(article.getLikes()));
        // An islike of 0 gives the orange background and any other value the gray one; the click
        // and error handlers use the same mapping.
        rlLike.setBackgroundResource(article.getIslike()==0?R.drawable.bg_rect_orange_40:R.drawable.bg_rect_gary_40);
        tvBottomLike.setText(String.valueOf(article.getLikes()));
        rlLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null) return;
                // Flips the flag and moves the count by one in the same direction: islike 0 with 5
                // likes becomes islike 1 with 6, and a second tap returns to 0 with 5.
                int is_like = data.getIslike() == 0 ? 1 : 0;
                int like = data.getLikes() + (is_like == 0 ? -1 : 1);
                tvLike.setText(String.valueOf(like));
                tvBottomLike.setText(String.valueOf(like));
                rlLike.setBackgroundResource(is_like==0?R.drawable.bg_rect_orange_40:R.drawable.bg_rect_gary_40);
                data.setIslike(is_like);
                data.setLikes(like);

                like(is_like);
            }
        });
    }
    /**
     * An is_like of 0 calls articleUnLike and any other value calls articleLike, both with the
     * shared observer so failures reach onDataError.
     */
    private void like(int is_like) {
        if(is_like==0){
            DataMiner dataMiner = (ZData.create(ArticleMiners.class)
                    .articleUnLike(article_id, observer));
            // The unlike path passes 0 and the like path passes 1. onDataError treats miner.getTag() ==
            // 0 as a failed unlike, so keep these values consistent with it.
            dataMiner.setTag(0);
            dataMiner.execute();
        }else{
            DataMiner dataMiner = (ZData.create(ArticleMiners.class)
                    .articleLike(article_id, observer));
            dataMiner.setTag(1);
            dataMiner.execute();
        }
    }

    /**
     * Shared by both like requests, which it tells apart only by the miner's tag.
     */
    private DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
        @Override
        public boolean onDataError(final DataMiner miner, DataMiner.DataMinerError error) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Nothing is reverted if no article has been bound yet.
                    if (data == null) return;

                    // Revert the optimistic like/unlike when the request failed
                    data.setIslike(miner.getTag() == 0 ? 1 : 0);
                    // A failed like (tag 1) showing 6 goes back to islike 0 and 5; a failed unlike
                    // (tag 0) showing 4 goes back to islike 1 and 5.
                    int like = miner.getTag() == 0 ? data.getLikes() + 1 : data.getLikes() - 1;
                    data.setLikes(like);
                    tvLike.setText(String.valueOf(like));
                    tvBottomLike.setText(String.valueOf(like));
                    rlLike.setBackgroundResource(data.getIslike()==0?R.drawable.bg_rect_orange_40:R.drawable.bg_rect_gary_40);
                }
            });
            return false;
        }
        @Override
        public void onDataSuccess(final DataMiner miner) {
            // On success the optimistic values already shown are kept.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    };
    /**
     * Builds the app icon address from the configured API host; used as the share logo when an
     * article has no images.
     */
    public static String getAppIcon(){
        return Endpoint.phpApiHost + "/public/image/icons/icon_app.png";
    }
    /**
     * Each call replaces the webView field, so only the latest WebView is tracked and later
     * destroyed on detach.
     */
    public void loadWebView(final FrameLayout fl, Context context, String content) {
        // Before a replacement WebView is created, the previous one is detached from its container
        // and passed to WebViewUtil.destroyWebView.
        if(webView!=null){
            if(webView.getParent()!=null) ((ViewGroup) webView.getParent()).removeAllViews();
            WebViewUtil.destroyWebView(webView);
        }
        webView = new WebView(context);
        WebViewUtil.initWebView(webView);
        // The article content is given as an HTML string in UTF-8 rather than fetched from a URL.
        webView.loadDataWithBaseURL("fake://not/needed", content, "text/html",
                "utf-8", "");
        fl.addView(webView);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The current WebView goes through the same WebViewUtil.destroyWebView call that is used when it is
        // replaced.
        if(webView!=null){
            WebViewUtil.destroyWebView(webView);
        }

    }

}
