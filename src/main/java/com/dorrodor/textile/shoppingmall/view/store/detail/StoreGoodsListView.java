/*
 * Pulls pages of goods into a pull-to-refresh list: refresh asks the provider for page 1,
 * load-more for the page after the last one received, and the provider also unpacks the goods from
 * each finished request. page holds the last page whose data arrived and requestPage the one in
 * flight; without a provider both factories return null.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsListItemView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

/**
 * Paged goods list of a store's "all goods" tab. Its host supplies the request for a page and
 * reads the goods out of the answer (MinerProvider); pages run from 1.
 */
public class StoreGoodsListView extends PTRListDataView<Goods> {

    public interface MinerProvider {
        DataMiner createRefreshMiner(int page, DataMiner.DataMinerObserver callback);

        ArrayList<Goods> getGoodsList(DataMiner miner);
    }

    private static final int PAGE_SIZE = 10;

    private MinerProvider provider;
    /**
     * Last page whose result has been read; starts at 1.
     */
    private int page = 1;
    /**
     * Page of the request in flight, committed to page when its data is read.
     */
    private int requestPage;

    public StoreGoodsListView(Context context) {
        this(context, null);
    }

    public StoreGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProvider(MinerProvider provider) {
        this.provider = provider;
    }

    public void asListView(ListDivider divider) {
        asList(divider);
    }

    @Override
    protected RecyclerViewBaseAdapter<Goods, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Goods, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                GoodsListItemView view = new GoodsListItemView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, Goods data, int position) {
                ((GoodsListItemView) holder.itemView).bind(data);
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Refresh restarts paging at 1 before the request is built.
        page = 1;
        requestPage = 1;
        return provider == null ? null : provider.createRefreshMiner(page, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // After pages 1 to 3 have arrived, page is 3 so this asks for 4; page stays 3 until the
        // answer is read.
        requestPage = page + 1;
        return provider == null ? null : provider.createRefreshMiner(requestPage, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<Goods> data) {
        // With 10 per page, a page of 10 goods allows another load, while 7, none or a null list
        // ends paging.
        return data != null && data.size() >= PAGE_SIZE;
    }

    @Override
    protected ArrayList<Goods> getDataFromMiner(DataMiner miner) {
        // Runs for the answer, making requestPage the current page, so the next load-more asks for
        // the one after it.
        page = requestPage;
        return provider == null ? null : provider.getGoodsList(miner);
    }
}
