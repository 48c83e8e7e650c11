/*
 * Shows the log entries for one refund number in a pull-to-refresh RecyclerView, with the same
 * timeline lines and split time text as RefundLogDataView. setRefundSN must be called before a
 * refresh, because both data miners read refund_sn. The constructor turns load-more off, so the
 * list holds what refresh returns. Refresh resets the page counter to 1, and load-more raises it
 * by one.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundLog;
import com.dorrodor.textile.user.service.RefundMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

public class RefundLogListView extends PTRListDataView<RefundLog> {

    private String refund_sn;
    private int page = 1;

    public RefundLogListView(Context context) {
        this(context, null);
    }

    public RefundLogListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(new ListDivider(context, LinearLayoutManager.VERTICAL, 0, 0));
        // Load-more is disabled, so the list never pages past the refresh result.
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<RefundLog, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<RefundLog, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // Inflating with a null parent means the item root's layout_* attributes from XML
                // are not applied.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_refund_log, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, RefundLog item, int position) {
                View topLine = ViewUtil.findView(holder.itemView, R.id.iv_top_line);
                View bottomLine = ViewUtil.findView(holder.itemView, R.id.iv_bottom_line);
                TextView time = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_time);
                TextView name = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_name);
                // getDataCount counts the data items; a single entry takes the position 0 branch,
                // keeping its bottom line.
                if (position == 0) {
                    topLine.setVisibility(View.GONE);
                    bottomLine.setVisibility(View.VISIBLE);
                } else if (position == getDataCount() - 1) {
                    topLine.setVisibility(View.VISIBLE);
                    bottomLine.setVisibility(View.GONE);
                } else {
                    topLine.setVisibility(View.VISIBLE);
                    bottomLine.setVisibility(View.VISIBLE);
                }
                if (StringUtil.isNotBlank(item.getAdd_time())) {
                    // Put the first "-" separated part on its own line
                    String[] temp = item.getAdd_time().split("-", 2);
                    // "a-b-c" shows "a" and "b-c" on two lines. Text without "-" is shown as is.
                    if (temp.length > 1) {
                        time.setText(temp[0] + "\n" + temp[1]);

                    } else {
                        time.setText(item.getAdd_time());
                    }
                } else {
                    // A null or blank time shows empty text.
                    time.setText("");
                }
                name.setText(item.getLog_msg());

            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        page++;
        return ZData.create(RefundMiners.class).getRefundLogList(refund_sn, dataMinerObserver);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        page = 1;
        return ZData.create(RefundMiners.class).getRefundLogList(refund_sn, dataMinerObserver);
    }

    /**
     * Must be set before the first refresh, since both data miners send this number.
     */
    public void setRefundSN(String sn) {
        this.refund_sn = sn;
    }

}
