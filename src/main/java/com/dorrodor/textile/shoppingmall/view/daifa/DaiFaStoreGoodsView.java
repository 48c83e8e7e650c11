/*
 * Holds the cart as a list of stores, each with its own list of goods. It draws them as an outer
 * RecyclerView whose rows each contain an inner RecyclerView of goods. Goods enter only through
 * addGoodsEvent, which receives DaiFaAddGoodsEvent on the main thread through the EventBus
 * registration made in initView, and groups each item under its store_id. The inner adapter
 * changes quantities on the beans themselves, deletes goods, and removes the store row when its
 * last item goes. Additions, deletions and quantity changes are reported to one
 * OnGoodsDataChangeListener. The count and list getters recompute from the adapter's current data
 * on every call.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.events.DaiFaAddGoodsEvent;
import com.dorrodor.textile.shoppingmall.model.daifa.ReqGoodsBean;
import com.dorrodor.textile.shoppingmall.model.daifa.StoreReqGoodsBean;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.ui.DaiFaCountView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 代发购物车内容界面
 *
 */
public class DaiFaStoreGoodsView extends FrameLayout {

    private ZRecyclerView rcvDaiFaStoreGoods;
    private DaiFaStoreGoodsAdapter mDaiFaStoreGoodsAdapter;
    /**
     * Set through setOnGoodsDataChangeListener. While it is null, changes are not reported.
     */
    private OnGoodsDataChangeListener mOnGoodsDataChangeListener;

    public DaiFaStoreGoodsView(Context context) {
        this(context, null);
    }

    public DaiFaStoreGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DaiFaStoreGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates into this FrameLayout as root, so the returned view is this view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dai_fa_store_goods_view, this);

        // Without this registration, addGoodsEvent never receives events.
        EventBusHelper.register(getContext(), this);

        rcvDaiFaStoreGoods = (ZRecyclerView) view.findViewById(R.id.rcv);
        mDaiFaStoreGoodsAdapter = new DaiFaStoreGoodsAdapter();
        // Starts with an empty list, so dataGetAll and the getters work before any goods arrive.
        mDaiFaStoreGoodsAdapter.dataSet(new ArrayList<StoreReqGoodsBean>());
        rcvDaiFaStoreGoods.setAdapter(mDaiFaStoreGoodsAdapter);
        RecyclerViewUtil.setVerticalListLayout(rcvDaiFaStoreGoods, 0);
    }

    public void addFooterView(View footerView) {
        mDaiFaStoreGoodsAdapter.addFooterView(footerView);
    }

    public void addHeaderView(View headerView) {
        mDaiFaStoreGoodsAdapter.addHeaderView(headerView);
    }

    /**
     * 清空数据
     */
    public void dataClearAndNotify() {
        mDaiFaStoreGoodsAdapter.dataClearAndNotify();
    }

    /**
     * 获取数量
     */
    public int getGoodsCounts() {
        // Total pieces, not distinct goods. It sums productnum over all stores and skips null
        // stores, lists and items. E.g. store A holding 2 and 3 plus store B holding 1 gives 6.
        int counts = 0;
        List<StoreReqGoodsBean> list = mDaiFaStoreGoodsAdapter.dataGetAll();
        for (StoreReqGoodsBean goods : list) {
            if (goods != null) {
                ArrayList<ReqGoodsBean> reqGoodsBeenList = goods.mReqGoodsBeanList;
                if (reqGoodsBeenList != null) {
                    for (ReqGoodsBean reqGoodsBean : reqGoodsBeenList) {
                        if (reqGoodsBean != null) {
                            counts += reqGoodsBean.productnum;
                        }
                    }
                }
            }
        }
        return counts;
    }

    /**
     * 返回商品列表
     */
    public ArrayList<ReqGoodsBean> getAllGoods() {
        // Flattens the per-store lists into one list in store order and drops null entries.
        ArrayList<ReqGoodsBean> list = new ArrayList<>();
        List<StoreReqGoodsBean> listStores = mDaiFaStoreGoodsAdapter.dataGetAll();
        for (StoreReqGoodsBean store : listStores) {
            if (store != null) {
                ArrayList<ReqGoodsBean> reqGoodsBeenList = store.mReqGoodsBeanList;
                if (reqGoodsBeenList != null) {
                    for (ReqGoodsBean reqGoodsBean : reqGoodsBeenList) {
                        if (reqGoodsBean != null) {
                            list.add(reqGoodsBean);
                        }
                    }
                }
            }
        }
        return list;
    }

    public List<ArrayMap<String, Object>> getStoreListInfo() {
        // One map per store, holding "store_id" and "num", where num is that store's summed
        // quantity. E.g. a store "s1" holding 2 and 3 pieces gives {store_id: "s1", num: 5}.
        List<ArrayMap<String, Object>> mapList = new ArrayList<>();
        List<StoreReqGoodsBean> stores = mDaiFaStoreGoodsAdapter.dataGetAll();
        for (StoreReqGoodsBean bean : stores) {
            ArrayMap<String, Object> store = new ArrayMap<>();
            store.put("store_id", bean.store_id);
            int counts = 0;
            if (bean != null) {
                ArrayList<ReqGoodsBean> reqGoodsBeenList = bean.mReqGoodsBeanList;
                if (reqGoodsBeenList != null) {
                    for (ReqGoodsBean goods : reqGoodsBeenList) {
                        if (goods != null) {
                            counts += goods.productnum;
                        }
                    }
                }
            }
            store.put("num", counts);
            mapList.add(store);
        }
        return mapList;
    }

    /**
     * 处理向购物车添加商品的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGoodsEvent(DaiFaAddGoodsEvent event) {
        // Events without a goods bean are ignored, so the listener is not called either.
        if (event == null || event.bean == null) {
            return;
        }
        // step1, 如果已存在该店铺, 则加入该店铺的商品列表
        boolean alreadyExists = false;
        List<StoreReqGoodsBean> list = mDaiFaStoreGoodsAdapter.dataGetAll();
        for (StoreReqGoodsBean bean : list) {
            // Stores match by null-safe equality of store_id. The first match takes the item and
            // the loop stops. Adding the same goods twice appends a second entry and does not
            // merge quantities.
            if (bean != null && StringUtil.equalsNullSafe(bean.store_id, event.bean.store_id)) {
                alreadyExists = true;
                if (bean.mReqGoodsBeanList == null) {
                    bean.mReqGoodsBeanList = new ArrayList<>();
                }
                bean.mReqGoodsBeanList.add(event.bean);
                break;
            }
        }
        // step2 创建新的子view数据
        if (!alreadyExists) {
            // A new store row takes its id and name from the goods bean that first brought it in.
            StoreReqGoodsBean bean = new StoreReqGoodsBean();
            bean.store_id = event.bean.store_id;
            bean.storename = event.bean.storename;
            ArrayList<ReqGoodsBean> goodsBeanArrayList = new ArrayList<>();
            goodsBeanArrayList.add(event.bean);
            bean.mReqGoodsBeanList = goodsBeanArrayList;
            mDaiFaStoreGoodsAdapter.dataAppendAndNotify(bean);
        } else {
            // The existing row changed in place, so the outer list is redrawn, and each rebind
            // builds a new inner adapter from the store's current list.
            mDaiFaStoreGoodsAdapter.notifyDataSetChanged();
        }

        // step3 继续通知数据变更
        if (mOnGoodsDataChangeListener != null) {
            mOnGoodsDataChangeListener.onGoodsDataChange();
        }

    }

    public void setOnGoodsDataChangeListener(OnGoodsDataChangeListener onGoodsDataChangeListener) {
        mOnGoodsDataChangeListener = onGoodsDataChangeListener;
    }

    /**
     * One row per store. Each bind creates a new inner DaiFaGoodsAdapter over that store's goods
     * list and wires its store-delete callback back to this adapter.
     */
    public class DaiFaStoreGoodsAdapter extends RecyclerViewBaseAdapter<StoreReqGoodsBean, SimpleViewHolder> {

        @Override
        protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_daifa_stores_goods, null);
            return new SimpleViewHolder(view);
        }

        @Override
        protected void onBindDataViewHolder(final SimpleViewHolder holder, final StoreReqGoodsBean bean, final int dataIndex) {

            final TextView tvStoreName = ViewUtil.findView(holder.itemView, R.id.tv_store_name);
            tvStoreName.setText(StringUtil.emptyIfBlank(bean.storename));
            ZRecyclerView rcvGoods = ViewUtil.findView(holder.itemView, R.id.rcv_goods);
            DaiFaGoodsAdapter daiFaGoodsAdapter = new DaiFaGoodsAdapter();
            ArrayList<ReqGoodsBean> reqGoodsBeanList = bean.mReqGoodsBeanList;
            if (reqGoodsBeanList != null) {
                daiFaGoodsAdapter.dataSet(reqGoodsBeanList);
                rcvGoods.setAdapter(daiFaGoodsAdapter);
                daiFaGoodsAdapter.setOnStoreDeleteListener(new OnStoreDeleteListener() {
                    @Override
                    public void onStoreDelete() {
                        // Removes the store row at the index captured when the row was bound.
                        mDaiFaStoreGoodsAdapter.dataRemoveAndNotify(dataIndex);
                    }
                });
                RecyclerViewUtil.setVerticalListLayout(rcvGoods, 0);
            }
        }

    }

    public class DaiFaGoodsAdapter extends RecyclerViewBaseAdapter<ReqGoodsBean, SimpleViewHolder> {

        private OnStoreDeleteListener onStoreDeleteListener;

        @Override
        protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_daifa_goods, null);
            return new SimpleViewHolder(view);
        }

        @Override
        protected void onBindDataViewHolder(final SimpleViewHolder holder, final ReqGoodsBean reqGoodsBean, final int dataIndex) {
            final ZImageView ivGoodsImage = ViewUtil.findView(holder.itemView, R.id.iv_goods_image);
            final TextView tvGoodsName = ViewUtil.findView(holder.itemView, R.id.tv_goods_name);
            final TextView tvGoodsPrice = ViewUtil.findView(holder.itemView, R.id.tv_goods_price);
            final ImageView ivDel = ViewUtil.findView(holder.itemView, R.id.iv_del);
            final DaiFaCountView daiFaCountView = ViewUtil.findView(holder.itemView, R.id.count_view);
            final View divider = ViewUtil.findView(holder.itemView, R.id.goods_divider);
            // Hides the divider under the last goods row only.
            if (dataIndex == getItemCount() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            ivGoodsImage.load(reqGoodsBean.goods_images);
            tvGoodsName.setText(reqGoodsBean.productname);
            // The price is shown as "¥" + price + "/件", e.g. 25.5 shows "¥25.5/件".
            tvGoodsPrice.setText("¥" + reqGoodsBean.productprice + "/件");
            // Clearing first means setCount on a reused row cannot reach the listener left by the
            // item the row showed before.
            daiFaCountView.setOnCountChangedListener(null);
            daiFaCountView.setCount(reqGoodsBean.productnum);
            ivDel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the item and tells the host. If the store has no goods left, the
                    // store-delete callback then drops the whole store row.
                    dataRemoveAndNotify(dataIndex);
                    if (mOnGoodsDataChangeListener != null) {
                        mOnGoodsDataChangeListener.onGoodsDataChange();
                    }
                    if (onStoreDeleteListener != null && getDataCount() == 0) {
                        onStoreDeleteListener.onStoreDelete();
                    }
                }
            });
            daiFaCountView.setOnCountChangedListener(new DaiFaCountView.OnCountChangedListener() {
                @Override
                public void onCountChanged(int count) {
                    // Writes the new quantity into the bean, where getGoodsCounts and
                    // getStoreListInfo read it later.
                    reqGoodsBean.productnum = count;
                    if (mOnGoodsDataChangeListener != null) {
                        mOnGoodsDataChangeListener.onGoodsDataChange();
                    }
                }
            });
        }

        public void setOnStoreDeleteListener(OnStoreDeleteListener onStoreDeleteListener) {
            this.onStoreDeleteListener = onStoreDeleteListener;
        }
    }


    /**
     * Called after goods are added, removed or change quantity.
     */
    public interface OnGoodsDataChangeListener {
        void onGoodsDataChange();
    }

    /**
     * Used by the inner goods adapter to ask the outer adapter to remove an emptied store row.
     */
    public interface OnStoreDeleteListener {
        void onStoreDelete();
    }
}
