/*
 * Shows a two-column staggered grid of goods, loaded page by page at ten per request, for one of
 * two lists chosen by type. Refresh and load-more both build their request through getMiners from
 * the current filter fields and requestPage. When the answer arrives, getDataFromMiner moves
 * requestPage into page, and getGoodsList reads the goods, the server time and the total count.
 * That total sets hasMore, which hasMoreData returns to stop further loading. setType must run
 * before any request, because getMiners branches on type and setType also resets orderkey.
 */
package com.dorrodor.textile.shoppingmall.view.aweek;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.NewGoodsModel;
import com.dorrodor.textile.shoppingmall.service.AWeekMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.textile.common.tools.BackTotopUtil;

import java.util.ArrayList;

/**
 * Description:一周活动商品列表
 */
public class AweekGoodsListView extends PTRListDataView<NewGoodsModel.DataBean> {
    /**
     * 一周新品
     */
    public static final String WEEK_NEW_GOODS = "week_new_goods";
    /**
     * 根据销量排序
     */
    public static final String WEEK_HOT_GOODS = "week_hot_goods";

    /**
     * Kept from createAdapter so that each result can pass the server time and the list type to
     * it.
     */
    private AWeekGoodsListAdapter goodsListAdapter;



    /**
     * Last page whose answer was read, while requestPage is the page being asked for.
     */
    private int page = 1;
    private int requestPage;
    private String type;
    //一级分类id
    private String gc_id;
    //最低价格
    private String minprice ;
    //最高价格
    private String maxprice;
    /**
     * Defaults until setOrder or setType replaces them; setType overwrites orderkey, so a custom
     * key has to be set after it.
     */
    private String orderkey = "num";
    private String order = "desc";
    private boolean hasMore;

    @Override
    protected ArrayList<NewGoodsModel.DataBean> getDataFromMiner(DataMiner miner) {
        page = requestPage;
        return getGoodsList(miner);
    }

    public AweekGoodsListView(Context context) {
        this(context, null);
    }

    public AweekGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asGridView();
    }

    /**
     * 设置一级分类id
     */
    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    /**
     * 设置价格范围
     */
    public void setPrice(String minprice ,String maxprice){
        this.minprice = minprice;
        this.maxprice = maxprice;
    }

    /**
     * 设置排序
     */
    public void setOrder(String orderKey , String order){
        this.orderkey = orderKey;
        this.order = order;
    }

    public String getMinprice() {
        return minprice;
    }

    public String getMaxprice() {
        return maxprice;
    }

    public String getGc_id() {
        return gc_id;
    }

    /**
     * Does nothing until an adapter exists; otherwise it sets the transparent item background and
     * a two-column staggered layout, then redraws.
     */
    public void asGridView() {
        if (goodsListAdapter == null) {
            return;
        }

        goodsListAdapter.setItemBgSelector(R.drawable.ui_transparent_bg_selector);
        asStaggered(2, null);
        goodsListAdapter.notifyDataSetChanged();

    }

    @Override
    protected View createAdapterView(RecyclerViewBaseAdapter<NewGoodsModel.DataBean, ?> adapter) {
        View view = super.createAdapterView(adapter);
        BackTotopUtil.attachBackToTop(getRecyclerView(view));
        return view;
    }

    private final int PAGE_SIZE = 10;
    private long curTime;

    @Override
    protected RecyclerViewBaseAdapter<NewGoodsModel.DataBean, ?> createAdapter() {
        goodsListAdapter = new AWeekGoodsListAdapter();
        return goodsListAdapter;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // A refresh puts both counters back to 1, so a following load-more asks for page 2.
        page = 1;
        requestPage = 1;
         return getMiners(observer);

    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // getMiners reads requestPage; page takes it once the answer is read, so getGoodsList
        // compares against the page just loaded.
        requestPage = page + 1;
        return getMiners(observer);
    }


    private DataMiner getMiners(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> keyValues = new ArrayMap<>();
        // size and page always go into the request, while each filter goes in only when it is not
        // null, so an unset price or category is left out of the request.
        keyValues.put("size", PAGE_SIZE);
        keyValues.put("page",requestPage);
        if (gc_id != null){
            keyValues.put("gc_id",gc_id);
        }
        if (order != null){
            keyValues.put("order",order);
        }
        if (minprice != null){
            keyValues.put("minprice",minprice);
        }
        if (maxprice != null){
            keyValues.put("maxprice",maxprice);
        }
        if (orderkey != null){
            keyValues.put("orderkey",orderkey);
        }
        // Only WEEK_NEW_GOODS uses the new-goods request; any other type, WEEK_HOT_GOODS included,
        // asks for hot goods.
        if (type.equals(WEEK_NEW_GOODS)){
            DataMiner newGoods = ZData.create(AWeekMiners.class).
                    getNewGoods(keyValues, observer);
            newGoods.setShowLoading(false);
            return newGoods;
        }else {
            DataMiner hotGoods = ZData.create(AWeekMiners.class).getHotGoods(keyValues, observer);
            hotGoods.setShowLoading(false);
            return hotGoods;
        }

    }

    @Override
    protected boolean hasMoreData(ArrayList<NewGoodsModel.DataBean> dataList) {
        return hasMore;
    }

    /**
     * 获取列表
     */
    public ArrayList<NewGoodsModel.DataBean> getGoodsList(DataMiner miner) {
        AWeekMiners.NewGoodsEntity entity = (AWeekMiners.NewGoodsEntity) miner.getData();
        // With no entity or no response this returns null before touching hasMore, curTime or the
        // adapter, so they keep the values from the previous answer.
        if (entity == null) {
            return null;
        }

        NewGoodsModel responseData = entity.getResponseData();
        if (responseData == null) {
            return null;
        }
        curTime = responseData.getNow_time();
        // Dividing by a Double keeps the fraction: a total of 25 gives 2.5, which rounds up to 3
        // pages, so page 2 still has more and page 3 does not.
        Double pageSize = new Double(PAGE_SIZE);
        double totalPageD = responseData.getTotal() / pageSize;
        hasMore = page < Math.ceil(totalPageD);
        // The adapter receives the server time and the list type before the new items are handed
        // back to it.
        goodsListAdapter.setCurTime(curTime);
        goodsListAdapter.setType(type);
        return responseData.getData();
    }

    public void setType(String type) {
        this.type = type;
        // New goods are ordered by their add time, and every other type by num.
        if (type.equals(WEEK_NEW_GOODS)){
            orderkey = "goods_common.goods_addtime";
        }else {
            orderkey = "num";
        }
    }

}
