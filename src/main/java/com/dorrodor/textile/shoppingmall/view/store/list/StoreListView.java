/*
 * Goods list for a store, shown as a two-column staggered grid, that loads pages of 10 through
 * GoodsMiners.getGoodsList2 with the request parameters held in arrayMap. A refresh loads page 1,
 * and each load-more asks for the page after the last one read. getDataFromMiner commits the
 * requested page once its answer arrives. setKeyword replaces the parameters and refreshes, and
 * tapping a goods item opens its link through Router.
 */
package com.dorrodor.textile.shoppingmall.view.store.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

public class StoreListView extends PTRListDataView<Goods> {

    private StoreAdapter storeAdapter;
    /**
     * Request parameters sent with every page. The map is null until setStoreId or setKeyword
     * runs, and each of them replaces it whole.
     */
    private ArrayMap<String, String> arrayMap;

    /**
     * Page numbers start at 1. Refresh resets the page to 1, and load-more increments it once its
     * answer is read, so the first load-more asks for page 2.
     */
    private int  page  = 1;
    /**
     * Page of the request in flight, copied into page when its answer is read.
     */
    private int requestPage;

    public StoreListView(Context context) {
        this(context, null);
    }

    public StoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanRefresh(false);

        // This call does nothing unless createAdapter has already run and set storeAdapter.
        asGridView();
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver callBack) {
        page = 1;
        requestPage = 1;
        DataMiner dataMiner = ZData.getMiner(GoodsMiners.class).getGoodsList2(page,10,arrayMap,callBack);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callBack) {
        // For example, with page 3 already read this asks for page 4, and page stays 3 until that
        // answer is read.
        requestPage = page + 1;
        DataMiner dataMiner = ZData.getMiner(GoodsMiners.class).getGoodsList2(requestPage, 10, arrayMap, callBack);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected RecyclerViewBaseAdapter<Goods,?> createAdapter() {
        storeAdapter = new StoreAdapter();
        storeAdapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(View view, Goods data, int postion) {
                Router.open(getContext(),data.getHref()); }
        });
        return storeAdapter;
    }

    public void setStoreId(String storeId) {
        // Replaces every earlier parameter, including any sort keys, and does not refresh.
        arrayMap = new ArrayMap<>();
        arrayMap.put("store_id", storeId);
    }

    /**
     * Builds a new parameter map with the store id, show_type 2, and the sort key and order only
     * when they are non-empty, then reloads from page 1.
     */
    public void setKeyword(String storeId, String sortKey, String order) {
        arrayMap = new ArrayMap<>();
        arrayMap.put("store_id", storeId);
        if (!TextUtils.isEmpty(sortKey)) {
            arrayMap.put("orderkey", sortKey);
        }

        if (!TextUtils.isEmpty(order)) {
            arrayMap.put("order", order);
        }
        arrayMap.put("show_type", "2");
        refresh();
    }

    public void asGridView() {
        if (storeAdapter == null) {
            return;
        }
        storeAdapter.setItemBgSelector(R.drawable.ui_transparent_bg_selector);
        storeAdapter.asGrid();
        // Lays the items out in two columns.
        asStaggered(2, null);
        storeAdapter.notifyDataSetChanged();
    }

    @Override
    protected ArrayList<Goods> getDataFromMiner(DataMiner miner) {
        // Commits the page even when the answer has no entity or data; in that case the method
        // returns null.
        page = requestPage;
        GoodsMiners.GoodsListEntity2 entity = (GoodsMiners.GoodsListEntity2) miner.getData();
        if (entity != null) {
            GoodsModel data = entity.getResponseData();
            if (data != null) {
                return data.getDatas();
            }
        }
        return null;
    }
}
