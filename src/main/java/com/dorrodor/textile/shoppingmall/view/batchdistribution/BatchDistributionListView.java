/*
 * Shows one tab of a paged, pull-to-refresh list of distributed goods, filtered by a search text
 * and an order status, and lets the user open or remove an entry. Refresh and load-more requests
 * go through DistributionMiners ten rows at a time. getDataFromMiner reads each answer, advances
 * page and judges from the row count whether more rows exist. setPosition should run before
 * onPageInit starts the first load, otherwise orderStatus stays 0. DistributionUpdateEvent posts
 * replace the search text and reload the matching tab, while deleting a row re-checks the server's
 * goods ids, asks for confirmation, checks again, and then deletes.
 */
package com.dorrodor.textile.shoppingmall.view.batchdistribution;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.model.distribution.Distribution;
import com.dorrodor.textile.shoppingmall.model.distribution.DistributionIdsModel;
import com.dorrodor.textile.shoppingmall.model.distribution.DistributionListModel;
import com.dorrodor.textile.shoppingmall.model.distribution.GoodsDataModel;
import com.dorrodor.textile.shoppingmall.service.DistributionMiners;
import com.dorrodor.textile.user.event.DistributionUpdateEvent;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatchDistributionListView extends PTRListDataView<Distribution> implements Page {
    /**
     * Tag attached only to refresh requests; load-more requests carry none.
     */
    private static final int REFRESH_ID = 166;
    /**
     * Last page number whose answer was read; 0 until the first answer, and reset to 1 when a
     * refresh starts.
     */
    private int page = 0;
    /**
     * Page number of the request in flight, copied into page only when its data is read, so if no
     * answer is read the next load-more asks for the same page again.
     */
    private int requestPage;
    private DistributionListModel responseData;
    /**
     * Tab index set by setPosition; compared with event.position to decide whether an update event
     * applies to this list.
     */
    private int position = 0;
    private boolean hasMore = true;
    /**
     * Search text sent with every list request; replaced by each DistributionUpdateEvent, even one
     * aimed at another tab, and used from the next load on.
     */
    private String goodsName = "";
    /**
     * Status filter sent with every list request, derived from the tab index in setPosition.
     */
    private int orderStatus;

    public BatchDistributionListView(Context context) {
        this(context, null);
    }

    public BatchDistributionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
        // Registers with the event bus so that onUpdateDistribution receives
        // DistributionUpdateEvent posts on the main thread.
        EventBusHelper.register(context, this);
    }

    @Override
    protected RecyclerViewBaseAdapter<Distribution, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Distribution, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
                // Every row inflates the same item layout with no parent; the view type argument
                // is ignored.
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_batch_distribution_list, null));
            }

            @Override
            @SuppressLint("SetTextI18n")
            protected void onBindDataViewHolder(SimpleViewHolder viewHolder, Distribution listModel, int i) {
                ZImageView iv_goods_image = ViewUtil.findView(viewHolder.itemView, R.id.iv_goods_image);
                TextView tv_goods_name = ViewUtil.findView(viewHolder.itemView, R.id.tv_goods_name);
                TextView tv_store_name = ViewUtil.findView(viewHolder.itemView, R.id.tv_store_name);
                TextView tv_spec_name = ViewUtil.findView(viewHolder.itemView, R.id.tv_spec_name);
                TextView tv_distribution_state = ViewUtil.findView(viewHolder.itemView, R.id.tv_distribution_state);
                TextView tv_goods_state = ViewUtil.findView(viewHolder.itemView, R.id.tv_goods_state);
                ImageView iv_delete = ViewUtil.findView(viewHolder.itemView, R.id.iv_delete);
                tv_goods_name.setText(listModel.getGoods_name());
                tv_store_name.setText(listModel.getStore_name());
                // Turns the escaped " &gt;" separator into a plain ">", so "Home &gt;Bedding"
                // shows as "Home>Bedding".
                tv_spec_name.setText(listModel.getZjf_gc_name().replace(" &gt;", ">"));
                // Any goods_state other than 1 shows the goods-state label; 1 hides it and removes
                // its space (GONE).
                tv_goods_state.setVisibility(listModel.getGoods_state() != 1 ? View.VISIBLE : View.GONE);
                // upload_status 2 shows the "distributed" badge in green, and any other value
                // shows the "not distributed" badge in red.
                if (listModel.getUpload_status() == 2){
                    tv_distribution_state.setText("已铺货");
                    tv_distribution_state.setTextColor(Color.parseColor("#05C46D"));
                    tv_distribution_state.setBackgroundResource(R.drawable.shape_rectangle_0000_2_stock_ffffff_1_solid_05c46d);
                }else {
                    tv_distribution_state.setText("未铺货");
                    tv_distribution_state.setTextColor(Color.parseColor("#FF3939"));
                    tv_distribution_state.setBackgroundResource(R.drawable.shape_rectangle_0000_2_stock_ffffff_1_solid_ff3939);
                }
                // Converts 8dp to pixels for the first and fourth corner arguments before the real
                // image is loaded on the next line.
                iv_goods_image.asRoundRect(DensityUtil.dip2px(getContext(), 8), 0, 0, DensityUtil.dip2px(getContext(), 8)).load("");
                iv_goods_image.load(listModel.getGoods_image());
                iv_delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Turns the adapter position into a data index by subtracting header rows,
                        // e.g. adapter position 3 with one header gives data index 2. The false
                        // flag makes this first pass show a confirmation instead of deleting.
                        getDistributionIds(listModel.getDistribution_id(),listModel.getGoods_common_id(),viewHolder.getAdapterPosition() - getHeaderCount(),false);
                    }
                });
                viewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the row looks up the goods data and opens its detail page.
                        getGoodsData(listModel.getGoods_common_id());
                    }
                });

            }
        };
    }

    @Override
    protected ArrayList<Distribution> getDataFromMiner(DataMiner miner) {
        // Marks the requested page as loaded only now that its data has arrived, e.g. a load-more
        // for page 3 sets page to 3 here.
        page = requestPage;
        DistributionMiners.DistributionEntity distributionEntity = (DistributionMiners.DistributionEntity) miner.getData();
        responseData = distributionEntity.getResponseData();
        // A page with fewer than 10 rows is treated as the last one, e.g. 7 rows give false.
        // Exactly 10 rows give true, so one more request may come back empty.
        if (responseData.getData().size() < 10) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        return responseData.getData();
    }


    @Override
    protected boolean hasMoreData(ArrayList<Distribution> data) {
        return hasMore;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // A refresh restarts from page 1, so both counters are reset before the request is built.
        page = 1;
        requestPage = 1;
        DataMiner miner = ZData.create(DistributionMiners.class)
                .getDistributionList(2,goodsName,orderStatus, page, 10, dataMinerObserver);
        // Sets the refresh tag and disables the loading indicator, since pull-to-refresh shows its
        // own progress.
        miner.setTag(REFRESH_ID);
        miner.setShowLoading(false);
        return miner;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Asks for the page after the last one loaded; page advances once the answer is read.
        requestPage = page + 1;
        DataMiner miner = ZData.create(DistributionMiners.class)
                .getDistributionList(2,goodsName,orderStatus, requestPage, 10, dataMinerObserver);
        miner.setShowLoading(false);
        return miner;
    }

    @Override
    public void onPageInit() {
        // The first load starts when the page is initialised, using whatever goodsName and
        // orderStatus are set at that moment.
        startLoad();
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDistribution(DistributionUpdateEvent event) {
        // The search text is stored before the position check, so a tab that is not reloaded still
        // uses it on its next load.
        goodsName = event.content;
        int eventPosition = event.position;
        // Reloads when the event targets this tab, or when its position is -1, which reloads every
        // tab.
        if(eventPosition == position){
            cleanAndReload();
        }else if (eventPosition == -1){
            cleanAndReload();
        }
    }

    public void setPosition(int position) {
        this.position = position;
        // Maps tab index to order status: 0→0, 1→2, 2→1. Any other index keeps the previous
        // orderStatus, and nothing is reloaded here.
        switch (position) {
            case 0:
                orderStatus = 0;
                break;
            case 1:
                orderStatus = 2;
                break;
            case 2:
                orderStatus = 1;
                break;
        }
    }

    /**
     * Deletes one distribution entry on the server and, on success, removes the row at the given
     * data index.
     */
    public void deleteDistributionIds(int distributionId,int position) {
        DataMiner miner = ZData.create(DistributionMiners.class)
                .batchDeleteDistribution(String.valueOf(distributionId),new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // Posts to the UI thread before showing the toast and changing the
                        // adapter, since Android views must be touched on the main thread.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(getContext(),"删除成功");
                                // Removes the row by the data index taken when delete was tapped.
                                getAdapter().dataRemoveAndNotify(position);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                });
        miner.setShowLoading(false);
        miner.execute();
    }

    /**
     * Checks that the goods is still in the distribution list; the first call asks for
     * confirmation, the confirmed call (isDelete) performs the deletion.
     */
    public void getDistributionIds(final int distributionId,final int goodsCommonId,final int position,boolean isDelete) {
        // Each pass fetches the full list of goods common ids still distributed and decides from
        // it whether to confirm, delete, or report the item as already gone.
        DataMiner miner = ZData.create(DistributionMiners.class)
                .getDistributionIds(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DistributionMiners.DistributionIdsEntity entity = (DistributionMiners.DistributionIdsEntity) dataMiner.getData();
                                DistributionIdsModel distributionIdsModel = entity.getResponseData();
                                // If the model or its id list is null, nothing is shown and no
                                // dialog is dismissed.
                                if (distributionIdsModel != null) {
                                    List<Integer> datas = distributionIdsModel.getGoods_common_ids();
                                    if (datas != null) {
                                        // Closes the dialog shown by an earlier pass, such as the
                                        // confirmation dialog whose button started this call.
                                        if (zTipDialog != null) {
                                            zTipDialog.dismiss();
                                        }
                                        // goodsCommonId is autoboxed to Integer, so contains
                                        // compares by value.
                                        if (datas.contains(goodsCommonId)){
                                            if (isDelete){
                                                deleteDistributionIds(distributionId,position);
                                            }else {
                                                ZTipDialog dialog = ZTipDialog.create(getContext());
                                                dialog.setTitleText("提示");
                                                dialog.setContent("确定要删除该商品吗？");
                                                dialog.setLeftText("取消");
                                                dialog.setRightText("确定");
                                                dialog.setRightListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // The confirm button runs the check again with
                                                        // isDelete true, so the item is deleted only if it
                                                        // is still listed at that moment.
                                                        getDistributionIds(distributionId,goodsCommonId,position,true);
                                                    }
                                                });
                                                // Keeps the dialog so the next successful check can
                                                // dismiss it.
                                                zTipDialog =(ZTipDialog) dialog.show();
                                            }
                                        }else {
                                            // When the id is no longer listed, the user gets a
                                            // notice with only a close button, whether or not this
                                            // was the confirmed pass.
                                            ZTipDialog dialog = ZTipDialog.create(getContext());
                                            dialog.setTitleText("提示");
                                            dialog.setContent("商品已经被删除，列表中无该商品");
                                            dialog.hideLeftButton();
                                            dialog.setRightText("关闭");
                                            dialog.setRightListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Closing the notice drops the stale row locally
                                                    // without any server call.
                                                    getAdapter().dataRemoveAndNotify(position);
                                                }
                                            });
                                            zTipDialog =(ZTipDialog) dialog.show();
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                });
        miner.setShowLoading(false);
        miner.execute();
    }
    /**
     * Last dialog shown by getDistributionIds; null until the first dialog is shown.
     */
    ZTipDialog zTipDialog;
    /**
     * Looks up the goods data for a goods common id and opens the goods detail screen for the
     * returned goods_id.
     */
    public void getGoodsData(int goodsCommonId) {
        DataMiner miner = ZData.create(DistributionMiners.class)
                .getGoodsData(goodsCommonId,new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DistributionMiners.GoodsDataEntity entity = (DistributionMiners.GoodsDataEntity) dataMiner.getData();
                                // Nothing happens if the entity or its response data is null.
                                if (entity != null){
                                    GoodsDataModel goodsDataModel = entity.getResponseData();
                                    if(goodsDataModel != null){
                                        // goods_id is turned into a string by concatenation before
                                        // being passed to the detail intent.
                                        getContext().startActivity(GoodsDetailActivity.getIntent(getContext(),goodsDataModel.getGoods_id()+""));
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                });
        miner.setShowLoading(false);
        miner.execute();
    }
}
