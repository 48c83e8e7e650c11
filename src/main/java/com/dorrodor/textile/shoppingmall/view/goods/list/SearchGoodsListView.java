/*
 * Shows goods search results in a pull-to-refresh list, using the framework's staggered layout.
 * For a refresh or a load-more, the framework asks this view for a DataMiner that calls
 * GoodsMiners.searchGoods. It then reads the finished miner through getDataFromMiner, which
 * unwraps the entity and model into the goods list. An optional OnRefreshListener hears when a
 * pull starts and how many goods each response held. encodeImageUrl must be set before a request
 * is built, because each miner copies it into its parameters when it is created.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.model.SearchGoods;
import com.dorrodor.textile.shoppingmall.model.SearchGoodsModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.adapter.SearchGoodsAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;

import java.util.ArrayList;

public class SearchGoodsListView extends PTRListDataView<SearchGoods> {
    SearchGoodsAdapter goodsAdapter;
    boolean hasMoreData = false;
    public String encodeImageUrl;

    public SearchGoodsListView(Context context) {
        this(context, null);
    }



    public SearchGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout mode is set in the constructor, before the framework creates the adapter or
        // loads any data.
        asStaggered(2, null);
    }

    @Override
    protected ArrayList<SearchGoods> getDataFromMiner(DataMiner miner) {
        // A missing entity or model comes back as null; the listener is told 0 in that case, so it
        // always gets a count.
        ArrayList<SearchGoods> dataList = getGoodsList(miner);
        if(onRefreshListener!=null){
            onRefreshListener.onCallBackData(dataList != null ? dataList.size(): 0);
        }
        return dataList;
    }

    @Override
    protected boolean hasMoreData(ArrayList<SearchGoods> dataList) {
        // The answer comes from the hasMoreData field, not from the size of the page just
        // received.
        return hasMoreData;
    }

    @Override
    protected RecyclerViewBaseAdapter<SearchGoods, ?> createAdapter() {
        goodsAdapter = new SearchGoodsAdapter();
        goodsAdapter.setItemBgSelector(Color.TRANSPARENT);
        // The click listener is attached once, when the adapter is created, and opens the detail
        // screen for the tapped item's goods_id.
        goodsAdapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<SearchGoods>() {
            @Override
            public void onItemClick(View view, SearchGoods bean, int position) {
                getContext().startActivity(GoodsDetailActivity.getIntent(getContext(), bean.goods_id));
            }
        });
        return goodsAdapter;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        // Refresh and load-more send the same two parameters, so both build the same search
        // request.
        paramMap.put("isMaterial","0");
        paramMap.put("encodeImageUrl",encodeImageUrl);
        DataMiner dataMiner = ZData.create(GoodsMiners.class).searchGoods(paramMap, observer);
        // The miner's own loading display is turned off for both kinds of request.
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        paramMap.put("isMaterial","0");
        paramMap.put("encodeImageUrl",encodeImageUrl);
        DataMiner dataMiner = ZData.create(GoodsMiners.class).searchGoods(paramMap, observer);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    /**
     * The cast assumes searchGoods stores a SearchGoodsEntity as the miner's data. A null entity
     * or a null response model gives null instead of an empty list.
     */
    private ArrayList<SearchGoods> getGoodsList(DataMiner dataMiner) {
        GoodsMiners.SearchGoodsEntity goodsEntity = (GoodsMiners.SearchGoodsEntity) dataMiner.getData();
        if (goodsEntity == null) {
            return null;
        }
        SearchGoodsModel searchGoodsModel = goodsEntity.getResponseData();
        if (searchGoodsModel == null) {
            return null;
        }
        return searchGoodsModel.goods_list;
    }

    @Override
    public void onPtrRefresh() {
        // The listener is told before super starts the refresh, so it sees onRefresh ahead of the
        // matching onCallBackData.
        if(onRefreshListener!=null){
            onRefreshListener.onRefresh();
        }
        super.onPtrRefresh();
    }

    private OnRefreshListener onRefreshListener;

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * onRefresh fires when a pull begins; onCallBackData gets the goods count of each response, or
     * 0 when it held none.
     */
    public interface OnRefreshListener {
        void onRefresh();
        void onCallBackData(int size);
    }
}
