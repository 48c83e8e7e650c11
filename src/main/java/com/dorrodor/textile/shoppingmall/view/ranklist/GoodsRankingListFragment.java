/*
 * Fragment that loads one goods ranking and shows it in a vertical list. rank_type comes from the
 * constructor or switchRankTypeAndNotify and is kept across recreation through the saved state.
 * When type is 1 the request carries no category; when type is 2 it also sends gc_id. Every load
 * either replaces the adapter's rows or clears them, then scrolls back to the top.
 */
package com.dorrodor.textile.shoppingmall.view.ranklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.GoodsRankList;
import com.dorrodor.textile.shoppingmall.service.HomeMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

public class GoodsRankingListFragment extends Fragment {
    /**
     * Written to the saved state and read back in onCreateView, so a fragment rebuilt through the
     * no-argument constructor keeps its ranking.
     */
    private int rank_type = 1;
    private int type = 1;
    /**
     * Sent only while type is 2, so a stored value is ignored after a switch back to type 1.
     */
    private long gc_id;

    public GoodsRankingListFragment() {
    }

    public GoodsRankingListFragment(int rank_type) {
        this.rank_type = rank_type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("rank_type", rank_type);
    }

    ZRecyclerView goodsList;

    /**
     * Created with the fragment rather than with its view, so the same adapter and rows are
     * reattached when onCreateView runs again.
     */
    GoodsRankingAdapter goodsListAdapter = new GoodsRankingAdapter();


    public void loadData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("rank_type", rank_type);
        params.put("type", type);
        if (type == 2) {
            params.put("gc_id", gc_id);
        }
        DataMiner dataMiner = ZData.getMiner(HomeMiners.class).getRankList(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GoodsRankList responseData = ((HomeMiners.RankListEntity) dataMiner.getData()).getResponseData();
                        // An empty or missing list clears the rows of the ranking shown before.
                        if (ListUtil.isNotEmpty(responseData.getData())) {
                            goodsListAdapter.dataSetAndNotify(responseData.getData());
                        } else {
                            goodsListAdapter.dataClearAndNotify();
                        }

                        // Returns the list to the first row after new data is set. The cast
                        // assumes a LinearLayoutManager, and any exception is caught so the new
                        // rows stay in place.
                        try {
                            ((LinearLayoutManager) goodsList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        } catch (Exception e) {

                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.execute();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_goods_ranking_list_view, container, false);
        goodsList = view.findViewById(R.id.goods_list);
        // A saved value overrides the one set by the constructor; the default argument keeps the
        // current value when the key is absent.
        if (savedInstanceState != null) {
            rank_type = savedInstanceState.getInt("rank_type", rank_type);
        }
        // A newly created view always starts without a category filter, even if one was chosen
        // before.
        type = 1;
        loadData();
        initGoodsList();
        return view;
    }


    private void initGoodsList() {
        goodsListAdapter.setItemBgSelector(R.drawable.ui_transparent_bg_selector);
        goodsList.setAdapter(goodsListAdapter);

        ListDivider listDivider = new ListDivider(getContext(), LinearLayoutManager.VERTICAL,
                DensityUtil.dpToPx(getContext(), 10), 0);

        // Sets a vertical linear layout with a 10dp divider; the scroll in loadData relies on this
        // linear layout.
        RecyclerViewUtil.applyLinearLayout(goodsList, RecyclerView.VERTICAL, listDivider);
    }

    public void switchRankTypeAndNotify(int rank_type) {
        this.rank_type = rank_type;
        // Changing the ranking type also drops any category filter.
        type = 1;
        loadData();
    }

    public void switchGcAndNotify(long gc_id) {
        // -1 means "no category": type goes back to 1 and gc_id keeps its old value, which is then
        // not sent.
        if (gc_id == -1) {
            type = 1;
        } else {
            this.gc_id = gc_id;
            type = 2;
        }
        loadData();
    }

    /**
     * Reloads the current ranking type without a category filter.
     */
    public void refresh() {
        type = 1;
        loadData();
    }

}
