package com.dorrodor.textile.shoppingmall.view.aweek;

import android.view.ViewGroup;

import com.dorrodor.textile.shoppingmall.model.NewGoodsModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

/**
 * Grid of one-week goods. The server time and list type of the last load are copied into each
 * item before it binds, so the item can show its "ago" label.
 */
class AWeekGoodsListAdapter extends RecyclerViewBaseAdapter<NewGoodsModel.DataBean, SimpleViewHolder> {

    private long curTime;
    private String type;

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(new AWeekGoodsGridItemView(parent.getContext()));
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, NewGoodsModel.DataBean data, int position) {
        data.setCurTime(curTime);
        data.setType(type);
        ((AWeekGoodsGridItemView) holder.itemView).bind(data);
    }
}
