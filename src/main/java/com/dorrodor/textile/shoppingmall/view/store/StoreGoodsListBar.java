/*
 * Shows a horizontal row of five SortButtons and turns a tap into a sort request. onViewClicked
 * maps the tapped button to a field key and an order, and callback repaints the row and passes
 * that pair to the registered OnOrderCallBack. Repainting takes two steps: cleanSelectedStatus
 * resets every button, then setSelected(SortButton) highlights one. Only the price button carries
 * state, an order string stored as a view tag. That tag flips on each tap and is reset to "desc"
 * whenever another button is chosen.
 */
package com.dorrodor.textile.shoppingmall.view.store;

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
import com.jalrator.textile.common.ui.SortButton;

import java.util.ArrayList;

public class StoreGoodsListBar extends LinearLayout{

    /**
     * Receives (field, order) after each tap. It may be null, in which case a tap only repaints
     * the buttons.
     */
    private OnOrderCallBack onOrderCallBack;

    @BindView(R.id.sort_button_new)
    SortButton sortButtonNew;

    @BindView(R.id.sort_button_renqi)
    SortButton sortButtonRenqi;

    @BindView(R.id.sort_button_sales)
    SortButton sortButtonSales;

    @BindView(R.id.sort_button_filter)
    SortButton sortButtonFilter;

    @BindView(R.id.sort_button_price)
    SortButton sortButtonPrice;

    /**
     * Holds the five buttons in the order filter, new, sales, renqi, price, which matches the
     * indices of setSelected(int). cleanSelectedStatus walks it to reset them all.
     */
    ArrayList<SortButton> buttonArrayList;

    public StoreGoodsListBar(Context context) {
        this(context, null);
    }

    public StoreGoodsListBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_store_goods_list_bar, this);
        // Must come after inflate, because binding looks the buttons up inside the inflated
        // layout. The list below is filled after this call because the fields stay null until
        // bound.
        ButterKnife.bind(this);
        buttonArrayList = new ArrayList<>(5);
        buttonArrayList.add(sortButtonFilter);
        buttonArrayList.add(sortButtonNew);
        buttonArrayList.add(sortButtonSales);
        buttonArrayList.add(sortButtonRenqi);
        buttonArrayList.add(sortButtonPrice);
    }

    /**
     * Highlights the button for an index from 0 to 4 without clearing the others and without
     * notifying the listener. Any other index does nothing. For example, 4 highlights price and
     * sets its arrow from its stored order tag.
     */
    public void setSelected(int tabIndex){
        if (tabIndex == 0){
            setSelected(sortButtonFilter);
        }else if(tabIndex == 1){
            setSelected(sortButtonNew);
        }else if(tabIndex == 2){
            setSelected(sortButtonSales);
        }else if(tabIndex == 3){
            setSelected(sortButtonRenqi);
        }else if(tabIndex == 4){
            setSelected(sortButtonPrice);
        }
    }

    /**
     * Resets all buttons before highlighting the tapped one, so exactly one stays highlighted, and
     * then reports the sort.
     */
    private void callback(View view, String key, String order){
        cleanSelectedStatus();
        setSelected((SortButton) view);
        if (onOrderCallBack != null){
            onOrderCallBack.onCallBack(key, order);
        }
    }

    private void cleanSelectedStatus(){
        for (int i = 0; i < buttonArrayList.size(); i++){
            SortButton button = buttonArrayList.get(i);
            button.setTitleColor(getResources().getColor(R.color.common_text));
            // Only the price button has an arrow; state 3 is the state it gets whenever the row is
            // reset.
            if (button.getId() == R.id.sort_button_price){
                button.setArrowState(3);
            }
        }
    }

    private void setSelected(SortButton button){
        button.setTitleColor(getResources().getColor(R.color.color_ff3939));
        if (button.getId() == R.id.sort_button_price){
            // The tag holds the order just applied. "desc" gives arrow state 9; anything else,
            // including "asc" or null, gives 6.
            String tagValue = (String) button.getTag(R.id.sort_button_price);
            button.setArrowState(StringUtil.equalsNullSafe(tagValue,"desc") ? 9 : 6);
            button.setTag(R.id.sort_button_price, tagValue);
        }else {
            // Choosing any other button resets the price order, so the next price tap flips "desc"
            // to "asc" and sorts ascending first.
            sortButtonPrice.setTag(R.id.sort_button_price, "desc");
        }
    }

    @OnClick({R.id.sort_button_filter, R.id.sort_button_new, R.id.sort_button_sales, R.id.sort_button_renqi, R.id.sort_button_price})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.sort_button_filter) {

            callback(view, "goods_common.all", "desc");

        } else if (view.getId() == R.id.sort_button_new) {

            callback(view, "goods_common.goods_addtime", "desc");

        } else if (view.getId() == R.id.sort_button_sales) {

            callback(view, "num", "desc");

        } else if (view.getId() == R.id.sort_button_renqi) {

            callback(view, "goods_common.common_click", "desc");

        } else if (view.getId() == R.id.sort_button_price) {

            // An untagged price button counts as "desc", so the first tap yields "asc", the next
            // "desc", and so on. The new order is stored before callback, because setSelected
            // reads it to pick the arrow.
            String tagValue = view.getTag(R.id.sort_button_price) != null ? (String) view.getTag(R.id.sort_button_price) : "desc";
            tagValue = StringUtil.equalsNullSafe(tagValue,"desc") ? "asc" : "desc";
            view.setTag(R.id.sort_button_price, tagValue);
            callback(view, "goods_common.goods_price", tagValue);

        }
    }

    public interface OnOrderCallBack{
        void onCallBack(String field, String order);
    }

    public void setOnOrderCallBack(OnOrderCallBack onOrderCallBack){
        this.onOrderCallBack = onOrderCallBack;
    }
}
