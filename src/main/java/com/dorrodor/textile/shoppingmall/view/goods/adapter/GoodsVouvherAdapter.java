/*
 * Lists Voucher objects by title. Each bind attaches a new listener to the row's claim button, and
 * that listener captures the row's Voucher. On a tap it forwards the voucher to whatever
 * OnCallBack setOnCallBack has stored.
 */
package com.dorrodor.textile.shoppingmall.view.goods.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.Voucher;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

/**
 * The store vouchers offered on a goods detail; tapping a row's claim button hands its voucher to
 * the OnCallBack.
 */
public class GoodsVouvherAdapter extends RecyclerViewBaseAdapter<Voucher, SimpleViewHolder> {

    public interface OnCallBack {
        void OnCallBack(Voucher voucher);
    }

    /**
     * Read at tap time, not at bind time, so a callback set after rows are bound still receives
     * the taps.
     */
    private OnCallBack onCallBack;

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_goods_voucher, null));
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, final Voucher data, int position) {
        TextView tvName = holder.itemView.findViewById(R.id.tv_voucher_name);
        TextView tvGet = holder.itemView.findViewById(R.id.tv_get_voucher);
        tvName.setText(data.getVoucher_title());
        // A recycled row gets a new listener on every bind, replacing the old one, so the captured
        // data matches the voucher the row now shows.
        tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallBack != null) {
                    onCallBack.OnCallBack(data);
                }
            }
        });
    }
}
