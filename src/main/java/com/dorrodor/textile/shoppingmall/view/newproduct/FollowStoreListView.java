/*
 * Pull-to-refresh list of followed stores and their goods, fetched ten stores per request through
 * GoodsMiners.getFavoriteGoods. createAdapter wires the clicks: the header opens store detail, a
 * child opens goods detail and the footer toggles expansion. A refresh resets paging to 1, and a
 * load-more asks for the next page through requestedPage. getDataFromMiner then commits that page
 * and works out hasMore from the server total, which hasMoreData reports.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.FavoriteModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.tools.BackTotopUtil;

import java.util.ArrayList;

public class FollowStoreListView extends PTRListDataView2<FavoriteModel.Store> {

    public FollowStoreListView(@NonNull Context context) {
        this(context, null);
    }

    public FollowStoreListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Assigned by createAdapter during the superclass constructor. It has no initializer, so that
     * assignment is not overwritten afterwards.
     */
    FollowStoreAdapter goodsListAdapter;

    @Override
    protected GroupedListAdapter<FavoriteModel.Store> createAdapter() {
        goodsListAdapter = new FollowStoreAdapter(getContext());
        goodsListAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // The group position maps directly to the store, whose store_id opens its detail
                // page.
                FavoriteModel.Store store = goodsListAdapter.dataGetAll().get(groupPosition);
                holder.itemView.getContext().startActivity(StoreDetailActivity.getIntent(holder.itemView.getContext(), store.store_id));
            }
        });

        goodsListAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // childPosition indexes goods_list directly, which is valid because the visible
                // children are its leading entries.
                FavoriteModel.Store store = goodsListAdapter.dataGetAll().get(groupPosition);
                FavoriteModel.Store.Goods goods = store.goods_list.get(childPosition);
                getContext().startActivity(GoodsDetailActivity.getIntent(getContext(), goods.goods_id));
            }
        });
        goodsListAdapter.setOnFooterClickListener(new GroupedRecyclerViewAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                FavoriteModel.Store store = goodsListAdapter.dataGetAll().get(groupPosition);
                // The flag is flipped before notifyGroupChanged so the adapter recounts the
                // children and rebinds the footer with the new text.
                store.isExpand = !store.isExpand;
                goodsListAdapter.notifyGroupChanged(groupPosition);
                // Scrolls to the group's header, so after a long group collapses its start stays
                // in view.
                getRecyclerView().scrollToPosition(adapter.getPositionForGroupHeader(groupPosition));
            }
        });
        return goodsListAdapter;
    }

    @Override
    protected View createAdapterView(GroupedListAdapter<FavoriteModel.Store> adapter) {
        View adapterView = super.createAdapterView(adapter);
        // Adds a back-to-top icon to the RecyclerView inside the container built by the
        // superclass.
        BackTotopUtil.attachBackToTopWithIcon(getRecyclerView(adapterView), R.drawable.ic_top);
        return adapterView;
    }

    /**
     * The last page whose data arrived; load-more builds on it.
     */
    private int page = 1;
    private int requestedPage = 1;
    /**
     * Starts true so the first load-more is allowed before any response has arrived.
     */
    private boolean hasMore = true;

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // requestedPage names the page being loaded; page advances only once its data arrives.
        requestedPage = page + 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("page",requestedPage);
        params.put("page_size", 10);
        DataMiner dataMiner = ZData.getMiner(GoodsMiners.class).getFavoriteGoods(params, observer);
        // Caching is off for both request kinds, so each refresh or load-more fetches fresh data.
        dataMiner.setCacheEnabled(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Both counters reset, so a refresh after several load-mores starts again from the first
        // page.
        page = 1;
        requestedPage = 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        params.put("page_size", 10);
        DataMiner dataMiner = ZData.getMiner(GoodsMiners.class).getFavoriteGoods(params, observer);
        dataMiner.setCacheEnabled(false);
        return dataMiner;
    }

    @Override
    protected ArrayList<FavoriteModel.Store> getDataFromMiner(DataMiner dataMiner) {
        FavoriteModel responseData = ((GoodsMiners.FavoriteEntity) dataMiner.getData()).getResponseData();
        int total = responseData.total;
        // The requested page is committed only here, once its data is parsed.
        page = requestedPage;
        // Uses the same page size of 10 as the requests. With total 25, pages 1 and 2 give 10 and
        // 20, both below 25, so more data remains; page 3 gives 30 and stops.
        hasMore = page * 10 < total;
        return responseData.data;
    }

    @Override
    protected boolean hasMoreData(ArrayList<FavoriteModel.Store> data) {
        // The data argument is ignored; the answer comes only from the last parsed total.
        return hasMore;
    }

}
