/*
 * Shows a pull-to-refresh list of after-sales refund records, fetched 20 per page through
 * BillMiners.getErpRefundList2 and filtered by the order, refund and logistics numbers given to
 * setSearchContent. The refresh and load-more miners share the page and requestPage counters. Each
 * request records which page it asked for, and getDataFromMiner copies that into page once the
 * answer is read, then stores whether more pages remain for hasMoreData. Each row shows the
 * record's text, money lines and action buttons, chosen by channel, after-sales type and refund
 * state, plus nested lists of goods and voucher images. Row actions open other activities or call
 * RefundMiners, then refresh the list on success.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.ErpRefundDetailsActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsReturnedActivity;
import com.dorrodor.textile.shoppingmall.activities.RedactRefundableActivity;
import com.dorrodor.textile.shoppingmall.model.goods.ErpRefundListModel;
import com.dorrodor.textile.shoppingmall.service.BillMiners;
import com.dorrodor.textile.user.service.RefundMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;

public class ErpRefundListView extends PTRListDataView<ErpRefundListModel.RecordsBean> {
    /**
     * Page number of the last answer read. Refresh resets it to 1 and getDataFromMiner sets it
     * to the page just asked for before comparing.
     */
    private int page = 1;
    /**
     * Page asked for by the last miner that was built; getDataFromMiner copies it into page, so if
     * getDataFromMiner is not reached for a load-more, page stays put and the next load-more asks
     * for the same page again.
     */
    private int requestPage;
    /**
     * Search filters passed unchanged, null included, to every list request; they are set only
     * through setSearchContent.
     */
    private String order_sn,refund_sn,logistics_no;
    /**
     * Last answer body read; it supplies the page count and the records.
     */
    private ErpRefundListModel responseData;
    /**
     * Whether the last answer reported more pages than the one just read; hasMoreData returns it.
     */
    private boolean hasMore;

    public ErpRefundListView(Context context) {
        super(context);
    }

    public ErpRefundListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewBaseAdapter<ErpRefundListModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ErpRefundListModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(),R.layout.erp_refund_list_view,null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder vh, ErpRefundListModel.RecordsBean dataBean, int itemViewType) throws ParseException {
                TextView refundSn = (TextView) vh.itemView.findViewById(R.id.tv_refund_sn);
                TextView tvLogisticsFee = (TextView) vh.itemView.findViewById(R.id.tv_logistics_fee);
                TextView tvRefundAmountTotal = (TextView) vh.itemView.findViewById(R.id.tv_refund_amount_total);
                TextView tvRealLogisticsFee = vh.itemView.findViewById(R.id.tv_real_logistics_fee);
                TextView tvOfflineRefund = vh.itemView.findViewById(R.id.tv_offline_refund);
                TextView applyAgain = (TextView) vh.itemView.findViewById(R.id.tv_apply_again);
                TextView refundState = vh.itemView.findViewById(R.id.tv_refund_state);
                TextView afterSalesType = vh.itemView.findViewById(R.id.tv_after_sales_type);
                TextView orderSn = vh.itemView.findViewById(R.id.tv_order_sn);
                TextView expressName = vh.itemView.findViewById(R.id.tv_express_name);
                TextView expressOdd = vh.itemView.findViewById(R.id.tv_express_odd);
                TextView refundTime = vh.itemView.findViewById(R.id.tv_refund_time);
                TextView refundCause = vh.itemView.findViewById(R.id.tv_refund_cause);
                TextView overTime = vh.itemView.findViewById(R.id.tv_over_time);
                TextView refundDetail = vh.itemView.findViewById(R.id.tv_refund_detail);
                TextView refundEdit = vh.itemView.findViewById(R.id.tv_refund_edit);
                TextView refundCancel = vh.itemView.findViewById(R.id.tv_refund_cancel);
                ZRecyclerView recyclerView = (ZRecyclerView) vh.itemView.findViewById(R.id.recy_refund_list);
                RecyclerView recyRefundImage = (ZRecyclerView) vh.itemView.findViewById(R.id.recy_refund_image);
                TextView flexibleTV = (TextView) vh.itemView.findViewById(R.id.flexible_tv);
                refundSn.setText(dataBean.getRefundOrderSn());
                refundState.setText(dataBean.getRefundStateName());
                afterSalesType.setText(dataBean.getAfterSalesTypeName());
                // Values are joined to their labels by string concatenation, so a null getter
                // result appears as the text null after the label.
                orderSn.setText("订单编号：" + dataBean.getOutOrderSn());
                expressName.setText("退回快递：" + dataBean.getLogisticsCompany());
                expressOdd.setText("退回快递单号：" + dataBean.getLogisticsNo());
                refundTime.setText("申请时间：" + dataBean.getApplyTime());
                refundCause.setText("退货原因：" + dataBean.getRefundReason());
                overTime.setText("完成时间：" + dataBean.getFinishTime());

                // Money lines are shown only for channel 0; any other channel hides all four of
                // them.
                if(dataBean.getChannelId() == 0){
                    // The freight line shows only for after-sales types 1 and 2.
                    if (dataBean.getAfterSalesType()==1||dataBean.getAfterSalesType()==2){
                        tvLogisticsFee.setVisibility(View.VISIBLE);
                    }else {
                        tvLogisticsFee.setVisibility(View.GONE);
                    }

                    // The goods refund total needs refund state 4, and the refunded-freight line
                    // needs both type 1 or 2 and state 4.
                    if (dataBean.getRefundState()==4){
                        tvRefundAmountTotal.setVisibility(View.VISIBLE);
                    }else {
                        tvRefundAmountTotal.setVisibility(View.GONE);
                    }

                    if ((dataBean.getAfterSalesType()==1 ||dataBean.getAfterSalesType()==2)&&dataBean.getRefundState()==4){
                        tvRealLogisticsFee.setVisibility(View.VISIBLE);
                    }else {
                        tvRealLogisticsFee.setVisibility(View.GONE);
                    }
                    // Refund method 3 shows the offline-refund label.
                    if(dataBean.getRefundMeth()==3){
                        tvOfflineRefund.setVisibility(View.VISIBLE);
                    }else {
                        tvOfflineRefund.setVisibility(View.GONE);
                    }

                    // Amounts are rounded half up to two places, so 12.345 becomes 12.35. The
                    // colour span starts at index 3, which is the ¥ sign in this four-character
                    // label, so only the sign and the amount are coloured.
                    if (dataBean.getLogisticsFee() != null) {
                        String logisticsFeeStr = "运费：¥";
                        logisticsFeeStr = logisticsFeeStr + dataBean.getLogisticsFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        tvLogisticsFee.setText(CharSequenceUtil.setColorSpan(logisticsFeeStr,
                                ColorUtil.parseColor("#ff2d51"), 3, logisticsFeeStr.length()));
                    } else {
                        tvLogisticsFee.setText("");
                    }

                    // Start index 5 is the ¥ sign in this six-character label, so again only the
                    // sign and the amount take the colour.
                    if (dataBean.getRefundAmountTotal() != null) {
                        String refundAmountTotal = "商品实退：¥";
                        refundAmountTotal = refundAmountTotal + dataBean.getRefundAmountTotal().setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        tvRefundAmountTotal.setText(CharSequenceUtil.setColorSpan(refundAmountTotal,
                                ColorUtil.parseColor("#ff2d51"), 5, refundAmountTotal.length()));
                    }

                    // Same six-character label length, so index 5 again starts the span at the ¥
                    // sign.
                    if (dataBean.getRealLogisticsFee() != null) {
                        String realLogisticsFee = "运费实退：¥";
                        realLogisticsFee = realLogisticsFee + dataBean.getRealLogisticsFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        tvRealLogisticsFee.setText(CharSequenceUtil.setColorSpan(realLogisticsFee,
                                ColorUtil.parseColor("#ff2d51"), 5, realLogisticsFee.length()));
                    }
                }else {
                    tvLogisticsFee.setVisibility(View.GONE);
                    tvRefundAmountTotal.setVisibility(View.GONE);
                    tvRealLogisticsFee.setVisibility(View.GONE);
                    tvOfflineRefund.setVisibility(View.GONE);
                }

                // The expand toggle appears only when there are more than two goods, which is the
                // count the collapsed list keeps.
                if (dataBean.getRefundOrderGoodsList() != null && dataBean.getRefundOrderGoodsList().size() > 2) {
                    flexibleTV.setVisibility(View.VISIBLE);
                } else {
                    flexibleTV.setVisibility(View.GONE);
                }
                recyclerView.setFocusableInTouchMode(false);
                // State 50 hides every action button; in any other state the channel decides which
                // buttons show.
                if (dataBean.getRefundState() == 50) {
                    refundDetail.setVisibility(View.GONE);
                    refundEdit.setVisibility(View.GONE);
                    refundCancel.setVisibility(View.GONE);
                    applyAgain.setVisibility(View.GONE);
                } else {
                    if(dataBean.getChannelId() == 0){
                        // For channel 0, apply-again shows only in state 1 and detail never shows.
                        // Edit needs old-order flag 2, type 0, state 3 and refund-confirm 0.
                        // Cancel needs flag 2, type 0 and state 3 or 1.
                        applyAgain.setVisibility(dataBean.getRefundState() == 1 ? View.VISIBLE : View.GONE);
                        refundDetail.setVisibility(View.GONE);
                        refundEdit.setVisibility(dataBean.getOldOrder() == 2&&dataBean.getAfterSalesType()==0&&dataBean.getRefundState()==3&&dataBean.getRefundConfirm()==0 ? View.VISIBLE : View.GONE);
                        refundCancel.setVisibility(dataBean.getOldOrder() == 2&&dataBean.getAfterSalesType()==0 && (dataBean.getRefundState()==3 || dataBean.getRefundState() == 1) ? View.VISIBLE : View.GONE);
                    }else {
                        applyAgain.setVisibility(View.GONE);
                        // For other channels, detail shows in every state except 10, while edit
                        // and cancel show only in state 10 for type 0.
                        refundDetail.setVisibility(dataBean.getRefundState() == 10?View.GONE :View.VISIBLE);
                        refundEdit.setVisibility(dataBean.getRefundState() == 10&&dataBean.getAfterSalesType()==0 ? View.VISIBLE : View.GONE);
                        refundCancel.setVisibility(dataBean.getRefundState() == 10&&dataBean.getAfterSalesType()==0  ? View.VISIBLE : View.GONE);
                    }

                }
                // Nested adapter for the record's goods; a new one is built on every bind of the
                // row.
                RecyclerViewBaseAdapter<ErpRefundListModel.RecordsBean.RefundOrderGoodsListBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<ErpRefundListModel.RecordsBean.RefundOrderGoodsListBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.erp_refund_goods_view, null));
                    }

                    @Override
                    protected void onBindDataViewHolder(SimpleViewHolder vh, ErpRefundListModel.RecordsBean.RefundOrderGoodsListBean dataBean, int itemViewType) throws ParseException {
                        ZImageView ivImage = (ZImageView) vh.itemView.findViewById(R.id.iv_goods_image);
                        TextView tvTitle = (TextView) vh.itemView.findViewById(R.id.tv_title);
                        TextView tvReturnedPrice = vh.itemView.findViewById(R.id.tv_goods_return_price);
                        TextView tvTrueReturnNum = vh.itemView.findViewById(R.id.tv_goods_true_return_num);
                        ivImage.load(dataBean.getGoodsImageUrl());
                        // The title puts the store name in brackets, then joins goods name and
                        // spec with no separator. The count line shows applied over successful
                        // refund numbers, for example 3/2.
                        tvTitle.setText("【" + dataBean.getStoreName() + "】" + dataBean.getGoodsName() + dataBean.getGoodsSpec());
                        tvReturnedPrice.setText("¥" + dataBean.getGoodsPrice());
                        tvTrueReturnNum.setText(dataBean.getApplyRefundNum() + "/" + dataBean.getSuccessRefundNum());
                    }
                };
                // Tapping the refund number opens the detail screen, except in states 50 and 10.
                refundSn.setOnClickListener(v -> {
                    if (dataBean.getRefundState() != 50 && dataBean.getRefundState() != 10) {
                        getContext().startActivity(ErpRefundDetailsActivity
                                .getIntent(getContext(), dataBean.getRefundOrderSn()));
                    }
                });
                // Types 1 and 2 ask for confirmation, then resubmit the refund. Type 0 opens the
                // edit screen with true passed. Any other type does nothing.
                applyAgain.setOnClickListener(v -> {
                    if (dataBean.getAfterSalesType()==1||dataBean.getAfterSalesType()==2){
                        ZAlertDialog alertDialog = ZAlertDialog.create(getContext());
                        alertDialog.setTitle("重新申请");
                        alertDialog.addMessage("是否确认重新申请退款？");
                        alertDialog.setOkClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request map carries only the record id and its external
                                // order number.
                                ArrayMap<String,Object> map = new ArrayMap<>();
                                map.put("id",dataBean.getId());
                                map.put("orderSn",dataBean.getOutOrderSn());
                                DataMiner miner = ZData.getMiners(RefundMiners.class).saveOrderRefund(map, new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(DataMiner miner) {
                                        // The records are fetched again from the first page and
                                        // the outer list is refilled on the UI thread.
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                refresh();
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                        return false;
                                    }
                                });
                                miner.execute();
                            }
                        });
                        alertDialog.show();
                    }else if (dataBean.getAfterSalesType()==0){
                        getContext().startActivity(RedactRefundableActivity
                                .getIntent(getContext(), dataBean.getRefundOrderSn(), true));
                    }
                });
                // Opens GoodsReturnedActivity, passing false, 3 and the refund number.
                refundDetail.setOnClickListener(v -> {
                    getContext().startActivity(GoodsReturnedActivity.getIntent(getContext(), false, 3,dataBean.getRefundOrderSn()));
                });
                // Opens the same screen as apply-again does for type 0, but with false passed
                // instead of true.
                refundEdit.setOnClickListener(v -> {
                    getContext().startActivity(RedactRefundableActivity
                            .getIntent(getContext(), dataBean.getRefundOrderSn(), false));
                });
                // Cancel asks for confirmation, then calls cancelOrderRefund with the refund
                // number. On success a toast and a refresh run on the UI thread.
                refundCancel.setOnClickListener(v -> {
                    ZAlertDialog alertDialog = ZAlertDialog.create(getContext());
                    alertDialog.addMessage("是否确定取消退货申请单");
                    alertDialog.setOkClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DataMiner miner = ZData.getMiners(RefundMiners.class).cancelOrderRefund(dataBean.getRefundOrderSn(), new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner miner) {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.show(getContext(), "取消成功");
                                            refresh();
                                        }
                                    });

                                }

                                @Override
                                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                    return false;
                                }
                            });
                            // No loading indicator is shown for the cancel call.
                            miner.setShowLoading(false);
                            miner.execute();
                        }
                    });
                    alertDialog.show();
                });
                // A null goods list leaves the nested adapter with no data set.
                if (dataBean.getRefundOrderGoodsList() != null) {
                    if (dataBean.isOpen()) {
                        adapter.dataSetAndNotify(dataBean.getRefundOrderGoodsList());
                    } else {
                        // collapsed: show only the first two goods
                        ArrayList<ErpRefundListModel.RecordsBean.RefundOrderGoodsListBean> mData = new ArrayList<>();
                        // The loop walks the whole list but adds only indices 0 and 1, so five
                        // goods give two rows.
                        for (int i = 0; i < dataBean.getRefundOrderGoodsList().size(); i++) {
                            if (i < 2) {
                                mData.add(dataBean.getRefundOrderGoodsList().get(i));
                            }
                        }
                        adapter.dataSetAndNotify(mData);
                    }

                }
                // Flips the record's open flag and notifies the outer adapter, so the row rebinds
                // and the goods list is rebuilt from the new flag.
                flexibleTV.setOnClickListener(v -> {
                    dataBean.setOpen(!dataBean.isOpen());
                    ErpRefundListView.this.adapter.notifyDataSetChanged();
                });
                recyclerView.setAdapter(adapter);
                RecyclerViewUtil.setVerticalListLayout(recyclerView, 0);
                RecyclerViewBaseAdapter<String, SimpleViewHolder> imageAdapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.erp_refund_image_view, null));
                    }

                    @Override
                    protected void onBindDataViewHolder(SimpleViewHolder vh, String dataBean, int itemViewType) throws ParseException {
                        ZImageView ivImage = (ZImageView) vh.itemView.findViewById(R.id.iv_goods_image);
                        ivImage.load(dataBean);

                    }
                };
                // Voucher image URLs go into their own adapter, where each cell loads one URL,
                // laid out as a vertical grid.
                imageAdapter.dataSetAndNotify(dataBean.getRefundVoucherList());
                recyRefundImage.setAdapter(imageAdapter);
                RecyclerViewUtil.setVerticalGridLayout(recyRefundImage, 3);
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Asks for the page after the last one loaded, so after a refresh (page 1) the first
        // load-more asks for page 2.
        requestPage = page + 1;
        DataMiner dataMiner = ZData.getMiners(BillMiners.class).getErpRefundList2(requestPage, 20,order_sn,refund_sn,logistics_no, dataMinerObserver);
        // No loading indicator is shown while paging.
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        page = 1;
        requestPage = 1;
        // Page size is 20 here too, matching load-more, so page numbers line up across both
        // requests.
        DataMiner dataMiner = ZData.getMiners(BillMiners.class).getErpRefundList2(page, 20,order_sn,refund_sn,logistics_no ,dataMinerObserver);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected boolean hasMoreData(ArrayList<ErpRefundListModel.RecordsBean> dataBeen) {
        return hasMore;
    }

    /**
     * Only stores the filters; they take effect when the next refresh or load-more miner is built.
     */
    public void setSearchContent(String order_sn,String refund_sn,String logistics_no){
        this.order_sn = order_sn;
        this.refund_sn = refund_sn;
        this.logistics_no = logistics_no;
    }

    @Override
    protected ArrayList<ErpRefundListModel.RecordsBean> getDataFromMiner(DataMiner miner) {
        page = requestPage;
        // The cast expects the entity type that getErpRefundList2 returns.
        responseData = ((BillMiners.ErpRefundListEntity) miner.getData()).getResponseData().getData();
        hasMore = responseData.getPages() > page;
        return responseData.getRecords();
    }
}
