/*
 * Shows a store's category list under a header that holds the store info block and an entry that
 * opens the store's full goods list. Two grouped requests fetch the store detail and the category
 * list. getDataFromMiner keeps the detail in a field and returns the category model as the view's
 * data. bindView builds a new adapter and headers each time, and the header fills itself from that
 * stored detail. The follow-event handler updates the header only once one exists.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreClassModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailModel;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreCustomSortAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.StoreFollowEvent;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreSortView extends SimpleDataView<StoreClassModel> implements View.OnClickListener {

    /**
     * Replaced each time bindView builds a new header, and null until the first bind, which is why
     * the event handler checks it.
     */
    private StoreDetailesInfoHeaderView infoHeaderView;

    public StoreSortView(Context context) {
        this(context, null,"");
    }

    /**
     * This second header is added only when the category list is non-empty.
     */
    private View createCustomHeaderView() {
        View headerView = View.inflate(getContext(), R.layout.view_store_sort_custom_header, null);

        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return headerView;
    }

    private View createHeaderView() {
        View headerView = View.inflate(getContext(), R.layout.view_store_sort_header, null);

        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        infoHeaderView = (StoreDetailesInfoHeaderView) ViewUtil.findView(headerView, R.id.info_header_view);
        ViewUtil.findView(headerView, R.id.ll_all_layout).setOnClickListener(this);

        // Filled from the detail stored by getDataFromMiner; when the detail is null, the header
        // is shown without store data.
        if(null!= storeDetailModel){
            infoHeaderView.initData(storeDetailModel,storeId);
        }

        return headerView;
    }

    public StoreSortView(Context context, AttributeSet attrs) {
        this(context, attrs, "");
    }

    public StoreSortView(Context context, AttributeSet attrs,String storeId) {
        super(context,attrs);
        this.storeId = storeId;

        // The subscriber is registered in the constructor, before any header exists, so events can
        // arrive while infoHeaderView is still null.
        EventBusHelper.register(getContext(),this);
    }

    private String storeId;

    @Override
    protected void bindView(View view, StoreClassModel data) {
        RecyclerView recyclerView = (RecyclerView) view;

        // A new adapter on each bind starts with no headers, so repeated binds never accumulate
        // header views.
        storeCustomSortAdapter = new StoreCustomSortAdapter();
        storeCustomSortAdapter.setStoreId(storeId);
        storeCustomSortAdapter.addHeaderView(createHeaderView());

        // Null data is treated as having no categories, so the adapter receives an empty list and
        // only the main header shows.
        List<StoreClassModel.StoreClassBean> store_class = null == data ? null : data.getStore_class();

        if(ListUtil.isNotEmpty(store_class)){
            storeCustomSortAdapter.addHeaderView(createCustomHeaderView());
        }

        recyclerView.setAdapter(storeCustomSortAdapter);

        // The layout manager is set only on the first bind and kept afterwards.
        if(null==recyclerView.getLayoutManager()) {
            RecyclerViewUtil.setVerticalListLayout(recyclerView, 0);
        }
        storeCustomSortAdapter.dataSetAndNotify(toArrayList(store_class));
    }

    private StoreCustomSortAdapter storeCustomSortAdapter;

    /**
     * Copies the input into a new ArrayList, and turns null into an empty one.
     */
    private <T> ArrayList<T> toArrayList(List<T> list) {
        return list==null?new ArrayList<T>():new ArrayList<T>(list);
    }
    private StoreDetailModel storeDetailModel;

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        DataMinerGroup group = new DataMinerGroup(observer);
        // Added first, so the store detail is getResult(0), and the category list added next is
        // getResult(1).
        group.addCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner createMiner(DataMiner lastMiner, DataMiner.DataMinerObserver lastObserver) {
                StoreMiners storeMiners = ZData.create(StoreMiners.class);
                DataMiner miner = storeMiners.getStoreHomePhp(storeId, lastObserver);
                miner.setShowLoading(false);
                return miner;
            }
        });
        group.addCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner createMiner(DataMiner lastMiner, DataMiner.DataMinerObserver lastObserver) {
                StoreMiners storeMiners = ZData.create(StoreMiners.class);
                DataMiner miner = storeMiners.getStoreClass(storeId, lastObserver);
                miner.setShowLoading(false);
                return miner;
            }
        });
        return group;
    }


    @Override
    protected StoreClassModel getDataFromMiner(DataMiner miner) {
        if (miner instanceof DataMinerGroup) {
            DataMinerGroup group = (DataMinerGroup) miner;

            StoreMiners.StoreDetailEntity result = (StoreMiners.StoreDetailEntity) group.getResult(0);
            // Side effect: the detail is kept for createHeaderView, while only the category model
            // is returned as data.
            storeDetailModel = null != result ? result.getResponseData() : null;

            StoreMiners.StoreClassEntity result2 = (StoreMiners.StoreClassEntity) group.getResult(1);
            return null != result2 ? result2.getResponseData() : null;
        }
        // Any miner that is not a group is handled by the superclass.
        return super.getDataFromMiner(miner);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void storeFollowEvent(StoreFollowEvent storeFollowEven){
        if(null!=infoHeaderView)
            infoHeaderView.setFollowed(storeFollowEven);
    }

    @Override
    protected View createView(Context context) {
        return View.inflate(context, R.layout.view_store_sort, null);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ll_all_layout){
            // Opens the goods list screen through the router, passing this store's id as the
            // param_storeid query value.
            Router.open(getContext(), "GoodsListActivity?param_storeid="+storeId);
        }
    }
}
