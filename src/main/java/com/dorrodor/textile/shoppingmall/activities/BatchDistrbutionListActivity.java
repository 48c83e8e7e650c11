/*
 * Drives a three-tab search screen that filters one list per tab through EventBus messages instead
 * of calling the lists directly. The view pager builds one BatchDistributionListView per entry of
 * listTabNames, and ZTabLayout draws its tab strip from the same adapter. A second row of tab
 * controls (the ll_tab_* layouts) writes the shared position field and calls initTab, which styles
 * that row and moves the pager. A search action, a page change and the reset button each post a
 * DistributionUpdateEvent carrying a keyword and a page index. onCreate must bind views before any
 * init method runs, because every one of them reads bound fields.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.batchdistribution.BatchDistributionListView;
import com.dorrodor.textile.user.event.DistributionUpdateEvent;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import org.greenrobot.eventbus.EventBus;

/**
 * Full-screen activity: the title bar from TitleBarActivity is hidden, and the layout supplies its
 * own back button and search box.
 */
public class BatchDistrbutionListActivity extends TitleBarActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search_edit)
    EditTextWithDelete searchEdit;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.view_pager)
    ZViewPager viewPager;
    @BindArray(R.array.batch_distribution_list_tabs)
    String[] listTabNames;
    @BindView(R.id.tv_tab_all)
    TextView tvTabAll;
    @BindView(R.id.iv_tab_all)
    ImageView ivTabAll;
    @BindView(R.id.ll_tab_all)
    LinearLayout llTabAll;
    @BindView(R.id.tv_tab_complete)
    TextView tvTabComplete;
    @BindView(R.id.iv_tab_complete)
    ImageView ivTabComplete;
    @BindView(R.id.ll_tab_complete)
    LinearLayout llTabComplete;
    @BindView(R.id.tv_tab_uncompleted)
    TextView tvTabUncompleted;
    @BindView(R.id.iv_tab_uncompleted)
    ImageView ivTabUncompleted;
    @BindView(R.id.ll_tab_uncompleted)
    LinearLayout llTabUncompleted;
    @BindView(R.id.tab_view)
    ZTabLayout tabView;

    /**
     * Index of the chosen tab in the custom tab row: 0 is all, 1 is complete, and any other value
     * is treated as uncompleted by initTab.
     */
    private int position = 0;


    /**
     * Builds the launch intent with no extras, which is why initDataFromIntent has nothing to
     * read.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, BatchDistrbutionListActivity.class);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_distrbution_list);
        // Fills the @BindView and @BindArray fields, so it must run before the init methods, which
        // would otherwise meet null views and a null listTabNames.
        ButterKnife.bind(this);
        hideTitleBar();
        showTitleBarDivider(false);
        StatusBarUtil.setStatusBarTransparent(this);
        // Order matters: initTab calls setCurrentItem, so the adapter must be set first, and
        // setupWithViewPage in initTabLayout needs a pager that already has an adapter.
        initViewPager();
        initTabLayout();
        initTab();
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Here the keyword goes through StringUtil.trimOrNull, while onPageSelected uses a
                // plain trim, so the two paths can post the empty text in different forms.
                String keyword = StringUtil.trimOrNull(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Tags the keyword with the page on screen, so the event names which list the
                    // search is for.
                    EventBus.getDefault().post(new DistributionUpdateEvent(keyword, viewPager.getCurrentItem()));
                    KeyboardUtil.hideKeyboard(searchEdit);
                    // Returning true consumes the search action, so the keyboard's default
                    // handling does not also run.
                    return true;
                }
                // Any other editor action is left to the default handling and posts nothing.
                return false;
            }
        });
    }

    private void initViewPager() {
        // Pages are moved by setCurrentItem from the tab handlers rather than by the user
        // scrolling the pager.
        viewPager.setScrollable(false);
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            public int getCount() {
                // The page count comes from the string array, so adding a tab name adds a page
                // with no change here.
                return listTabNames.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTabNames[position];
            }

            @Override
            protected View getView(Context context, int position) {
                // Each page is a fresh list view that knows its own index, which presumably lets
                // it pick out events for its position.
                BatchDistributionListView listView = new BatchDistributionListView(context);
                listView.setPosition(position);
                // Nothing else starts a page's first load.
                listView.onPageInit();
                return listView;
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-sends the current search text for the newly selected page, so switching tabs
                // keeps the same filter.
                String keyword = searchEdit.getText().toString().trim();
                EventBus.getDefault().post(new DistributionUpdateEvent(keyword, position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabLayout() {
        // Converts 50 dp to pixels so the indicator keeps the same physical width on any screen
        // density.
        tabView.setIndicatorWidth(DensityUtil.dip2px(this, 50f));
        tabView.setSelectIndicatorColor(getResources().getColor(R.color.common_orange));
        // Tabs are plain 14 sp centred TextViews, gray when normal and orange when selected,
        // matching the indicator colour.
        tabView.setTabProvider(new ZTabLayout.BqTabProvider() {
            @Override
            public View createTab(Context context, int position) {
                TextView itemView = new TextView(context);
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                itemView.setGravity(Gravity.CENTER);
                return itemView;
            }

            @Override
            public void setTitle(View view, int position, CharSequence title) {
                ((TextView) view).setText(title);
            }

            @Override
            public void setNormalState(View view, int position) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.common_text_gray));
            }

            @Override
            public void setSelectState(View view, int position) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.common_orange));
            }
        });
        // Links the tab strip to the pager, whose titles come from getPageTitle.
        tabView.setupWithViewPage(viewPager);
    }

    /**
     * Restyles the custom tab row from position and then moves the pager to match. For example,
     * tapping ll_tab_complete sets position to 1, so tvTabComplete and ivTabComplete are selected,
     * tvTabComplete grows to 16 sp while the other two labels stay at 14 sp, and the pager goes to
     * item 1.
     */
    private void initTab() {
        if (position == 0) {
            tvTabAll.setSelected(true);
            ivTabAll.setSelected(true);
            tvTabComplete.setSelected(false);
            ivTabComplete.setSelected(false);
            tvTabUncompleted.setSelected(false);
            ivTabUncompleted.setSelected(false);
            // setTextSize with one argument uses sp, so the chosen label is 16 sp against 14 sp
            // for the rest.
            tvTabAll.setTextSize(16);
            tvTabComplete.setTextSize(14);
            tvTabUncompleted.setTextSize(14);
        } else if (position == 1) {
            tvTabAll.setSelected(false);
            ivTabAll.setSelected(false);
            tvTabComplete.setSelected(true);
            ivTabComplete.setSelected(true);
            tvTabUncompleted.setSelected(false);
            ivTabUncompleted.setSelected(false);
            tvTabAll.setTextSize(14);
            tvTabComplete.setTextSize(16);
            tvTabUncompleted.setTextSize(14);
        } else {
            tvTabAll.setSelected(false);
            ivTabAll.setSelected(false);
            tvTabComplete.setSelected(false);
            ivTabComplete.setSelected(false);
            tvTabUncompleted.setSelected(true);
            ivTabUncompleted.setSelected(true);
            tvTabAll.setTextSize(14);
            tvTabComplete.setTextSize(14);
            tvTabUncompleted.setTextSize(16);
        }
        // A real page change from this call reaches onPageSelected, which posts the update event
        // with the current keyword.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle savedInstanceState) {

    }

    /**
     * One handler serves every clickable view and branches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_reset, R.id.ll_tab_all, R.id.ll_tab_complete, R.id.ll_tab_uncompleted})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_reset) {
            // Reset does nothing when the box is already empty, so it never posts a needless
            // event.
            if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                // Posts an empty keyword with index -1 rather than the current page, and only then
                // clears the box.
                EventBus.getDefault().post(new DistributionUpdateEvent("", -1));
                searchEdit.setText("");
            }
        } else if (id == R.id.ll_tab_all) {
            position = 0;
            initTab();
        } else if (id == R.id.ll_tab_complete) {
            position = 1;
            initTab();
        } else if (id == R.id.ll_tab_uncompleted) {
            position = 2;
            initTab();
        }
    }


}
