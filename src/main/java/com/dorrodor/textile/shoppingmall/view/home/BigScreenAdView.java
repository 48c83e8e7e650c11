/*
 * Runs the home big-screen ad carousel, one BIgScreenAdPageView per Template with a RectIndicator
 * beneath. bind removes the earlier pager and indicator, builds new ones from the model's special
 * items, and starts auto-advance when autoSwitch is on and the list is not empty. Auto-advance is
 * a loop: resume posts rollRunnable, rollSlide moves to the next page, and onPageSelected posts it
 * again. The rolling flag gates each step, and pause cancels the pending post. A user drag pauses
 * the loop, and release restores it when it was running before the drag. A page whose goods row is
 * still scrolling delays the switch.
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
import com.dorrodor.textile.shoppingmall.model.home.Template;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.ui.widget.Indicator;
import com.jalrator.android.framework.ui.widget.RectIndicator;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 首页大屏广告区
 *
 */

public class BigScreenAdView extends LinearLayout implements Bindable<TemplateModel>, ViewPager.OnPageChangeListener {

    /**
     * Default delay between automatic page switches: 4000 ms, which is 4 seconds.
     */
    public static final long INTERVAL = 4000;


    private long interval = INTERVAL;
    private boolean autoSwitch = true;

    private ZViewPager zViewPager;
    private Indicator indicator;
    private int indicatorGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    private BasePagerAdapter basePagerAdapter;


    public BigScreenAdView(Context context) {
        super(context);
        initView();
    }

    public BigScreenAdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();

    }



    private void initView() {
        setOrientation(VERTICAL);
        setBackground(getResources().getDrawable(R.drawable.bg_rect_white_big));
        // The top margin is 10dp and each side gets half of it; at density 3 that is 30px on top
        // and 15px left and right.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dip2px(getContext(),10);
        layoutParams.leftMargin = layoutParams.rightMargin = layoutParams.topMargin/2;
        setLayoutParams(layoutParams);
        // The no-argument Handler uses the constructing thread's Looper, so rollRunnable runs on
        // that thread.
        handler = new Handler();
    }

    /**
     * The adapter reads the captured list on every call. getView builds and binds a new page view
     * for each position it is asked for.
     */
    private void initViewPager(final List<Template> data) {
        zViewPager = new ZViewPager(getContext());
        basePagerAdapter = new BasePagerAdapter() {
            @Override
            public int getCount() {
                return ListUtil.size(data);
            }

            @Override
            protected View getView(Context context, int position) {
                BIgScreenAdPageView pageView = new BIgScreenAdPageView(context);
                pageView.bind(data.get(position));
                return pageView;
            }
        };
        zViewPager.setAdapter(basePagerAdapter);
        zViewPager.addOnPageChangeListener(this);
        addView(zViewPager);
    }


    private void rollSlide() {
        // When the current page is not cached or is not a BIgScreenAdPageView, the check is
        // skipped and the pager advances.
        View adView = basePagerAdapter.getCachedView(getContext(), zViewPager.getCurrentItem());
        if (adView != null) {
            if (adView instanceof BIgScreenAdPageView) {
                // the current page's goods list is still scrolling: postpone the switch
                if(((BIgScreenAdPageView) adView).getScrollState() != RecyclerView.SCROLL_STATE_IDLE){
                    // With one page or none there is nothing to rotate, so no new post is made.
                    // rolling is checked again so that a pause during the scroll is not undone.
                    if (basePagerAdapter.getCount() > 1) {
                        handler.removeCallbacks(rollRunnable);
                        if (rolling) {
                            handler.postDelayed(rollRunnable, interval);
                        }
                    }
                    return;
                }
            }
        }
        // The index wraps around, and only the jump back to 0 skips animation. For example, with 3
        // pages, 2 goes to (2+1) % 3 = 0 without animation, while 0 goes to 1 with it. The count
        // cannot be 0 here, because rolling only becomes true in resume when there are more than
        // one page.
        int currentItem = (zViewPager.getCurrentItem() + 1) % basePagerAdapter.getCount();
        // A successful switch fires onPageSelected, which posts the next tick; rollSlide itself
        // does not repost after advancing.
        zViewPager.setCurrentItem(currentItem, currentItem != 0);
    }

    /**
     * Must run after initViewPager. With zero pages the position is left unset.
     */
    public void initIndicator() {
        indicator = new RectIndicator(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        int leftOffset =  DensityUtil.dip2px(getContext(), 10);
        // All four margins are 10dp, and the indicator sits below the pager because it is added
        // after it.
        layoutParams.topMargin = layoutParams.bottomMargin = layoutParams.rightMargin = layoutParams.leftMargin = leftOffset;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        indicator.setLayoutParams(layoutParams);
        addView(indicator);
        indicator.setCount(basePagerAdapter.getCount());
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

    /**
     * Static, with only a weak reference to the view, so a post pending on the Handler does not
     * keep a discarded view alive; once the view is collected, run does nothing.
     */
    private static class RollRunnable implements Runnable{

        WeakReference<BigScreenAdView> ref;
        public RollRunnable(BigScreenAdView adView) {
            ref = new WeakReference<BigScreenAdView>(adView);
        }

        @Override
        public void run() {
            BigScreenAdView v = ref.get();
            if (v == null) {
                return;
            }
            // rolling is checked again at run time, so a tick that fires after pause does not
            // switch the page.
            if (v.rolling){
                v.rollSlide();
            }
        }
    }

    /**
     * One shared instance, so each removeCallbacks cancels exactly the pending post before a new
     * one is made.
     */
    private RollRunnable rollRunnable = new RollRunnable(this);
    private Handler handler;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if(basePagerAdapter != null){
            indicator.setPosition(position % basePagerAdapter.getCount());
            View cachedView = basePagerAdapter.getCachedView(getContext(),position);
            if(cachedView == null){
                return;
            }

            ((BIgScreenAdPageView)cachedView).scrollToPosition(0);

            if (basePagerAdapter.getCount() > 1) {
                // Every selection, manual or automatic, restarts the full interval, so a swipe
                // always gets a whole 4 seconds before the next automatic switch.
                handler.removeCallbacks(rollRunnable);
                if (rolling) {
                    handler.postDelayed(rollRunnable, interval);
                }
            }
        }
    }

    /**
     * Records rolling when a drag begins; null means no drag is pending. It is written only while
     * null, so the false state that pause leaves behind does not overwrite it when more drag
     * events arrive.
     */
    private Boolean statusBeforeTouch;
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state){
            case ViewPager.SCROLL_STATE_DRAGGING:{
                if (statusBeforeTouch == null) {
                    statusBeforeTouch = rolling;
                }
                pause();
                break;
            }
            case ViewPager.SCROLL_STATE_SETTLING:
            case ViewPager.SCROLL_STATE_IDLE:{
                // Auto-advance is resumed only if it was running when the drag began, and the
                // saved state is cleared only after that resume.
                if (statusBeforeTouch != null && statusBeforeTouch) {
                    resume();
                    statusBeforeTouch = null;
                }
                break;
            }
        }

    }

    /**
     * rolling becomes true only in resume and only when there are more than one page, which keeps
     * rollSlide from dividing by a zero count.
     */
    private boolean rolling = false;

    public void pause() {
        rolling = false;
        // Safe to call repeatedly: it clears the flag and removes the one possibly pending post.
        handler.removeCallbacks(rollRunnable);
    }

    public void resume() {
        if (basePagerAdapter != null && basePagerAdapter.getCount() > 1) {
            // Returning early when rolling is already true stops a second post from running in
            // parallel, which would make the pages switch twice as often.
            if (rolling) {
                return;
            }
            rolling = true;
            handler.postDelayed(rollRunnable, interval);
        }
    }

    @Override
    public void bind(TemplateModel data) {
        // Stopping the timer before the old pager is removed means no tick touches it after the
        // swap.
        pause();
        // A second bind replaces the pager and indicator of the previous one.
        removeView(zViewPager);
        removeView(indicator);
        initViewPager(data.getSpecialitems());
        initIndicator();
        // resume itself refuses a single page, so one special item shows no automatic switching.
        if(autoSwitch && ListUtil.isNotEmpty(data.getSpecialitems())){
            resume();
        }else {
           pause();
        }
    }
}
