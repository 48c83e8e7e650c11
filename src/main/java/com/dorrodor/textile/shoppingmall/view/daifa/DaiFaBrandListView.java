/*
 * Shows the stores returned by a brand search as plain rows of name and area. startLoad(String)
 * first stores the keyword in searchWord and then runs the base class load. That load asks
 * createRefreshDataMiner for a DaiFaMiners request built from the keyword. getDataFromMiner then
 * unwraps the response entity into the list the adapter shows. The keyword has to be stored before
 * the load starts, because the miner reads the field at the moment it is created.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.daifa.GoodsBranBean;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * Brands (stores) found for a keyword in SearchBrandDialog. One page, no load-more; startLoad
 * with a keyword runs a new search.
 */
public class DaiFaBrandListView extends PTRListDataView<GoodsBranBean> {

    private String searchWord;

    public DaiFaBrandListView(Context context) {
        this(context, null);
    }

    public DaiFaBrandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pull-to-refresh and load-more are both switched off, so new results come from calling
        // startLoad.
        setCanLoadMore(false);
        setCanRefresh(false);
        asList(0xFFEEEEEE);
    }

    public void startLoad(String searchWord) {
        this.searchWord = searchWord;
        startLoad();
    }

    public void setOnItemClickListener(RecyclerViewBaseAdapter.OnItemClickListener<GoodsBranBean> listener) {
        adapter.setOnItemClickListener(listener);
    }

    @Override
    protected RecyclerViewBaseAdapter<GoodsBranBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<GoodsBranBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.item_daifa_brand, null);
                // View.inflate with a null parent drops the root's XML layout params, so they are
                // set here to fill the list width and wrap the row height.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, GoodsBranBean data, int position) {
                TextView tvName = ViewUtil.findView(holder.itemView, R.id.tv_store_name);
                TextView tvArea = ViewUtil.findView(holder.itemView, R.id.tv_store_area);
                tvName.setText(data.store_name);
                tvArea.setText(data.getStore_area_info());
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // searchWord is read when the miner is built, so it is still null if the base load runs
        // before startLoad(String) has set it.
        DataMiner miner = ZData.getMiner(DaiFaMiners.class).searchBrandLIst(searchWord, "search_brand", observer);
        miner.setShowLoading(false);
        return miner;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // No second-page request exists; load-more is switched off in the constructor.
        return null;
    }

    @Override
    protected ArrayList<GoodsBranBean> getDataFromMiner(DataMiner miner) {
        DaiFaMiners.BrandListEntity entity = (DaiFaMiners.BrandListEntity) miner.getData();
        // A missing entity gives null instead of a ClassCastException or NullPointerException;
        // PTRListDataView decides how an empty result is shown.
        return entity != null ? entity.getResponseData() : null;
    }
}
