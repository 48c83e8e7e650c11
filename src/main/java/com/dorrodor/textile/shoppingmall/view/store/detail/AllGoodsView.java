/*
 * Lays out a store's category list beside a paged goods list. The two are linked by the request
 * parameters in arrayMap. bind stores store_id and loads the categories, then selects a default.
 * Selecting a category writes stc_id and calls cleanAndReload on the goods list. As MinerProvider,
 * this view gives the goods list a miner for each page, built from arrayMap, and pulls the goods
 * out of a finished miner.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreGoodsCategory;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreDetailCategoryAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

public class AllGoodsView extends LinearLayout implements Bindable<StoreDetailModel>, StoreGoodsListView.MinerProvider {
    @BindView(R2.id.rv_category)
    ZRecyclerView rvCategory;
    @BindView(R2.id.rv_goods_list)
    StoreGoodsListView rvGoodsList;

    private StoreDetailCategoryAdapter categoryAdapter;
    /**
     * Request parameters, under the keys "store_id" and "stc_id". Each miner is built from this
     * map, so a value put here affects only requests created after the put.
     */
    private ArrayMap<String, String> arrayMap;

    public AllGoodsView(Context context) {
        this(context, null);
    }

    public AllGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_store_detail_all_goods, this);
        ButterKnife.bind(this);
        arrayMap = new ArrayMap<>();
        // Pull-to-refresh is off. Reloads happen only through category selection.
        rvGoodsList.setCanRefresh(false);
        RecyclerViewUtil.setVerticalListLayout(rvCategory, 0xFFF2F2F2);
        categoryAdapter = new StoreDetailCategoryAdapter();
        categoryAdapter.setOnSelectedCallBack(new StoreDetailCategoryAdapter.OnSelectedCallBack() {
            @Override
            public void onSelected(int index1, int index2, StoreGoodsCategory bean) {
                // Overwrites any earlier stc_id, so only one category filters the list at a time.
                // index1 and index2 are not used.
                arrayMap.put("stc_id", bean.getStc_id());
                rvGoodsList.cleanAndReload();
            }
        });
        rvCategory.setAdapter(categoryAdapter);

        rvGoodsList.asListView(new ListDivider(getContext(),
                LinearLayout.VERTICAL, DensityUtil.dip2px(getContext(), 5.0F),
                getResources().getColor(R.color.common_bg_dark)));
        // Must run after asListView so the list asks this view for its miners.
        rvGoodsList.setProvider(this);
    }

    @Override
    public void bind(StoreDetailModel data) {
        // A null model changes nothing and leaves the previous categories and parameters in place.
        if (data == null) return;

        // Without storeinfo, any store_id from an earlier bind stays in the map.
        if (data.getStoreinfo() != null) {
            arrayMap.put("store_id", data.getStoreinfo().getStore_id());
        }

        // The category column is hidden when the store has no classes.
        rvCategory.setVisibility(ListUtil.isNotEmpty(data.getStore_class()) ? View.VISIBLE : View.GONE);
        // The expand state is sized to the class count before the data and the default selection
        // are applied.
        categoryAdapter.initExpandState(ListUtil.size(data.getStore_class()));
        categoryAdapter.dataSet(data.getStore_class());
        categoryAdapter.setSelectedDefault();
    }

    @Override
    public DataMiner createRefreshMiner(int page, DataMiner.DataMinerObserver callback) {
        // Requests pages of 10 items with the shared parameters. setShowLoading(false) turns off
        // the miner's loading display.
        DataMiner miner = ZData.create(GoodsMiners.class).getGoodsList2(page, 10, arrayMap, callback);
        miner.setShowLoading(false);
        return miner;
    }

    @Override
    public ArrayList<Goods> getGoodsList(DataMiner miner) {
        // The cast assumes the miner came from createRefreshMiner. Null is returned when the
        // entity or its response data is missing.
        GoodsMiners.GoodsListEntity2 entity = (GoodsMiners.GoodsListEntity2) miner.getData();
        if (entity == null) return null;
        GoodsModel responseData = entity.getResponseData();
        if (responseData == null) return null;
        return responseData.getDatas();
    }

}
