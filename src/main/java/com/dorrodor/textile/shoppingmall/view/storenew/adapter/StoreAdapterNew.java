/*
 * Shows store beans in one of two modes: in grid mode every store is a one-span cell, in list mode
 * each takes the full row and uses the detail row when its recommend list is not empty, otherwise
 * the plain row. Switching mode redraws everything because the view types depend on it.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.model.storenew.StoreModelNew;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreGridItemViewNew;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreListDetailItemViewNew;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreListItemViewNew;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;

/**
 * Stores of the new store tab. Mode 0 shows grid cells (one column each), mode 1 full-width rows;
 * a row of a store with recommended goods also shows those goods.
 */
public class StoreAdapterNew extends RecyclerViewBaseAdapter<StoreModelNew.StoreListBean.StoreBean, SimpleViewHolder> {

    public static final int MODE_GRID = 0;
    public static final int MODE_LIST = 1;

    private static final int TYPE_GRID = 0;
    private static final int TYPE_LIST = 1;
    private static final int TYPE_LIST_DETAIL = 2;

    /**
     * Any value other than MODE_GRID behaves as list mode.
     */
    private int mode = MODE_GRID;

    public void setMode(int mode) {
        this.mode = mode;
        // A full refresh is needed here; without it, rows already on screen keep the view type of
        // the previous mode.
        notifyDataSetChanged();
    }

    @Override
    protected int getDataItemViewType(int dataIndex) {
        if (mode == MODE_GRID) {
            return TYPE_GRID;
        }
        // Read per row, so in list mode stores with and without recommended goods mix both row
        // types.
        return ListUtil.isNotEmpty(dataGet(dataIndex).getRecommend()) ? TYPE_LIST_DETAIL : TYPE_LIST;
    }

    @Override
    protected int getDataSpanSize(int viewType, int dataIndex, int spanCount) {
        // With spanCount 3, grid mode places three stores per line, while list rows take all 3
        // spans and fill the line.
        return viewType == TYPE_GRID ? 1 : spanCount;
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Each type gets its own view class; any type other than grid or detail falls to the plain
        // list row.
        if (viewType == TYPE_GRID) {
            view = new StoreGridItemViewNew(parent.getContext());
        } else if (viewType == TYPE_LIST_DETAIL) {
            view = new StoreListDetailItemViewNew(parent.getContext());
        } else {
            view = new StoreListItemViewNew(parent.getContext());
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SimpleViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, StoreModelNew.StoreListBean.StoreBean data, int position) {
        ((Bindable<StoreModelNew.StoreListBean.StoreBean>) holder.itemView).bind(data);
    }
}
