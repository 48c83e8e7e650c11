/*
 * Shows one filter group as a title, an optional search box and a three-column grid of options,
 * and tracks a single selected value for the group. Taps toggle that value and report to
 * OnCallBack together with the tapped item. The search box, shown only for the group tagged
 * "brand", debounces typing and then filters the subitems by name off the UI thread. The result is
 * applied back on the UI thread only if the group still shows the same model.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.Filter;
import com.dorrodor.textile.shoppingmall.model.goods.FilterModel;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.ui.MGridView;

import java.util.ArrayList;

public class GoodsFilterView extends LinearLayout {

    private FilterAdapter adapter;

    private TextView textView;
    private EditText editText;
    private FilterModel data;
    /**
     * The one selected value for the whole group, compared with Filter.getValue; null means
     * nothing is selected.
     */
    private String selectedFilterValue;
    private OnCallBack onCallBack;
    /**
     * A single shared runnable lets removeCallbacks cancel the pending search before a new one is
     * posted.
     */
    private FetchRunnable fetchRunnable = new FetchRunnable();

    public GoodsFilterView(Context context) {
        this(context, null);
    }

    public GoodsFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.view_goods_filter_header, this);
        GridView gridView = new MGridView(context);
        gridView.setVerticalSpacing(DensityUtil.dip2px(getContext(), 10));
        gridView.setNumColumns(3);
        addView(gridView);
        textView = ViewUtil.findView(this, R.id.tv_title);
        editText = ViewUtil.findView(this, R.id.et_search);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: typing "a" then "b" quickly removes the post for "a", so only "ab" is
                // filtered, after a 200 delay from the last change.
                TaskUtil.removeCallbacks(fetchRunnable);
                fetchRunnable.input = StringUtil.trimOrEmpty(s.toString());
                TaskUtil.postDelayed(fetchRunnable, 200);
            }
        });

        adapter = new FilterAdapter(context);

        gridView.setAdapter(adapter);


    }

    private class FetchRunnable implements Runnable {

        String input;

        @Override
        public void run() {
            filter(input);
        }
    }

    private void filter(final String input) {
        // The model is captured at call time so the UI-thread step can tell whether bind replaced
        // the data meanwhile.
        final FilterModel model = data;
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {

                if (model == null || ListUtil.isEmpty(model.getSubitems())) return;

                final ArrayList<Filter> data2 = model.getSubitems();

                final ArrayList<Filter> result = new ArrayList<>();
                // Blank input restores the full subitem list; otherwise names are matched through
                // StringUtil.containsText.
                if (StringUtil.isNotBlank(input)) {
                    int size = ListUtil.size(data2);
                    for (int i = 0; i < size; i++) {
                        Filter filter = data2.get(i);
                        if (StringUtil.containsText(filter.getName(), input)) {
                            result.add(filter);
                        }
                    }
                } else {
                    result.addAll(data2);
                }
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops a stale result when bind has switched to another model since the
                        // search started.
                        if (model != data) return;
                        // An empty result shows a toast and keeps the previous grid contents
                        // instead of clearing them.
                        if (ListUtil.isEmpty(result)) {
                            ToastUtil.show(getContext(), "暂无和搜索相关数据");
                            return;
                        }
                        adapter.setData(result);
                    }
                });

            }
        });

    }

    /**
     * Hides the whole view when there are no subitems. The first subitem's key is used as the
     * group's key to find its prior selection. If that key is absent, any earlier
     * selectedFilterValue is kept.
     */
    public void bind(FilterModel data, ArrayMap<String, String> selectedMap) {
        this.data = data;

        if (data == null || ListUtil.isEmpty(data.getSubitems())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        if (selectedMap != null && selectedMap.size() > 0) {
            String key = data.getSubitems().get(0).getKey();
            if (selectedMap.containsKey(key)) {
                this.selectedFilterValue = selectedMap.get(key);
            }
        }

        // Only the group whose tag equals "brand" gets a search box; all others hide it.
        editText.setVisibility(StringUtil.equalsNullSafe(data.getTag(), "brand") ? VISIBLE : GONE);

        textView.setText(data.getTitle());
        adapter.setData(data.getSubitems());
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    /**
     * Redraws the grid so each cell's colour follows the new value.
     */
    public void setSelectedFilter(String selectedFilter) {
        this.selectedFilterValue = selectedFilter;
        adapter.notifyDataSetChanged();
    }

    public interface OnCallBack {
        void callBack(FilterModel filterModel, boolean isSelected, Filter selectFilter);
    }

    class FilterAdapter extends CommonAdapter<Filter> {

        /**
         * The cell last highlighted, so a tap can reset its colour without redrawing the whole
         * grid.
         */
        TextView selTextView = null;

        public FilterAdapter(Context context) {
            super(context, R.layout.item_goods_filter);
        }

        @Override
        public void convert(ViewHolder helper, final Filter item) {
            final TextView textView = (TextView) helper.getView(R.id.tv_text);
            textView.setText(item.getName());

            // The cell currently showing the selected value is remembered.
            if (StringUtil.equalsNullSafe(item.getValue(), selectedFilterValue)) {
                selTextView = textView;
            } else if (selTextView == textView) {
                selTextView = null;
            }

            textView.setTextColor(StringUtil.equalsNullSafe(item.getValue(), selectedFilterValue) ? getResources().getColor(R.color.common_orange) : getResources().getColor(R.color.common_text));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tv = (TextView) v;
                    // The old highlight is reset first. Tapping the already selected item then
                    // clears the selection instead of selecting it again.
                    if (selTextView != null) {
                        selTextView.setTextColor(getResources().getColor(R.color.common_text));
                    }
                    if (!StringUtil.equalsNullSafe(item.getValue(), selectedFilterValue)) {
                        selectedFilterValue = item.getValue();
                        //选中此项
                        tv.setTextColor(getResources().getColor(R.color.common_orange));
                    } else {
                        //选中同一项，则为未选中的状态
                        selectedFilterValue = null;
                        tv.setTextColor(getResources().getColor(R.color.common_text));
                    }

                    if (onCallBack != null) {
                        // isSelected reports the new state, and the tapped item is passed even
                        // when deselecting, so the listener still gets its key.
                        onCallBack.callBack(data, selectedFilterValue != null, item);
                    }
                    // The tapped cell is remembered even when it was deselected.
                    selTextView = tv;
                }
            });
        }
    }

}
