/*
 * Shows one ERP refund's details. It loads data through a BillMiners request keyed by
 * refundOrderSn, and getDataFromMiner unwraps the entity and its response to get the model.
 * bindView then fills the header labels and shows the amount lines only for channel id 0. It also
 * fills a goods list that collapses to two rows and a three-column grid of voucher images.
 * createDataMiner reads refundOrderSn at the moment it runs, so setRefundOrderSn has to come
 * before that. The open flag stored on the model is the only state kept between rebinds.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.ErpRefundDetailModel;
import com.dorrodor.textile.shoppingmall.model.goods.ErpRefundDetailOutModel;
import com.dorrodor.textile.shoppingmall.service.BillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ErpRefundDetailsView extends SimpleDataView<ErpRefundDetailModel> {

    private TextView tvRefundSn;
    private TextView tv_after_sales_type;
    private TextView tv_refund_amount_total;
    private TextView tv_real_logistics_fee;
    private TextView tv_offline_refund;
    private TextView tvLogisticsFee;
    private TextView tvRefundType;
    private TextView tvOrderSn;
    private TextView tvExpressName;
    private TextView tvExpressOdd;
    private TextView tvRefundTime;
    private TextView tvRefundCause;
    private TextView tvOverTime;
    private ZRecyclerView recyRefundList;
    private ZRecyclerView recyRefundImage;
    /**
     * The refund key sent to getErpDetailNew; it stays null until setRefundOrderSn is called.
     */
    private String refundOrderSn;
    private TextView flexibleTv;

    public ErpRefundDetailsView(Context context) {
        this(context, null);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // The observer passed in gets the request's results, and the loading indicator is turned
        // off for this request.
        DataMiner miner = ZData.getMiner(BillMiners.class).getErpDetailNew(refundOrderSn,dataMinerObserver);
        miner.setShowLoading(false);
        return miner;
    }

    @Override
    protected View createView(Context context) {
        // Inflated without a parent, so the root gets no layout params from a container.
        return View.inflate(context, R.layout.erp_refund_details_view, null);
    }

    public void setRefundOrderSn(String refundOrderSn) {
        this.refundOrderSn = refundOrderSn;
    }

    public ErpRefundDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindView(View view, ErpRefundDetailModel erpRefundDetailModel) {
        // A null model returns before any lookups, so whatever was bound last stays on screen.
        if (erpRefundDetailModel == null) {
            return;
        }
        // Views are looked up again on every bind, because the toggle listener calls bindView
        // again with the same view.
        tvRefundSn = (TextView) findViewById(R.id.tv_refund_sn);
        tv_after_sales_type = (TextView) findViewById(R.id.tv_after_sales_type);
        tv_refund_amount_total = (TextView) findViewById(R.id.tv_refund_amount_total);
        tv_real_logistics_fee = (TextView) findViewById(R.id.tv_real_logistics_fee);
        tv_offline_refund = (TextView) findViewById(R.id.tv_offline_refund);
        tvLogisticsFee = (TextView) findViewById(R.id.tv_logistics_fee);
        tvRefundType = (TextView) findViewById(R.id.tv_refund_type);
        tvOrderSn = (TextView) findViewById(R.id.tv_order_sn);
        tvExpressName = (TextView) findViewById(R.id.tv_express_name);;
        tvExpressOdd = (TextView) findViewById(R.id.tv_express_odd);
        tvRefundTime = (TextView) findViewById(R.id.tv_refund_time);
        tvRefundCause = (TextView) findViewById(R.id.tv_refund_cause);
        tvOverTime = (TextView) findViewById(R.id.tv_over_time);
        recyRefundList = (ZRecyclerView) findViewById(R.id.recy_refund_list);
        recyRefundImage = (ZRecyclerView) findViewById(R.id.recy_refund_image);
        flexibleTv = (TextView) findViewById(R.id.flexible_tv);

        tvRefundSn.setText(erpRefundDetailModel.getRefundOrderSn());
        tv_after_sales_type.setText(erpRefundDetailModel.getAfterSalesTypeName());
        tvRefundType.setText(erpRefundDetailModel.getRefundStateName());
        tvOrderSn.setText("订单编号：" + erpRefundDetailModel.getOutOrderSn());
        tvExpressName.setText("退回快递：" + erpRefundDetailModel.getLogisticsCompany());
        tvExpressOdd.setText("退回快递单号：" + erpRefundDetailModel.getLogisticsNo());
        tvRefundTime.setText("申请时间：" + erpRefundDetailModel.getApplyTime());
        tvRefundCause.setText("退货原因：" + erpRefundDetailModel.getRefundReason());
        tvOverTime.setText("完成时间：" + erpRefundDetailModel.getFinishTime());
        // The four amount rows depend on the channel: only channel id 0 decides them from
        // afterSalesType, refundState and refundMeth, and any other channel hides all four.
        if (erpRefundDetailModel.getChannelId() == 0) {
            tvLogisticsFee.setVisibility(erpRefundDetailModel.getAfterSalesType() == 1 || erpRefundDetailModel.getAfterSalesType() == 2 ? View.VISIBLE : View.GONE);
            tv_refund_amount_total.setVisibility(erpRefundDetailModel.getRefundState() == 4 ? View.VISIBLE : View.GONE);
            // This combines the two tests above, so the real-fee row needs both an afterSalesType
            // of 1 or 2 and a refundState of 4.
            tv_real_logistics_fee.setVisibility((erpRefundDetailModel.getAfterSalesType() == 1 || erpRefundDetailModel.getAfterSalesType() == 2) && erpRefundDetailModel.getRefundState() == 4 ? View.VISIBLE : View.GONE);
            tv_offline_refund.setVisibility(erpRefundDetailModel.getRefundMeth() == 3 ? View.VISIBLE : View.GONE);

            // Each amount's text is written only when the value is non-null, but its visibility
            // was already set above on its own terms.
            if (erpRefundDetailModel.getLogisticsFee() != null) {
                // The fee is rounded half up to two places, so 12.5 becomes "12.50". The colour
                // span starts at index 3, which is the ¥ after the three-character label, and runs
                // to the end.
                String thisMoneyStr = "运费：¥" + erpRefundDetailModel.getLogisticsFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                tvLogisticsFee.setText(CharSequenceUtil.colorSpan(thisMoneyStr, ColorUtil.parseColorOrBlack("#ff2d51"), 3, thisMoneyStr.length()));
            }
            if (erpRefundDetailModel.getRefundAmountTotal() != null) {
                String thisMoneyStr = "商品实退：¥" + erpRefundDetailModel.getRefundAmountTotal().setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                // Offset 5 skips the five-character label here, so only the ¥ and the amount are
                // coloured.
                tv_refund_amount_total.setText(CharSequenceUtil.colorSpan(thisMoneyStr, ColorUtil.parseColorOrBlack("#ff2d51"), 5, thisMoneyStr.length()));
            }
            if (erpRefundDetailModel.getRealLogisticsFee() != null) {
                String thisMoneyStr = "运费实退：¥" + erpRefundDetailModel.getRealLogisticsFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                tv_real_logistics_fee.setText(CharSequenceUtil.colorSpan(thisMoneyStr, ColorUtil.parseColorOrBlack("#ff2d51"), 5, thisMoneyStr.length()));
            }
        }else {
            tvLogisticsFee.setVisibility(View.GONE);
            tv_refund_amount_total.setVisibility(View.GONE);
            tv_real_logistics_fee.setVisibility(View.GONE);
            tv_offline_refund.setVisibility(View.GONE);
        }
        // The toggle appears only when there are more than two goods. With exactly two, collapsing
        // would hide nothing.
        if (erpRefundDetailModel.getRefundOrderGoodsViewVOList() != null && erpRefundDetailModel.getRefundOrderGoodsViewVOList().size() > 2) {
            flexibleTv.setVisibility(View.VISIBLE);
        } else {
            flexibleTv.setVisibility(View.GONE);
        }
        recyRefundList.setFocusableInTouchMode(false);
        // A new adapter is built on every bind, so each toggle replaces the list's whole data set
        // instead of editing rows.
        RecyclerViewBaseAdapter<ErpRefundDetailModel.RefundOrderGoodsListBean,SimpleViewHolder> refundOrderGoodsListBeanRecyclerViewBaseAdapter = new RecyclerViewBaseAdapter<ErpRefundDetailModel.RefundOrderGoodsListBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.erp_refund_goods_view, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder simpleViewHolder, ErpRefundDetailModel.RefundOrderGoodsListBean refundOrderGoodsListBean, int i) throws ParseException {
                ZImageView iv_goods_image = simpleViewHolder.itemView.findViewById(R.id.iv_goods_image);
                iv_goods_image.load(refundOrderGoodsListBean.getGoodsImageUrl());
                TextView tv_title = simpleViewHolder.itemView.findViewById(R.id.tv_title);
                // Store name in brackets, then name and spec joined with no separator.
                tv_title.setText("【"+refundOrderGoodsListBean.getStoreName()+"】"+refundOrderGoodsListBean.getGoodsName() + refundOrderGoodsListBean.getGoodsSpec());
                TextView tv_goods_return_price = simpleViewHolder.itemView.findViewById(R.id.tv_goods_return_price);
                tv_goods_return_price.setText("¥"+refundOrderGoodsListBean.getGoodsPrice());
                TextView tv_goods_true_return_num = simpleViewHolder.itemView.findViewById(R.id.tv_goods_true_return_num);
                // Shown as applied count then succeeded count, e.g. 3 applied and 2 succeeded
                // gives "3/2".
                tv_goods_true_return_num.setText(refundOrderGoodsListBean.getApplyRefundNum() + "/" + refundOrderGoodsListBean.getSuccessRefundNum());

            }
        };
        // When the goods list is null, no data is given to the adapter and the list shows no goods
        // rows.
        if (erpRefundDetailModel.getRefundOrderGoodsViewVOList() != null) {
            if (erpRefundDetailModel.isOpen()) {
                refundOrderGoodsListBeanRecyclerViewBaseAdapter.dataSetAndNotify(erpRefundDetailModel.getRefundOrderGoodsViewVOList());

            } else {
                // Collapsed: show only the first two goods
                List<ErpRefundDetailModel.RefundOrderGoodsListBean> refundOrderGoodsListBeans = new ArrayList<>();
                // Only indices 0 and 1 are copied: five goods give two rows, and one item gives
                // one row.
                for (int i=0;i<erpRefundDetailModel.getRefundOrderGoodsViewVOList().size();i++){
                    if (i<2){
                        refundOrderGoodsListBeans.add(erpRefundDetailModel.getRefundOrderGoodsViewVOList().get(i));
                    }
                }
                refundOrderGoodsListBeanRecyclerViewBaseAdapter.dataSetAndNotify(refundOrderGoodsListBeans);
            }
        }
        // This flips the flag on the model and binds again, so the goods list reflects it at once.
        flexibleTv.setOnClickListener(v -> {
            erpRefundDetailModel.setOpen(!erpRefundDetailModel.isOpen());
            // Rebinding recomputes every header text and visibility as well as the list, and it
            // also attaches a fresh listener.
            bindView(view, erpRefundDetailModel);
        });
        // The adapter is filled before it is attached, so the first layout pass already has the
        // chosen rows.
        recyRefundList.setAdapter(refundOrderGoodsListBeanRecyclerViewBaseAdapter);
        RecyclerViewUtil.setVerticalListLayout(recyRefundList, 0);
        RecyclerViewBaseAdapter<String, SimpleViewHolder> stringSimpleViewHolderRecyclerViewBaseAdapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.erp_refund_image_view, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder simpleViewHolder, String s, int i) throws ParseException {
                ZImageView iv_goods_image = simpleViewHolder.itemView.findViewById(R.id.iv_goods_image);
                iv_goods_image.load(s);
            }
        };
        // The voucher URLs go straight to the adapter, one image cell per URL.
        stringSimpleViewHolderRecyclerViewBaseAdapter.dataSetAndNotify(erpRefundDetailModel.getRefundVoucherList());
        recyRefundImage.setAdapter(stringSimpleViewHolderRecyclerViewBaseAdapter);
        // Voucher images are laid out three per row.
        RecyclerViewUtil.setVerticalGridLayout(recyRefundImage, 3);
    }

    /**
     * Extracts the refund detail model from the miner's response.
     */
    @Override
    protected ErpRefundDetailModel getDataFromMiner(DataMiner miner) {
        // The cast expects the miner's data to be an ErpRefundDetailEntity; any other type throws
        // ClassCastException here.
        BillMiners.ErpRefundDetailEntity erpRefundDetailEntity = (BillMiners.ErpRefundDetailEntity) miner.getData();
        // A null entity or a null response both give a null model, which bindView then ignores.
        if (erpRefundDetailEntity == null) {
            return null;
        }
        ErpRefundDetailOutModel erpRefundDetailOutModel = erpRefundDetailEntity.getResponseData();
        if (erpRefundDetailOutModel == null) {
            return null;
        }
        return erpRefundDetailOutModel.getData();
    }
}
