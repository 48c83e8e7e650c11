package com.dorrodor.textile.shoppingmall.view.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreFilterModel;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Options of one store filter shown as a grid in the filter bar popup. One option is selected at
 * a time; tapping the selected one again clears the choice.
 */
public class StoreFilterGridAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<StoreFilterModel.KeyValue> data = new ArrayList<>();
    /**
     * Selected option by its value.
     */
    private final HashMap<String, StoreFilterModel.KeyValue> selectedMap = new HashMap<>();

    public StoreFilterGridAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<StoreFilterModel.KeyValue> data) {
        this.data = data != null ? data : new ArrayList<StoreFilterModel.KeyValue>();
    }

    /**
     * Selects value, or clears the selection when value is already selected. Returns the option
     * now selected, or null after clearing.
     */
    public StoreFilterModel.KeyValue setSelected(StoreFilterModel.KeyValue value) {
        if (value == null) {
            selectedMap.clear();
            return null;
        }
        boolean wasSelected = selectedMap.containsKey(value.getValue());
        selectedMap.clear();
        if (wasSelected) {
            return null;
        }
        selectedMap.put(value.getValue(), value);
        return value;
    }

    public void cleanSelectedMap() {
        selectedMap.clear();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public StoreFilterModel.KeyValue getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_store_filter_grid, null);
        }
        CheckedTextView tvName = convertView.findViewById(R.id.tv_name);
        StoreFilterModel.KeyValue item = getItem(position);
        tvName.setText(item.getKey());
        tvName.setChecked(StringUtil.isNotEmpty(item.getValue()) ? selectedMap.containsKey(item.getValue()) : false);
        return convertView;
    }
}
