/*
 * Picks each item's layout from the single grid flag, so every item gets TYPE_GRID or TYPE_LIST.
 * Under a GridLayoutManager a list row spans all columns, while a grid cell takes one. The flag is
 * read only when view types are requested, so rows already on screen keep their old view until the
 * adapter is told to refresh.
 */
package com.dorrodor.textile.shoppingmall.view.goods.adapter;

import android.view.ViewGroup;

import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsGridItemView;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsListItemView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

/**
 * Goods of a search or category list, shown as grid cells (GoodsGridItemView) or list rows
 * (GoodsListItemView). asGrid / asList switch the item view; the caller notifies the change.
 */
public class GoodsListAdapter extends RecyclerViewBaseAdapter<Goods, SimpleViewHolder> {

    private static final int TYPE_GRID = 0;
    private static final int TYPE_LIST = 1;

    private boolean grid = true;

    public void asGrid() {
        grid = true;
    }

    public void asList() {
        grid = false;
    }

    @Override
    protected int getDataItemViewType(int dataIndex) {
        return grid ? TYPE_GRID : TYPE_LIST;
    }

    @Override
    protected int getDataSpanSize(int viewType, int dataIndex, int spanCount) {
        // Example with spanCount 2: grid items take 1 span, so two share a row; list items take 2
        // and fill the row alone.
        return viewType == TYPE_GRID ? 1 : spanCount;
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GRID) {
            return new SimpleViewHolder(new GoodsGridItemView(parent.getContext()));
        }
        return new SimpleViewHolder(new GoodsListItemView(parent.getContext()));
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, Goods data, int position) {
        // Binding checks the holder's actual view rather than the flag, so a holder created before
        // a switch is still bound with its own view class.
        if (holder.itemView instanceof GoodsGridItemView) {
            ((GoodsGridItemView) holder.itemView).bind(data);
        } else {
            ((GoodsListItemView) holder.itemView).bind(data);
        }
    }
}
