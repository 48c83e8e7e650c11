/*
 * Horizontal bar of equal-width filter tabs built from a list of StoreFilterModel. Tapping a tab
 * checks it and drops down a popup of that filter's subitems: a list for the sort filter and a
 * grid for every other filter. Each popup is built on the first tap, kept in the tapped text
 * view's tag and reused after that. Picking a subitem reports the filter and the chosen value
 * through CallBack and then closes the popup, and closing unchecks every tab. The goods-class tab
 * is shown only in list mode, which asListFilterBar and asGridFilterBar switch.
 */
package com.dorrodor.textile.shoppingmall.view.store.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreFilterModel;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreFilterGridAdapter;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreFilterListAdapter;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class StoreFilterBar extends LinearLayout implements Bindable<ArrayList<StoreFilterModel>> {

    /**
     * Maps a filter's value to the grid or list inside its popup. Entries are added only when a
     * popup is first built, so setSelected finds nothing for a filter whose popup has never been
     * opened. Each bind replaces the map.
     */
    private HashMap<String, ViewGroup> viewGroupHashMap;
    private CallBack                   callBack;
    /**
     * A value of 1 shows the goods-class tab and 0 hides it. It is read when tabs are built, and
     * asListFilterBar and asGridFilterBar change it.
     */
    private int type         = 0;
    /**
     * Child index of the goods-class tab. It is 2 before the first bind, and bind sets it to -1
     * unless it finds a filter whose value is TYPE_GOODS_CLASS.
     */
    private int goodsClassIndex = 2;

    public interface CallBack {
        void callBack(StoreFilterModel filterModel, StoreFilterModel.KeyValue selectedValue);
    }

    public StoreFilterBar(Context context) {
        this(context, null);
    }

    public StoreFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void bind(ArrayList<StoreFilterModel> data) {
        removeAllViews();
        viewGroupHashMap = new HashMap<>();
        goodsClassIndex = -1;
        int size = ListUtil.size(data);
        for (int i = 0; i < size; i++) {
            StoreFilterModel item = data.get(i);
            addView(createFilterItem(item, i));
        }
    }

    /**
     * Checks only the tab at index and unchecks the rest. An index of -1, as passed when a popup
     * closes, unchecks all of them.
     */
    private void checkedView(int index) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            CheckedTextView child = ViewUtil.findView(getChildAt(i), R.id.category);
            if (index == i) {
                child.setChecked(true);
            } else {
                child.setChecked(false);
            }
        }
    }

    /**
     * Inflates one tab with weight 1, so all tabs share the bar width equally. The tab view's tag
     * holds the filter value, while the inner text view's tag later holds the popup.
     */
    private View createFilterItem(final StoreFilterModel model, final int position) {
        View view = View.inflate(getContext(), R.layout.item_store_filter_bar, null);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        view.setTag(model.getValue());
        view.setLayoutParams(layoutParams);
        CheckedTextView text = ViewUtil.findView(view, R.id.category);
        text.setText(model.getKey());
        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedView(position);
                showPopup(v, model);
            }
        });
        // The goods-class tab starts visible only if the bar is already in list mode when bind
        // runs.
        if (StringUtil.isEqual(model.getValue(), StoreFilterModel.TYPE_GOODS_CLASS)) {
            goodsClassIndex = position;
            view.setVisibility(type == 1 ? VISIBLE : GONE);
        }
        return view;
    }

    private void showPopup(View tv, StoreFilterModel model) {
        // This is the popup stored on the text view by an earlier tap, and it is null on the first
        // tap.
        PopupWindow popupWindow = (PopupWindow) tv.getTag();
        if (popupWindow == null) {
            popupWindow = StringUtil.isEqual(model.getValue(), StoreFilterModel.TYPE_GOODS_SORT) ? createListPopup(model) : createGirdPopup(model);
            tv.setTag(popupWindow);
        }
        popupWindow.setAnimationStyle(R.style.popup_anim_style);
        // Below Android N the popup keeps its own height. From N on, its height is set to the
        // space between the tab's bottom edge and the screen bottom. For example, on a 1920 px
        // tall screen with the tab ending at 400 px, the popup is 1520 px tall.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(tv);
        } else {
            Rect visibleFrame = new Rect();
            tv.getGlobalVisibleRect(visibleFrame);
            int height = tv.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(tv, 0, 0);
        }
    }

    /**
     * Builds the grid popup for non-sort filters: focusable, closed by outside touches and drawn
     * on the tran_color_77 background. It registers its GridView under the filter value so that
     * setSelected can reach the adapter later.
     */
    private PopupWindow createGirdPopup(final StoreFilterModel data) {
        View view = View.inflate(getContext(), R.layout.include_filter_storefronts, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.tran_color_77)));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A touch that reaches the root view, such as on space the grid does not cover, closes the
        // popup. Returning false leaves the event to other handlers.
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return false;
            }
        });
        // Unchecks all tabs whenever the popup closes, whether by an item pick, a touch or an
        // outside tap.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                checkedView(-1);
            }
        });
        GridView gridView = view.findViewById(R.id.grid);
        final StoreFilterGridAdapter adapter = new StoreFilterGridAdapter(getContext());
        gridView.setAdapter(adapter);
        adapter.setData(data.getSubitems());
        adapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The value passed to the callback is whatever the adapter's setSelected returns
                // for the tapped item. The callback runs before the popup closes.
                StoreFilterModel.KeyValue selected = adapter.setSelected(adapter.getItem(position));
                if (callBack != null) {
                    callBack.callBack(data, selected);
                }
                popupWindow.dismiss();
            }
        });
        viewGroupHashMap.put(data.getValue(), gridView);
        return popupWindow;
    }

    /**
     * Follows the same flow as the grid popup but uses a ListView on a transparent background.
     * showPopup uses it only for the TYPE_GOODS_SORT filter.
     */
    private PopupWindow createListPopup(final StoreFilterModel data) {
        View view = View.inflate(getContext(), R.layout.include_filter_storefronts2, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                checkedView(-1);
            }
        });
        ListView listView = view.findViewById(R.id.data_view);
        final StoreFilterListAdapter adapter = new StoreFilterListAdapter(getContext());
        listView.setAdapter(adapter);
        adapter.setData(data.getSubitems());
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StoreFilterModel.KeyValue selected = adapter.setSelected(adapter.getItem(position));
                if (callBack != null) {
                    callBack.callBack(data, selected);
                }
                popupWindow.dismiss();
            }
        });
        viewGroupHashMap.put(data.getValue(), listView);
        return popupWindow;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Sets a filter's popup selection from outside, or clears it when value is null. It returns
     * without effect when model is null, before any bind, or when that filter's popup has not been
     * built yet. Only a GridView entry has its adapter updated here; a ListView entry is left as
     * it is.
     */
    public void setSelected(StoreFilterModel model, StoreFilterModel.KeyValue value) {
        if (model == null) {
            return;
        }
        if (viewGroupHashMap == null) {
            return;
        }
        ViewGroup viewGroup = viewGroupHashMap.get(model.getValue());
        if (viewGroup == null) {
            return;
        }
        if (viewGroup instanceof GridView) {
            StoreFilterGridAdapter adapter = (StoreFilterGridAdapter) ((GridView) viewGroup).getAdapter();
            if (adapter == null) {
                return;
            }
            if (value == null) {
                adapter.cleanSelectedMap();
            } else {
                adapter.setSelected(value);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows or hides a tab by its child position. An index at or past the child count is ignored.
     */
    public void showFilter(int index, boolean isVisible) {
        if (index < getChildCount()) {
            getChildAt(index).setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * Switches to list mode and shows the goods-class tab if the last bind found one. The mode
     * also decides that tab's visibility in later binds.
     */
    public void asListFilterBar() {
        type = 1;
        if (goodsClassIndex >= 0) {
            showFilter(goodsClassIndex, true);
        }
    }

    public void asGridFilterBar() {
        type = 0;
        if (goodsClassIndex >= 0) {
            showFilter(goodsClassIndex, false);
        }
    }
}
