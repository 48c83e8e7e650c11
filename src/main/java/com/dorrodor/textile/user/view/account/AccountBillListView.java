/*
 * Shows a pull-to-refresh, paged list of bills of one type, and binds each bill's icon, change,
 * title and subtitle into a row. A refresh resets paging to page 1, and load-more asks for the
 * next page; both call AccountMiners.getBillList with pages of 20. getDataFromMiner writes the
 * shared page number and hasMore flag when it reads a response. Each response also hands the whole
 * BillModel to an optional callback on the UI thread, so a host can show summary data beyond the
 * rows.
 */
package com.dorrodor.textile.user.view.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.account.BillModel;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class AccountBillListView extends PTRListDataView<BillModel.Bill> {
    /**
     * Optional listener; while it is unset the response model is not forwarded anywhere.
     */
    private OnCallBack onCallBack;

    /**
     * Bill category sent with every request; it is empty by default and is read when each request
     * is created.
     */
    private String type = "";
    /**
     * Last page whose response has been read; only getDataFromMiner and a refresh change it.
     */
    private int page = 1;
    /**
     * Page number of the request in flight; it is copied into page only when that request's
     * response is read.
     */
    private int requestPage;
    /**
     * Taken from the latest response rather than worked out from the list size, and returned by
     * hasMoreData.
     */
    private boolean hasMore;

    public AccountBillListView(Context context) {
        super(context);
    }

    public AccountBillListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewBaseAdapter<BillModel.Bill, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<BillModel.Bill, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.item_bill_list, null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, BillModel.Bill data, int position) {
                ZImageView ivView = (ZImageView) ViewUtil.findView(holder.itemView, R.id.iv_image);
                TextView tvChange = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_change);
                TextView tvTitle = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_title);
                TextView tvSubTitle = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_sub_title);

                ivView.load(data.getIcon());
                tvChange.setText(data.getChange());
                tvTitle.setText(data.getTitle());
                // The subtitle passes through StringUtil.normalizeYenSign before display; the
                // other fields are shown as received.
                tvSubTitle.setText(StringUtil.normalizeYenSign(data.getSubtitle()));
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Load-more asks for the page after the last one loaded; page advances once the answer is read.
        // Example: after a refresh page is 1, and the first load-more requests page 2.
        requestPage = page + 1;
        return ZData.get(AccountMiners.class).getBillList(type, requestPage, 20, observer);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Resetting both counters means a load-more after a refresh starts again at page 2,
        // however many pages were loaded before.
        page = 1;
        requestPage = 1;
        return ZData.get(AccountMiners.class).getBillList(type, page, 20, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<BillModel.Bill> data) {
        // Ignores the list passed in; the server's flag from the last response decides whether
        // load-more stays enabled.
        return hasMore;
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    @Override
    protected ArrayList<BillModel.Bill> getDataFromMiner(DataMiner dataMiner) {
        // Commits the requested page first. For example, after page 2's answer is read, the next
        // load-more asks for page 3.
        page = requestPage;
        // Expects the data of a miner built by getBillList, which is a BillEntity.
        AccountMiners.BillEntity baseDataEntity = (AccountMiners.BillEntity) dataMiner.getData();
        hasMore = baseDataEntity.hasMore();
        final BillModel billModel = baseDataEntity.getResponseData();
        // The callback is posted to the UI thread, so it may run after this method has already
        // returned the list.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, so a listener cleared in the meantime is not
                // called.
                if (onCallBack != null) {
                    onCallBack.callBack(billModel);
                }
            }
        });
        // A missing model returns null rather than an empty list; the callback above still
        // receives that null model.
        if (billModel != null) {
            return billModel.getList();
        }
        return null;
    }

    public interface OnCallBack {
        void callBack(BillModel data);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Last page read; it is 1 after a refresh.
     */
    public int getPage() {
        return page;
    }
}
