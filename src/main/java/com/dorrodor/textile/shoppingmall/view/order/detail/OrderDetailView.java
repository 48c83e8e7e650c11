/*
 * A pull-to-refresh list with one header showing an order's details and a two-column grid of
 * recommended goods below it. The header miner fetches the order detail for orderSn, and the list
 * refresh miner is built from that result, using the order's goods store ids to request
 * recommendations. There is no paging. Callers set showPayDialog before the header is created and
 * start loading with startLoad(orderSn). Address-update and order-update events from the event bus
 * trigger a refresh with strategy 1, the same value the header listener uses.
 */
package com.dorrodor.textile.shoppingmall.view.order.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.events.OrderUpdateAddressEvent;
import com.dorrodor.textile.shoppingmall.model.goods.RecommendGoods;
import com.dorrodor.textile.shoppingmall.model.order.OrderDetail;
import com.dorrodor.textile.shoppingmall.model.order.ReqReceive;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.service.OrderMiners;
import com.dorrodor.textile.user.event.OrderUpdateEvent;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.setting.SettingManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情主视图，包括头部（除推荐商品外）和尾部（推荐商品）.
 */
public class OrderDetailView extends PTRHeaderListDataView<RecommendGoods> {
    /**
     * 订单编号
     */
    private String orderSn;
    /**
     * Only read when createHeaderView builds the header, so a change after that does not reach an
     * existing header.
     */
    private boolean showPayDialog = false;

    public OrderDetailView(Context context) {
        this(context, null);
    }

    public OrderDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lays the recommendation list out two items per row.
        asGrid(2);
        // Registration lets the two @Subscribe methods below receive events for this view.
        EventBusHelper.register(getContext(), this);
    }

    @Override
    protected int getHeaderCount() {
        // A single header, so createHeaderView and createHeaderMiner are called with index 0.
        return 1;
    }

    @Override
    protected View createHeaderView(int index) {
        OrderDetailHeaderView headerView = new OrderDetailHeaderView(getContext());
        headerView.setUpdateHeaderViewListener(new OrderDetailHeaderView.UpdateHeaderViewListener() {
            @Override
            public void updateHeaderView() {
                // The refresh is posted rather than run inside the header's callback, so it starts
                // after the callback returns.
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        setRefreshStrategy(1);
                        refresh();
                    }
                });
            }
        });
        headerView.setShowPayDialog(showPayDialog);
        return headerView;
    }

    @Override
    protected DataMiner createHeaderMiner(int index, DataMiner.DataMinerObserver observer) {
        // The stored integer setting is passed to the order-detail request unchanged, together
        // with the constant 1.
        int desensitization = SettingManager.getInt("is_desensitization");
        DataMiner orderDetail = ZData.get(OrderMiners.class)
                .getOrderDetailPHP(orderSn, desensitization, 1, observer);
        // The header request runs without a loading indicator.
        orderDetail.setShowLoading(false);
        return orderDetail;
    }

    /**
     * Miner 0 is the one built in createHeaderMiner. Its response data, an OrderDetail, goes to
     * the header.
     */
    @Override
    protected void bindHeaderView(int index, View headerView, DataMinerGroup headerMinGroup) {
        /** 订单详情 */
        OrderMiners.OrderDetailEntity orderDetail = (OrderMiners.OrderDetailEntity) headerMinGroup
                .getMiner(0).getEntity();
        ((OrderDetailHeaderView) headerView).bindView(orderDetail.getResponseData());
    }

    @Override
    protected boolean hasMoreData(ArrayList<RecommendGoods> data) {
        // Always false, and together with the null load-more miner the list holds only what one
        // refresh returns.
        return false;
    }

    @Override
    protected DataMiner createListRefreshDataMiner(DataMiner orderDetailDataMiner, DataMiner.DataMinerObserver observer) {
        // The miner passed in must hold an OrderDetailEntity, as the order-detail miner from
        // createHeaderMiner does; otherwise this cast throws.
        OrderMiners.OrderDetailEntity orderDetail = (OrderMiners.OrderDetailEntity) orderDetailDataMiner.getEntity();
        OrderDetail detail = orderDetail.getResponseData();
        // Recommendations are requested for the order's goods store ids, with the fixed values
        // "recommend" and "0".
        return ZData.get(GoodsMiners.class).getRecommendGoodsList(
                "recommend",
                detail.getGoodsStoreIds(), "0",
                observer);
    }

    @Override
    protected int getListRefreshDataMinerDependOn() {
        // Index 0 names the only header miner, so the list refresh waits for the order detail.
        return 0;
    }

    @Override
    protected DataMiner createListLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // No load-more request exists for recommendations.
        return null;
    }

    @Override
    protected RecyclerViewBaseAdapter<RecommendGoods, ?> createListAdapter() {
        return new RecyclerViewBaseAdapter<RecommendGoods, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent,
                                                              int viewType) {
                // The item is inflated without a parent.
                View view = View.inflate(parent.getContext(),
                        R.layout.item_order_recommend_goods, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder viewHolder,
                                                RecommendGoods data, int index) {
                ZImageView picIv = (ZImageView) ViewUtil.findView(viewHolder.itemView,
                        R.id.iv_goods_image);
                TextView nameTv = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_goods_name);
                TextView priceTv = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_goods_price);
                TextView viewsTv = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_goods_views);

                picIv.load(data.getGoods_image());
                nameTv.setText(data.getGoods_name());
                // The price string goes through normalizeYenSign before it is shown.
                priceTv.setText(StringUtil.normalizeYenSign(data.getGoods_price()));
                // The click count is shown with the suffix "人浏览" appended.
                viewsTv.setText(data.getGoods_click() + "人浏览");
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<RecommendGoods>() {
            @Override
            public void onItemClick(View view, RecommendGoods data, int index) {
                // Tapping a recommended item opens the goods detail screen for that item's goods
                // id.
                getContext().startActivity(
                        GoodsDetailActivity.getIntent(getContext(), data.getGoods_id()));
            }
        }).setItemBgSelector(0);
    }

    public void setShowPayDialog(boolean showPayDialog) {
        this.showPayDialog = showPayDialog;
    }

    /**
     * orderSn must be set before loading starts, because createHeaderMiner reads it.
     */
    public void startLoad(String orderSn) {
        this.orderSn = orderSn;
        this.startLoad();
    }

    /**
     * 收到地址更新事件
     */
    @Subscribe
    public void updateAddressEvent(OrderUpdateAddressEvent event) {
        // Events without address data are ignored.
        if (event.data != null) {
            // On success the order is reloaded, posted the same way as the header refresh; on
            // error the observer does nothing and returns false.
            DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            setRefreshStrategy(1);
                            refresh();
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            };
            // Only a view that did not send the event pushes the new address to the server.
            if (!event.isSender) {
                /** 地址更新后 在页面成为接收方 */
                ReqReceive receive = new ReqReceive(event.data);
                // The event's address is wrapped in a ReqReceive and serialized to JSON for the
                // request body.
                String json = ZJson.toJson(receive);
                // The request is sent for this view's orderSn, and the page refreshes only after
                // it succeeds.
                ZData.get(OrderMiners.class).updateOrderReceiveAddress(orderSn, json, observer).execute();
            }
        }
    }

    /**
     * 检测订单更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderEvent(OrderUpdateEvent event) {
        // Runs on the main thread, so the refresh starts directly without posting.
        setRefreshStrategy(1);
        refresh();
    }
}
