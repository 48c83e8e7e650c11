/*
 * Shows a return's RefundLogListBean entries as rows of log message and time. setData replaces the
 * whole list through dataSetAndNotify.
 */
package com.dorrodor.textile.shoppingmall.view.goods.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsReturnedProgressModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import java.util.List;

/**
 * The log of a goods return: one row per step, its message and its time.
 */
public class GoodsReturnedProgressAdapter extends RecyclerViewBaseAdapter<GoodsReturnedProgressModel.RefundLogListBean, SimpleViewHolder> {

    public void setData(List<GoodsReturnedProgressModel.RefundLogListBean> data) {
        dataSetAndNotify(data);
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's XML layout params, so the row gets the
        // layout manager's default size rather than the one declared in
        // item_goods_returned_progress.
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_goods_returned_progress, null));
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, GoodsReturnedProgressModel.RefundLogListBean data, int position) {
        // Both TextViews are looked up on every bind rather than cached in the holder.
        TextView tvMsg = holder.itemView.findViewById(R.id.tv_log_msg);
        TextView tvTime = holder.itemView.findViewById(R.id.tv_log_time);
        tvMsg.setText(data.getLog_msg());
        tvTime.setText(data.getLog_time());
    }
}
