/*
 * Lists one filter's options as check rows, with at most one checked: setSelected stores the
 * chosen option and redraws, and getView checks each row whose value matches it. Load options with
 * setData, then refresh the list yourself.
 */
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

/**
 * Options of one store filter shown as a list (e.g. sort orders). Exactly one option is selected
 * after a tap.
 */
public class StoreFilterListAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<StoreFilterModel.KeyValue> data = new ArrayList<>();
    /**
     * Null means nothing is checked. Rows are compared with it by value, not by object, so options
     * sharing a value are all checked.
     */
    private StoreFilterModel.KeyValue selected;

    public StoreFilterListAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<StoreFilterModel.KeyValue> data) {
        // A null list becomes empty so getCount returns 0; this method does not call
        // notifyDataSetChanged.
        this.data = data != null ? data : new ArrayList<StoreFilterModel.KeyValue>();
    }

    /**
     * Unlike a toggle, selecting the option that is already selected keeps it selected; the
     * argument is returned unchanged.
     */
    public StoreFilterModel.KeyValue setSelected(StoreFilterModel.KeyValue value) {
        selected = value;
        notifyDataSetChanged();
        return value;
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
            convertView = View.inflate(context, R.layout.item_store_filter_list, null);
        }
        CheckedTextView tvName = convertView.findViewById(R.id.tv_name);
        StoreFilterModel.KeyValue item = getItem(position);
        tvName.setText(item.getKey());
        tvName.setChecked(selected != null && StringUtil.equalsNullSafe(selected.getValue(), item.getValue()));
        return convertView;
    }
}
