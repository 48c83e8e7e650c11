/*
 * Shows advertisement entries as a two-column staggered grid that is loaded in a single request,
 * with load-more turned off. A refresh asks HomeMiners for the advertisement list under a keyword
 * chosen by type. getGoodsList then takes adv_list out of the answer as the list to show.
 */
package com.dorrodor.textile.shoppingmall.view.aweek;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.search.AdvModel;
import com.dorrodor.textile.shoppingmall.service.HomeMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.textile.common.tools.BackTotopUtil;

import java.util.ArrayList;

/**
 * Description:专题活动top商品列表、这里我们展示两种布局、一种是一周新品，一种是一周热销、都放到这里
 */

public class TopGoodsListView extends PTRListDataView<AdvModel.AdvListBean> {
    private TopGoodsListAdapter goodsListAdapter;
    /**
     * 一周新品
     */
    public static final String WEEK_TOP_NEW = "week_top_new";
    /**
     * 一周热销
     */
    public static final String WEEK_TOP_HOT = "week_top_hot";

    /**
     * Must be set before a refresh, since createRefreshDataMiner compares it with WEEK_TOP_NEW.
     */
    private String type;

    @Override
    protected ArrayList<AdvModel.AdvListBean> getDataFromMiner(DataMiner miner) {
        return getGoodsList(miner);
    }

    public TopGoodsListView(Context context) {
        this(context, null);
    }

    public TopGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load-more is switched off, which matches createLoadMoreDataMiner returning no miner.
        setCanLoadMore(false);
        asGridView();
    }

    public void setType(String type) {
        this.type = type;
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
    protected View createAdapterView(RecyclerViewBaseAdapter<AdvModel.AdvListBean, ?> adapter) {
        View view = super.createAdapterView(adapter);
        BackTotopUtil.attachBackToTop(getRecyclerView(view));
        return view;
    }


    @Override
    protected RecyclerViewBaseAdapter<AdvModel.AdvListBean, ?> createAdapter() {
        goodsListAdapter = new TopGoodsListAdapter();
        return goodsListAdapter;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, String> keyValues = new ArrayMap<>();
        // WEEK_TOP_NEW picks one keyword; any other type, WEEK_TOP_HOT included, picks the other.
        if (type.equals(WEEK_TOP_NEW)){
            keyValues.put("keyword", "index.todaynew.app");
        }else {
            keyValues.put("keyword", "index.weekhot.app");
        }
        DataMiner searchPageAdv = ZData.create(HomeMiners.class).getSearchPageAdv(keyValues, observer);
        searchPageAdv.setShowLoading(false);
        return searchPageAdv;

    }

    @Override
    protected boolean hasMoreData(ArrayList<AdvModel.AdvListBean> dataList) {

        // Leaves the decision to the base class without changing it.
        return super.hasMoreData(dataList);
    }

    /**
     * 获取列表
     */
    public ArrayList<AdvModel.AdvListBean> getGoodsList(DataMiner miner) {
        HomeMiners.AdvEntity entity = (HomeMiners.AdvEntity) miner.getData();
        // A missing entity or response gives null instead of a list.
        if (entity == null) {
            return null;
        }

        AdvModel responseData = entity.getResponseData();
        if (responseData == null) {
            return null;
        }
        return responseData.getAdv_list();
    }

}
