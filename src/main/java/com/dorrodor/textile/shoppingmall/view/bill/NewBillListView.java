/*
 * Shows a pull-to-refresh list of bill records for a date range and transaction type, grouped
 * under headings, where each outer row builds its own nested list of entries. Tapping an entry
 * opens the financial detail screen for its pay order number. Refresh fetches through
 * BillMiners.getUserBills with the current transTypes, timeStart and timeEnd, so the setters must
 * be called before a refresh for new filters to apply. Each load also hands the whole response
 * model to the Money listener through a posted task.
 */
package com.dorrodor.textile.shoppingmall.view.bill;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.FinancialDetailsActivity;
import com.dorrodor.textile.shoppingmall.model.bill.PayOrderListModel;
import com.dorrodor.textile.shoppingmall.model.bill.PayOrderModel;
import com.dorrodor.textile.shoppingmall.service.BillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class NewBillListView extends PTRListDataView<PayOrderModel.XDataBase>{
    /**
     * Filter passed unchanged to getUserBills; null until setTransTypes is called.
     */
    private String transTypes;
    /**
     * Date bounds as yyyy-MM-dd strings; the two-argument constructor defaults them to the first
     * and last day of the current month, and the setters override them for the next refresh.
     */
    private String timeStart, timeEnd;
    private SimpleDateFormat sdf, sdf1;
    /**
     * Last parsed response, kept so the Money listener gets the whole model and not just the
     * grouped list.
     */
    private PayOrderModel responseData;

    public NewBillListView(Context context) {
        super(context);
    }

    @Override
    protected RecyclerViewBaseAdapter<PayOrderModel.XDataBase, ?> createAdapter() {
        // Outer adapter: one row per group, showing the group key as its time heading above a
        // nested list of that group's entries.
        return new RecyclerViewBaseAdapter<PayOrderModel.XDataBase, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_newbill_detail_item, parent, false));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, PayOrderModel.XDataBase o, int position) {
                ((TextView) ViewUtil.findView(holder.itemView, R.id.time)).setText(o.getKey());
                ZRecyclerView billListRv = (ZRecyclerView) ViewUtil.findView(holder.itemView, R.id.list);
                billListRv.setFocusableInTouchMode(false);
                // A fresh inner adapter is built on every bind, so a recycled row never keeps the
                // entries or click listeners of the group it showed before.
                RecyclerViewBaseAdapter<PayOrderListModel, SimpleViewHolder> recyclerViewBaseAdapter = new RecyclerViewBaseAdapter<PayOrderListModel, SimpleViewHolder>() {

                    @Override
                    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_new_bill_detail, parent, false);
                        TextView statusView = (TextView) ViewUtil.findView(itemView, R.id.tv_cash_status_name);
                        // Saves the layout's default text colors on the view itself, so a later
                        // bind can restore them after a recycled row was painted in the alert
                        // color.
                        statusView.setTag(R.id.tv_cash_status_name, statusView.getTextColors());
                        return new SimpleViewHolder(itemView);
                    }

                    @Override
                    protected void onBindDataViewHolder(SimpleViewHolder vh, final PayOrderListModel model, int position) {
                        ((TextView) ViewUtil.findView(vh.itemView, R.id.tv_subject)).setText(model.getTransTypeName());
                        ((TextView) ViewUtil.findView(vh.itemView, R.id.tv_pay_order_sn)).setText("流水单号："+model.getTradeNo());
                        ((TextView) ViewUtil.findView(vh.itemView, R.id.tv_avail_balance)).setText(model.getCurrentAvailBalanceYuan());
                        TextView statusTv = (TextView) ViewUtil.findView(vh.itemView, R.id.tv_cash_status_name);
                        // Failed withdrawals and ones still at the bank get the alert color; every
                        // other status gets back the saved default, which a recycled holder would
                        // otherwise keep from an earlier row.
                        if (model.getCashStatusName().equals("提现失败") || model.getCashStatusName().equals("银行处理中")) {
                            statusTv.setTextColor(getResources().getColor(R.color.common_10));
                        } else {
                            statusTv.setTextColor((ColorStateList) statusTv.getTag(R.id.tv_cash_status_name));
                        }
                        statusTv.setText(model.getCashStatusName());
                        TextView amountYuanTv = (TextView) ViewUtil.findView(vh.itemView, R.id.tv_amount_yuan);
                        // The amount string is parsed as a double: "12.50" shows as "+12.50" in
                        // the alert color, while "0" or "-3.00" show unchanged in gray. A blank
                        // amount leaves text and color as the holder last had them, and a
                        // non-numeric one throws NumberFormatException.
                        if (StringUtil.isNotBlank(model.getAmountYuan())){
                            if (Double.valueOf(model.getAmountYuan()) > 0){
                                amountYuanTv.setText("+" + model.getAmountYuan());
                                amountYuanTv.setTextColor(getResources().getColor(R.color.common_10));
                            }else {
                                amountYuanTv.setText(model.getAmountYuan());
                                amountYuanTv.setTextColor(getResources().getColor(R.color.color_gray_d2));
                            }
                        }
                        ((TextView) ViewUtil.findView(vh.itemView, R.id.tv_tiem)).setText(model.getFmtCreateTime());
                        // The listener captures this row's model, so a tap opens details for the
                        // pay order number bound here.
                        vh.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getContext().startActivity(FinancialDetailsActivity.getIntent(getContext(), model.getPayOrderSn()));
                            }
                        });
                    }
                };
                billListRv.setAdapter(recyclerViewBaseAdapter);
                RecyclerViewUtil.setVerticalListLayout(billListRv, getResources().getColor(R.color.color_gray_d1));
                recyclerViewBaseAdapter.dataSetAndNotify(o.getList());
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Reads the filter fields at call time, so values given through the setters take effect on
        // the next refresh.
        return ZData.getMiner(BillMiners.class)
                .getUserBills(transTypes, timeStart, timeEnd,
                        observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // No miner for paging; the two-argument constructor also disables load-more, so the list
        // comes only from refresh.
        return null;
    }

    public NewBillListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor disables load-more and sets the default month range; the
        // one-argument constructor leaves timeStart and timeEnd null.
        setCanLoadMore(false);

        Calendar cal = Calendar.getInstance();//使用日历类
        sdf=new SimpleDateFormat("yyyy-MM-dd");
        // Adding zero months leaves the date unchanged; setting the day to 1 then moves to the
        // first of the current month.
        cal.add(Calendar.MONTH, 0);//取当前日期的这个月.
        cal.set(Calendar.DAY_OF_MONTH, 1);//取当前日期的第一天.
        timeStart = sdf.format(cal.getTime());

        sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar1 = Calendar.getInstance();
        // Moving to next month and then to day 0 rolls back, through Calendar's lenient handling,
        // to the last day of the current month: day 30 in a 30-day month, or 28 or 29 in February.
        calendar1.add(Calendar.MONTH,1);
        calendar1.set(Calendar.DAY_OF_MONTH,0);
        timeEnd = sdf1.format(calendar1.getTime());
    }

    @Override
    protected ArrayList<PayOrderModel.XDataBase> getDataFromMiner(DataMiner miner) {
        // The posted task reads the responseData field when it runs, not when posted; an exception
        // from the listener, including a NullPointerException when no Money was set, is caught and
        // printed so it cannot break the load.
        TaskUtil.post(new Runnable() {
            @Override
            public void run() {
                try {
                    money.getMoney(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Unwraps the miner's PayOrderEntity; the grouped list returned here becomes the outer
        // adapter's data.
        responseData = ((BillMiners.PayOrderEntity) (miner.getData())).getResponseData();
        return responseData.getData();
    }

    public void setTransTypes(String transTypes) {
        this.transTypes = transTypes;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public void setMoney(Money money) {
        this.money = money;
    }

    private Money money;

    /**
     * Receives the full response model after each load; it may throw, since the caller catches
     * every exception.
     */
    public interface Money{
        void getMoney(PayOrderModel model) throws Exception;
    }
}
