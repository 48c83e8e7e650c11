/*
 * Shows image groups, each with a title, a group-select marker, an expand arrow and a four-column
 * grid of child tiles. Every group adds to and removes from one shared list of selected URLs, and
 * that whole list goes to the registered listener after each change. Tile toggles come back
 * through ImageDownLoadChildAdapter's callback and recompute the group's flag, while the group
 * marker pushes its flag down to every tile. Expand state is remembered per group object, with
 * defaults read from the inflated layout.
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

public class ImageDownloadDetaileAdapter extends RecyclerViewBaseAdapter<DownloadMaterialModel.InfoImageDataBean, SimpleViewHolder> {
    /**
     * Holds the URLs of checked tiles across all groups. A URL is added only if it is absent, and
     * the same list instance goes to the listener each time.
     */
    private ArrayList<String> selectUrl = new ArrayList<>();
    /** Grid visibility each group was left in by the user; groups not present use the layout's default. */
    private final IdentityHashMap<DownloadMaterialModel.InfoImageDataBean, Integer> groupVisibility = new IdentityHashMap<>();
    /**
     * These defaults are captured from each newly inflated row before any binding, so they reflect
     * the layout file's initial state rather than a bound item's.
     */
    private int defaultChildVisibility = View.VISIBLE;
    private boolean defaultArrowSelected;

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_image_download_flower_type_view, null);
        defaultChildVisibility = view.findViewById(R.id.recycler_view_child).getVisibility();
        defaultArrowSelected = view.findViewById(R.id.iv_jt).isSelected();
        return new SimpleViewHolder(view);
    }

    ImageDownloadDetaileAdapter.OnSelectedNumCallBack onSelectedNumCallBack;

    public void setOnCallBack(ImageDownloadDetaileAdapter.OnSelectedNumCallBack OnSelectedNumCallBack) {
        this.onSelectedNumCallBack = OnSelectedNumCallBack;

    }
    /**
     * Clears only the URL list. The beans' checked flags stay set, so a later toggle in a group
     * re-adds that group's still-checked URLs.
     */
    public void setSelectUrlEmpty() {
        if (selectUrl != null)
            selectUrl.clear();

    }


    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, final DownloadMaterialModel.InfoImageDataBean infoImageDataBean, int position) {
        LinearLayout mLinearLayout = ViewUtil.findView(holder.itemView, R.id.ll_layout);
        final ImageView ivSelect = ViewUtil.findView(holder.itemView, R.id.iv_select);
        TextView mTitle = ViewUtil.findView(holder.itemView, R.id.tv_title);
        final ImageView ivJt = ViewUtil.findView(holder.itemView, R.id.iv_jt);
        final RecyclerView recyclerViewChild = ViewUtil.findView(holder.itemView, R.id.recycler_view_child);

        // A new child adapter and callback are created on each bind, so each one closes over the
        // currently bound bean and its item list.
        final ImageDownLoadChildAdapter mAdapter = new ImageDownLoadChildAdapter();
        recyclerViewChild.setAdapter(mAdapter);
        final List<DownloadMaterialModel.ImagesItemBean> imagesItem = infoImageDataBean.getImagesItem();

        if (imagesItem != null) {
            mAdapter.dataSetAndNotify((ArrayList<DownloadMaterialModel.ImagesItemBean>) imagesItem);
        }
        mAdapter.setOnCallBack(new ImageDownLoadChildAdapter.OnSelectedCallBack() {
            @Override
            public void onSelectedCallBack(DownloadMaterialModel.ImagesItemBean data) {
                // Rescans the whole group rather than just the toggled item. Example: with item A
                // checked and item B unchecked, A stays in the list, B is removed, and the group
                // is marked as not fully selected.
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
                    infoImageDataBean.setChecked(isSelectAll);
                    ivSelect.setSelected(isSelectAll);
                    // The listener must be set through setOnCallBack before any tile can be
                    // tapped.
                    onSelectedNumCallBack.onSelectedNumCallBack(selectUrl);

                }

            }
        });
        RecyclerViewUtil.setVerticalGridLayout(recyclerViewChild, 4);
        mTitle.setText(infoImageDataBean.getInfo_name());
        // The map is keyed by object identity, so a different bean instance with equal contents
        // falls back to the layout defaults.
        Integer savedVisibility = groupVisibility.get(infoImageDataBean);
        if (savedVisibility != null) {
            recyclerViewChild.setVisibility(savedVisibility);
            // The arrow is selected exactly when the grid is showing.
            ivJt.setSelected(savedVisibility == View.VISIBLE);
        } else {
            recyclerViewChild.setVisibility(defaultChildVisibility);
            ivJt.setSelected(defaultArrowSelected);
        }
        ivSelect.setSelected(infoImageDataBean.isChecked());
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group toggle forces every child to the group's new flag and syncs the URL
                // list. It then refreshes the grid so the tiles redraw their markers.
                infoImageDataBean.setChecked(!infoImageDataBean.isChecked());
                ivSelect.setSelected(infoImageDataBean.isChecked());


                if (imagesItem != null) {
                    for (DownloadMaterialModel.ImagesItemBean imagesItemBean : imagesItem) {
                        imagesItemBean.setChecked(infoImageDataBean.isChecked());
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

                // The arrow is set from the visibility before the toggle, so it ends up selected
                // exactly when the grid becomes visible. The new visibility is then saved for
                // later binds.
                ivJt.setSelected(recyclerViewChild.getVisibility() != View.VISIBLE);
                recyclerViewChild.setVisibility(recyclerViewChild.getVisibility() == View.VISIBLE ?
                        View.GONE : View.VISIBLE);
                groupVisibility.put(infoImageDataBean, recyclerViewChild.getVisibility());
            }
        });


    }


    /**
     * Receives the shared URL list after every selection change in any group.
     */
    interface OnSelectedNumCallBack {
        void onSelectedNumCallBack(ArrayList<String> data);

    }

}
