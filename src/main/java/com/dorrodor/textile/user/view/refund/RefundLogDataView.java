/*
 * Loads the progress log for one refund number and shows it as a vertical timeline. setRefund_sn
 * has to come before loading, because createDataMiner reads that field; RefundDetailView follows
 * this order. bindView sets a new RefundLogAdapter on each bind and switches to the empty text
 * when there are no entries. The adapter draws connector lines so the first entry has no line
 * above it and the last has none below.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundLog;
import com.dorrodor.textile.user.service.RefundMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.ui.MListView;

import java.util.ArrayList;

public class RefundLogDataView extends SimpleDataView<ArrayList<RefundLog>> {

    /**
     * Null until setRefund_sn is called, and then sent with the log request.
     */
    private String refund_sn;

    public RefundLogDataView(Context context) {
        this(context, null);
    }

    public RefundLogDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createView(Context context) {
        return View.inflate(context, R.layout.view_refund_log, null);
    }

    @Override
    protected void bindView(View parent, ArrayList<RefundLog> refundLogs) {
        MListView lv_logs = (MListView) ViewUtil.findView(parent, R.id.lv_logs);
        TextView empty_view = (TextView) ViewUtil.findView(parent, R.id.empty_view);
        // The adapter is built even for a null or empty list; the check below then swaps in the
        // empty text.
        lv_logs.setAdapter(new RefundLogAdapter(getContext(), refundLogs));
        if (ListUtil.isEmpty(refundLogs)) {
            empty_view.setVisibility(View.VISIBLE);
            lv_logs.setVisibility(View.GONE);
        }
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        return ZData.create(RefundMiners.class).getRefundLogList(refund_sn, dataMinerObserver);
    }

    public void setRefund_sn(String refund_sn) {
        this.refund_sn = refund_sn;
    }

    public static class RefundLogAdapter extends CommonAdapter<RefundLog> {

        public RefundLogAdapter(Context context, ArrayList<RefundLog> datas) {
            super(context, R.layout.item_refund_log, datas);
        }

        @Override
        public void convert(ViewHolder holder, RefundLog item) {
            View topLine = holder.getView(R.id.iv_top_line);
            View bottomLine = holder.getView(R.id.iv_bottom_line);
            TextView time = (TextView) holder.getView(R.id.tv_time);
            TextView name = (TextView) holder.getView(R.id.tv_name);
            int position = holder.getPosition();
            // With a single entry, position 0 is tested first, so that entry shows its bottom line
            // and hides its top line.
            if (position == 0) {
                topLine.setVisibility(View.GONE);
                bottomLine.setVisibility(View.VISIBLE);
            } else if (position == getCount() - 1) {
                topLine.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.GONE);
            } else {
                topLine.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
            }
            if (StringUtil.isNotBlank(item.getAdd_time())) {
                // Put the first "-" separated part on its own line
                String[] temp = item.getAdd_time().split("-", 2);
                // With a limit of 2, only the first "-" splits: "a-b" becomes "a" over "b", and
                // text without "-" yields one part and is shown unchanged.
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
    }


}
