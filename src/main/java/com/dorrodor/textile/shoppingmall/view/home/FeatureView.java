/*
 * Shows a header image above a paging carousel of ad pages that advances by itself while rolling
 * is on. bind loads the header, rebuilds the pager and indicator from the model's ad list, then
 * starts or stops rolling. The shared handler drives a loop: resume posts RollRunnable after
 * interval, the runnable calls rollSlide to move the pager, and the resulting onPageSelected posts
 * it again. pause clears the flag and any queued post. A drag pauses the loop, and it is restored
 * once paging goes idle or settles.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.AdvListModel;
import com.dorrodor.textile.shoppingmall.model.home.PopularityModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.ui.widget.Indicator;
import com.jalrator.android.framework.ui.widget.RectIndicator;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FeatureView extends LinearLayout implements Bindable<PopularityModel>, ViewPager.OnPageChangeListener {
    public static final long INTERVAL = 4000;

    private ZImageView zImageView;
    private ZViewPager zViewPager;
    private BasePagerAdapter basePagerAdapter;
    private Indicator indicator;

    private long interval = INTERVAL;
    private boolean autoSwitch = true;
    /**
     * Rolling state captured when a drag starts; null means no drag is being tracked, so only the
     * first dragging callback records it.
     */
    private Boolean statusBeforeTouch;
    /**
     * Checked by RollRunnable before moving, so a post that runs after pause does nothing.
     */
    private boolean rolling = false;

    private Handler handler;
    private RollRunnable rollRunnable = new RollRunnable(this);
    /**
     * Holds the view weakly so a post still queued on the handler does not keep it reachable; once
     * it is collected, run returns without acting.
     */
    private static class RollRunnable implements Runnable {

        WeakReference<FeatureView> viewRef;

        public RollRunnable(FeatureView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            FeatureView view = viewRef.get();
            if(view == null){
                return;
            }

            if (view.rolling) {
                view.rollSlide();
            }
        }
    }


    public FeatureView(Context context) {
        super(context);
        initView();
    }

    public FeatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.feature_view, this);
        zImageView = findViewById(R.id.zImage_head);
        setOrientation(VERTICAL);
        setBackground(getResources().getDrawable(R.drawable.bg_rect_white_big));
        // Each side margin is half the top margin.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // If dip2px yields 30 px here, each side margin is 15 px.
        params.topMargin = DensityUtil.dip2px(getContext(), 10);
        params.leftMargin = params.topMargin/2;
        params.rightMargin = params.topMargin/2;
        setLayoutParams(params);

        handler = new Handler();
    }

    /**
     * Pages come from the given list on demand; registering this view as listener lets selection
     * drive the indicator and the rolling loop.
     */
    private void initViewPager(final ArrayList<AdvListModel> adv_list) {
        zViewPager = new ZViewPager(getContext());

        basePagerAdapter = new BasePagerAdapter() {
            @Override
            public int getCount() {
                return ListUtil.size(adv_list);
            }

            @Override
            protected View getView(Context context, int position) {
                FeaturePagerView pagerView = new FeaturePagerView(FeatureView.this.getContext());
                pagerView.bind(adv_list.get(position));
                return pagerView;
            }
        };

        zViewPager.setAdapter(basePagerAdapter);
        zViewPager.addOnPageChangeListener(this);
        addView(zViewPager);
    }

    private void rollSlide() {
        View currentView = basePagerAdapter.getCachedView(getContext(), zViewPager.getCurrentItem());
        if(currentView != null && currentView instanceof BIgScreenAdPageView){
            BIgScreenAdPageView advPageView = (BIgScreenAdPageView) currentView;
            // 如果当前页在滚动，则不触发滚动
            if (advPageView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                // The move is skipped but the runnable is posted again, because without a page
                // change no onPageSelected would continue the loop.
                if (basePagerAdapter.getCount() > 1) {
                    handler.removeCallbacks(rollRunnable);
                    if (rolling) {
                        handler.postDelayed(rollRunnable, interval);
                    }
                }
                return;
            }
        }

        // Wraps to the first page: with 3 pages, item 2 goes to (2+1)%3 = 0, a jump made without
        // animation. The selection change reaches onPageSelected, which schedules the next move.
        int toPosition = (zViewPager.getCurrentItem() + 1) % basePagerAdapter.getCount();
        zViewPager.setCurrentItem(toPosition, toPosition != 0);
    }

    /**
     * Reads basePagerAdapter and zViewPager, so it must run after initViewPager.
     */
    public void initIndicator() {
        indicator = new RectIndicator(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int margin = DensityUtil.dip2px(getContext(), 10);
        params.leftMargin = params.rightMargin = params.topMargin = params.bottomMargin = margin;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        indicator.setLayoutParams(params);
        addView(indicator);

        indicator.setCount(basePagerAdapter.getCount());
        // Avoids a modulo by zero on an empty list.
        if (basePagerAdapter.getCount() > 0) {
            indicator.setPosition(zViewPager.getCurrentItem() % basePagerAdapter.getCount());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Settling counts like idle, so rolling returns as soon as the finger lifts; it is restored
     * only if it was on before the drag.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        // dragging
        if (state != ViewPager.SCROLL_STATE_IDLE && state != ViewPager.SCROLL_STATE_SETTLING) {
            // record the statue before touch
            if (statusBeforeTouch == null) {
                statusBeforeTouch = rolling;
            }
            // pause it
            pause();
        } else {
            // restore the status before touch
            if (statusBeforeTouch != null && statusBeforeTouch) {
                resume();
                statusBeforeTouch = null;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if(basePagerAdapter == null)
            return;

        indicator.setPosition(position % basePagerAdapter.getCount());

        View primaryView = basePagerAdapter.getCachedView(getContext(), position);
        if (primaryView == null) {
            return;
        }

        ((FeaturePagerView)primaryView).scrollToPosition(0);

        // Restarts the countdown after any selection, whether rollSlide or a swipe caused it, so
        // each page gets a full interval; with one page nothing is scheduled.
        if (basePagerAdapter.getCount() > 1) {
            handler.removeCallbacks(rollRunnable);
            if (rolling) {
                handler.postDelayed(rollRunnable, interval);
            }
        }
    }

    public void pause() {
        rolling = false;
        handler.removeCallbacks(rollRunnable);
    }

    public void resume() {
        // A single page has nothing to roll, and an active loop is left alone so no second post is
        // queued.
        if(basePagerAdapter == null || basePagerAdapter.getCount() <= 1){
            return;
        }

        if(rolling){
            return;
        }

          rolling = true;
          handler.postDelayed(rollRunnable, interval);
    }


    @Override
    public void bind(PopularityModel popularityModel) {
        // A null list leaves the header as it was; an empty one hides it.
        if(popularityModel.getDefault_content() != null){
            if(popularityModel.getDefault_content().size() > 0){
                zImageView.load(popularityModel.getDefault_content().get(0).getBg_img());
            } else {
                zImageView.setVisibility(GONE);
            }

        }
        // A rebind replaces the pager and indicator of the previous bind; the header stays.
        removeView(zViewPager);
        removeView(indicator);
        initViewPager(popularityModel.getAdv_list());
        initIndicator();



        // Otherwise any loop left from the previous bind is stopped.
        if(autoSwitch && ListUtil.isNotEmpty(popularityModel.getAdv_list())){
            resume();
        } else {
            pause();
        }
    }


}
