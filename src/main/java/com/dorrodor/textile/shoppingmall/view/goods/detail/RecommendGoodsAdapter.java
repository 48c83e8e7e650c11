/*
 * Binds recommended goods to a recycler list. Each row shows the goods image with rounded corners
 * and its price, and tapping the row opens the item's href through Router.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.PhpRecommendGoodsModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

public class RecommendGoodsAdapter extends RecyclerViewWrarBaseAdapter<PhpRecommendGoodsModel.RecommendBean, SimpleViewHolder> {
    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with no parent, so the layout_ attributes on the item layout's root
        // are not applied.
        View inflate = View.inflate(parent.getContext(), R.layout.item_recommend_goods, null);
        return new SimpleViewHolder(inflate);
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, PhpRecommendGoodsModel.RecommendBean data, int dataIndex) {
        ZImageView iv_goods_image = ViewUtil.findView(holder.itemView, R.id.iv_goods_image);
        TextView tv_price = ViewUtil.findView(holder.itemView, R.id.tv_price);

        // The corner radius is 8dp, converted to pixels for the screen density.
        iv_goods_image.asRoundRect(DensityUtil.dpToPx(holder.itemView.getContext(), 8.0F)).load(data.getGoods_image());
        // The price string passes through normalizeYenSign before it is shown.
        tv_price.setText(StringUtil.normalizeYenSign(data.getGoods_price()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The href comes from the data item bound to this row, read at the time of the
                // tap.
                Router.open(holder.itemView.getContext(), data.getHref());
            }
        });
    }
}
