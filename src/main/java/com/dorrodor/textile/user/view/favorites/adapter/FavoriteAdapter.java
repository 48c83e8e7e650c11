/*
 * Adapter for favourite rows. Each row is a FavoriteItemView bound with the data and the current
 * type, which starts as "goods". Changing the type rebinds every row.
 */
package com.dorrodor.textile.user.view.favorites.adapter;

import android.view.ViewGroup;

import com.dorrodor.textile.user.model.Favorite;
import com.dorrodor.textile.user.view.favorites.FavoriteItemView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

/**
 * Favourite rows; type ("goods" or "store") is handed to each FavoriteItemView.
 */
public class FavoriteAdapter extends RecyclerViewBaseAdapter<Favorite, SimpleViewHolder> {
    private String type = "goods";

    /**
     * notifyDataSetChanged rebinds the rows so they render with the new type.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Built in code rather than inflated, so the row gets no layout params here.
        return new SimpleViewHolder(new FavoriteItemView(parent.getContext()));
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, Favorite data, int position) {
        ((FavoriteItemView) holder.itemView).bind(data, type);
    }
}
