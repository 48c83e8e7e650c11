/*
 * Shows a pull-to-refresh, paged list of followed stores, with each row drawn by
 * StoreGoodsListView and a horizontal strip of hot stores added as a header above the rows. A
 * refresh asks for page 1 and a load-more asks for pageIndex + 1. requestPage holds the page that
 * was asked for, and getDataFromMiner copies it into pageIndex only when a response is handled.
 * Each response gives three things: the hasMore flag for paging, the store rows, and the hot
 * stores. The hot stores update the header only for page 1, and that update is posted to the UI
 * thread. Loading starts when the page is first initialised.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.StoreFollow;
import com.dorrodor.textile.shoppingmall.model.home.StoreFollowModel;
import com.dorrodor.textile.shoppingmall.model.home.StoreFollowModel.StoreModel;
import com.dorrodor.textile.shoppingmall.service.HomeMiners;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.BackTotopUtil;

import java.util.ArrayList;

public class StoreFollowMainView extends PTRListDataView<StoreModel> implements Page {
    /**
     * Header strip built in createAdapter; initHotStore hides it whenever a response carries no
     * hot stores.
     */
    private ZRecyclerView hotView;
    /**
     * Taken from the most recent response; hasMoreData returns it as is.
     */
    private boolean hasMore;
    /**
     * Last page whose response was handled; starts at 1 and goes back to 1 on every refresh.
     */
    private int pageIndex = 1;
    /**
     * Page number of the request in flight, copied into pageIndex by getDataFromMiner.
     */
    private int requestPage;
    private RecyclerViewBaseAdapter<StoreFollow, SimpleViewHolder> hotAdapter;

    public StoreFollowMainView(Context context) {
        this(context, null);
    }

    public StoreFollowMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<StoreModel, ?> createAdapter() {
        // Built before the adapter because it is passed to addHeaderView below; createHotView also
        // assigns hotAdapter, which initHotStore depends on.
        hotView = createHotView();
        return new RecyclerViewBaseAdapter<StoreModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // Rows are StoreGoodsListView, which implements Bindable, so the cast in
                // onBindDataViewHolder always holds.
                return new SimpleViewHolder(new StoreGoodsListView(parent.getContext()));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, StoreModel data, int position) {
                Bindable bindable = (Bindable) holder.itemView;
                bindable.bind(data);
            }
        }.addHeaderView(hotView);
    }

    @Override
    protected View createAdapterView(RecyclerViewBaseAdapter<StoreModel, ?> adapter) {
        View v = super.createAdapterView(adapter);
        BackTotopUtil.attachBackToTop(getRecyclerView(v));
        return v;
    }

    private ZRecyclerView createHotView() {
        ZRecyclerView zrvHot = new ZRecyclerView(getContext());
        hotAdapter = new RecyclerViewBaseAdapter<StoreFollow, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.home_hot_store_item, null);
                // Inflating with a null parent leaves the item without layout params, so
                // wrap-content params are set here for the horizontal strip.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, StoreFollow data, int position) {
                ZImageView ivIcon = ViewUtil.findView(holder.itemView, R.id.iv_store);
                TextView tvName = ViewUtil.findView(holder.itemView, R.id.tv_name);
                TextView tvNum = ViewUtil.findView(holder.itemView, R.id.tv_follow_num);
                FavoriteButton btnFollow = ViewUtil.findView(holder.itemView, R.id.btn_follow);

                ivIcon.load(data.getStore_avatarurl());
                tvName.setText(data.getStore_name());
                tvNum.setText(data.getSubtitle());

                btnFollow.setFollowText("取消关注", "关注");
                btnFollow.setFavData(FavoriteButton.FAV_TYPE_STORE, data.getStore_id());
                // Only an iscollection of exactly "1" counts as followed; null or any other value
                // shows the store as not followed.
                btnFollow.setFollowed(StringUtil.equalsNullSafe(data.getIscollection(), "1"));
                btnFollow.IsHttpToast(false);
                btnFollow.setCallBack(new FavoriteButton.FollowCallBack() {
                    @Override
                    public void callBack(boolean isFollowed, String msg) {
                        // A non-empty message from the follow call is shown as is; otherwise a
                        // fixed text for the new state is shown.
                        if (StringUtil.isNotEmpty(msg)) {
                            ToastUtil.show(StoreFollowMainView.this.getContext(), msg);
                        } else {
                            ToastUtil.show(StoreFollowMainView.this.getContext(), isFollowed ? "关注成功" : "已取消关注");
                        }
                        // Writing the new state back into the item keeps the button correct when
                        // this position is rebound after scrolling.
                        data.setIscollection(isFollowed ? "1" : "0");
                    }
                });

            }
        };
        hotAdapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<StoreFollow>() {
            @Override
            public void onItemClick(View view, StoreFollow data, int position) {
                // Hot stores open their href through HrefHelper, while goods rows in
                // StoreGoodsListView use Router.
                HrefHelper.openHref(getContext(), data.getHref());
            }
        });
        zrvHot.setAdapter(hotAdapter);
        RecyclerViewUtil.setHorizontalListLayout(zrvHot, RecyclerView.HORIZONTAL);
        return zrvHot;
    }

    private void initHotStore(StoreFollowModel hots) {
        // A null model or an empty hot list hides the header; otherwise the header is shown and
        // its data replaced.
        if (hots == null || !ListUtil.isNotEmpty(hots.getHots())) {
            hotView.setVisibility(GONE);
        } else {
            hotView.setVisibility(VISIBLE);
            hotAdapter.dataSetAndNotify(hots.getHots());
        }
    }


    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Asks for the page after the last handled one, e.g. pageIndex 3 requests page 4 with 10
        // items. pageIndex itself only moves once the response is handled.
        requestPage = pageIndex + 1;
        return ZData.getMiner(HomeMiners.class).getFollowStore(requestPage, 10, observer);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Both counters are reset so the next handled response counts as page 1 and refreshes the
        // header.
        pageIndex = 1;
        requestPage = 1;
        return ZData.getMiner(HomeMiners.class).getFollowStore(pageIndex, 10, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<StoreModel> items) {
        // The items are ignored, so paging stops only when the server says so. For example, a full
        // page of 10 with hasMore false still ends loading.
        return hasMore;
    }


    @Override
    protected ArrayList<StoreModel> getDataFromMiner(DataMiner dataMiner) {
        // Commits the requested page now that its response is being processed.
        pageIndex = requestPage;
        // The cast assumes both miners built by getFollowStore yield a FollowStoreEntity.
        HomeMiners.FollowStoreEntity data = (HomeMiners.FollowStoreEntity) dataMiner.getData();
        hasMore = data.hasMore();
        StoreFollowModel model = data.getResponseData();
        // the hot stores header is only refreshed with the first page
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // pageIndex is read when the runnable runs on the UI thread, not when it is
                // posted.
                if (pageIndex == 1) {
                    initHotStore(model);
                }
            }
        });
        // A null model gives an empty list rather than null.
        return model != null ? model.getStorelist() : new ArrayList<StoreModel>();
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageInit() {
        // The first load is triggered here; showing and hiding the page do nothing.
        startLoad();
    }

    @Override
    public void onPageHide() {

    }
}
