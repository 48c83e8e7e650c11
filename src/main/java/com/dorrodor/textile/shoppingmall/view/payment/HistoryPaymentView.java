/*
 * Shows a pull-to-refresh list of payment bills, fetched 20 at a time through
 * PaymentMiners.getPaymentBillListHasOut with fixed bill, overdue, billing and time-type filters
 * plus a date range and store name set from outside. The base class calls createRefreshDataMiner
 * or createLoadMoreDataMiner to start a request, getDataFromMiner to read its rows and hasMoreData
 * to decide on further paging. The page, requestPage and hasMore fields carry state between those
 * calls. Each row shows store, overdue days, discount, paid amount and due date, and links to the
 * bill detail and operation log screens.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.payment.HistoryPaymentDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.PaymentOperationLogActivity;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentBillListHasOutModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;

public class HistoryPaymentView extends PTRListDataView<PaymentBillListHasOutModel.DataBean> {

    /**
     * The last page loaded. A refresh resets it to 1, and a load-more raises it once its answer is
     * read.
     */
    private int page = 1;
    /**
     * Page number of the request in flight; getDataFromMiner copies it into page only when it
     * reads the answer.
     */
    private int requestPage;
    /**
     * Set from the latest response and returned by hasMoreData, which ignores the list it is
     * passed.
     */
    private boolean hasMore = false;

    /**
     * Fixed filter values sent with every request; no method here changes them.
     */
    private int billState = 1;
    private String overdueState = "1,2";
    private String billingStatus = "3";
    private String startTime;
    private String endTime;
    private Integer timeType = 2;
    private String storeName;

    public HistoryPaymentView(Context context) {
        this(context, null);
    }

    public HistoryPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    @Override
    protected ArrayList<PaymentBillListHasOutModel.DataBean> getDataFromMiner(DataMiner dataMiner) {
        // Commits the requested page before reading the rows: a refresh leaves it at 1, and a
        // load-more after page 3 makes it 4.
        page = requestPage;
        PaymentMiners.PaymentBillListHasOutEntity entity = (PaymentMiners.PaymentBillListHasOutEntity) dataMiner.getData();
        // Paging is decided by the entity's own flag, not by how many rows came back.
        hasMore = entity.hasMore();
        return entity.getResponseData().getData();
    }

    @Override
    protected RecyclerViewBaseAdapter<PaymentBillListHasOutModel.DataBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PaymentBillListHasOutModel.DataBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(inflate(parent.getContext(), R.layout.view_history_payment, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final PaymentBillListHasOutModel.DataBean listModel, int position) {
                TextView tvBillDetail = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_bill_detail);
                TextView tvStoreName = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_store_name);
                TextView tvOverdueDays = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_overdue_days);
                TextView tvHasRepayMoneyText = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_has_repay_money_text);

                TextView tvHasRepayMoney = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_has_repay_money);
                TextView tvLastRepaymentTime = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_last_repayment_time);
                TextView tvFavorableMoney = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_favorable_money);

                // The unaudited discount is shown when it is above zero, otherwise
                // getDiscountAmount when that is above zero, otherwise ¥0. For an unaudited "0"
                // and a discount of "15.5" the text is ¥15.5. Both strings are parsed as floats
                // only to compare with zero and are shown as received.
                if (Float.parseFloat(listModel.getNoAuditDiscountAmount()) > 0) {
                    tvFavorableMoney.setText("¥" + listModel.getNoAuditDiscountAmount());
                } else {
                    if (Float.parseFloat(listModel.getDiscountAmount()) > 0) {
                        tvFavorableMoney.setText("¥" + listModel.getDiscountAmount());
                    } else {
                        tvFavorableMoney.setText("¥0");
                    }
                }
                tvStoreName.setText("厂家：" + listModel.getStoreName());
                SpannableString overdueText = new SpannableString("逾期 " + listModel.getDuePastDayNum() + "天");
                // The red span runs from index 2 to just before the trailing 天, so it covers the
                // space and the day count. For 3 days the text 逾期 3天 has length 5, and the span
                // covers indexes 2 and 3.
                overdueText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 2, overdueText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOverdueDays.setText(overdueText);
                tvHasRepayMoney.setText("¥" + listModel.getRealPayAmount());
                tvLastRepaymentTime.setText("最后还款日: " + listModel.getRepaymentTime());

                tvBillDetail.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(HistoryPaymentDetailActivity.getIntent(getContext(), listModel.getContractNo(), listModel.getPeriod()));
                    }
                });
                TextView tvOperationLog = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_operation_log);
                tvOperationLog.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The operation log screen takes the period as a long, so it is unboxed
                        // here; the detail screen above gets it as is.
                        getContext().startActivity(PaymentOperationLogActivity.getIntent(getContext(), listModel.getContractNo(), listModel.getPeriod().longValue()));
                    }
                });
                TextView tvBillNum = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_periods);
                tvBillNum.setText("期数 " + listModel.getPeriod());
                // Tapping the paid-amount label explains the sign of amounts in a tip dialog with
                // one button.
                tvHasRepayMoneyText.setOnClickListener(new OnClickListener() {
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

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver cb) {
        // The request asks for the page after the last one loaded.
        requestPage = page + 1;
        // Uses requestPage, so page stays at the last loaded page until the answer is read. A
        // second load-more started before then would ask for the same page again.
        return ZData.getMiner(PaymentMiners.class).getPaymentBillListHasOut(requestPage, 20, billState, overdueState, billingStatus, startTime, endTime, timeType, storeName, cb);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver cb) {
        // Both counters go back to 1, so the next load-more asks for page 2.
        page = 1;
        requestPage = 1;
        return ZData.getMiner(PaymentMiners.class).getPaymentBillListHasOut(page, 20, billState, overdueState, billingStatus, startTime, endTime, timeType, storeName, cb);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PaymentBillListHasOutModel.DataBean> list) {
        return hasMore;
    }

    /**
     * The setters only store the filters; they take effect on the next refresh or load-more the
     * base class starts.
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
