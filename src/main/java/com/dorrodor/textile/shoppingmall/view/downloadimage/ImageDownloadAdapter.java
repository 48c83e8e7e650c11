/*
 * Lists title strings, and each row holds a nested list backed by an
 * ImageDownloadFlowerTypeAdapter. That inner adapter is created fresh on every bind, and no data
 * or selection callback is given to it here. Tapping the row header reveals the nested list.
 */
package com.dorrodor.textile.shoppingmall.view.downloadimage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

public class ImageDownloadAdapter extends RecyclerViewBaseAdapter<String, SimpleViewHolder> {


    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(),R.layout.item_image_download_view,null);
        return new SimpleViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, String dataBean, int position) {
        LinearLayout mLinearLayout = ViewUtil.findView(holder.itemView,R.id.ll_layout);
        final ImageView ivSelect = ViewUtil.findView(holder.itemView,R.id.iv_select);
        TextView mTitle = ViewUtil.findView(holder.itemView,R.id.tv_title);
        mTitle.setText(dataBean);
        final ImageView ivJt = ViewUtil.findView(holder.itemView,R.id.iv_jt);
        final RecyclerView recyclerView = ViewUtil.findView(holder.itemView,R.id.recycler_view_flower_type);
        // Each rebind replaces the holder's previous inner adapter with a new one.
        recyclerView.setAdapter(new ImageDownloadFlowerTypeAdapter());
        RecyclerViewUtil.setVerticalListLayout(recyclerView,0);
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click only clears the arrow and makes the list visible; it has no branch
                // that hides the list again.
                ivJt.setSelected(false);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }
}
