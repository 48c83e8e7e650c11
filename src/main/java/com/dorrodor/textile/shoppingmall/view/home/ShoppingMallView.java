/*
 * Builds the home screen. It inflates a layout with a search entry, a more button, a tab strip and
 * a view pager, then fills the pager with two views created once in the constructor. A tab
 * listener gives the second view a one-time init the first time its page is selected. The Page
 * callbacks split the work: onPageInit refreshes only the first view, while onPageShow and
 * onPageHide go only to the second.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.SearchActivity;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ViewUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Root of the home tab: a title bar with the search entry and the "more" popup, and two pages,
 * the mall home ("推荐", ShoppingMallMainView) and the followed stores ("关注", StoreFollowMainView).
 * The followed stores load the first time their page is selected.
 */
public class ShoppingMallView extends LinearLayout implements Page {

    /**
     * Page titles. Their count sets getCount, and getView maps position 0 to mainView and every
     * other position to followView.
     */
    private static final String[] TITLES = {"推荐", "关注"};

    private final ShoppingMallMainView mainView;
    private final StoreFollowMainView followView;
    /**
     * Set once followView has had onPageInit, so later selections of page 1 do not init it again.
     */
    private boolean followInitialised;
    private HomeMorePopup morePopup;

    public ShoppingMallView(Context context) {
        this(context, null);
    }

    public ShoppingMallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_shopping_mall, this);
        mainView = new ShoppingMallMainView(context);
        followView = new StoreFollowMainView(context);

        ViewUtil.findView(this, R.id.ll_search).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(SearchActivity.getIntent(getContext()));
            }
        });
        final View ivMore = ViewUtil.findView(this, R.id.iv_more);
        ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built lazily on the first tap and kept, so later taps show the same popup
                // anchored to ivMore.
                if (morePopup == null) {
                    morePopup = HomeMorePopup.BuildView(getContext());
                }
                morePopup.showZAsDropDown(ivMore);
            }
        });

        ZViewPager viewPager = ViewUtil.findView(this, R.id.view_pager);
        SmartTabLayout tabView = ViewUtil.findView(this, R.id.tab_view);
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }

            @Override
            protected View getView(Context context, int position) {
                // Returns the same two instances on every call instead of building new views, so
                // each page view keeps whatever was loaded into it.
                return position == 0 ? mainView : followView;
            }
        });
        tabView.setViewPager(viewPager);
        // Registered on tabView after setViewPager has linked it to the pager. The flag is set
        // before onPageInit is called, so the init runs only once.
        tabView.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 1 && !followInitialised) {
                    followInitialised = true;
                    followView.onPageInit();
                }
            }
        });
    }

    @Override
    public void onPageInit() {
        mainView.refreshData();
    }

    @Override
    public void onPageShow() {
        followView.onPageShow();
    }

    @Override
    public void onPageHide() {
        followView.onPageHide();
    }
}
