/*
 * Shows a list of advert images as fixed-size squares in a horizontal RecyclerView and opens an
 * advert's url when it is tapped. The adapter is built once in the constructor. bind replaces its
 * whole list with the model's ads and notifies it.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.AdvListModel;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;

/**
 * One page of the feature pager: the ads of one advert group in a horizontal strip. Tapping an ad
 * opens its url.
 */
class FeaturePagerView extends ZRecyclerView implements Bindable<AdvListModel> {

    private final RecyclerViewBaseAdapter<AdvListModel.ContentBeanX, SimpleViewHolder> adapter;

    public FeaturePagerView(Context context) {
        super(context);
        // Side of each square item in pixels. On a density-2 screen, 110 dp gives about 220 px.
        final int itemWidth = DensityUtil.dip2px(context, 110);
        RecyclerViewUtil.setHorizontalListLayout(this, DensityUtil.dip2px(context, 8));
        adapter = new RecyclerViewBaseAdapter<AdvListModel.ContentBeanX, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                ZImageView imageView = new ZImageView(parent.getContext());
                // The placeholder shows until load fills the image. Holders are recycled, so each
                // bind loads the picture of the item now in that position.
                imageView.placeholder(R.drawable.bg_default);
                // RecyclerView.LayoutParams is used because the item's parent is this
                // RecyclerView. Equal width and height make every cell itemWidth by itemWidth.
                imageView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemWidth));
                return new SimpleViewHolder(imageView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, AdvListModel.ContentBeanX data, int position) {
                ((ZImageView) holder.itemView).load(data.getPic());
            }
        };
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<AdvListModel.ContentBeanX>() {
            @Override
            public void onItemClick(View view, AdvListModel.ContentBeanX data, int position) {
                // The url of the tapped ContentBeanX is passed to HrefHelper.openHref together
                // with this view's context.
                HrefHelper.openHref(getContext(), data.getUrl());
            }
        });
        setAdapter(adapter);
    }

    @Override
    public void bind(AdvListModel data) {
        // Replaces rather than appends, so binding another group shows only that group's ads.
        adapter.dataSetAndNotify(data.getAds());
    }
}
