/*
 * Shows receiving and sending address lists as tabs in a pager. The page count and titles come
 * from the title_address_list string array. Switching tabs updates both the screen title and
 * position. position decides which cached page refreshes on AddressChangedEvent and which type the
 * add button passes to AddressEditActivity. The class registers with EventBusHelper in onCreate so
 * it receives events posted by the edit screen.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.event.AddressChangedEvent;
import com.dorrodor.textile.user.view.address.UserAddressListView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地址列表
 */
public class AddressListActivity extends TitleBarActivity {

    @BindView(R2.id.tab_layout)
    ZTabLayout tabView;
    @BindView(R2.id.view_pager)
    ZViewPager viewPager;

    private BasePagerAdapter adapter;
    /**
     * The array length sets the page count, but getView only builds pages 0 and 1.
     */
    private String[] addressListTitles;
    /**
     * Index of the selected tab. It starts at 0, matching the first page, and only the tab switch
     * listener changes it.
     */
    private int position;

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void doSaveInstanceState(Bundle bundle) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        addressListTitles = getResources().getStringArray(R.array.title_address_list);
        // The first title matches the tab selected at start.
        setTitle(addressListTitles[0]);

        EventBusHelper.register(this, this);
        // The pager gets its adapter before setupWithViewPage links the tabs to it.
        initViewPager(viewPager);

        initTabLayout(tabView, viewPager);
    }

    private void initTabLayout(ZTabLayout tabView, ZViewPager viewPager) {
        tabView.setIndicatorWidth(DensityUtil.dip2px(this, 50));
        tabView.setSelectIndicatorColor(getResources().getColor(R.color.common_orange));
        tabView.setIndicatorEnabled(true);
        // Each tab is a 14sp centered TextView with 12dp side margins. It is gray when not
        // selected and orange when selected.
        tabView.setTabProvider(new ZTabLayout.BqTabProvider() {
            @Override
            public View createTab(Context context, int position) {
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout
                        .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                int p = DensityUtil.dip2px(AddressListActivity.this, 12);
                layoutParams.setMargins(p, 0, p, 0);
                textView.setLayoutParams(layoutParams);

                return textView;
            }

            @Override
            public void setNormalState(View tabView, int position) {
                ((TextView) tabView).setTextColor(getResources().getColor(R.color.common_text_gray));
            }

            @Override
            public void setSelectState(View tabView, int position) {
                ((TextView) tabView).setTextColor(getResources().getColor(R.color.common_orange));
            }

            @Override
            public void setTitle(View tabView, int position, CharSequence titles) {
                ((TextView) tabView).setText(titles);
            }
        });

        // Keeps the title and position in step with the selected tab. Refresh and add both depend
        // on position.
        tabView.setBqTabLayoutSwitchListener(new ZTabLayout.BqTabLayoutSwitchListener() {
            @Override
            public void onTabSwitch(ZTabLayout tabLayout, int position) {

                AddressListActivity.this.setTitle(addressListTitles[position]);
                AddressListActivity.this.position = position;
            }
        });

        tabView.setupWithViewPage(viewPager);
    }

    private void initViewPager(ZViewPager viewPager) {

        // Page 0 is the receiving list and page 1 is the sending list. Any other index yields
        // null.
        adapter = new BasePagerAdapter() {
            @Override
            public int getCount() {
                return addressListTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return addressListTitles[position];
            }

            @Override
            protected View getView(Context context, int position) {
                if (position == 0) {
                    UserAddressListView receiveAddressListView = new UserAddressListView(AddressListActivity.this);
                    receiveAddressListView.setType("receive_address");
                    return receiveAddressListView;
                } else if (position == 1) {
                    UserAddressListView sendAddressListView = new UserAddressListView(AddressListActivity.this);
                    sendAddressListView.setType("send_address");
                    return sendAddressListView;
                }
                return null;
            }
        };
        viewPager.setAdapter(adapter);
    }


    /**
     * Runs on the main thread and refreshes only the selected tab's cached page. For example,
     * after a sender address is saved while tab 1 is shown, position is 1 and the sending list
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressChangedEvent(AddressChangedEvent event) {
        UserAddressListView cachedView = (UserAddressListView) adapter.getCachedView(this, position);
        cachedView.refresh();
    }

    @OnClick(R2.id.tv_add_address)
    public void onViewClicked() {

        // The empty addressId opens the edit screen in create mode for the current tab's type.
        startActivity(AddressEditActivity.getIntent(this, "", getAddressType()));
    }
    /**
     * Position 0 maps to receive_address. Every other position maps to send_address.
     */
    public String getAddressType() {
        return position == 0 ? "receive_address" : "send_address";
    }
}
