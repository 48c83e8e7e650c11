/*
 * Shows the chosen color variants of a goods item, each with its image, title and a nested list of
 * the sizes picked for it. The size lists come from a map that the owner must pass in before any
 * row is bound. Each row builds its own child adapter, holding only the sizes whose picked count
 * is above zero.
 */
package com.dorrodor.textile.shoppingmall.view.goods.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecColorModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSizeModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：选择商品 适配器
 */
public class SelectGoodsAdapter extends RecyclerViewBaseAdapter<GoodsSpecColorModel, SimpleViewHolder> {

    /**
     * Keyed by a color's sp_value_id and holding that color's sizes. It is read on every bind
     * without a null check, so setGoodsSpecSizeMap must be called before the list is shown.
     */
    private HashMap<String, ArrayList<GoodsSpecSizeModel>> goodsSpecSizeMap;

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_select_goods_view, null);
        return new SimpleViewHolder(view);
    }

    public void setGoodsSpecSizeMap(HashMap<String, ArrayList<GoodsSpecSizeModel>> goodsSpecSizeMap) {
        this.goodsSpecSizeMap = goodsSpecSizeMap;
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder itemHolder, GoodsSpecColorModel goodsModel, int position) {
        TextView tvTitle = ViewUtil.findView(itemHolder.itemView, R.id.tv_title);
        ZImageView zImageView = ViewUtil.findView(itemHolder.itemView, R.id.z_image_view);
        RecyclerView recyclerViewChild = ViewUtil.findView(itemHolder.itemView, R.id.recycler_view_child);
        // A fresh child adapter and layout are set on each bind, so a recycled row never shows
        // sizes from another color.
        RecyclerViewBaseAdapter<GoodsSpecSizeModel, SimpleViewHolder> adapter = new SelectGoodsChildAdapter();
        recyclerViewChild.setHasFixedSize(true);
        // Nested scrolling is turned off so the inner size list does not scroll on its own inside
        // the outer list.
        recyclerViewChild.setNestedScrollingEnabled(false);
        recyclerViewChild.setAdapter(adapter);
        RecyclerViewUtil.setVerticalListLayout(recyclerViewChild, 0);
        // Sizes are filtered by picked count. For sizes S with 2, M with 0 and L with 1, the child
        // list shows S and L. When the map has no entry for the color, or the list is empty, the
        // child adapter gets no data and the nested list stays blank.
        if (goodsSpecSizeMap.containsKey(goodsModel.sp_value_id)) {
            ArrayList<GoodsSpecSizeModel> goodsSpecSizeModels = goodsSpecSizeMap.get(goodsModel.sp_value_id);
            if (ListUtil.isNotEmpty(goodsSpecSizeModels)) {
                ArrayList<GoodsSpecSizeModel> childModel = new ArrayList<>();
                for (GoodsSpecSizeModel goodsSpecSizeModel : goodsSpecSizeModels) {
                    if (goodsSpecSizeModel.sp_select_num > 0) {
                        childModel.add(goodsSpecSizeModel);
                    }
                }
                adapter.dataSetAndNotify(childModel);
            }
        }

        tvTitle.setText(goodsModel.sp_title);
        // The image corners are rounded with a radius of 4dp, converted to pixels for the current
        // screen density.
        zImageView.asRoundRect(DensityUtil.dpToPx(itemHolder.itemView.getContext(), 4.0F)).load(goodsModel.sp_image);
    }

}
