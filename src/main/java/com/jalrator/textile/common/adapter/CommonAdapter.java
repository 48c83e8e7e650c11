/*
 * Base adapter that holds a list of items and lets a subclass fill each row by implementing
 * convert. getView gets a ViewHolder for the layout id from ViewHolder.get, passes it to convert
 * along with the item at that position, and returns the holder's root view. The methods that
 * change the list (add, addAll, clear and setData) each end with notifyDataSetChanged, so attached
 * views redraw.
 */
package com.jalrator.textile.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalrator.textile.common.adapter.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A base adapter implementation
 * You don't need use ViewHolder again
 *
 * @param <T>
 */

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected int layoutId;
    /**
     * Null when the three-argument constructor receives null. getCount then reports 0, and add,
     * addAll and clear leave the list alone but still notify.
     */
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
        mDatas = new ArrayList<>();
    }

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.layoutId = layoutId;
        // The caller's list is stored by reference, so later changes the caller makes to it reach
        // the adapter without a notify.
        this.mDatas = datas;
    }

    public void add(T data) {
        if (mDatas != null) {
            if (data != null) {
                mDatas.add(data);
            }
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> datas) {
        if (mDatas != null) {
            if (datas != null && datas.size() > 0) {
                mDatas.addAll(datas);
            }
        }

        notifyDataSetChanged();
    }

    public void clear() {
        if (mDatas != null) {
            mDatas.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public List<T> getData() {
        return mDatas;
    }

    @Override
    public T getItem(int position) {
        // There is no check here, so a position outside 0..getCount()-1 or a null list throws.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids move when items are inserted or removed earlier in
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId, position);
        try {
            // Exceptions from convert are printed and swallowed, so the row view is still
            // returned, partly bound or showing recycled content.
            this.convert(holder, getItem(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder.getConvertView();
    }

    public void setData(List<T> datas) {
        // A different list replaces the contents of the current list object, which stays in place;
        // passing null this way leaves it empty. The same list, or no current list, is adopted
        // directly and only notifies.
        if (this.mDatas != null && this.mDatas != datas) {
            this.mDatas.clear();
            this.addAll(datas);
        } else {
            this.mDatas = datas;
            notifyDataSetChanged();
        }
    }

    public abstract void convert(ViewHolder helper, T item) throws Exception;
}
