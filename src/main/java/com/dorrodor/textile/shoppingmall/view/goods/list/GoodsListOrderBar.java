/*
 * Horizontal sort bar for a goods list: a filter label plus five sort buttons, of which one at a
 * time is shown in orange as selected. A click on a sort button goes to onViewClicked, which picks
 * a sort code and, for price only, an order value. callback then clears every button, highlights
 * the clicked one and passes both strings to the registered OnOrderCallBack. The price button
 * keeps its direction as an int tag under its own id; the tag flips on each repeat click and is
 * reset to 0 whenever another button is selected.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.SortButton;

import java.util.ArrayList;

/**
 * 商品列表排序 控件
 */
public class GoodsListOrderBar extends LinearLayout {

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
    @BindView(R2.id.sort_button_people)
    SortButton sortButtonPeople;

    /**
     * These are the buttons that cleanSelectedStatus resets. The filter label is not in this list,
     * so its color changes only through changeFilterStatus.
     */
    ArrayList<SortButton> buttonArrayList; // 排序按钮集合

    private OnOrderCallBack onOrderCallBack;

    public GoodsListOrderBar(Context context) {
        this(context, null);
    }

    public GoodsListOrderBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_goods_filter_bar, this);
        // Must come after inflate, because binding finds the fields among the inflated children.
        ButterKnife.bind(this);

        buttonArrayList = new ArrayList<>(4);
        buttonArrayList.add(sortButtonOverall);
        buttonArrayList.add(sortButtonNew);
        buttonArrayList.add(sortButtonSales);
        buttonArrayList.add(sortButtonPeople);
        buttonArrayList.add(sortButtonPrice);

        // Selecting a button other than price also stores 0 in the price tag, so the tag exists
        // before any price click reads it.
        setSelected(sortButtonOverall);
    }

    @OnClick({R2.id.sort_button_overall, R2.id.sort_button_sales, R2.id.sort_button_new, R2.id.sort_button_price, R2.id.sort_button_people})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.sort_button_overall) {
            callback(view, null, null);

        } else if (view.getId() == R.id.sort_button_sales) {
            callback(view, "1", null);

        } else if (view.getId() == R.id.sort_button_new) {
            callback(view, "0", null);

        } else if (view.getId() == R.id.sort_button_people) {
            callback(view, "2", null);

        } else if (view.getId() == R.id.sort_button_price) {
            Object tag = view.getTag(R.id.sort_button_price);
            // A null tag counts as 0. Example: from the initial 0, a click gives currentValue 1
            // and order "1"; the next price click gives 0 and a null order, so repeated clicks
            // alternate.
            int tempValue = tag == null ? 0 : (int) view.getTag(R.id.sort_button_price);

            //切换价格排序方向
            int currentValue = (tempValue == 0) ? 1 : 0;
            String order = (currentValue == 0) ? null : "1";
            // Stored before callback, because setSelected reads this tag and picks arrow state 6
            // for 1 or 9 for 0.
            view.setTag(R.id.sort_button_price, currentValue);
            callback(view, "3", order);
        }
    }

    public void changeFilterStatus(boolean hasFilter, int filterNumber) {
        // The count is shown, and the text turns orange, only when hasFilter is true and
        // filterNumber is above zero.
        sortButtonFilter.setText(hasFilter && filterNumber > 0 ? "筛选(" + filterNumber + ")" : "筛选");
        sortButtonFilter.setTextColor(getResources().getColor((hasFilter && filterNumber > 0) ? R.color.common_orange : R.color.common_text));
    }

    private void callback(View view, String sort, String order) {
        cleanSelectedStatus();
        setSelected((SortButton) view);
        // With no listener registered, the highlight still moves but no sort is requested.
        if (onOrderCallBack != null) {
            onOrderCallBack.onCallBack(sort, order);
        }
    }



    private void cleanSelectedStatus() {
        for (int i = 0; i < buttonArrayList.size(); i++) {
            SortButton sortButton = buttonArrayList.get(i);
            sortButton.setTitleColor(getResources().getColor(R.color.common_text));
            // Only the price button's arrow is reset here, to state 3.
            if (sortButton.getId() == R.id.sort_button_price) {
                sortButton.setArrowState(3);
            }
        }
    }

    private void setSelected(SortButton sortButton) {
        sortButton.setTitleColor(getResources().getColor(R.color.common_orange));
        if (sortButton.getId() == R.id.sort_button_price) {
            // The int cast needs the tag to be set; onViewClicked stores it before reaching here
            // on price clicks.
            int value = (int) sortButton.getTag(R.id.sort_button_price);
            sortButton.setArrowState((value != 0) ? 6 : 9);
            sortButton.setTag(R.id.sort_button_price, value);
        }else{
            // Choosing any other sort restarts the price direction, so the next price click again
            // sends order "1".
            sortButtonPrice.setTag(R.id.sort_button_price, 0);
        }
    }


    public interface OnOrderCallBack {
        void onCallBack(String sort, String order);
    }

    public void setFilterViewOnClickListener(OnClickListener listener) {
        ViewUtil.setOnClickListener(sortButtonFilter, listener);
    }

    public void setOnOrderCallBack(OnOrderCallBack onOrderCallBack) {
        this.onOrderCallBack = onOrderCallBack;
    }
}
