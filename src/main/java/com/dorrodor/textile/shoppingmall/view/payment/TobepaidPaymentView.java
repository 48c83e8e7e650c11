/*
 * Shows the user's unpaid bills as a pull-to-refresh list under one header. The header is filled
 * from a stats request, and the list is fetched 20 bills per page using the filter fields, which
 * the setters change for the next request. Three fields carry the paging state between the two
 * request factories and getListDataFromMiner: page, requestPage and hasMore. Each row can open the
 * bill detail, open the operation log or show a tip about the sign of the amount. It can also
 * start a repayment, which first asks for a preview to learn the amount due and then hands over to
 * ZRepaymentManage.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.payment.HistoryPaymentDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.PaymentOperationLogActivity;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentBillListHasOutModel;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentPreViewModel;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentStatsModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.dorrodor.textile.user.repayment.RePaymentResultCallBack;
import com.dorrodor.textile.user.repayment.ZRepaymentManage;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;

public class TobepaidPaymentView extends PTRHeaderListDataView<PaymentBillListHasOutModel.DataBean> {


    /**
     * One-based number of the last page loaded. A refresh resets it to 1, and each load-more's page
     * becomes it once its data arrives.
     */
    private int page = 1;
    /**
     * Page number of the request most recently built; it is copied into page only when
     * getListDataFromMiner runs, so a second load-more built before then asks for the same page
     * again.
     */
    private int requestPage = 1;
    /**
     * Taken from the latest list response and returned as-is by hasMoreData; it starts false until
     * the first response arrives.
     */
    private boolean hasMore = false;
    private int billState = 1;
    /**
     * Comma-separated values sent unchanged with every list request; only setOverdueState replaces
     * it, while billState, billingStatus and timeType keep their initial values.
     */
    private String overdueState = "1,2";
    private String billingStatus = "1,2";
    private Integer timeType = 2;
    private String startTime;
    private String endTime;
    private String storeName;


    public TobepaidPaymentView(Context context) {
        this(context, null);
    }

    /**
     * Only stores the value; no request starts here, so the new filter shows up on the next
     * refresh or load-more.
     */
    public void setOverdueState(String overdueState) {
        this.overdueState = overdueState;
    }


    /**
     * Sets all three filters at once without reloading; any of them may be null and is then passed
     * to the request as null.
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

    public TobepaidPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList();
        setCanLoadMore(true);
    }

    @Override
    protected DataMiner createHeaderMiner(int headerIndex, DataMiner.DataMinerObserver obs) {
        // Supplies the single header's data; its result is read back as index 0 of the group in
        // bindHeaderView.
        return ZData.getMiner(PaymentMiners.class).getStatsData(obs);
    }

    @Override
    protected void bindHeaderView(int headerIndex, View headerView, DataMinerGroup minerGroup) {
        // When the stats response has no data, the header views keep whatever text they already
        // had.
        PaymentStatsModel data = ((PaymentMiners.PaymentStatsEntity) minerGroup.getResult(0)).getResponseData();
        if (data != null) {
            TextView tvTotalMoney = ViewUtil.findView(headerView, R.id.tv_total_money);
            TextView tvOverdueNum = ViewUtil.findView(headerView, R.id.tv_overdue_num);
            TextView tvOverdueTotalMoney = ViewUtil.findView(headerView, R.id.tv_overdue_total_money);
            tvTotalMoney.setText(data.getRepamentTotalAmount_fmt());
            // A blank overdue count is shown as "0", while the two amounts are shown exactly as
            // their formatted strings arrive.
            if (StringUtil.isBlank(data.getDuePastNum())) {
                tvOverdueNum.setText("0");
            } else {
                tvOverdueNum.setText(data.getDuePastNum());
            }
            tvOverdueTotalMoney.setText(data.getDuePastTotalAmount_fmt());
        }
    }

    @Override
    protected int getHeaderCount() {
        return 1;
    }

    @Override
    protected View createHeaderView(int headerIndex) {
        return View.inflate(getContext(), R.layout.header_tobepaid_payment, null);
    }

    @Override
    protected RecyclerViewBaseAdapter<PaymentBillListHasOutModel.DataBean, ?> createListAdapter() {
        RecyclerViewBaseAdapter<PaymentBillListHasOutModel.DataBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<PaymentBillListHasOutModel.DataBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.view_to_be_paid_payment, null);
                return new SimpleViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, PaymentBillListHasOutModel.DataBean returnModel, int position) {
                TextView tvBillDetail = ViewUtil.findView(holder.itemView, R.id.tv_bill_detail);
                TextView tvRepayment = ViewUtil.findView(holder.itemView, R.id.tv_repayment);
                TextView tvStoreName = ViewUtil.findView(holder.itemView, R.id.tv_store_name);
                TextView tvOverdueDays = ViewUtil.findView(holder.itemView, R.id.tv_overdue_days);
                TextView tvTotalMoneyText = ViewUtil.findView(holder.itemView, R.id.tv_total_money_text);
                TextView tVTotalMoney = ViewUtil.findView(holder.itemView, R.id.tv_total_money);
                TextView tVLastRepaymentTime = ViewUtil.findView(holder.itemView, R.id.tv_last_repayment_time);
                TextView tv_favorable_money = ViewUtil.findView(holder.itemView, R.id.tv_favorable_money);
                TextView tv_state = ViewUtil.findView(holder.itemView, R.id.tv_state);
                // A pending discount wins over an approved one: with a pending amount of "0" and a
                // discount of "12.5", the row shows ¥12.5 with the approved badge. Both amounts
                // must be numeric strings for Float.parseFloat.
                if (Float.parseFloat(returnModel.getNoAuditDiscountAmount()) > 0) {
                    tv_favorable_money.setText("¥" + returnModel.getNoAuditDiscountAmount());
                    tv_state.setVisibility(View.VISIBLE);
                    tv_state.setText("待审核");
                    tv_state.setBackgroundResource(R.drawable.shape_rectangle_0000_4_solid_59a23);
                } else if (Float.parseFloat(returnModel.getDiscountAmount()) > 0) {
                    tv_favorable_money.setText("¥" + returnModel.getDiscountAmount());
                    tv_state.setVisibility(View.VISIBLE);
                    tv_state.setText("审核成功");
                    tv_state.setBackgroundResource(R.drawable.shape_rectangle_0000_4_solid_70b603);
                } else {
                    tv_state.setVisibility(View.GONE);
                }
                tvStoreName.setText("厂家：" + returnModel.getStoreName());
                // With a day count of 3 the text is five characters long, so the span runs from
                // index 2 up to 4 and covers the space and the digit.
                SpannableString contentText = new SpannableString("逾期 " + returnModel.getDuePastDayNum() + "天");
                // colour only the day count between the prefix and the trailing unit
                contentText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 2, contentText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOverdueDays.setText(contentText);
                tVTotalMoney.setText("¥" + returnModel.getNotPayAmount_fmt());
                // The button is enabled only when the formatted unpaid amount has no minus sign,
                // so a row showing "-20.00" cannot be repaid.
                boolean isRepayment = !returnModel.getNotPayAmount_fmt().contains("-");
                tvRepayment.setEnabled(isRepayment);
                tvRepayment.setBackgroundResource(isRepayment ? R.drawable.shape_rectangle_0000_30_solid_ff5564 : R.drawable.shape_rectangle_0000_30_solid_cccccc);
                tVLastRepaymentTime.setText("最后还款日: " + returnModel.getRepaymentTime());
                tvBillDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the detail screen for this row's contract number and period, using
                        // the view's own context.
                        TobepaidPaymentView.this.getContext().startActivity(HistoryPaymentDetailActivity.getIntent(TobepaidPaymentView.this.getContext(), returnModel.getContractNo(), returnModel.getPeriod()));
                    }
                });
                tvRepayment.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts the two-step repayment for this row; its account number and
                        // period select the bill.
                        repayment(returnModel.getContractNo(), returnModel.getIncomeAccountNo(), returnModel.getPeriod());
                    }
                });

                tvTotalMoneyText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZTipDialog dialog = ZTipDialog.create(TobepaidPaymentView.this.getContext());
                        dialog.setContent("金额为正数：代表用户需要向商户还款\n金额为负数：代表商户需要向用户退款");
                        dialog.hideLeftButton();
                        dialog.show();
                    }
                });

                TextView tvOperationLog = ViewUtil.findView(holder.itemView, R.id.tv_operation_log);
                tvOperationLog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TobepaidPaymentView.this.getContext().startActivity(PaymentOperationLogActivity.getIntent(TobepaidPaymentView.this.getContext(), returnModel.getContractNo(), returnModel.getPeriod()));
                    }
                });

                TextView tvPeriods = ViewUtil.findView(holder.itemView, R.id.tv_periods);
                tvPeriods.setText("期数 " + returnModel.getPeriod());
            }
        };
        return adapter;
    }


    /**
     * First requests a repayment preview for the account and period, then, on the UI thread,
     * passes the contract, account, period and the preview's amount due to
     * ZRepaymentManage.repayment. When the preview is null nothing further happens. The success
     * and error callbacks each show a toast on the UI thread, and closing the flow does nothing.
     */
    private void repayment(String contractNo, String incomeAccountNo, Long period) {
        ZData.getMiner(PaymentMiners.class).repaymentPreView(incomeAccountNo, period, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                PaymentMiners.PaymentPreViewEntity entity = (PaymentMiners.PaymentPreViewEntity) dataMiner.getData();
                PaymentPreViewModel preView = entity.getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (preView != null) {
                            // The amount charged comes from the preview response, not from the
                            // amount shown in the row.
                            double amountDue = preView.getAmountDue();
                            ZRepaymentManage.repayment(getContext(), contractNo, incomeAccountNo, period, amountDue, new RePaymentResultCallBack() {
                                @Override
                                public void onSuccess() {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.show(getContext(), "余额充足还款成功");
                                        }
                                    });
                                }

                                @Override
                                public void onError(String msg) {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.show(getContext(), msg);
                                        }
                                    });
                                }

                                @Override
                                public void onCloseClickCallBack() {
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();

    }

    @Override
    protected DataMiner createListRefreshDataMiner(DataMiner minerResultFromHeader, DataMiner.DataMinerObserver obs) {
        // A refresh always starts over at page 1 with the current filters, so the earlier paging
        // state is dropped.
        page = 1;
        requestPage = 1;
        return ZData.getMiner(PaymentMiners.class).getPaymentBillListHasOut(page, 20, billState, overdueState, billingStatus, startTime, endTime, timeType, storeName, obs);
    }

    @Override
    protected DataMiner createListLoadMoreDataMiner(DataMiner.DataMinerObserver obs) {
        // Asks for the page after the last one loaded, so the first load-more asks for page 2.
        requestPage = page + 1;
        return ZData.getMiner(PaymentMiners.class).getPaymentBillListHasOut(requestPage, 20, billState, overdueState, billingStatus, startTime, endTime, timeType, storeName, obs);
    }

    @Override
    protected ArrayList<PaymentBillListHasOutModel.DataBean> getListDataFromMiner(DataMiner miner) {
        // Marks the requested page as loaded: after page 3 arrives, the next load-more asks for
        // page 4. After a refresh both counters are 1.
        page = requestPage;
        PaymentMiners.PaymentBillListHasOutEntity entity = (PaymentMiners.PaymentBillListHasOutEntity) miner.getData();
        // The end of the list is decided by the response's own flag, not by how many items came
        // back.
        hasMore = entity.hasMore();
        return entity.getResponseData().getData();
    }

    @Override
    protected boolean hasMoreData(ArrayList<PaymentBillListHasOutModel.DataBean> arrayList) {
        // Ignores the list it is given and relies on the flag stored by getListDataFromMiner.
        return hasMore;
    }

}
