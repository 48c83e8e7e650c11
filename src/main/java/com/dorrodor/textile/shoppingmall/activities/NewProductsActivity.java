/*
 * Hosts a two-tab screen, a follow tab and a new-products tab, and opens on the new-products tab
 * with today's new-item count in tv_num. While the user is logged out, touches on the first tab
 * and swipes of the pager are intercepted. After a pause of more than a second they are routed
 * into checkLogin, which asks for login and then runs a phone-binding check. The count starts as
 * "0" and is replaced when getHeaderData's request succeeds. scrollTime is shared by the touch and
 * scroll handlers, so events from either one count toward the same pause.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.home.DiscoverModel;
import com.dorrodor.textile.shoppingmall.model.home.HotBuyGoodsAdv;
import com.dorrodor.textile.shoppingmall.service.HomeMiners;
import com.dorrodor.textile.shoppingmall.view.newproduct.NewProductFollowFragment;
import com.dorrodor.textile.shoppingmall.view.newproduct.NewProductFragment;
import com.dorrodor.textile.shoppingmall.view.newproduct.NoScrollViewPager;
import com.dorrodor.textile.user.activities.BindPhoneTipActivity;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

/**
 * 新品首页
 */

public class NewProductsActivity extends BaseActivity {
    @BindView(R2.id.mTab)
    SlidingTabLayout mTab;
    @BindView(R2.id.mViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R2.id.tv_num)
    TextView tv_num;
    /**
     * Titles map by index to mFragments: 0 is the follow tab and 1 is the new-products tab.
     * setCurrentItem(1) and onPageSelected rely on this order.
     */
    private final String[] mTitles = {
            "关注", "新品"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Null until the header request succeeds. A null or empty value is shown as "0".
     */
    String today_new_count;
    /**
     * Time in milliseconds of the most recent intercepted touch or swipe while logged out.
     */
    long scrollTime;

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_products);
        ButterKnife.bind(this);

        mFragments.add(NewProductFollowFragment.newInstance());
        // The new-products fragment receives the activity's intent extras.
        mFragments.add(NewProductFragment.newInstance(getIntent().getExtras()));
        mTab.setViewPager(mViewPager, mTitles, this, mFragments);
        if (TextUtils.isEmpty(today_new_count)) {
            today_new_count = "0";
        }
        tv_num.setText(today_new_count + "款上新");
        //默认选中新品
        mViewPager.setCurrentItem(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //控制项中的显示隐藏
                //关注页面不显示数量
                tv_num.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        ((ViewGroup) mTab.getChildAt(0)).getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (LoginManager.isLoggedOut()) {
                    long tempTime = System.currentTimeMillis();
                    // The gap is measured from the previous event, not the previous prompt,
                    // because scrollTime is updated on every event. scrollTime starts at 0, so the
                    // first event always prompts. After a prompt at 0 ms, events at 600 and 1300
                    // ms prompt nothing, since each gap is under 1000 ms.
                    if (tempTime - scrollTime > 1000) {
                        checkLogin();
                    }
                    scrollTime = tempTime;
                    return true;
                } else {
                    return false;
                }
            }
        });

        mViewPager.setOnScrollListener(new NoScrollViewPager.ScrollListener() {
            @Override
            public boolean onScroll() {
                if (LoginManager.isLoggedOut()) {
                    long tempTime = System.currentTimeMillis();
                    if (tempTime - scrollTime > 1000) {
                        checkLogin();
                    }
                    scrollTime = tempTime;
                    // Returns false while logged out and true otherwise, the opposite of the touch
                    // listener's return values. NoScrollViewPager decides what each value does.
                    return false;
                }
                return true;
            }
        });
        getHeaderData();

    }

    @OnClick(R2.id.iv_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }

    }

    private void getHeaderData() {
        ArrayMap<String, String> requestMap = new ArrayMap<>();
        // These keys are sent to getHomeDiscoverPhp. Only the today-new count is read from the
        // response.
        requestMap.put("unique_code", "zjf.shop.index");
        requestMap.put("is_distinct", "1");
        DataMiner homeDiscoverPhp = ZData.getMiner(HomeMiners.class).getHomeDiscoverPhp(requestMap, new DataMiner.DataMinerObserver<HomeMiners.DiscoverEntity>() {

            @Override
            public boolean onDataError(DataMiner<HomeMiners.DiscoverEntity> miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner<HomeMiners.DiscoverEntity> miner) {
                // The update is posted to the UI thread because it writes tv_num.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DiscoverModel discoverModel = miner.getData().getResponseData();
                        if (discoverModel != null) {
                            HotBuyGoodsAdv homeHotOnSales = discoverModel.getHot_buy_goods_adv();
                            if (homeHotOnSales != null && homeHotOnSales.getTodaynew() != null) {
                                today_new_count = homeHotOnSales.getTodaynew().getToday_new_count();
                                if (TextUtils.isEmpty(today_new_count)) {
                                    today_new_count = "0";
                                }
                                tv_num.setText(today_new_count + "款上新");
                            }
                        }
                    }
                });
            }
        });
        // Loading display is turned off before start is called.
        homeDiscoverPhp.setShowLoading(false);
        homeDiscoverPhp.start();
    }

    private void checkBindPhone() {
        // Returns early if the bind-phone screen is already running, so repeated checks do not
        // open it twice.
        if (ActivitiesManager.isActivityRunning(BindPhoneTipActivity.class.getName())) {
            return;
        }
        if (!LoginManager.getCurrentUser().isBindPhone()) {
            startActivity(BindPhoneTipActivity.getIntent(this, null));
        }
    }

    private void checkLogin() {
        // The same guard applies to the login screen. The whole check is also skipped unless the
        // current store is the default store.
        if (ActivitiesManager.isActivityRunning(LoginActivity.class.getName())) {
            return;
        }
        if (AppStoreManager.getInstance().isDefaultStore()) {
            if (LoginManager.isLoggedOut()) {
                // The Runnable passed to requireLogin runs checkBindPhone, while a logged-in user
                // goes to checkBindPhone directly.
                LoginManager.requireLogin(this, new Runnable() {
                    @Override
                    public void run() {
                        checkBindPhone();
                    }
                });
            } else {
                checkBindPhone();
            }
        }
    }
}
