/*
 * Shows red packets in tabbed pages. A string array supplies the tab titles, the pager builds one
 * RedPacketListView per title, and a tab strip is linked to that pager. Only the first page
 * reports its item count, and the header shows it. Views are bound in onCreate before either setup
 * method runs, because both read the bound fields.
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
import com.dorrodor.textile.user.view.packet.RedPacketHeader;
import com.dorrodor.textile.user.view.packet.RedPacketListView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;

public class RedPacketListActivity extends MoreMenuTitleBarActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, RedPacketListActivity.class);
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    /**
     * Its length sets the page count and its entries set the titles, so adding an entry adds a
     * page.
     */
    @BindArray(R2.array.list_red_packet)
    String[] tabs;

    @BindView(R2.id.view_pager)
    ZViewPager viewPager;

    @BindView(R2.id.tab_view)
    ZTabLayout tabView;

    @BindView(R2.id.header)
    RedPacketHeader redHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_list);
        // Must run before initViewPager and initTabLayout, since both dereference bound fields.
        ButterKnife.bind(this);
        setTitle(getString(R.string.activity_title_red_packet));
        // The pager gets its adapter first, and only then is the tab strip linked to that pager.
        initViewPager();
        initTabLayout();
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
                RedPacketListView listView = new RedPacketListView(context);
                // Each list view is told its page index, for example 1 for the second tab.
                listView.setPosition(position);
                // Only page 0 gets a data callback, so the header count always reflects the first
                // tab's list and never the others.
                if (position == 0) {
                    listView.setOnDataCallBack(new RedPacketListView.OnDataCallBack() {
                        @Override
                        public void callBack(int count) {
                            redHeader.setCount(count);
                        }
                    });
                }
                return listView;
            }
        });
    }

    private void initTabLayout() {
        // The 50dp indicator width is converted to pixels for the current screen density.
        tabView.setIndicatorWidth(DensityUtil.dip2px(this, 50.0f));
        tabView.setSelectIndicatorColor(getResources().getColor(R.color.common_white));
        tabView.setTabProvider(new ZTabLayout.BqTabProvider() {
            @Override
            public View createTab(Context context, int position) {
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);   //14sp
                textView.setGravity(Gravity.CENTER);
                return textView;
            }

            // The selected and normal states both use white, so tabs differ only by the indicator.
            @Override
            public void setSelectState(View convertView, int position) {
                ((TextView) convertView).setTextColor(getResources().getColor(R.color.common_white));
            }

            @Override
            public void setNormalState(View convertView, int position) {
                ((TextView) convertView).setTextColor(getResources().getColor(R.color.common_white));
            }

            @Override
            public void setTitle(View convertView, int position, CharSequence title) {
                ((TextView) convertView).setText(title);
            }
        });
        // Linking comes last, after the tab provider is set.
        tabView.setupWithViewPage(viewPager);
    }
}
