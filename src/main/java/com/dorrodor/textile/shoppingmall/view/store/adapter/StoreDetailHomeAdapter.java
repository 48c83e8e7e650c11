/*
 * Chooses each data row's view by the class of the item: StoreDetailGoods items get a goods row,
 * everything else a template row, and binding casts the row view back to the matching type.
 * Headers can be inserted at a position without duplicates.
 */
package com.dorrodor.textile.shoppingmall.view.store.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailGoods;
import com.dorrodor.textile.shoppingmall.view.home.TemplateView;
import com.dorrodor.textile.shoppingmall.view.store.detail.HomeRecommendItemView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

/**
 * Rows of a store's home tab: store specials (TemplateModel, drawn by TemplateView) followed by
 * the recommended goods groups (StoreDetailGoods, drawn by HomeRecommendItemView).
 */
public class StoreDetailHomeAdapter extends RecyclerViewBaseAdapter<Object, SimpleViewHolder> {

    private static final int TYPE_TEMPLATE = 0;
    private static final int TYPE_GOODS = 1;

    /**
     * Inserts a header at index; a view already added is ignored.
     */
    public void addHeaderView(int index, View view) {
        // The same view object added twice stays in the list once and fires no insert notice.
        if (view == null || getHeaders().contains(view)) {
            return;
        }
        // Clamps the position into 0..header count: with two headers, index 5 becomes 2 (appended
        // last) and -1 becomes 0.
        index = Math.max(0, Math.min(index, getHeaderCount()));
        getHeaders().add(index, view);
        notifyItemInserted(index);
    }

    @Override
    protected int getDataItemViewType(int dataIndex) {
        // Any item that is not a StoreDetailGoods, including one that is not a TemplateModel, gets
        // the template type.
        return dataGet(dataIndex) instanceof StoreDetailGoods ? TYPE_GOODS : TYPE_TEMPLATE;
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_GOODS
                ? new HomeRecommendItemView(parent.getContext())
                : new TemplateView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SimpleViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, Object data, int position) {
        // An item of neither class gets no bind call and keeps whatever the recycled view last
        // showed.
        if (data instanceof StoreDetailGoods) {
            ((HomeRecommendItemView) holder.itemView).bind((StoreDetailGoods) data);
        } else if (data instanceof TemplateModel) {
            ((Bindable<TemplateModel>) holder.itemView).bind((TemplateModel) data);
        }
    }
}
