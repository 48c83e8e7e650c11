/*
 * Horizontal sort bar with a filter button and four sort buttons, ordering by add time, sales
 * count, goods_common.common_click and price. Tapping a sort button highlights it, resets the
 * others and reports a sort field and direction through OnOrderCallBack. Repeated price taps
 * alternate between asc and desc. The host wires the filter button itself through
 * setFilterViewOnClickListener and shows whether a filter is active with changeFilterStatus.
 */
package com.dorrodor.textile.shoppingmall.view.aweek;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.SortButton;

import java.util.ArrayList;

public class AweekGoodsListBar extends LinearLayout {
    /**
     * Holds the four sort buttons but not the filter button, so cleanSelectedStatus never resets
     * the filter button's colour.
     */
    ArrayList<SortButton> buttonArrayList; //用于点亮按钮
    @BindView(R.id.sort_button_filter)
    SortButton sortButtonFilter;
    @BindView(R.id.sort_button_new)
    SortButton sortButtonNew;
    @BindView(R.id.sort_button_sales)
    SortButton sortButtonSales;
    @BindView(R.id.sort_button_renqi)
    SortButton sortButtonRenqi;
    @BindView(R.id.sort_button_price)
    SortButton sortButtonPrice;

    public AweekGoodsListBar(Context context) {
        this(context, null);
    }

    public AweekGoodsListBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_a_week_goods_list_bar, this);
        ButterKnife.bind(this);

        sortButtonFilter.setButtonIcon(R.mipmap.icon_filter_right);

        buttonArrayList = new ArrayList<>(4);
        buttonArrayList.add(sortButtonNew);
        buttonArrayList.add(sortButtonSales);
        buttonArrayList.add(sortButtonRenqi);
        buttonArrayList.add(sortButtonPrice);
    }

    /**
     * Highlights a button by index, 0 for filter through 4 for price; other values do nothing.
     * Unlike a tap, it neither clears the other buttons nor calls the callback.
     */
    public void setSelected(int position) {
        if(position == 0){
            setSelected(sortButtonFilter);
        }else if(position == 1){
            setSelected(sortButtonNew);
        }else if(position == 2){
            setSelected(sortButtonSales);
        }else if(position == 3){
            setSelected(sortButtonRenqi);
        }else if(position == 4){
            setSelected(sortButtonPrice);
        }
    }

    @OnClick({R.id.sort_button_new, R.id.sort_button_sales, R.id.sort_button_renqi, R.id.sort_button_price})
    public void onViewClicked(View view){
        if (view.getId() == R.id.sort_button_new) {
            callback(view, "goods_common.goods_addtime", "desc");
        } else if (view.getId() == R.id.sort_button_sales) {
            callback(view, "num", "desc");
        } else if (view.getId() == R.id.sort_button_renqi) {
            callback(view, "goods_common.common_click", "desc");
        } else if (view.getId() == R.id.sort_button_price) {
            // The price direction is kept as a view tag on the price button. A missing tag counts
            // as desc and is then flipped, so the first price tap sends asc, the next desc, and so
            // on.
            String order = "desc"; //排序方式
            if(view.getTag(R.id.sort_button_price)!= null){
                order = (String) view.getTag(R.id.sort_button_price);
            }
            order = StringUtil.equalsNullSafe(order, "desc") ? "asc" : "desc";//取反
            view.setTag(R.id.sort_button_price, order);
            callback(view, "goods_common.goods_price",order);
        }

    }

    public void changeFilterStatus(boolean isFilter) {
        // Shows 有筛选 in orange when a filter is applied and 筛选 in the normal text colour otherwise.
        sortButtonFilter.setTitle(isFilter ? "有筛选" : "筛选");
        sortButtonFilter.setTitleColor(getResources().getColor(isFilter ? R.color.common_orange : R.color.common_text));
    }

    //设置筛选按钮
    public void setFilterViewOnClickListener(OnClickListener listener){
        ViewUtil.setOnClickListener(sortButtonFilter,listener);
    }

    private void callback(View view, String orderByName, String orderSort) {
        // Clearing runs first because it resets all four sort buttons, including the one about to
        // be highlighted.
        cleanSelectedStatus();
        setSelected((SortButton) view);
        if (onOrderCallBack != null) {
            onOrderCallBack.onCallBack(orderByName, orderSort);
        }
    }

    // 清理选中状态
    private void cleanSelectedStatus() {
        for (int i = 0; i < buttonArrayList.size(); i++) {
            SortButton sortButton = buttonArrayList.get(i);
            sortButton.setTitleColor(getResources().getColor(R.color.common_text));
            if(sortButton.getId() == R.id.sort_button_price){
                //价格
                sortButton.setArrowState(3);
            }
        }
    }

    /**
     * Selecting any button other than price resets the stored price direction to desc, so the next
     * price tap starts again with asc. For price, the arrow state follows the stored direction:
     * desc gives 9 and anything else gives 6.
     */
    private void setSelected(SortButton sortButton) {
        sortButton.setTitleColor(getResources().getColor(R.color.color_ff3939));
        if(sortButton.getId() == R.id.sort_button_price){
            String status = (String) sortButton.getTag(R.id.sort_button_price);
            boolean isSelect = StringUtil.equalsNullSafe(status, "desc");
            sortButton.setArrowState(isSelect ? 9 : 6);
            sortButton.setTag(R.id.sort_button_price, status);
        }else{
            sortButtonPrice.setTag(R.id.sort_button_price, "desc");
        }
    }

    private OnOrderCallBack onOrderCallBack;

    public void setOnOrderCallBack(OnOrderCallBack onOrderCallBack) {
        this.onOrderCallBack = onOrderCallBack;
    }

    public interface OnOrderCallBack {
        void onCallBack(String orderByName, String orderSort);
    }

}
