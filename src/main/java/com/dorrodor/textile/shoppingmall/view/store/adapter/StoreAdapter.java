/*
 * Shows a list of Goods, binding each item by handing it to the row view's Bindable.bind. asGrid
 * and asList switch the view type reported for every row, while onCreateDataViewHolder builds a
 * StoreGridItemView for either type.
 */
package com.dorrodor.textile.shoppingmall.view.store.adapter;

import android.view.ViewGroup;

import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.dorrodor.textile.shoppingmall.view.store.list.StoreGridItemView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

public class StoreAdapter extends RecyclerViewBaseAdapter<Goods, SimpleViewHolder> {

    private static final int MODE_LIST = 0;
    private static final int MODE_GRID = 1;

    /**
     * Applies to all rows at once. Changing it does not notify the adapter, so rows keep their old
     * type until the caller refreshes.
     */
    private int modelType = MODE_LIST;

    public void asGrid(){
        modelType = MODE_GRID;
    }

    public void asList(){
        modelType = MODE_LIST;
    }

    @Override
    protected int getDataItemViewType(int position) {
        return modelType;
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int type) {
        return new SimpleViewHolder(new StoreGridItemView(viewGroup.getContext()));
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder viewHolder, Goods goods, int position) {
        // Relies on the row view implementing Bindable; a view that does not would throw
        // ClassCastException here.
        Bindable view = (Bindable) viewHolder.itemView;
        view.bind(goods);
    }
}
