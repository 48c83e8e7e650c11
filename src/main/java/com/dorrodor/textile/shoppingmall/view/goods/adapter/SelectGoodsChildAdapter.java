/*
 * Shows one picked size of a color variant as a row with its size value and picked count. Rows are
 * supplied by the color adapter, which passes only sizes with a positive count.
 */
package com.dorrodor.textile.shoppingmall.view.goods.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSizeModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

public class SelectGoodsChildAdapter extends RecyclerViewBaseAdapter<GoodsSpecSizeModel, SimpleViewHolder> {

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_select_goods_child_view, null);
        return new SimpleViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindDataViewHolder(SimpleViewHolder itemHolder, GoodsSpecSizeModel data, int position) {
        TextView tvTitle = ViewUtil.findView(itemHolder.itemView, R.id.tv_title);
        TextView tvNum = ViewUtil.findView(itemHolder.itemView, R.id.tv_num);

        tvTitle.setText(data.sp_value);
        // The count follows a letter x, e.g. a picked count of 3 shows "x3".
        tvNum.setText("x" + data.sp_select_num);
    }
}
