/*
 * Lists coupons in a pager with one page per entry of the home_order_statues string array, each
 * titled by its entry, with tabs above. Each page is a new CouponListView told its position, which
 * starts its own load when created. onCreate binds views, sets the title, and builds the pager
 * before the tabs, because initTabLayout ends by linking the tabs to the pager.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.view.coupon.CouponListView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;

public class ActivityCouponListActivity extends MoreMenuTitleBarActivity {
    @BindView(R2.id.tab_view)
    ZTabLayout tabView;
    @BindView(R2.id.view_pager)
    ZViewPager viewPager;

    /**
     * The array's length sets the page count and its entries set the titles, so its order decides
     * which position each CouponListView receives.
     */
    @BindArray(R2.array.home_order_statues)
    String[] tabs;

    public static Intent getIntent(Context context) {
        return new Intent(context, ActivityCouponListActivity.class);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_coupon_list);

        ButterKnife.bind(this);

        setTitle("优惠券");

        initViewPager();

        initTabLayout();
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    private void initViewPager() {
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }

            @Override
            protected View getView(Context context, int position) {
                CouponListView dataView = new CouponListView(context);
                // The position is set before onPageInit, so the load it starts already has it.
                dataView.setPosition(position);
                // the pager does not drive Page callbacks, so the page starts its own load
                dataView.onPageInit();
                return dataView;
            }
        });
    }

    private void initTabLayout() {
        // The 50 dp indicator width is converted to pixels for the screen's density.
        tabView.setIndicatorWidth(DensityUtil.dip2px(this, 50.0F));
        tabView.setSelectIndicatorColor(getResources().getColor(R.color.common_orange));
        tabView.setTabProvider(new ZTabLayout.BqTabProvider() {
            @Override
            public View createTab(Context context, int position) {
                TextView tvTitle = new TextView(context);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvTitle.setGravity(Gravity.CENTER);
                return tvTitle;
            }

            @Override
            public void setTitle(View convertView, int position, CharSequence title) {
                ((TextView) convertView).setText(title);
            }

            // The selected tab's text uses the same orange as the indicator, and setNormalState
            // turns it back to gray.
            @Override
            public void setSelectState(View convertView, int position) {
                TextView tv = (TextView) convertView;
                tv.setTextColor(getResources().getColor(R.color.common_orange));
            }

            @Override
            public void setNormalState(View convertView, int position) {
                TextView tv = (TextView) convertView;
                tv.setTextColor(getResources().getColor(R.color.common_text_gray));
            }
        });
        tabView.setupWithViewPage(viewPager);
    }
}
