/*
 * Keeps one selected position and restyles the visible rows when it changes. setSelected stores
 * the index and calls notifyDataSetChanged, and each bind compares its own position with that
 * index. The default -1 matches no row, so nothing is highlighted until setSelected runs.
 */
package com.dorrodor.textile.shoppingmall.view.goods.category;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsCategory;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;

/**
 * Left-hand list of top categories; the selected one (by position) is drawn highlighted.
 */
public class GoodsCategoryAdapter extends RecyclerViewBaseAdapter<GoodsCategory, SimpleViewHolder> {

    private int selected = -1;

    public void setSelected(int index) {
        // An index outside the data highlights nothing, so passing -1 clears the highlight.
        selected = index;
        notifyDataSetChanged();
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_goods_category, null));
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, GoodsCategory data, int position) {
        TextView tvName = ViewUtil.findView(holder.itemView, R.id.name);
        tvName.setText(data.getGc_name());
        holder.itemView.setSelected(position == selected);
        // Both branches set background and text colour, so a recycled row cannot keep the previous
        // row's highlight.
        if (position == selected) {
            tvName.setBackgroundColor(ColorUtil.parseColor("#ffffff"));
            tvName.setTextColor(ColorUtil.parseColor("#ff3939"));
        } else {
            tvName.setBackgroundColor(ColorUtil.parseColor("#f8f8f8"));
            tvName.setTextColor(ColorUtil.parseColor("#343434"));
        }
    }
}
