/*
 * Shows hot-search keyword adverts as up to four pages in a pager that turns automatically every
 * five seconds. setData splits the incoming list into pages of six, rebuilds the adapter and
 * refreshes cached pages. It picks the start page from a counter kept in settings under a
 * configurable key, then stores the next index so the following load starts one page further.
 * Auto-rolling runs through a Handler and a RollRunnable that holds this view only weakly. Page
 * selection and drag-state changes keep the rolling flag and the single pending callback in step,
 * and onDestroy removes that callback.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import com.dorrodor.textile.shoppingmall.R2;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.KeywordAdvertModel;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.textile.common.setting.SettingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * <pre>
 * 热搜广告
 * </pre>
 */

public class GoodsListKeywordAdvertView extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Default delay in milliseconds between automatic page turns.
     */
    final public static long INTERVAL = 5000;
    @BindView(R2.id.view_pager) ZViewPager viewPager;

    /**
     * The four page lists hold items 0–5, 6–11, 12–17 and 18–23 of the last setData list; any
     * items from index 24 on are dropped.
     */
    ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> firstList = new ArrayList<>();
    ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> secondList = new ArrayList<>();
    ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> thirdList = new ArrayList<>();
    ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> fourthList = new ArrayList<>();

    private BasePagerAdapter basePagerAdapter;
    private Handler handler;
    private RollRunnable rollRunnable = new RollRunnable(this);
    private long interval = INTERVAL;
    /**
     * True while auto-rolling is wanted; RollRunnable checks it before turning a page, and resume
     * does not post again while it is set.
     */
    private boolean rolling = false;
    /**
     * Settings key under which the next start page is stored; views given the same key share one
     * rotation counter.
     */
    private String AB_KEYWORD_ADVERT_KEY = "abKeywordAdvertKey";
    /**
     * When true, the adapter reports Integer.MAX_VALUE pages, so paging keeps going past the last
     * page instead of stopping.
     */
    private boolean isLoop = true;
    @BindView(R2.id.ll_title) LinearLayout llTitle;
    /**
     * 在触摸的时候暂时停止滚动
     */

    private Boolean statusBeforeTouch;
    /**
     * Index of the page shown by setData; once shown, it is advanced to the index stored for the
     * next load.
     */
    private int abscale;
    /**
     * Number of non-empty pages, from 0 to 4, recounted by initViewPager.
     */
    int pageSize = 0;

    public GoodsListKeywordAdvertView(Context context) {
        this(context, null);
    }

    public GoodsListKeywordAdvertView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsListKeywordAdvertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setAB_KEYWORD_ADVERT_KEY(String key) {
        AB_KEYWORD_ADVERT_KEY = key;
    }

    /**
     * Example: 14 items give pages of 6, 6 and 2 items and an empty fourth list, so pageSize
     * becomes 3.
     */
    public void setData(ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> data) {
        // Rolling stops first so that no queued page turn runs while the page lists and adapter
        // are being replaced.
        pause();
        firstList = getFirstList(data);
        secondList = getSecondList(data);
        thirdList = getThirdList(data);
        fourthList = getFourthList(data);

        if (ListUtil.isNotEmpty(firstList) || basePagerAdapter != null) {
            // The adapter is rebuilt when there is a first page or an earlier adapter. With empty
            // data and no earlier adapter, the method returns below and the setting stays untouched.
            initViewPager(viewPager);
        }
        if (basePagerAdapter == null) {
            return;
        }
        // Pages the adapter returns from getCachedView are refreshed in place; a null page, or an
        // empty list for that page, is skipped.
        KeywordAdvertPageView keywordAdvertPageView = (KeywordAdvertPageView) basePagerAdapter
                .getCachedView(getContext(), 0);
        KeywordAdvertPageView keywordAdvertPageView2 = (KeywordAdvertPageView) basePagerAdapter
                .getCachedView(getContext(), 1);
        KeywordAdvertPageView keywordAdvertPageView3 = (KeywordAdvertPageView) basePagerAdapter
                .getCachedView(getContext(), 2);
        KeywordAdvertPageView keywordAdvertPageView4 = (KeywordAdvertPageView) basePagerAdapter
                .getCachedView(getContext(), 3);
        if (keywordAdvertPageView != null && ListUtil.isNotEmpty(firstList)) {
            keywordAdvertPageView.setData(firstList);
        }
        if (keywordAdvertPageView2 != null && ListUtil.isNotEmpty(secondList)) {
            keywordAdvertPageView2.setData(secondList);
        }
        if (keywordAdvertPageView3 != null && ListUtil.isNotEmpty(thirdList)) {
            keywordAdvertPageView3.setData(thirdList);
        }
        if (keywordAdvertPageView4 != null && ListUtil.isNotEmpty(fourthList)) {
            keywordAdvertPageView4.setData(fourthList);
        }
        // Example with pageSize 3: a stored 2 shows page 2 and stores 0 for the next load; a
        // stored 5 is out of range, so page 0 is shown and 1 is stored.
        abscale = SettingManager.getIntWithDefault(AB_KEYWORD_ADVERT_KEY, 0);

        if (abscale < 0 || abscale >= pageSize) {
            abscale = 0;
        }

        viewPager.setCurrentItem(abscale);
        Logger.debug("GoodsListKeywordAdvertView2 本次abscale ", abscale + "");
        onAbscale();
        Logger.debug("GoodsListKeywordAdvertView2 下次abscale ", abscale + "");
        SettingManager.putInt(AB_KEYWORD_ADVERT_KEY, abscale);

        // Rolling starts only when there is a second page; with a single page the pager is also
        // not scrollable.
        if (ListUtil.isNotEmpty(secondList)) {
            resume();
        } else {
            pause();
        }

    }

    /**
     * Loop mode changes what getCount returns, so an existing adapter is told to refresh.
     */
    public void setLoop(boolean loop) {
        this.isLoop = loop;
        if (null != basePagerAdapter) {
            basePagerAdapter.notifyDataSetChanged();
        }
    }

    public boolean isLoop() {
        return isLoop;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_good_list_keyword_advert, this);
        ButterKnife.bind(this, this);
        handler = new Handler();
    }

    /**
     * The lists fill in order, so the last non-empty list gives the page count. Every call sets a
     * new adapter and keeps this view registered as a page listener once.
     */
    private void initViewPager(ZViewPager viewPager) {
        //只有一页时不可滑动
        viewPager.setScrollable(ListUtil.isNotEmpty(secondList));
        // pageSize is reset before counting, so a shorter list after a longer one also shrinks the
        // pager.
        pageSize = 0;
        if (ListUtil.isNotEmpty(firstList)) {
            pageSize = 1;
        }
        if (ListUtil.isNotEmpty(secondList)) {
            pageSize = 2;
        }
        if (ListUtil.isNotEmpty(thirdList)) {
            pageSize = 3;
        }
        if (ListUtil.isNotEmpty(fourthList)) {
            pageSize = 4;
        }

        // The field is assigned inside the call so that resume, rollSlide and onPageSelected all
        // work with the new adapter.
        viewPager.setAdapter(basePagerAdapter = new BasePagerAdapter() {

            @Override
            public int getCount() {
                //无页面返回0，循环时返回极大值，否则返回真实页数
                return pageSize == 0 ? 0 : isLoop ? Integer.MAX_VALUE : pageSize;
            }

            @Override
            protected View getView(Context context, int position) {

                // Pager positions are folded into 0..pageSize-1; in loop mode with three pages,
                // position 7 shows page 1.
                position = position % pageSize;

                if (position == 0 && ListUtil.isNotEmpty(firstList)) {
                    KeywordAdvertPageView keywordAdvertPageView = new KeywordAdvertPageView(context);
                    keywordAdvertPageView.setData(firstList);
                    return keywordAdvertPageView;
                } else if (position == 1 && ListUtil.isNotEmpty(secondList)) {
                    KeywordAdvertPageView keywordAdvertPageView = new KeywordAdvertPageView(context);
                    keywordAdvertPageView.setData(secondList);
                    return keywordAdvertPageView;
                } else if (position == 2 && ListUtil.isNotEmpty(thirdList)) {
                    KeywordAdvertPageView keywordAdvertPageView = new KeywordAdvertPageView(context);
                    keywordAdvertPageView.setData(thirdList);
                    return keywordAdvertPageView;
                } else if (position == 3 && ListUtil.isNotEmpty(fourthList)) {
                    KeywordAdvertPageView keywordAdvertPageView = new KeywordAdvertPageView(context);
                    keywordAdvertPageView.setData(fourthList);
                    return keywordAdvertPageView;
                }

                return null;
            }
        });
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Advances abscale by one and wraps to 0 after the last page; with pageSize 0 or 1 the result
     * is always 0.
     */
    private void onAbscale() {
        abscale = abscale + 1;
        if (abscale > pageSize - 1) {
            abscale = 0;
        }
    }

    private void pause() {
        rolling = false;
        handler.removeCallbacks(rollRunnable);
    }

    /**
     * Posts one delayed turn only when there is more than one page and rolling is off; the rolling
     * flag stops a second callback from being queued.
     */
    private void resume() {
        if (null != basePagerAdapter && basePagerAdapter.getCount() > 1) {
            if (rolling) {
                return;
            }
            rolling = true;
            handler.postDelayed(rollRunnable, interval);
        }
    }

    private void rollSlide() {
        // Without loop the count is pageSize, so with three pages a turn from page 2 wraps to 0
        // and that jump is not animated. In loop mode the count is Integer.MAX_VALUE and the index
        // simply grows.
        final int nextItem = (viewPager.getCurrentItem() + 1) % basePagerAdapter.getCount();
        viewPager.setCurrentItem(nextItem, nextItem != 0);
    }

    /**
     * Takes the first six items; a list of six or fewer is copied whole.
     */
    private ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getFirstList(
            ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> list) {
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> mlistTemp = new ArrayList<>();
        if (ListUtil.size(list) > 6) {
            for (int i = 0; i < 6; i++) {
                mlistTemp.add(list.get(i));
            }
        } else {
            mlistTemp.addAll(list);
        }

        return mlistTemp;
    }

    private ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getSecondList(
            ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> list) {
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> mlistTemp = new ArrayList<>();
        // The end index is capped at 12, so a list of 9 items puts items 6, 7 and 8 on this page.
        int mListSize = ListUtil.size(list) > 12 ? 12 : ListUtil.size(list);
        if (ListUtil.size(list) > 6) {
            for (int i = 6; i < mListSize; i++) {
                mlistTemp.add(list.get(i));
            }
        }

        return mlistTemp;
    }

    private ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getThirdList(
            ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> list) {
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> mlistTemp = new ArrayList<>();
        int mListSize = ListUtil.size(list) > 18 ? 18 : ListUtil.size(list);
        if (ListUtil.size(list) > 12) {
            for (int i = 12; i < mListSize; i++) {
                mlistTemp.add(list.get(i));
            }
        }

        return mlistTemp;
    }

    private ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getFourthList(
            ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> list) {
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> mlistTemp = new ArrayList<>();
        int mListSize = ListUtil.size(list) > 24 ? 24 : ListUtil.size(list);
        if (ListUtil.size(list) > 18) {
            for (int i = 18; i < mListSize; i++) {
                mlistTemp.add(list.get(i));
            }
        }

        return mlistTemp;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (basePagerAdapter == null) return;
        // Returns without rescheduling when the adapter has no view cached for the selected
        // position.
        View checkCache = basePagerAdapter.getCachedView(getContext(), position);
        if (checkCache == null) return;
        if (basePagerAdapter.getCount() > 1) {
            handler.removeCallbacks(rollRunnable);
            if (rolling) {
                handler.postDelayed(rollRunnable, interval);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any state other than idle or settling means a drag is under way: rolling is paused, and
        // on the first such event its earlier state is remembered. Once the pager settles or goes
        // idle, rolling resumes only if it was on before.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE: //页面状态空闲
            case ViewPager.SCROLL_STATE_SETTLING: //释放页面
                if (null != statusBeforeTouch && statusBeforeTouch) {
                    resume();
                    statusBeforeTouch = null;
                }
                break;
            default: //其他情况
                if (statusBeforeTouch == null) {
                    statusBeforeTouch = rolling;
                }
                pause();
                break;
        }
    }

    /**
     * Only the pending callback is removed; the rolling flag is left unchanged.
     */
    public void onDestroy() {
        handler.removeCallbacks(rollRunnable);
    }

    /**
     * Static and holding a weak reference, so a queued callback does not keep the view alive; once
     * the view is collected, run does nothing.
     */
    private static class RollRunnable implements Runnable {

        WeakReference<GoodsListKeywordAdvertView> weakReference;

        public RollRunnable(GoodsListKeywordAdvertView slideLayout) {
            this.weakReference = new WeakReference<>(slideLayout);
        }

        @Override
        public void run() {
            GoodsListKeywordAdvertView slideLayout = weakReference.get();
            if (slideLayout == null) return;

            // A callback that fires after pause finds rolling false and turns no page.
            if (slideLayout.rolling) {
                slideLayout.rollSlide();
            }
        }
    }

    public void setTitleGone() {
        llTitle.setVisibility(GONE);
    }
}
