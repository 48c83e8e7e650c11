/*
 * Shows a ranking block with a title image, a subtitle that can open a link, a tab strip and a
 * pager holding one MallRankingPageView per ranking, and switches pages on a timer. bind fills the
 * header, rebuilds the adapter and tabs, then starts or stops rolling. resume posts RollRunnable
 * after interval, the runnable calls rollSlide, and the resulting onPageSelected removes and
 * reposts it, which keeps the cycle going. The rolling flag and the handler queue are shared
 * state: pause clears both, and window attach, detach and user drags start or stop the cycle.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.home.Ranking;
import com.dorrodor.textile.shoppingmall.model.home.RankingModel;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MallRankingView extends LinearLayout implements Bindable<RankingModel>, ViewPager.OnPageChangeListener {

    @BindView(R2.id.iv_title) ZImageView ivTitle;
    @BindView(R2.id.tv_sub_title) TextView tvSubTitle;
    @BindView(R2.id.view_pager) ZViewPager viewPager;
    @BindView(R2.id.tab_view) SmartTabLayout tabView;

    /**
     * Set by the window attach callbacks; rollSlide does nothing while it is false, so a detached
     * view never changes page.
     */
    private boolean attached;
    private BasePagerAdapter basePagerAdapter;
    private float ratio = 0f;
    private Handler handler;
    private boolean isLoop = true;
    private long interval = INTERVAL;
    private boolean autoSwitch = true;
    /**
     * True while a roll is scheduled or due; resume checks it so a second call does not queue a
     * duplicate runnable, and RollRunnable and the repost paths do nothing once pause clears it.
     */
    private boolean rolling = false;
    /**
     * Holds what rolling was when a drag began; null means no drag is being tracked, so only the
     * first non-idle state of a gesture records it.
     */
    private Boolean statusBeforeTouch;
    public static final long INTERVAL = 4000L;

    /**
     * A single shared instance, so removeCallbacks with it drops any earlier post before a new one
     * is queued.
     */
    private RollRunnable rollRunnable = new RollRunnable(this);

    public MallRankingView(Context context) {
        this(context, null);
    }

    public MallRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.view_mall_ranking, this);
        // Fills the @BindView fields through MallRankingView_ViewBinding; those fields are null
        // until this call.
        ButterKnife.bind(this);
        viewPager.setScrollable(false);
        handler = new Handler();
    }

    private void initTabView() {
        tabView.setViewPager(viewPager);
    }

    /**
     * Rebuilt on every bind; each Ranking's item_title becomes a tab label, and each page is a new
     * MallRankingPageView bound to its ranking.
     */
    private void initViewPager(ArrayList<Ranking> data) {
        basePagerAdapter = new BasePagerAdapter() {
            @Override
            public int getCount() {
                return ListUtil.size(data);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return data.get(position).getItem_title();
            }

            @Override
            protected View getView(Context context, int position) {
                MallRankingPageView view = new MallRankingPageView(context);
                view.bind(data.get(position));
                return view;
            }
        };
        viewPager.setAdapter(basePagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void bind(RankingModel data) {
        // Stops any roll left from the previous data first, so a null model leaves the timer
        // stopped.
        pause();
        final RankingModel mData = data;
        if (data == null) {
            return;
        }
        setVisibility(View.VISIBLE);
        setBackgroundColor(ColorUtil.parseColorOrBlack(ColorUtil.addHashPrefix(data.getBackground())));
        ivTitle.load(data.getTitle_imgurl());
        tvSubTitle.setText(data.getSubtitle());
        // With a blank href any listener from an earlier bind is cleared from the subtitle.
        if (StringUtil.isNotBlank(data.getSubtitle_href())) {
            tvSubTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HrefHelper.openHref(getContext(), mData.getSubtitle_href());
                }
            });
        } else {
            tvSubTitle.setOnClickListener(null);
        }
        initViewPager(data.getList());
        // The tab strip is attached after the new adapter is set because it builds its tabs from
        // the pager's adapter.
        initTabView();
        if (autoSwitch && ListUtil.isNotEmpty(data.getList())) {
            resume();
        } else {
            pause();
        }
    }

    /**
     * Advances one page unless the current page's list is still scrolling, in which case it only
     * reschedules another interval.
     */
    private void rollSlide() {
        if (!attached) {
            return;
        }
        View cacheView = basePagerAdapter.getCachedView(getContext(), viewPager.getCurrentItem());
        if (cacheView != null && cacheView instanceof MallRankingPageView) {
            // the page list is still scrolling: postpone the switch
            if (((MallRankingPageView) cacheView).getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                if (basePagerAdapter.getCount() > 1) {
                    handler.removeCallbacks(rollRunnable);
                    if (rolling) {
                        handler.postDelayed(rollRunnable, interval);
                    }
                }
                return;
            }
        }
        // Wraps to the first page: with 3 pages and current 2, (2+1)%3 = 0, and that jump back to
        // 0 is made without animation.
        int currentItem = (viewPager.getCurrentItem() + 1) % basePagerAdapter.getCount();
        viewPager.setCurrentItem(currentItem, currentItem == 0 ? false : true);
    }

    /**
     * Restarts rolling when the view returns to a window; the detach pause left rolling false, so
     * resume's duplicate check does not block it.
     */
    @Override
    protected void onAttachedToWindow() {
        attached = true;
        if (autoSwitch) {
            resume();
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        if (autoSwitch) {
            pause();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only the dragging state pauses; idle and settling both count as the end of a gesture and
        // restore rolling if it was on when the drag began.
        if (state != ViewPager.SCROLL_STATE_IDLE && state != ViewPager.SCROLL_STATE_SETTLING) {
            if (statusBeforeTouch == null) {
                statusBeforeTouch = rolling;
            }
            pause();
        } else {
            if (statusBeforeTouch != null && statusBeforeTouch) {
                resume();
                statusBeforeTouch = null;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (basePagerAdapter == null) {
            return;
        }
        // Resets the newly shown page's list to its top, then restarts the countdown so each page
        // stays a full interval after any change, automatic or manual.
        View cacheView = basePagerAdapter.getCachedView(getContext(), position);
        if (cacheView == null) {
            return;
        }
        ((MallRankingPageView) cacheView).scrollToPosition(0);
        if (basePagerAdapter.getCount() > 1) {
            handler.removeCallbacks(rollRunnable);
            if (rolling) {
                handler.postDelayed(rollRunnable, interval);
            }
        }
    }

    public void pause() {
        this.rolling = false;
        handler.removeCallbacks(rollRunnable);
    }

    /**
     * Does nothing before bind has created an adapter or when there is a single page, since there
     * is nowhere to roll to.
     */
    public void resume() {
        if (basePagerAdapter != null) {
            if (basePagerAdapter.getCount() > 1) {
                if (rolling) {
                    return;
                }
                this.rolling = true;
                handler.postDelayed(rollRunnable, interval);
            }
        }
    }

    /**
     * Holds the view weakly, so a callback still queued on the handler does not keep the view
     * reachable; a collected view or a cleared rolling flag makes the run a no-op.
     */
    private static class RollRunnable implements Runnable {
        WeakReference<MallRankingView> ref;

        public RollRunnable(MallRankingView view) {
            ref = new WeakReference<>(view);
        }

        @Override
        public void run() {
            MallRankingView view = ref.get();
            if (view == null) {
                return;
            }
            if (view.rolling) {
                view.rollSlide();
            }
        }
    }
}
