/*
 * Binds goods-ranking rows: each shows the image, name, heat score, price and a rank number one
 * above its position. The first three positions get a top badge and their own set of backgrounds,
 * and all later rows share a fourth set. Tapping the row opens the goods detail and tapping the
 * similar-goods button starts an image search. Each tap also sends a usage report through
 * rankGoodsUseData, which shows no loading or error feedback.
 */
package com.dorrodor.textile.shoppingmall.view.ranklist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.model.home.GoodsRankList;
import com.dorrodor.textile.shoppingmall.service.HomeMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ActivityFunction;

public class GoodsRankingAdapter extends RecyclerViewBaseAdapter<GoodsRankList.DataBean, SimpleViewHolder> {

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.goods_ranking_goods_item, null);
        return new SimpleViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, GoodsRankList.DataBean dataBean, int position) {
        View llRanking = ViewUtil.findView(holder.itemView, R.id.ll_ranking);
        View llLayout = ViewUtil.findView(holder.itemView, R.id.layout);

        ZImageView ivGoodsImage = ViewUtil.findView(holder.itemView, R.id.iv_goods_image);
        TextView tvGoodsTitle = ViewUtil.findView(holder.itemView, R.id.tv_goods_name);

        TextView tvHot = ViewUtil.findView(holder.itemView, R.id.tv_hot);
        TextView tvGoodsPrice = ViewUtil.findView(holder.itemView, R.id.tv_goods_price);
        TextView tvFindGoodsSimilar = ViewUtil.findView(holder.itemView, R.id.tv_find_same_kind);

        TextView tvTop = ViewUtil.findView(holder.itemView, R.id.tv_top);
        TextView tvRanking = ViewUtil.findView(holder.itemView, R.id.tv_ranking);

        // Corners are rounded by 8dp converted to pixels for the row's context.
        ivGoodsImage.asRoundRect(DensityUtil.dpToPx(holder.itemView.getContext(), 8)).load(dataBean.getGoods_image());

        tvGoodsTitle.setText(dataBean.getGoods_name());
        tvHot.setText("热度" + dataBean.getScore());
        // Only positions 0, 1 and 2 show the top badge.
        tvTop.setVisibility(position <= 2 ? View.VISIBLE : View.GONE);
        // The int addition runs before the string join, so position 9 shows "10" and not "91".
        tvRanking.setText(position + 1 + "");
        tvGoodsPrice.setText("¥" + dataBean.getGoods_price());

        // Every branch sets all three backgrounds, so a recycled row never keeps a medal style
        // from an earlier position.
        if (position == 0) {
            llRanking.setBackgroundResource(R.mipmap.icon_ranking1_tv_bg);
            tvFindGoodsSimilar.setBackgroundResource(R.drawable.bg_rect_gradient_0000_12_ff9f02_ffe716);
            llLayout.setBackgroundResource(R.drawable.bg_rect_gradient_1000_8_fff419_ff9b01);
        } else if (position == 1) {
            llRanking.setBackgroundResource(R.mipmap.icon_ranking2_tv_bg);
            tvFindGoodsSimilar.setBackgroundResource(R.drawable.bg_rect_gradient_0000_12_889bbf_bdd3ff);
            llLayout.setBackgroundResource(R.drawable.bg_rect_gradient_1000_8_bbd1fd_899cc1);
        } else if (position == 2) {
            llRanking.setBackgroundResource(R.mipmap.icon_ranking3_tv_bg);
            tvFindGoodsSimilar.setBackgroundResource(R.drawable.bg_rect_gradient_0000_12_996956_e8c8b0);
            llLayout.setBackgroundResource(R.drawable.bg_rect_gradient_1000_8_e5c5ad_9b6b58);
        } else {
            llRanking.setBackgroundResource(R.mipmap.icon_ranking4_tv_bg);
            tvFindGoodsSimilar.setBackgroundResource(R.drawable.bg_rect_gradient_0000_12_d19454_f2dcae);
            llLayout.setBackgroundResource(R.drawable.bg_rect_gradient_1000_8_fff3da_ffebc4);
        }


        tvFindGoodsSimilar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityFunction.searchGoodsByImage(v.getContext(), dataBean.getGoods_image());
                // Reports this tap with incr_type 6; the row tap below reports 5.
                rankGoodsUseData(dataBean, 6);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id is turned into a string for the detail intent.
                v.getContext().startActivity(GoodsDetailActivity.getIntent(v.getContext(), dataBean.getGoods_id() + ""));
                rankGoodsUseData(dataBean, 5);
            }
        });
    }


    /**
     * Sends one usage event built from the bean's commonid, category, rank type, type, ranking and
     * date, plus the given incrType. The request runs with loading and error display turned off,
     * and its success callback does nothing.
     */
    private void rankGoodsUseData(GoodsRankList.DataBean data, int incrType) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("goods_commonid", data.getGoods_commonid());
        params.put("gc_id", data.getGc_id());
        params.put("rank_type", data.getRank_type());
        params.put("type", data.getType());
        params.put("ranking", data.getRanking());
        params.put("date", data.getDate());
        params.put("incr_type", incrType);

        DataMiner dataMiner = ZData.getMiner(HomeMiners.class).rankGoodsUseData(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.setShowError(false);
        dataMiner.execute();
    }
}
