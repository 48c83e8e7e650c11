/*
 * Binds plain strings into rows whose single icon either copies the string or dials it as a phone
 * number. The constructor flag fixes which action all rows of the adapter get.
 */
package com.dorrodor.textile.shoppingmall.view.store.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.Utils;

public class StoreInfoPhoneAdapter extends RecyclerViewBaseAdapter<String, SimpleViewHolder> {
    /**
     * Set once in the constructor. It picks both the icon image and the click behaviour for every
     * row.
     */
    boolean isCopy;

    public StoreInfoPhoneAdapter(boolean isCopy) {
        this.isCopy = isCopy;
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_store_info_phone, null);
        return new SimpleViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, final String dateBean, int position) {
        TextView tv_info = ViewUtil.findView(holder.itemView, R.id.tv_info);
        ImageView iv_copy = ViewUtil.findView(holder.itemView, R.id.iv_copy);
        tv_info.setText(dateBean);
        // Calls equals on the item, so items must be non-null. The placeholder "暂未设置" gets no
        // icon.
        iv_copy.setVisibility(dateBean.equals("暂未设置") ? View.GONE : View.VISIBLE);
        iv_copy.setImageResource(isCopy ? R.mipmap.icon_store_info_copy : R.mipmap.icon_store_info_phone);
        iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copy mode copies the string and shows a toast. Otherwise the string is handed to
                // Utils.callPhone.
                if (isCopy) {//复制
                    Utils.copyText(dateBean, holder.itemView.getContext());
                    ToastUtil.show(holder.itemView.getContext(), "复制成功");
                } else {
                    Utils.callPhone(holder.itemView.getContext(), dateBean);
                }
            }
        });
    }
}
