/*
 * Shows the details of one bill and its order lines. getIntent stores the payment order number and
 * initDataFromIntent reads it into orderSn. After finding its views, onCreate calls
 * initPrepareData, which shows the loading view, hides the content layout and requests the bill
 * through BillMiners. On success the UI thread fills the header through initfillData and gives the
 * detail list to the adapter, shows the empty state when no data came back, and shows the error
 * state on failure. The adapter and the copy listener both read the shared data field, and row
 * taps open either an order detail or a refund detail depending on the bill's transaction type.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.bill.BillDetailModel;
import com.dorrodor.textile.shoppingmall.service.BillMiners;
import com.dorrodor.textile.user.activities.RefundDetailActivity;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.Utils;

import java.text.ParseException;

public class FinancialDetailsActivity extends TitleBarActivity  {

    /**
     * Extra key shared by getIntent and initDataFromIntent; both must use the same key or orderSn
     * arrives null.
     */
    private static final String PAYORDERSN = "payOrderSn";
    /**
     * Read only in initDataFromIntent, so that must have run before initPrepareData sends the
     * request.
     */
    private String orderSn;
    private DefaultLoadingView loading;
    private TextView tvAvailBalance;
    private TextView tvCreateTime;
    private TextView tvMoeny;
    private TextView tvOrderType;
    private TextView tvPayOrdersn;
    private TextView tvRemark;
    private TextView tvTranstypeName;
    private ZRecyclerView zrecyList;
    private LinearLayout llLayout;
    private ImageView imgCopy;

    /**
     * Assigned in the success callback before the UI work is posted; every adapter row and the
     * copy action read it.
     */
    private BillDetailModel data;

    /**
     * Builds the intent that callers use to open this screen for one payment order number.
     */
    public static Intent getIntent(Context context, String orderSn){
        Intent intent = new Intent(context, FinancialDetailsActivity.class);
        intent.putExtra(PAYORDERSN,orderSn);
        return intent;
    }
    @Override
    protected void initDataFromIntent(Intent intent) {
        orderSn = intent.getStringExtra(PAYORDERSN);
    }
    @Override
    protected void doSaveInstanceState(Bundle state) {

    }
    @Override
    protected void doRestoreInstanceState(Bundle state) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_details);
        tvTranstypeName = (TextView) findViewById(R.id.tv_transtype_name);
        tvMoeny = (TextView) findViewById(R.id.tv_moeny);
        tvAvailBalance = (TextView) findViewById(R.id.tv_avail_balance);
        tvOrderType = (TextView) findViewById(R.id.tv_order_type);
        tvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        tvPayOrdersn = (TextView) findViewById(R.id.tv_pay_ordersn);
        imgCopy = (ImageView) findViewById(R.id.img_copy);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        zrecyList = (ZRecyclerView) findViewById(R.id.zrecy_list);
        loading = (DefaultLoadingView) findViewById(R.id.loading);
        llLayout = (LinearLayout) findViewById(R.id.ll_layout);
        setTitle("账单详情");
        initPrepareData();
    }

    private void initPrepareData() {
        // Shows the loading state and hides the content until a successful response arrives.
        loading.setVisibility(View.VISIBLE);
        loading.setLoadingState();
        llLayout.setVisibility(View.GONE);
        ZData.getMiner(BillMiners.class).getBillDetails(orderSn, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Casts the miner data to BillDetailEntity; any other type would throw a
                // ClassCastException in the callback.
                final BaseDataEntity entity = ((BillMiners.BillDetailEntity) dataMiner.getData());
                data = (BillDetailModel) entity.getResponseData();
                // View changes are posted through TaskUtil.runOnUiThread rather than made directly
                // in the callback.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null response keeps the content hidden and switches the loading view
                        // to its empty state.
                        if (data!=null){
                            loading.setVisibility(View.GONE);
                            llLayout.setVisibility(View.VISIBLE);
                            initfillData(data);
                            // The rows are set on the adapter before it is attached, so the first
                            // layout already has data.
                            adapter.dataSetAndNotify(data.getBillOrderDetailVOList());
                            zrecyList.setAdapter(adapter);
                            RecyclerViewUtil.setVerticalListLayout(zrecyList, getResources().getColor(R.color.color_gray_d1));
                        } else {
                            loading.setEmptyState();
                        }
                    }
                });
            }
            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The error object is passed to the loading view so it can show the
                        // failure state.
                        loading.setErrorState(dataMinerError);
                    }
                });
                return true;
            }
        }).execute();
    }

    /**
     * Fills the header texts, showing "--" for an empty remark or order type.
     */
    private void initfillData(final BillDetailModel  data) {
        if (data.getRemark().equals("")){
            tvRemark.setText("--");
        } else {
            tvRemark.setText(data.getRemark());
        }
        if (data.getOrderTypeName().equals("") ){
            tvOrderType.setText("--");
        } else {
            // With transaction type 1, the order type shows "--" even when a name exists; for
            // example, type 1 with a non-empty name still shows "--".
            if (data.getTransType() == 1){
                tvOrderType.setText("--");
            } else {
                tvOrderType.setText(data.getOrderTypeName());
            }

        }
        tvTranstypeName.setText(data.getTransTypeName());
        tvMoeny.setText(data.getAmountYuan());
        // Concatenating with "" turns the balance value into text whatever its type.
        tvAvailBalance.setText(data.getCurrentAvailBalanceYuan() + "");
        tvCreateTime.setText(data.getCreateTime());
        tvPayOrdersn.setText(data.getTradeNo());
        // The copy action is wired only when the trade number is not empty; tapping it copies the
        // number and shows a toast.
        if (!data.getTradeNo().equals("")){
            //一键复制功能实现
            imgCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.copyToClipboard(data.getTradeNo(),FinancialDetailsActivity.this);
                    ToastUtil.show(FinancialDetailsActivity.this, "复制成功");
                }
            });
        }
    }


    /**
     * Adapter for the bill's order lines; each row is inflated from view_billdetails_list.
     */
    RecyclerViewBaseAdapter<BillDetailModel.BillOrderDetailVOListBean, SimpleViewHolder> adapter
            = new RecyclerViewBaseAdapter<BillDetailModel.BillOrderDetailVOListBean, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row is not attached until the recycler adds it.
            View   view = View.inflate(parent.getContext(),R.layout.view_billdetails_list, null);
            return new SimpleViewHolder(view);
        }

        @Override
        protected void onBindDataViewHolder(SimpleViewHolder holder, final BillDetailModel.BillOrderDetailVOListBean billOrderDetailVOListBean, int position) throws ParseException {
            TextView ordesn = ViewUtil.findView(holder.itemView, R.id.tv_ordesn);
            TextView outordersn = ViewUtil.findView(holder.itemView,R.id.tv_outordersn);
            TextView ordersrc = ViewUtil.findView(holder.itemView, R.id.tv_order_src);
            TextView amount = ViewUtil.findView(holder.itemView, R.id.tv_amount);
            // The order number column shows the bill's trade number rather than a per-row value,
            // so it is the same on every row.
            if (data.getTradeNo().equals("")){
                ordesn.setText("--");
            } else {
                ordesn.setText(data.getTradeNo());
            }
          // On the first bind of a holder, its original text colors are cached in a tag so a
          // recycled row can be restored after being painted blue.
          if (outordersn.getTag(R.id.tv_outordersn) == null){
            outordersn.setTag(R.id.tv_outordersn, outordersn.getTextColors());
          }
          // Rows with a real out order number are shown in blue; "--" rows get their cached
          // original colors back.
          if (!billOrderDetailVOListBean.getOutOrderSn().equals("--")){
            outordersn.setTextColor(getResources().getColor(R.color.common_blue1));
          } else {
            outordersn.setTextColor((ColorStateList) outordersn.getTag(R.id.tv_outordersn));
          }
            outordersn.setText(billOrderDetailVOListBean.getOutOrderSn());
            // The listener is replaced on every bind, so it always refers to the current row's
            // bean.
            outordersn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data!=null){
                        // Types 4, 5, 8, 12, 13, 21, 23 and 27 open the order detail for the row's
                        // out order number, type 9 opens the refund detail for the row's refund
                        // id, and any other type does nothing.
                        if (data.getTransType() == 4 ||
                                data.getTransType() ==5 ||
                                data.getTransType() ==8 || data.getTransType()==12
                                || data.getTransType()==13 || data.getTransType()==21
                                || data.getTransType()==23 || data.getTransType()==27){
                            startActivity(OrderDetailActivity.getIntent(FinancialDetailsActivity.this,
                                    billOrderDetailVOListBean.getOutOrderSn()));
                        }else if(data.getTransType() == 9){
                            startActivity(RefundDetailActivity.getIntent(FinancialDetailsActivity.this,
                                    billOrderDetailVOListBean.getRefundId()));
                        }
                    }
                }
            });
            ordersrc.setText(billOrderDetailVOListBean.getOrderSrc());
            // The amount is turned into text by concatenation before display.
            amount.setText(billOrderDetailVOListBean.getAmount()+"");
        }
    };
}
