/*
 * Shows each attribute string as a title and subtitle pair in a list row, splitting the string on
 * a pipe character.
 */
package com.dorrodor.textile.shoppingmall.view.goods.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class GoodsAttributesAdapter extends
        RecyclerViewBaseAdapter<String, SimpleViewHolder> {

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int dataViewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.item_goods_attr, null);
        return new SimpleViewHolder(itemView);
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder itemHolder, String item, int position) {
        TextView tvTitle = ViewUtil.findView(itemHolder.itemView, R.id.tv_title);
        TextView tvSubTitle = ViewUtil.findView(itemHolder.itemView, R.id.tv_sub_title);

        // Both texts start empty so a blank item clears any text left from a recycled row.
        String title = "";
        String subTitle = "";
        if (StringUtil.isNotBlank(item)) {
            // The pipe is escaped because split takes a regex. "Cotton|100%" gives title "Cotton"
            // and subtitle "100%". "Cotton" alone leaves the subtitle empty. Any part after a
            // second pipe is not shown.
            String[] split = item.split("\\|");
            title = split[0];
            if (split.length > 1) {
                subTitle = split[1];
            }
        }

        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);
    }
}
