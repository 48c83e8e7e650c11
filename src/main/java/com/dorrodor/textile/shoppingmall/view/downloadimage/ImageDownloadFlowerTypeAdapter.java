/*
 * Shows colour groups of images, each with a title, a group-select marker, an expand arrow and a
 * four-column grid of child tiles. A single URL list collects checked tiles from all groups, and
 * that whole list goes to the listener after each change. Tile toggles arrive through
 * ImageDownLoadChildAdapter's callback and recompute whether the group is fully checked, while the
 * group marker sets every tile to its own flag. Expand state is stored per group object on the
 * first bind and updated by header taps.
 */
package com.dorrodor.textile.shoppingmall.view.downloadimage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.DownloadMaterialModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ImageDownloadFlowerTypeAdapter extends RecyclerViewBaseAdapter<DownloadMaterialModel.GoodsImagesDataBean, SimpleViewHolder> {
    /**
     * Shared by all groups. URLs are added only when absent and removed on uncheck, and the same
     * instance is passed to the listener.
     */
    private ArrayList<String> selectUrl = new ArrayList<>();

    /**
     * Expand state of every colour group that has been bound, kept across rebinds.
     */
    private final Map<DownloadMaterialModel.GoodsImagesDataBean, Boolean> groupExpanded = new IdentityHashMap<>();

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_image_download_flower_type_view, null);
        return new SimpleViewHolder(view);
    }

    OnSelectedNumCallBack onSelectedNumCallBack;

    public void setOnCallBack(OnSelectedNumCallBack OnSelectedNumCallBack) {
        this.onSelectedNumCallBack = OnSelectedNumCallBack;

    }

    /**
     * Clears the URLs but leaves the beans' checked flags, so a later toggle in a group re-adds
     * that group's still-checked URLs.
     */
    public void setSelectUrlEmpty() {
        if (selectUrl != null)
            selectUrl.clear();

    }


    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, final DownloadMaterialModel.GoodsImagesDataBean goodsImagesDataBean, int position) {
        LinearLayout mLinearLayout = ViewUtil.findView(holder.itemView, R.id.ll_layout);
        final ImageView ivSelect = ViewUtil.findView(holder.itemView, R.id.iv_select);
        TextView mTitle = ViewUtil.findView(holder.itemView, R.id.tv_title);
        final ImageView ivJt = ViewUtil.findView(holder.itemView, R.id.iv_jt);
        final RecyclerView recyclerViewChild = ViewUtil.findView(holder.itemView, R.id.recycler_view_child);

        // only the first ten groups start expanded
        Boolean expanded = groupExpanded.get(goodsImagesDataBean);
        // The default is written back at once, so it stays with the group. Example: a group first
        // bound at position 12 stays collapsed even if it later appears at position 3.
        boolean isExpanded = expanded != null ? expanded : position < 10;
        groupExpanded.put(goodsImagesDataBean, isExpanded);
        ivJt.setSelected(isExpanded);
        // Restored from the stored state, so a manual expand or collapse survives a rebind.
        recyclerViewChild.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        // The child adapter and its callback are rebuilt on each bind, closing over the bound
        // group and its item list.
        final ImageDownLoadChildAdapter mAdapter = new ImageDownLoadChildAdapter();
        recyclerViewChild.setAdapter(mAdapter);
        final List<DownloadMaterialModel.ImagesItemBean> imagesItem = goodsImagesDataBean.getImagesItem();

        if (imagesItem != null) {
            mAdapter.dataSetAndNotify((ArrayList<DownloadMaterialModel.ImagesItemBean>) imagesItem);
        }
        mAdapter.setOnCallBack(new ImageDownLoadChildAdapter.OnSelectedCallBack() {
            @Override
            public void onSelectedCallBack(DownloadMaterialModel.ImagesItemBean data) {
                // Recounts the whole group after any tile toggle. Example: three tiles with one
                // unchecked removes that tile's URL, keeps the other two, and clears the group
                // marker.
                if (imagesItem != null) {
                    boolean isSelectAll = true;
                    for (DownloadMaterialModel.ImagesItemBean imagesItemBean : imagesItem) {
                        if (imagesItemBean.isChecked()) {
                            if (!selectUrl.contains(imagesItemBean.getUrl())) {
                                selectUrl.add(imagesItemBean.getUrl());
                            }
                        } else {
                            selectUrl.remove(imagesItemBean.getUrl());
                            isSelectAll = false;
                        }
                    }
                    goodsImagesDataBean.setChecked(isSelectAll);
                    ivSelect.setSelected(isSelectAll);
                    // setOnCallBack must have been called before any tile can be tapped.
                    onSelectedNumCallBack.onSelectedNumCallBack(selectUrl);

                }

            }
        });
        RecyclerViewUtil.setVerticalGridLayout(recyclerViewChild, 4);
        mTitle.setText(goodsImagesDataBean.getColor_name());
        ivSelect.setSelected(goodsImagesDataBean.isChecked());
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the group, pushes the new flag to every tile and syncs the URL list. It
                // then redraws the grid so the tile markers match.
                goodsImagesDataBean.setChecked(!goodsImagesDataBean.isChecked());
                ivSelect.setSelected(goodsImagesDataBean.isChecked());


                if (imagesItem != null) {
                    for (DownloadMaterialModel.ImagesItemBean imagesItemBean : imagesItem) {
                        imagesItemBean.setChecked(goodsImagesDataBean.isChecked());
                        if (imagesItemBean.isChecked()) {
                            if (!selectUrl.contains(imagesItemBean.getUrl())) {
                                selectUrl.add(imagesItemBean.getUrl());
                            }
                        } else {
                            selectUrl.remove(imagesItemBean.getUrl());
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    onSelectedNumCallBack.onSelectedNumCallBack(selectUrl);

                }
            }
        });
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The arrow takes the visibility from before the toggle, so it is selected exactly
                // when the grid ends up visible. That result is stored for the next bind.
                ivJt.setSelected(recyclerViewChild.getVisibility() != View.VISIBLE);
                recyclerViewChild.setVisibility(recyclerViewChild.getVisibility() == View.VISIBLE ?
                        View.GONE : View.VISIBLE);
                groupExpanded.put(goodsImagesDataBean, recyclerViewChild.getVisibility() == View.VISIBLE);
            }
        });


    }


    /**
     * Receives the shared URL list after every selection change.
     */
    interface OnSelectedNumCallBack {
        void onSelectedNumCallBack(ArrayList<String> data);

    }

}
