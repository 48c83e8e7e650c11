/*
 * A pull-to-refresh vertical list that shows an order's log entries as a timeline, one row per
 * entry, each with its time and message. Load-more is turned off, so the whole log comes from the
 * refresh request for orderSN, which must be set through setOrderSN before loading. Each row hides
 * the connector line above the first entry and below the last, so the rows join into one
 * continuous line.
 */
package com.dorrodor.textile.shoppingmall.view.order.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.order.OrderLog;
import com.dorrodor.textile.shoppingmall.service.OrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

public class OrderLogListView extends PTRListDataView<OrderLog> {
    private String orderSN;

    private int page = 1;

    public OrderLogListView(Context context) {
        this(context, null);
    }

    public OrderLogListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Vertical list with a divider between rows.
        asList(new ListDivider(context, LinearLayoutManager.VERTICAL, 0, 0));
        // With load-more off, only the refresh request fills the list.
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<OrderLog, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<OrderLog, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // The row is inflated without a parent.
                View inflate = View.inflate(parent.getContext(), R.layout.item_order_log, null);
                return new SimpleViewHolder(inflate);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder viewHolder, OrderLog data, int position) {
                final View topView = ViewUtil.findView(viewHolder.itemView,R.id.iv_top_line);
                final View bottomView = ViewUtil.findView(viewHolder.itemView,R.id.iv_bottom_line);
                final TextView timeTextView = (TextView) ViewUtil.findView(viewHolder.itemView,R.id.tv_time);
                final TextView nameTextView = (TextView) ViewUtil.findView(viewHolder.itemView,R.id.tv_name);
                // Timeline connectors: the first row hides the line above it and the last row
                // hides the line below it. With a single entry only the first branch matches, so
                // it also hides its bottom line.
                if(position==0){
                    // 第一个
                    topView.setVisibility(View.GONE);
                    bottomView.setVisibility(getDataCount()>1?View.VISIBLE:View.GONE);
                }else if(position==getDataCount()-1){
                    // 最后一个
                    topView.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.GONE);
                }else{
                    topView.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.VISIBLE);
                }

                if (StringUtil.isNotBlank(data.getLog_time())) {
                    // "A-B" is shown as "A" and "B" on two lines, and "a-b-c" as "a" and "b-c".
                    // Text without a hyphen is shown as it is.
                    String[] time = data.getLog_time().split("-", 2);
                    if (time.length > 1) {
                        timeTextView.setText(time[0] + "\n" + time[1]);
                    } else {
                        timeTextView.setText(data.getLog_time());
                    }

                } else {
                    // A blank time sets empty text, so a recycled row does not keep the time of an
                    // earlier entry.
                    timeTextView.setText("");
                }

                // The log message is shown as it is, under the time.
                nameTextView.setText(data.getLog_msg());
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        page = 1;
        // Fetches the log for the current orderSN without a loading indicator.
        DataMiner miner = ZData.get(OrderMiners.class)
                .getOrderLogListPhp(orderSN, observer);
        miner.setShowLoading(false);
        return miner;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        page++;
        DataMiner miner = ZData.get(OrderMiners.class)
                .getOrderLogListPhp(orderSN,  observer);
        miner.setShowLoading(false);
        return miner;
    }

    /**
     * Must be called before loading starts, because both request builders read orderSN.
     */
    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }
}
