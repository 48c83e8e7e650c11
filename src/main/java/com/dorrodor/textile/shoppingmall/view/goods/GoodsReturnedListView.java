/*
 * Tracks paging with two counters. page is the last page received, and requestPage is the page
 * being asked for. A refresh resets both to 1, and a load-more asks for page + 1. page moves to
 * requestPage only inside getDataFromMiner, once a response is being read. Every request sends all
 * five filter strings as they currently stand.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrodor.textile.shoppingmall.model.goods.GoodsReturnedListModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.adapter.GoodsReturnedListAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;

import java.util.ArrayList;

/**
 * Paged list of returned goods, filtered by store name, goods name, return number, unique goods
 * code or order number (setSearchData; applies on the next load). A page shorter than PAGE_SIZE
 * is the last.
 */
public class GoodsReturnedListView extends PTRListDataView<GoodsReturnedListModel.DataBean> {
    private static final int PAGE_SIZE = 20;

    /**
     * Last page whose response has been read; starts at 1.
     */
    private int page = 1;
    /**
     * Page number the next miner sends; set just before each miner is built.
     */
    private int requestPage;
    /**
     * The filters start as empty strings rather than null, and setSearchData stores whatever it is
     * given, including null.
     */
    private String storeName = "";
    private String goodsName = "";
    private String refundSn = "";
    private String uniqueCode = "";
    private String orderSn = "";

    public GoodsReturnedListView(Context context) {
        this(context, null);
    }

    public GoodsReturnedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSearchData(String storeName, String goodsName, String refundSn, String uniqueCode, String orderSn) {
        this.storeName = storeName;
        this.goodsName = goodsName;
        this.refundSn = refundSn;
        this.uniqueCode = uniqueCode;
        this.orderSn = orderSn;
    }

    @Override
    protected RecyclerViewBaseAdapter<GoodsReturnedListModel.DataBean, ?> createAdapter() {
        return new GoodsReturnedListAdapter();
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        page = 1;
        requestPage = 1;
        return createMiner(observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Example: once pages 1 and 2 have been read, page is 2, so this requests page 3.
        requestPage = page + 1;
        return createMiner(observer);
    }

    private DataMiner createMiner(DataMiner.DataMinerObserver observer) {
        DataMiner miner = ZData.create(GoodsMiners.class).getGoodsReturnedList(requestPage, PAGE_SIZE,
                storeName, goodsName, refundSn, uniqueCode, orderSn, observer);
        miner.setShowLoading(false);
        return miner;
    }

    @Override
    protected boolean hasMoreData(ArrayList<GoodsReturnedListModel.DataBean> data) {
        // Example with PAGE_SIZE 20: a page of 20 rows means another may exist, while 13 rows or
        // null means the end. If the total is an exact multiple of 20, one extra request is made
        // and comes back short.
        return data != null && data.size() >= PAGE_SIZE;
    }

    @Override
    protected ArrayList<GoodsReturnedListModel.DataBean> getDataFromMiner(DataMiner miner) {
        // This runs before the null checks, so page advances even when the response carries no
        // list.
        page = requestPage;
        GoodsMiners.GoodsReturnedListEntity entity = (GoodsMiners.GoodsReturnedListEntity) miner.getData();
        GoodsReturnedListModel model = entity == null ? null : entity.getResponseData();
        return model == null ? null : model.getData();
    }
}
