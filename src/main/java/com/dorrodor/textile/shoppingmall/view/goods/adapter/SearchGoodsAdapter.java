/*
 * Lists goods found by search as grid cells showing image, name, price, shop, view count and
 * search time. Each cell's views are injected into a view holder by ButterKnife when the holder is
 * created. Binding then only copies fields of the search result into those views.
 */
package com.dorrodor.textile.shoppingmall.view.goods.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.SearchGoods;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;

public class SearchGoodsAdapter extends RecyclerViewBaseAdapter<SearchGoods, SearchGoodsAdapter.GoodsViewHolder> {


    @Override
    protected void onBindDataViewHolder(GoodsViewHolder itemHolder, SearchGoods goods, int position) {
        // Glide shows the default background drawable until the image loads, so a recycled cell
        // does not keep showing the previous goods' picture.
        Glide.with(itemHolder.itemView.getContext()).load(goods.goods_image_url)
                .placeholder(R.drawable.bg_default).into(itemHolder.ivGoodsImage);
        itemHolder.tvGoodsName.setText(goods.goods_name);
        // The price text is passed through StringUtil.removeYenSign before display.
        itemHolder.tvPrice.setText(StringUtil.removeYenSign(goods.goods_price));
        // The shop text is set to empty when there is no store info, so a recycled cell does not
        // keep the previous shop name.
        if (goods.storeinfo != null) {
            itemHolder.tv_shop.setText(goods.storeinfo.store_name);
        } else {
            itemHolder.tv_shop.setText("");
        }
        // The click count is followed by "在看", e.g. 37 shows "37在看".
        itemHolder.tv_goods_views.setText(goods.goods_click + "在看");
        itemHolder.tvTime.setText(goods.search_by_img_date_app);
    }

    @Override
    protected GoodsViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.item_search_goods_grid, null);
        return new GoodsViewHolder(itemView);
    }

    /**
     * The fields are package-private so the generated binding class can assign them. They are null
     * until ButterKnife.bind runs in the constructor.
     */
    public static class GoodsViewHolder extends SimpleViewHolder {

        @BindView(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @BindView(R.id.iv_vip)
        ZImageView iv_vip;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_shop)
        TextView tv_shop;
        @BindView(R.id.tv_goods_views)
        TextView tv_goods_views;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
