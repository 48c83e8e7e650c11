/*
 * Shows a contract's creation log, optionally narrowed to one period, as a pull-to-refresh list
 * with load-more turned off. Refresh and load-more both build a non-cacheable getPaymentLogs2
 * request from the contract number and period stored by setRequestData. getDataFromMiner unwraps
 * the response entity and returns its create_log list. The adapter binds each entry into one
 * shared layout showing the operation name, the HTML content and the time.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentLogModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class PaymentOperationLogView2 extends PTRListDataView<PaymentLogModel> {
    private String contractNo;
    /**
     * Stays -1 until setRequestData supplies a period, and is sent as is in every request.
     */
    private long period = -1L;

    public PaymentOperationLogView2(Context context) {
        this(context, null);
    }

    public PaymentOperationLogView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
    }

    @Override
    protected ArrayList<PaymentLogModel> getDataFromMiner(DataMiner miner) {
        miner.getData();
        // The cast assumes the result came from getPaymentLogs2, the only request these create
        // methods make; any other type would throw ClassCastException.
        PaymentMiners.PaymentLogEntity2 responseEntity2 = ((PaymentMiners.PaymentLogEntity2)miner.getData());
        // The rows shown are the create_log list nested inside responseData.
        return responseEntity2.getResponseData().getCreate_log();
    }

    @Override
    protected RecyclerViewBaseAdapter<PaymentLogModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PaymentLogModel, SimpleViewHolder>(){

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_operation_log_list, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder viewHolder, PaymentLogModel entity, int position) {
                TextView tv_operation_name = ViewUtil.findView(viewHolder.itemView,R.id.tv_operation_name);
                TextView tv_content = ViewUtil.findView(viewHolder.itemView,R.id.tv_content);
                TextView tv_time = ViewUtil.findView(viewHolder.itemView,R.id.tv_time);
                tv_operation_name.setText(entity.getOperationName());
                // Blank content clears the text instead of rendering HTML, so recycled rows do not
                // keep old content.
                if(!StringUtil.isBlank(entity.getEventContent())){
                    tv_content.setText(Html.fromHtml(entity.getEventContent()));
                } else {
                    tv_content.setText("");
                }
                tv_time.setText(entity.getCreateTime());
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        DataMiner miner = ZData.getMiner(PaymentMiners.class).getPaymentLogs2(contractNo, period, observer);
        // Both request paths are marked non-cacheable alike.
        miner.setCacheable(false);
        return miner;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        DataMiner miner = ZData.getMiner(PaymentMiners.class).getPaymentLogs2(contractNo,period,observer);
        miner.setCacheable(false);
        return miner;
    }

    //初始化
    public void setRequestData(String contractNo,long period) {
        // Only stores the values. Nothing reloads until the next refresh builds a new miner from
        // them.
        this.contractNo = contractNo;
        this.period = period;
    }
}
