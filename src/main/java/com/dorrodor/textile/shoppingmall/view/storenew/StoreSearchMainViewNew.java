/*
 * Combines a filter bar and a store list that share one StoreSearchParam: category, application
 * and car picks, sort choices and keywords are each written into that same object, which is then
 * handed to the list again. startLoad asks a StoreMiners miner for filter options, with this view
 * as its observer, and onDataSuccess pushes the result into the filter bar on the UI thread.
 * asGrid and asList only switch the list's display mode.
 */
package com.dorrodor.textile.shoppingmall.view.storenew;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.store.StoreSearchParam;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreFilterModelNew;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreFilterBarNew;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreListViewNew;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;

public class StoreSearchMainViewNew extends RelativeLayout implements DataMiner.DataMinerObserver {
    /**
     * One instance lasts for the view's lifetime, and every filter, sort and keyword change
     * mutates it in place, so earlier choices persist until overwritten; for example, a keyword
     * search keeps the current category and sort.
     */
    private StoreSearchParam searchParam;

    @BindView(R2.id.rv_store_list)
    StoreListViewNew rvStoreList;
    @BindView(R2.id.grid_filter)
    StoreFilterBarNew filterBar;

    private int type = 0;

    public StoreSearchMainViewNew(Context context) {
        this(context, null);
    }

    public StoreSearchMainViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before binding, because binding looks up the
        // children by id and the listener below dereferences filterBar.
        inflate(context, R.layout.view_store_search_main_new, this);
        ButterKnife.bind(this);
        searchParam = new StoreSearchParam();

        filterBar.setOnCallBack(new StoreFilterBarNew.OnCallBack() {
            @Override
            public void onClassSelect(long categoryId, long applicationId,
                                      boolean isCar) {
                // Non-positive ids clear the corresponding filter
                if (applicationId <= 0) {
                    searchParam.putParam("store_application", "");
                }else{
                    // Ids are stored as strings, so an application id of 12 becomes "12".
                    searchParam.putParam("store_application", applicationId + "");
                }
                if(categoryId <= 0){
                    searchParam.putParam("cate_id", "");
                }else{
                    searchParam.putParam("cate_id", categoryId + "");
                }
                // The flag is sent as "1" when set and as an empty value otherwise, never as "0".
                if(isCar){
                    searchParam.putParam("is_car", "1");
                }else{
                    searchParam.putParam("is_car", "");
                }
                // The same mutated object is passed again, so it carries the combined state of all
                // filters, sort and keyword.
                rvStoreList.setSearchParam(searchParam);
            }

            @Override
            public void onTypeSelect(int i) {
                // Only 0, 1 and 2 are mapped; any other index leaves the previous sort_type in
                // place but still passes the parameters to the list again.
                if (i == 1) {
                    searchParam.putParam("sort_type", "store_sales");
                }
                if (i == 2) {
                    searchParam.putParam("sort_type", "latest_goods_time");
                }
                if(i == 0){
                    searchParam.putParam("sort_type", "");
                }
                rvStoreList.setSearchParam(searchParam);
            }
        });
    }

    public void asGrid() {
        // type mirrors the mode passed to the list: 0 for grid, 1 for list.
        this.type = 0;
        rvStoreList.switchMode(0);
    }

    public void asList() {
        this.type = 1;
        rvStoreList.switchMode(1);
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        // Errors from the filter request are not handled here, so the filter bar is left as it
        // was.
        return false;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        // The cast assumes the miner from getStoreFiltersNew, which is the one that startLoad
        // registers this observer on; only the view update below is posted to the UI thread.
        final StoreFilterModelNew model = ((StoreMiners.FilterEntityNew) dataMiner.getData()).getResponseData();
        // The callback is not assumed to run on the UI thread, so the filter bar update is posted
        // there.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                filterBar.setData(model);
            }
        });

    }

    public void search(String keyword) {
        // The keyword is stored as given; StoreSearchPageNew.search drops blank keywords before
        // calling this, but its keyboard search action does not.
        searchParam.setKeyWord(keyword);
        rvStoreList.setSearchParam(searchParam);
    }

    /**
     * Each call starts a new filter request; the page calls it on init and again on every login
     * event.
     */
    public void startLoad(){
        DataMiner dataMiner = ZData.getMiner(StoreMiners.class).getStoreFiltersNew(this);
        dataMiner.setShowLoading(false);
        dataMiner.start();
        // The list gets the current parameters without waiting for onDataSuccess.
        rvStoreList.setSearchParam(searchParam);
    }
}
