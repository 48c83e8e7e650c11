/*
 * Shows a paged, pull-to-refresh list of orders for one status code, with optional filter
 * parameters, as a page in a pager. A refresh resets paging to page 1 and runs a group of
 * requests: the list of 10, plus a 5-order request when pageType is below 1 and the status is "0".
 * Load-more asks for the next page, and getDataFromMiner commits that page number and the has-more
 * flag when an answer is read. Filter events replace the parameters and reload. Item taps open
 * order details and update that row when the detail screen returns OK.
 */
package com.dorrodor.textile.shoppingmall.view.order.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.OrderDetailActivity;
import com.dorrodor.textile.shoppingmall.model.order.Order;
import com.dorrodor.textile.shoppingmall.model.order.OrderListModel;
import com.dorrodor.textile.shoppingmall.service.OrderMiners;
import com.dorrodor.textile.shoppingmall.view.order.adapter.OrderListAdapter;
import com.dorrodor.textile.user.event.OrderUpdateEvent;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListView extends PTRListDataView<Order> implements Page {


    /**
     * Kept so click results and refresh answers can reach the adapter built in createAdapter.
     */
    private OrderListAdapter orderAdapter;
    /**
     * Tags the refresh group and its list request; getDataFromMiner checks it to spot refresh
     * answers.
     */
    private static final int REFRESH_ID = 166;
    /**
     * Refresh resets this to 1 and each load-more answer read adds one.
     */
    private int page = 0;
    /**
     * Page asked for by the latest request; copied into page only when an answer is read.
     */
    private int requestPage;
    /**
     * Status code sent with every list request.
     */
    private String orderStatus;
    /**
     * Taken from the last answer read and returned by hasMoreData.
     */
    private boolean hasMore = true;
    /**
     * Below 1, together with status "0", adds the second request to a refresh.
     */
    private int pageType = 0;
    /**
     * Filter parameters sent with each list request; a filter event with updateStatus 1 replaces
     * them.
     */
    public ArrayMap<String, String> mapParams;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPosition(int position) {
        // The position is used as the status code, e.g. position 2 becomes "2"; set it before the
        // adapter exists, since createAdapter copies it.
        this.orderStatus = String.valueOf(position);

    }

    /**
     * Only stores values; nothing reloads here.
     */
    public void setParams(int pageType, int currentPosition, ArrayMap<String, String> mapParams) {
        this.pageType = pageType;
        setPosition(currentPosition);
        this.mapParams = mapParams;
    }

    @Override
    protected ArrayList<Order> getDataFromMiner(DataMiner dataMiner) {
        // Commits the requested page so the next load-more builds on it.
        page = requestPage;
        if (dataMiner instanceof DataMinerGroup) {
            // In a refresh group only result 0, the paged list, is read; the second request's
            // answer is not used here.
            OrderMiners.OrderEntity entity = (OrderMiners.OrderEntity) ((DataMinerGroup) dataMiner).getResult(0);
            OrderListModel model = entity.getResponseData();
            hasMore = model.hasMore();
            final DataMiner miner = dataMiner;
            // cleanOpen runs on the UI thread, and only for refresh answers, never for load-more.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (orderAdapter != null && miner.getTag() == REFRESH_ID)
                        orderAdapter.cleanOpen();
                }
            });
            return model.getDatas();
        }

        // A single miner, as load-more builds, carries the list answer directly.
        OrderMiners.OrderEntity orderListResult = (OrderMiners.OrderEntity) dataMiner.getResponse();
        OrderListModel model = orderListResult.getResponseData();
        hasMore = model.hasMore();
        return model.getDatas();
    }

    public OrderListView(@NonNull Context context) {
        this(context, null);
    }

    @Override
    protected RecyclerViewBaseAdapter<Order, ?> createAdapter() {
        // The status is copied into the adapter at creation, so later setPosition calls do not
        // reach it.
        orderAdapter = new OrderListAdapter();
        orderAdapter.setOrderStatus(orderStatus);
        orderAdapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Order>() {
            @Override
            public void onItemClick(View view, final Order data, final int position) {
                ((BaseActivity) getContext()).startActivityForResult(OrderDetailActivity.getIntent(getContext(), data.getOrder_sn()), 10000, new BaseActivity.OnActivityResultListener() {
                    @Override
                    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent intent) {
                        // Only an OK result for request 10000 updates the tapped row, using its
                        // order number and the position captured at tap time.
                        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
                            orderAdapter.updateOrder(data.getOrder_sn(), position);
                        }
                    }
                });
            }

        });
        return orderAdapter;
    }

    @MainThread
    private void createHeader(ArrayList<Order> datas) {
        // Any old header is removed first; an empty list leaves the list without one.
        adapter.clearHeaderView();
        if (ListUtil.isEmpty(datas)) return;
        ShortageOrderFlipperView headerView = new ShortageOrderFlipperView(getContext());
        headerView.setData(datas);
        adapter.addHeaderView(headerView);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // page is set before the creators run, since the list creator reads it when the group
        // builds its miner.
        page = 1;
        requestPage = 1;
        DataMinerGroup group = new DataMinerGroup(observer);
        group.setTag(REFRESH_ID);

        group.addCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner createMiner(DataMiner previousMiner, DataMiner.DataMinerObserver observer) {
                DataMiner miner = ZData.getService(OrderMiners.class).getOrderList(orderStatus, page, 10, mapParams, observer);
                miner.setTag(REFRESH_ID);
                miner.setShowLoading(false);
                return miner;
            }
        });
        // The second request asks for status "2", page 1, five orders, with pick_state 12, tagged
        // 168.
        if (pageType < 1 && StringUtil.equalsNullSafe(orderStatus, "0")) {
            group.addCreator(new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner createMiner(DataMiner previousMiner, DataMiner.DataMinerObserver observer) {
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("pick_state", "12");
                    DataMiner miner = ZData.getService(OrderMiners.class).getOrderList("2", 1, 5, params, observer);
                    miner.setTag(168);
                    miner.setShowLoading(false);
                    return miner;
                }
            });
        }
        return group;
    }


    /**
     * Adds nothing to the base view.
     */
    @Override
    protected View createAdapterView(RecyclerViewBaseAdapter<Order, ?> adapter) {
        return super.createAdapterView(adapter);
    }

    /**
     * Ignores the loaded items and answers from the last has-more flag.
     */
    @Override
    protected boolean hasMoreData(ArrayList<Order> datas) {
        return hasMore;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The page advances once the answer is read, e.g. after a refresh (page 1) the first
        // load-more asks for page 2.
        requestPage = page + 1;
        DataMiner miner = ZData.getService(OrderMiners.class).getOrderList(orderStatus, requestPage, 10, mapParams, observer);
        miner.setShowLoading(false);
        return miner;
    }

    public OrderListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Rows are separated by 10 dp dividers, then the view registers with the EventBus helper
        // through its context.
        ListDivider decoration = new ListDivider(context, LinearLayoutManager.VERTICAL,
                DensityUtil.dip2px(context, 10), getResources().getColor(R.color.common_bg_dark));
        asList(decoration);
        EventBusHelper.register(context, this);
    }

    /**
     * Loading starts when the pager first initialises this page; hiding and showing do nothing.
     */
    @Override
    public void onPageInit() {
        startLoad();
    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageShow() {

    }

    /**
     * Runs on the main thread. updateStatus 1 swaps in the event's filter map and reloads from
     * empty, while any other value refreshes with the current filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateOrder(OrderUpdateEvent updateEvent) {
        if (updateEvent.updateStatus == 1) {
            mapParams = updateEvent.map;
            cleanAndReload();
        } else {
            refresh();
        }
    }

}
