/*
 * Each AdvListBean gets its own TopGoodsGridItemView, built from the parent's context when a
 * holder is created and filled with the advert when bound.
 */
package com.dorrodor.textile.shoppingmall.view.aweek;

import android.view.ViewGroup;

import com.dorrodor.textile.shoppingmall.model.search.AdvModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

/**
 * Grid of top goods adverts, one TopGoodsGridItemView per advert.
 */
class TopGoodsListAdapter extends RecyclerViewBaseAdapter<AdvModel.AdvListBean, SimpleViewHolder> {

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(new TopGoodsGridItemView(parent.getContext()));
    }

    /**
     * The cast holds because onCreateDataViewHolder, the only place holders are made here, always
     * wraps a TopGoodsGridItemView.
     */
    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, AdvModel.AdvListBean data, int position) {
        ((TopGoodsGridItemView) holder.itemView).bind(data);
    }
}
