/*
 * A horizontal bar that combines a filter label, four sort buttons and a scrollable row of six
 * date-range tabs, and reports choices through OnOrderCallBack. A click on a sort button goes
 * through onViewClicked into callback, which clears every button's highlight, highlights the
 * clicked one and then hands a sort field and direction to the listener. The price button keeps
 * its current direction as a view tag under its own id: onViewClicked flips it and setSelected
 * reads it to pick the arrow. setData must run after inflation and before any click or selectSort,
 * because it fills the tab row and the button list that the highlight code loops over.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.ScrollTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.SortButton;

import java.util.ArrayList;
import java.util.Collections;

public class GoodsListOrderBar2 extends LinearLayout {

    @BindView(R2.id.sort_button_filter)
    TextView sortButtonFilter;
    @BindView(R2.id.sort_button_overall)
    SortButton sortButtonOverall;
    @BindView(R2.id.sort_button_sales)
    SortButton sortButtonSales;
    @BindView(R2.id.sort_button_new)
    SortButton sortButtonNew;
    @BindView(R2.id.sort_button_price)
    SortButton sortButtonPrice;
    @BindView(R2.id.mTable)
    ScrollTabLayout mTable;

    /**
     * Receives sort and date-range changes. When it is null, clicks and tab changes only update
     * the display.
     */
    private OnOrderCallBack onOrderCallBack;

    private ArrayList<String> mTabs;

    /**
     * Tab titles in display order. Each title's index is the position passed to onTabSelect and
     * returned by getNewProductTime.
     */
    private String[] mTitles = {"今日新品", "昨日新品", "前日新品", "近3日上新", "近7日上新", "近14天上新"};
    /**
     * Filled only by setData, in the order overall, sales, new, price. cleanSelectedStatus loops
     * over it.
     */
    ArrayList<SortButton> buttonArrayList;

    public GoodsListOrderBar2(Context context) {
        this(context, null);
    }

    public GoodsListOrderBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflates into this view itself, so the bar's children come straight from the layout.
        // ButterKnife.bind then fills the annotated fields and wires the clicks.
        inflate(context, R.layout.view_goods_filter_bar2, this);
        ButterKnife.bind(this);
    }

    /**
     * Order matters: highlights are reset before the new one is set, and the listener is called
     * last so it sees the bar already updated. sortField and sortOrder are null for the overall
     * button.
     */
    private void callback(View view, String sortField, String sortOrder) {
        cleanSelectedStatus();
        setSelected((SortButton) view);
        if (onOrderCallBack != null) {
            onOrderCallBack.onCallBack(sortField, sortOrder);
        }
    }

    // 清除选中的排序按钮状态
    private void cleanSelectedStatus() {
        // Needs setData to have run, because buttonArrayList is only created there.
        for (int i = 0; i < buttonArrayList.size(); i++) {
            SortButton sortButton = buttonArrayList.get(i);
            sortButton.setTitleColor(getResources().getColor(R.color.common_text));
            if (sortButton.getId() == R.id.sort_button_price) {
                // Only the price button carries an arrow, and state 3 is the one it returns to
                // whenever highlights are cleared.
                sortButton.setArrowState(3);
            }
        }
    }

    // 选中某个排序按钮
    private void setSelected(SortButton sortButton) {
        sortButton.setTitleColor(getResources().getColor(R.color.common_orange));
        if (sortButton.getId() == R.id.sort_button_price) {
            // The tag holds the price direction: 0 maps to arrow state 9 and any other integer
            // maps to 6. With no tag, the arrow stays as cleaned.
            if (sortButton.getTag(R.id.sort_button_price) != null && sortButton.getTag(R.id.sort_button_price) instanceof Integer) {
                int order = (int) sortButton.getTag(R.id.sort_button_price);
                sortButton.setArrowState(order == 0 ? 9 : 6);
                sortButton.setTag(R.id.sort_button_price, order);
            }
        } else {
            // Selecting any other button resets the stored price direction to 0, so the next price
            // click starts again from ascending.
            sortButtonPrice.setTag(R.id.sort_button_price, 0);
        }
    }

    /**
     * Last clicked button, numbered 0 overall, 1 sales, 2 new and 3 price. It is -1 until the
     * first click, and selectSort does not change it.
     */
    public int sortIndex = -1;
    /**
     * Last price direction set by a click: 1 means ascending and 0 means descending.
     */
    public int order = 0;

    @OnClick({R2.id.sort_button_overall, R2.id.sort_button_sales, R2.id.sort_button_new, R2.id.sort_button_price})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.sort_button_overall) {
            // 综合
            sortIndex = 0;
            callback(view, null, null);
        } else if (view.getId() == R.id.sort_button_sales) {
            // 销量
            sortIndex = 1;
            callback(view, "goods_common.upload_or_download_num", "desc");
        } else if (view.getId() == R.id.sort_button_new) {
            // 人气值
            sortIndex = 2;
            callback(view, "goods_common.common_click", "desc");
        } else if (view.getId() == R.id.sort_button_price) {
            // 价格
            sortIndex = 3;
            order = 0;
            if (view.getTag(R.id.sort_button_price) != null) {
                order = (int) view.getTag(R.id.sort_button_price);
            }
            // Trace: a missing tag reads as 0 and flips to 1, giving "asc". The next click reads
            // 1, flips to 0 and gives "desc", and later clicks keep alternating.
            order = order == 0 ? 1 : 0;
            String sort = order == 0 ? "desc" : "asc";
            // Stored before callback so that setSelected, which callback calls, reads the new
            // direction for the arrow.
            view.setTag(R.id.sort_button_price, order);
            // 价格
            callback(view, "goods_common.goods_price", sort);
        }
    }

    public void setOnOrderCallBack(OnOrderCallBack callBack) {
        this.onOrderCallBack = callBack;
    }

    public void setFilterViewOnClickListener(View.OnClickListener onClickListener) {
        ViewUtil.setOnClickListener(sortButtonFilter, onClickListener);
    }

    int size;

    public void setFilterStatus(String filterStatus, int size) {
        this.size = size;
        // With size 3 the label gets "(3)" appended and the highlight colour. Zero or a negative
        // size shows the plain label in the normal colour.
        sortButtonFilter.setText(size > 0 ? "筛选(" + size + ")" : "筛选");
        sortButtonFilter.setTextColor(getResources().getColor(size > 0 ? R.color.common_orange : R.color.common_text));
    }

    public String getFilterStatus() {
        // Returns the label text as shown, trimmed, with any count included.
        return sortButtonFilter.getText().toString().trim();
    }

    public int getNewProductTime() {
        // Returns the tab index, not the day string sent through onNewProductsTime.
        return mTable.getCurrentTab();
    }

    /**
     * mTableLayoutType is the tab index selected initially.
     */
    public void setData(int mTableLayoutType) {
        mTabs = new ArrayList<>();
        Collections.addAll(mTabs, mTitles);

        mTable.setLayout(R.layout.layout_scroll_tab_custom);
        mTable.setTabs(mTabs);
        mTable.notifyDataSetChanged();
        // The tab is selected before the listener below is attached, so this initial choice does
        // not call onNewProductsTime.
        mTable.setCurrentTab(mTableLayoutType);
        mTable.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each position maps to a fixed string that is passed on unchanged: 0 to "10", 1
                // to "1", 2 to "2", 3 to "3", 4 to "7" and 5 to "14". Any other position keeps
                // "3".
                String times = "3";
                switch (position) {
                    case 0:
                        times = "10";
                        break;
                    case 1:
                        times = "1";
                        break;
                    case 2:
                        times = "2";
                        break;
                    case 3:
                        times = "3";
                        break;
                    case 4:
                        times = "7";
                        break;
                    case 5:
                        times = "14";
                        break;
                }
                // Tab changes made while the bar is not visible never reach the listener.
                if (getVisibility() == VISIBLE && onOrderCallBack != null) {
                    onOrderCallBack.onNewProductsTime(times);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Rebuilt on each call, so repeated setData calls do not duplicate entries.
        buttonArrayList = new ArrayList<>(4);
        buttonArrayList.add(sortButtonOverall);
        buttonArrayList.add(sortButtonSales);
        buttonArrayList.add(sortButtonNew);
        buttonArrayList.add(sortButtonPrice);
    }

    public void setNewProductTime(int newProductTime) {
        mTable.setCurrentTab(newProductTime);
    }

    /**
     * Restores a highlight without calling the listener. type uses the same numbering as
     * sortIndex, and for type 3, sort becomes the stored price direction (0 gives arrow 9, 1 gives
     * 6). Any other type leaves every button cleared.
     */
    public void selectSort(int type, int sort) {

        cleanSelectedStatus();
        switch (type) {
            case 0:
                setSelected(sortButtonOverall);
                break;
            case 1:
                setSelected(sortButtonSales);
                break;
            case 2:
                setSelected(sortButtonNew);
                break;
            case 3:
                sortButtonPrice.setTag(R.id.sort_button_price, sort);
                setSelected(sortButtonPrice);
                break;

        }
    }

    /**
     * onNewProductsTime receives the string chosen in onTabSelect, not the tab index.
     */
    public interface OnOrderCallBack {
        void onCallBack(String sortField, String sortOrder);

        void onNewProductsTime(String newProductsTime);
    }
}
