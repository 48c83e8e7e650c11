/*
 * Hosts the store search screen body: a filter bar, a goods-class column, a store list and a
 * loading view shown while the filters load. startLoad asks StoreMiners for the filter set with
 * this view as observer, and the success or error callback posts its view work to the UI thread.
 * On success it binds the filter bar, fills the column, preselects its first class and starts the
 * list load; on error it shows a retry. Picks from the bar and the column both go through callBack
 * into one shared StoreSearchParam, and asGrid and asList carry the chosen goods class across via
 * selectedModel and selectedClass.
 */
package com.dorrodor.textile.shoppingmall.view.store;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreFilterModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreSearchParam;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreCategoryAdapter;
import com.dorrodor.textile.shoppingmall.view.store.list.StoreFilterBar;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreListViewNew;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.DataRetryHandler;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class StoreSearchMainView extends RelativeLayout implements StoreFilterBar.CallBack, DataMiner.DataMinerObserver {

    @BindView(R.id.grid_filter)
    StoreFilterBar filterBar;
    @BindView(R.id.rv_store_class)
    RecyclerView rvStoreClass;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rv_store_list)
    StoreListViewNew rvStoreList;
    @BindView(R.id.loading)
    DefaultLoadingView loading;

    /**
     * Display mode: 0 shows the grid layout with the category column, 1 the list layout;
     * changeShowType and rvStoreList.switchMode both read it.
     */
    private int type = 0;

    /**
     * Last filter set received and bound to the filter bar; it stays null until a load succeeds
     * with a non-null entity.
     */
    private ArrayList<StoreFilterModel> filterData;
    /**
     * These are set when a goods-class filter is picked or preselected. Switching modes uses them to restore
     * that choice in the column or in the filter bar.
     */
    StoreFilterModel selectedModel;
    StoreFilterModel.KeyValue selectedClass;

    /**
     * Single parameter object shared by keyword search and every filter choice; each change
     * mutates it and hands the same instance to the store list again.
     */
    private StoreSearchParam searchParam;

    public StoreSearchMainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, com.dorrodor.textile.shoppingmall.R.layout.view_store_search_main, this);
        // Binding must run right after inflation and before any of the bound fields below are
        // used.
        ButterKnife.bind(this);
        searchParam = new StoreSearchParam();
        RecyclerViewUtil.setVerticalListLayout(rvStoreClass, getResources().getColor(com.dorrodor.textile.shoppingmall.R.color.line_color));
        loading.setLoadingState();
        filterBar.setCallBack(this);
    }

    public StoreSearchMainView(Context context) {
        this(context, null);
    }

    public void startLoad() {
        loading.setVisibility(VISIBLE);
        loading.setLoadingState();
        // The request reports back through onDataSuccess or onDataError on this view, and both
        // post their view work with TaskUtil.runOnUiThread.
        ZData.create(StoreMiners.class).getStoreFilters(this).execute();
    }

    /**
     * Switches to the list layout: the filter bar takes its list form with the remembered
     * goods-class choice, the column hides, and the store list changes mode.
     */
    public void asList() {
        type = 1;
        changeShowType();
        rvStoreList.switchMode(type);
    }

    public void asGrid() {
        type = 0;
        changeShowType();
        rvStoreList.switchMode(type);
    }

    /**
     * Stores the keyword in the shared parameters, passes them to the list and forces list mode,
     * whatever mode was showing.
     */
    public void search(String key) {
        searchParam.setKeyWord(key);
        rvStoreList.setSearchParam(searchParam);
        asList();
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llContent.setVisibility(GONE);
                loading.setErrorState(dataMinerError);
                loading.setRetryHandler(new DataRetryHandler() {
                    @Override
                    public void doDataRetry() {
                        startLoad();
                    }
                });

            }
        });
        return false;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        // Assumes the getStoreFilters miner yields a FilterEntity; the filter scan runs on the
        // calling thread and only the view work is posted.
        final StoreMiners.FilterEntity entity = (StoreMiners.FilterEntity) dataMiner.getData();
        StoreFilterModel classModel = null;
        if (entity != null && ListUtil.isNotEmpty(entity.getResponseData())) {
            ArrayList<StoreFilterModel> filters = entity.getResponseData();
            // There is no break, so if several filters carry the goods-class value the last one
            // wins; with none, classModel stays null and the column is not built.
            for (StoreFilterModel filterModel : filters) {
                if (StringUtil.equalsNullSafe(filterModel.getValue(), StoreFilterModel.TYPE_GOODS_CLASS)) {
                    classModel = filterModel;
                }
            }
        }
        // Copied into a final local so the Runnable below can capture it.
        final StoreFilterModel goodsClassData = classModel;

        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading.setVisibility(GONE);
                llContent.setVisibility(VISIBLE);
                // A null entity still reveals the content, but the filter bar is not bound and
                // filterData keeps its earlier value.
                if (entity != null) {
                    filterData = entity.getResponseData();
                    filterBar.bind(filterData);
                }
                initCategoryData(goodsClassData);
            }
        });
    }

    /**
     * Applies type to the filter bar and the column. In grid mode the column's adapter, if one
     * exists yet, reselects the remembered class by value, or the empty string when none was
     * chosen. In list mode the bar receives the remembered model and class instead.
     */
    private void changeShowType() {
        if (type == 0) {
            filterBar.asGridFilterBar();
            rvStoreClass.setVisibility(VISIBLE);
            final StoreCategoryAdapter adapter = (StoreCategoryAdapter) rvStoreClass.getAdapter();
            if (adapter != null) {
                adapter.setSelected(selectedClass == null ? "" : selectedClass.getValue());
            }
        } else {
            filterBar.asListFilterBar();
            filterBar.setSelected(selectedModel, selectedClass);
            rvStoreClass.setVisibility(GONE);
        }
    }

    private void initCategoryData(final StoreFilterModel model) {
        // With no goods-class filter or no subitems there is no column to build, so the method
        // stops before creating an adapter or touching the list.
        if (model == null || ListUtil.isEmpty(model.getSubitems())) return;
        final StoreCategoryAdapter adapter = new StoreCategoryAdapter();
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<StoreFilterModel.KeyValue>() {
            @Override
            public void onItemClick(View view, StoreFilterModel.KeyValue t, int position) {
                // Marks the tapped row, then routes the choice through callBack just like a filter
                // bar pick, so both sources update the same state.
                adapter.setSelected(position);
                callBack(model, t);
            }
        });
        rvStoreClass.setAdapter(adapter);
        adapter.dataSetAndNotify(model.getSubitems());
        // The first subitem is preselected: subitems [A, B, C] leave A highlighted, recorded in
        // selectedClass and put into the search parameters under the goods-class filter's value
        // before the list's first load.
        StoreFilterModel.KeyValue keyValue = model.getSubitems().get(0);
        selectedModel = model;
        selectedClass = keyValue;
        adapter.setSelected(0);
        searchParam.putParam(model.getValue(), keyValue.getValue());
        rvStoreList.startLoad();
    }

    @Override
    public void callBack(StoreFilterModel model, StoreFilterModel.KeyValue filter) {
        if (model == null) return;
        if (StringUtil.equalsNullSafe(model.getValue(), StoreFilterModel.TYPE_GOODS_CLASS)) {
            selectedClass = filter;
            selectedModel = model;
        }
        searchParam.putParam(model.getValue(), filter == null ? null : filter.getValue());
        rvStoreList.setSearchParam(searchParam);
    }

}
