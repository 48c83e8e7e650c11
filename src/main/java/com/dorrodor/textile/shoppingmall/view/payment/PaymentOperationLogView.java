/*
 * Shows a contract's operation log as a pull-to-refresh list with load-more turned off. Every row
 * inflates the same layout and shows the operation name, the event content rendered as HTML, and
 * the creation time. The refresh and load-more miners both call getPaymentLogs with only the
 * contract number stored by setParam, so the view keeps no paging state. setParam must run before
 * a refresh for the request to carry a contract number.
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

public class PaymentOperationLogView  extends PTRListDataView<PaymentLogModel> {
    private String contractNo;

    public PaymentOperationLogView(Context context) {
        this(context, null);
    }

    public PaymentOperationLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turned off here, so the list is filled only through refresh.
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<PaymentLogModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PaymentLogModel, SimpleViewHolder>(){

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // There is a single view type, so every row uses this layout.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_operation_log_list, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder viewHolder, PaymentLogModel entity, int position) {
                TextView tv_operation_name = ViewUtil.findView(viewHolder.itemView,R.id.tv_operation_name);
                TextView tv_content = ViewUtil.findView(viewHolder.itemView,R.id.tv_content);
                TextView tv_time = ViewUtil.findView(viewHolder.itemView,R.id.tv_time);
                tv_operation_name.setText(entity.getOperationName());
                // Content is rendered as HTML when it is not blank, and cleared otherwise.
                if(!StringUtil.isBlank(entity.getEventContent())){
                    tv_content.setText(Html.fromHtml(entity.getEventContent()));
                } else {
                    // Clearing is needed because a recycled holder would otherwise keep a previous
                    // row's content.
                    tv_content.setText("");
                }
                tv_time.setText(entity.getCreateTime());
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Makes the same unpaged request as refresh.
        return ZData.getMiner(PaymentMiners.class).getPaymentLogs(contractNo,observer);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.getMiner(PaymentMiners.class).getPaymentLogs(contractNo,observer);
    }

    //初始化
    public void setParam(String contractNo) {
        // Only stores the value. It is read when the next miner is built, and nothing reloads on
        // its own.
        this.contractNo = contractNo;
    }
}
