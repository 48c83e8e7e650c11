/*
 * Cycles article titles one at a time in a ViewFlipper, next to a more button and a divider line.
 * The constructor inflates the layout into this view, binds the views with ButterKnife and then
 * calls init. That order matters, because init needs vfList bound. setData rebuilds one
 * single-line TextView per article, and each one opens that article's detail screen. It hides the
 * whole view when there is nothing to show and flips only when there are at least two titles.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import com.dorrodor.textile.shoppingmall.R2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.ArticleDetailActivity;
import com.dorrodor.textile.shoppingmall.model.home.ArticleModel;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.router.Router;

public class MallArticlesFlipperView extends LinearLayout {
    /**
     * Milliseconds between flips.
     */
    private static final int interval = 3000;
    private static final int animDuration = 3000;
    @BindView(R2.id.vf_list)
    ViewFlipper vfList;
    @BindView(R2.id.iv_more)
    View llMore;
    @BindView(R2.id.v_line)
    View vLine;
    private ArticleModel data;

    public MallArticlesFlipperView(Context context) {
        this(context, null);
    }

    public MallArticlesFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_mall_articles, this);
        ButterKnife.bind(this);
        init(context);
    }

    /**
     * Sets the flip interval and loads the marquee in and out animations that run on each flip.
     */
    private void init(Context context) {
        vfList.setFlipInterval(interval);
        Animation rInAnim = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        vfList.setInAnimation(rInAnim);

        Animation rOutAnim = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        vfList.setOutAnimation(rOutAnim);
    }

    /**
     * Opens the more href through HrefHelper; it reads data, so a model must have been set first.
     */
    @OnClick(R2.id.iv_more)
    public void onViewClicked() {
        HrefHelper.openHref(getContext(),data.getMore_href());
    }

    public void setData(ArticleModel data) {
        this.data = data;

        // A null model or an empty list hides the view and stops flipping, so old titles do not
        // keep cycling.
        if (data == null || ListUtil.isEmpty(data.getList())) {
            setVisibility(GONE);
            vfList.stopFlipping();
        } else {
            setVisibility(VISIBLE);
            llMore.setVisibility(StringUtil.isEmpty(data.getMore_href()) ? GONE : VISIBLE);
            // This listener replaces the one ButterKnife set for onViewClicked, so once a more
            // href is present, clicks on more go to Router.open.
            if (StringUtil.isNotEmpty(data.getMore_href())) {
                llMore.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.open(getContext(), data.getMore_href());
                    }
                });
            }

            // Old titles are removed first, so repeated setData calls do not pile up children.
            vfList.removeAllViews();
            for (final ArticleModel.Article article : data.getList()) {
                TextView textView = new TextView(getContext());
                textView.setText(article.getArticle_title());
                textView.setTextSize(13f);
                textView.setMaxLines(1);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(getResources().getColor(R.color.color_333333));
                vfList.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // Each listener captures its own article, so a click opens that article's detail
                // screen by its id.
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(ArticleDetailActivity.getIntent(getContext(), article.getArticle_id()));
                    }
                });
            }
            // A single title stays still; flipping starts only when there are two or more titles.
            if (ListUtil.size(data.getList()) > 1) vfList.startFlipping();
            else vfList.stopFlipping();
        }
    }

    /**
     * Shows or hides the divider line.
     */
    public void showLine(boolean show) {
        vLine.setVisibility(show?VISIBLE:GONE);
    }
}
