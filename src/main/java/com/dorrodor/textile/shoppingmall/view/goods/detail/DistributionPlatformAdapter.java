/*
 * Fills each row of a list with one distribution platform, showing the platform's image with
 * rounded corners and its name beside it.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.AllDistributionPlatformModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class DistributionPlatformAdapter extends RecyclerViewWrarBaseAdapter<AllDistributionPlatformModel,SimpleViewHolder> {

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Because the view is inflated with a null parent, layout_* attributes on the root of the
        // row layout are not applied.
        View v = View.inflate(parent.getContext(), R.layout.item_distribution_platform,null);
        return new SimpleViewHolder(v);
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, AllDistributionPlatformModel allDistributionPlatformModel, int dataIndex) {
        ZImageView imageView = ViewUtil.findView(holder.itemView,R.id.iv_image);
        TextView title = ViewUtil.findView(holder.itemView,R.id.tv_title);
        // The 4dp radius is converted to pixels for the device's density, so the corners look
        // alike on every screen.
        imageView.asRoundRect(DensityUtil.dipToPx(holder.itemView.getContext(),4)).load(allDistributionPlatformModel.getImg());
        title.setText(allDistributionPlatformModel.getName());
    }
}
