/*
 * Shows a pull-to-refresh list of bills, fetched 20 at a time through
 * PaymentMiners.getPaymentBillListNoOut with a fixed bill state and time type plus a date range
 * and store name set from outside. Paging works through the base class's calls. The create-miner
 * methods set page and requestPage, getDataFromMiner commits requestPage and records hasMore, and
 * hasMoreData returns that flag. Each row shows store, repayment amount, remaining available
 * amount and out-bill time. It also offers a detail screen, an explanation of amount signs, and an
 * early-out action that calls takeEarlyOutPayment after confirmation and refreshes the list on
 * success.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.payment.NoOutstandingPaymentDetailActivity;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentBillListNoOutModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;

public class NoOutstandingPaymentView extends PTRListDataView<PaymentBillListNoOutModel.DataBean> {

    /**
     * Last page loaded; requestPage holds the page of the request in flight until getDataFromMiner
     * copies it here.
     */
    private int page = 1;
    private int requestPage;
    private boolean hasMore = false;

    /**
     * Fixed filter values sent with every request; no method here changes them, while the date
     * range and store name come from the setters below.
     */
    private int billState = 0;
    private String startTime;
    private String endTime;
    private Integer timeType = 1;
    private String storeName;

    public NoOutstandingPaymentView(Context context) {
        this(context, null);
    }

    public NoOutstandingPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    @Override
    protected ArrayList<PaymentBillListNoOutModel.DataBean> getDataFromMiner(DataMiner dataMiner) {
        // Commits the page only when an answer is read, so a refresh followed by a load-more takes
        // page from 1 to 2.
        page = requestPage;
        PaymentMiners.PaymentBillListNoOutEntity entity = (PaymentMiners.PaymentBillListNoOutEntity) dataMiner.getData();
        hasMore = entity.hasMore();
        return entity.getResponseData().getData();
    }

    @Override
    protected RecyclerViewBaseAdapter<PaymentBillListNoOutModel.DataBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PaymentBillListNoOutModel.DataBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(inflate(parent.getContext(), R.layout.view_not_bill_list, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final PaymentBillListNoOutModel.DataBean listModel, int position) {
                TextView tvBillDetail = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_bill_detail);
                TextView tvStoreName = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_store_name);
                TextView tvRepaymentMoney = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_repayment_money);
                TextView tvRepaymentMoneyText = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_repayment_money_text);
                TextView tvAvailableRepaymentMoney = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_available_repayment_money);
                TextView tvOutBillTime = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_out_bill_time);

                tvStoreName.setText("厂家：" + listModel.getStoreName());
                // The amount fields are shown as the formatted strings the model supplies, with no
                // parsing.
                tvRepaymentMoney.setText(listModel.getRepamentAmount_fmt());
                tvAvailableRepaymentMoney.setText("剩余可用金额:" + listModel.getAvablesAmount_fmt());
                tvOutBillTime.setText("出账时间:" + listModel.getBillsOutDay());

                tvBillDetail.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(NoOutstandingPaymentDetailActivity.getIntent(getContext(), listModel.getContractNo(), listModel.getPeriod()));
                    }
                });
                TextView tvAdvanceOutstandingPayment = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_advance_outstanding_payment);
                tvAdvanceOutstandingPayment.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the row to a dialog shared by all rows, so the dialog's listener
                        // cannot rely on a captured row.
                        showAdvanceOutstandingPaymentDialog(listModel);
                    }
                });
                tvRepaymentMoneyText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZTipDialog tipDialog = ZTipDialog.create(getContext());
                        tipDialog.setContent("金额为正数：代表用户需要向商户还款\n金额为负数：代表商户需要向用户退款");
                        tipDialog.hideLeftButton();
                        tipDialog.show();
                    }
                });
            }
        };
    }

    /**
     * Built on first use and reused for every row's early-out tap.
     */
    private ZAlertDialog mAdvanceOutstandingPaymentDialog;
    /** The row whose 提前出账 was tapped last; set on every call and read by the OK listener. */
    private PaymentBillListNoOutModel.DataBean mAdvanceListModel;

    private void showAdvanceOutstandingPaymentDialog(final PaymentBillListNoOutModel.DataBean listModel) {
        // Stored before the dialog is shown because the OK listener is attached only once, at
        // creation. Had it captured listModel, every later confirmation would act on the first row
        // tapped.
        mAdvanceListModel = listModel;
        if (null == mAdvanceOutstandingPaymentDialog) {
            mAdvanceOutstandingPaymentDialog = ZAlertDialog.create(getContext());
            mAdvanceOutstandingPaymentDialog.setTitle("提前出账");
            mAdvanceOutstandingPaymentDialog.addMessage("确定要提前出账吗?");

            mAdvanceOutstandingPaymentDialog.setOkClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The contract and income account numbers come from the row stored at the
                    // latest tap and are read when OK is pressed.
                    ZData.getMiner(PaymentMiners.class).takeEarlyOutPayment(mAdvanceListModel.getContractNo(), mAdvanceListModel.getIncomeAccountNo(), new DataMiner.DataMinerObserver() {
                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            // On failure the error message is shown as a toast and the list is
                            // left as it is.
                            ToastUtil.show(getContext(), error.getMessage());
                            return false;
                        }

                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            // Calls onPtrRefresh on the UI thread rather than on the thread the
                            // callback arrives on, so the list reloads after the early-out
                            // succeeds.
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onPtrRefresh();
                                }
                            });
                        }
                    }).start();
                }
            });
        }
        // Shown on every call, whether the dialog was just built or reused.
        mAdvanceOutstandingPaymentDialog.show();
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver cb) {
        // The request asks for the page after the last one loaded.
        requestPage = page + 1;
        // Reads requestPage, so page is unchanged until the answer arrives. Two load-mores started
        // before then would both ask for page + 1.
        return ZData.getMiner(PaymentMiners.class).getPaymentBillListNoOut(requestPage, 20, billState, startTime, endTime, timeType, storeName, cb);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver cb) {
        // Both counters reset, so the refresh asks for page 1 and the following load-more for page
        // 2.
        page = 1;
        requestPage = 1;
        return ZData.getMiner(PaymentMiners.class).getPaymentBillListNoOut(page, 20, billState, startTime, endTime, timeType, storeName, cb);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PaymentBillListNoOutModel.DataBean> list) {
        // The flag from the last answer decides paging; the list argument is not consulted.
        return hasMore;
    }

    /**
     * The setters only store filters; nothing reloads until the base class starts the next
     * request.
     */
    public void setParam(String startTime, String endTime, String storeName) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.storeName = storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
