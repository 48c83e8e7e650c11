/*
 * Shows the user's orders as swipeable pages, one OrderListView per name in the order_list_tabs
 * array, under a tab strip bound to the pager. The starting tab comes from the intent, and the
 * search button opens an OrderFilterDialog. onCreate sets the adapter before linking the tabs and
 * only then selects the starting page.
 */
package com.dorrodor.textile.shoppingmall.activities;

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
import butterknife.OnClick;

import com.sobot.chat.ZCSobotApi;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.order.list.OrderFilterDialog;
import com.dorrodor.textile.shoppingmall.view.order.list.OrderListView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;

/**
 * 订单列表页
 */
public class OrderListActivity extends MoreMenuTitleBarActivity {

    /**
     * Intent extra holding the starting tab index as a string, read in initDataFromIntent.
     */
    public static String KEY_ORDER_STATE = "params_orderstate";
    public static String KEY_PAGE_TYPE   = "params_pagetype";

    @BindView(R.id.tab_view)
    ZTabLayout tabView;

    @BindView(R.id.view_pager)
    ZViewPager       viewPager;
    /**
     * The tab names set both the page count and each page's title.
     */
    @BindArray(R.array.order_list_tabs)
    String[]         orderListTabNames;
    /**
     * Starting page. For example, a state extra of "2" selects the third tab; a missing or
     * unparsable extra gives 0.
     */
    private int             index = 0;
    private OrderFilterDialog filterDialog;

    public static Intent getIntent(Context context) {
        return new Intent(context, OrderListActivity.class);
    }

    /**
     * Links the tab strip to the pager; onCreate calls it after initViewPager so the tabs are
     * built from an adapter that is already set.
     */
    private void initTabLayout() {
        tabView.setIndicatorWidth(DensityUtil.dip2px(this, 50));
        tabView.setSelectIndicatorColor(getResources().getColor(R.color.common_orange));
        // Each tab is a plain 14sp centered TextView: orange when selected, gray otherwise, with
        // the pager's page title as its text.
        tabView.setTabProvider(new ZTabLayout.BqTabProvider() {

            @Override
            public View createTab(Context context, int position) {
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setGravity(Gravity.CENTER);
                return textView;
            }

            @Override
            public void setNormalState(View view, int position) {
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.common_text_gray));
            }

            @Override
            public void setSelectState(View view, int position) {
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.common_orange));
            }

            @Override
            public void setTitle(View view, int position, CharSequence title) {
                TextView textView = (TextView) view;
                textView.setText(title);
            }
        });
        tabView.setupWithViewPage(viewPager);
    }

    private void initViewPager() {
        // Each page is a new OrderListView tagged with its index, so the page knows which order
        // state it lists.
        viewPager.setAdapter(
                new BasePagerAdapter() {

                    @Override
                    public int getCount() {
                        return orderListTabNames.length;
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return orderListTabNames[position];
                    }

                    @Override
                    protected View getView(Context context, int position) {
                        OrderListView view = new OrderListView(context);
                        view.setPosition(position);
                        // the pager does not drive Page callbacks, so the page starts its own load
                        view.onPageInit();
                        return view;
                    }
                });
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        index = NumberUtil.parseIntOrDefault(intent.getStringExtra(KEY_ORDER_STATE), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        setTitle(getString(R.string.title_my_order_list));
        showTitleBarDivider(false);
        // Initializes the Sobot chat SDK before the order pages are created.
        ZCSobotApi.initSobotSDK(this, "YOUR_SOBOT_APP_KEY", "");
        initViewPager();
        initTabLayout();
        // Selects the starting page only after both adapter and tabs exist, so the tab highlight
        // follows it.
        viewPager.setCurrentItem(index);
        filterDialog = new OrderFilterDialog(this);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        filterDialog.show();
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

}
