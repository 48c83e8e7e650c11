/*
 * Shows coupons on three pages chosen by tabs, keeping the page index and the tab highlight in
 * step through position. The pager has swiping turned off, so tab clicks are the only way to
 * change page. Each click sets the pager item, stores the same index in position and refreshes the
 * highlight. Each page is a PostCouponListView that the adapter creates with its index and tells
 * to start loading.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.view.coupon.PostCouponListView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.textile.common.activity.BaseActivity;

public class PostCouponListActivity extends BaseActivity {

    @BindView(R2.id.tv_tab_unused)
    TextView tvTabUnused;
    @BindView(R2.id.tv_tab_used)
    TextView tvTabUsed;
    @BindView(R2.id.tv_tab_expired)
    TextView tvTabExpired;

    @BindView(R2.id.view_pager)
    ZViewPager viewPager;
    @BindView(R2.id.iv_tab_used)
    ImageView ivTabUsed;
    @BindView(R2.id.iv_tab_unused)
    ImageView ivTabUnused;
    @BindView(R2.id.iv_tab_expired)
    ImageView ivTabExpired;

    /**
     * Mirrors the pager's current item; a value outside 0 to 2 would leave initTab's highlight
     * unchanged.
     */
    private int position = 0;//0未使用，1已使用， 2已过期

    private BasePagerAdapter adapter;

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_coupon_list);
        ButterKnife.bind(this);

        initViewPager(viewPager);
    }

    @OnClick({R2.id.iv_back, R2.id.tv_tab_unused, R2.id.tv_tab_used, R2.id.tv_tab_expired})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_tab_unused) {
            // Each tab branch sets the pager item and position to the same index before redrawing
            // the tabs, so the page and the highlight never disagree.
            viewPager.setCurrentItem(0);
            position = 0;
            initTab();
        } else if (id == R.id.tv_tab_used) {
            viewPager.setCurrentItem(1);
            position = 1;
            initTab();
        } else if (id == R.id.tv_tab_expired) {
            viewPager.setCurrentItem(2);
            position = 2;
            initTab();
        }
    }

    /**
     * Marks the text and icon of the tab at position as selected and clears the other two; every
     * branch sets all six views, so no stale selection remains.
     */
    private void initTab(){
        if(position == 0){
            tvTabUnused.setSelected(true);
            ivTabUnused.setSelected(true);
            tvTabUsed.setSelected(false);
            ivTabUsed.setSelected(false);
            tvTabExpired.setSelected(false);
            ivTabExpired.setSelected(false);
        }else if(position == 1){
            tvTabUnused.setSelected(false);
            ivTabUnused.setSelected(false);
            tvTabUsed.setSelected(true);
            ivTabUsed.setSelected(true);
            tvTabExpired.setSelected(false);
            ivTabExpired.setSelected(false);
        }else if(position == 2){
            tvTabUnused.setSelected(false);
            ivTabUnused.setSelected(false);
            tvTabUsed.setSelected(false);
            ivTabUsed.setSelected(false);
            tvTabExpired.setSelected(true);
            ivTabExpired.setSelected(true);
        }
    }

    private void initViewPager(ZViewPager vp){
        // With swiping off, the shown page can only change through the tab clicks that also update
        // position.
        vp.setScrollable(false);
        vp.setAdapter(adapter = new BasePagerAdapter(){
            @Override
            public int getCount() {
                // Three pages, one per tab; page titles are empty because the tabs are separate
                // views.
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }

            @Override
            protected View getView(Context context, int position) {
                // Each page view receives its index through setPosition before startLoad, so
                // loading begins as soon as the adapter builds the page.
                PostCouponListView view = new PostCouponListView(context);
                view.setPosition(position);
                view.startLoad();
                return view;
            }
        });

        // Syncs the pager and the tab highlight to the initial position at setup, before any tab
        // is clicked.
        vp.setCurrentItem(position);
        initTab();
    }
}
