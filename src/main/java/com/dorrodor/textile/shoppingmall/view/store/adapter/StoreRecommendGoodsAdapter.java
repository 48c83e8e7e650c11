/*
 * Renders recommended goods as tiles. Each tile has a rounded image, a price passed through
 * StringUtil.normalizeYenSign, and the sale info text. A tap anywhere on a tile hands its href to
 * Router. Views come from item_store_recommend_goods and are looked up again on every bind.
 */
package com.dorrodor.textile.shoppingmall.view.store.adapter;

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

public class StoreRecommendGoodsAdapter extends RecyclerViewWrarBaseAdapter<PhpRecommendGoodsModel.RecommendBean,SimpleViewHolder> {
    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(),R.layout.item_store_recommend_goods,null);
        return new SimpleViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(final SimpleViewHolder holder, final PhpRecommendGoodsModel.RecommendBean recommendBean, int position) {
        ZImageView iv_goods_image=ViewUtil.findView(holder.itemView,R.id.iv_goods_image);
        TextView tv_price=ViewUtil.findView(holder.itemView,R.id.tv_price);
        TextView tv_memo=ViewUtil.findView(holder.itemView,R.id.tv_memo);
        // The 8 dp corner radius is converted to pixels for the screen density, and the rounding
        // is set before load so it applies to this image.
        iv_goods_image.asRoundRect(DensityUtil.dip2px(holder.itemView.getContext(),8.0F)).load(recommendBean.getGoods_image());
        tv_price.setText(StringUtil.normalizeYenSign(recommendBean.getGoods_price()));
        // The listener is replaced on every bind, so a recycled row routes to the href of the item
        // now shown rather than the previous one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open(holder.itemView.getContext(),recommendBean.getHref());
            }
        });
        // Sale info is set after the click listener, with no dependency between the two steps.
        tv_memo.setText(recommendBean.getSale_info());
    }
}
