/*
 * Base adapter for grouped RecyclerView lists. It keeps the group list and offers append and
 * replace calls, each with a variant that also calls notifyDataSetChanged.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * 分组列表适配器
 */

public abstract class GroupedListAdapter<Data> extends GroupedRecyclerViewAdapter {
    /**
     * Null until the first dataAppend or dataSet, and dataGetAll returns it as it is, including
     * null.
     */
    private ArrayList<Data> mGroups;

    public GroupedListAdapter(Context context) {
        super(context);
    }

    public GroupedListAdapter<Data> dataAppend(ArrayList<Data> data) {
        if (mGroups == null) {
            // The first append copies the given list, so later appends leave the caller's list
            // untouched. data must not be null here or in addAll, because both throw
            // NullPointerException.
            mGroups = new ArrayList<>(data);
        } else {
            mGroups.addAll(data);
        }
        return this;
    }

    public GroupedListAdapter<Data> dataAppendAndNotify(ArrayList<Data> data) {
        dataAppend(data);
        notifyDataSetChanged();
        return this;
    }

    public ArrayList<Data> dataGetAll() {
        return mGroups;
    }

    public GroupedListAdapter<Data> dataSet(ArrayList<Data> data) {
        // Keeps the caller's list itself, so a later dataAppend adds into that same list.
        mGroups = data;
        return this;
    }

    public GroupedListAdapter<Data> dataSetAndNotify(ArrayList<Data> data) {
        dataSet(data);
        notifyDataSetChanged();
        return this;
    }
}
