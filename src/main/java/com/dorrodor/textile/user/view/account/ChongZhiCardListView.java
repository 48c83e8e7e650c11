/*
 * Shows the member's recharge cards as a pull-to-refresh list, 20 a page, in the bill row layout.
 * Refresh and load-more build AccountMiners.getMemberCardList requests. The page fields work as a
 * pair: requestPage is set when a request is built, and page only moves to it once the answer is
 * read in getDataFromMiner. A request whose answer is never read therefore leaves page unchanged,
 * and the next load-more asks for the same page again.
 */
package com.dorrodor.textile.user.view.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.account.BillModel;
import com.dorrodor.textile.user.model.account.ChongZhiModel;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * Recharge cards of the member, 20 a page, in the bill row layout.
 */
public class ChongZhiCardListView extends PTRListDataView<BillModel.Bill> {
    /**
     * Last page whose answer has been read; the starting point for the next load-more.
     */
    private int page = 1;
    /**
     * Page of the request most recently built, copied into page when its answer is read.
     */
    private int requestPage;
    /**
     * Copied from the latest response envelope and returned by hasMoreData.
     */
    private boolean hasMore;

    public ChongZhiCardListView(Context context) {
        super(context);
    }

    public ChongZhiCardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewBaseAdapter<BillModel.Bill, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<BillModel.Bill, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // Inflated without a parent, so the row's layout params come from the RecyclerView
                // when it is added.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_bill_list, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, BillModel.Bill data, int position) {
                ((ZImageView) ViewUtil.findView(holder.itemView, R.id.iv_image)).load(data.getIcon());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_change)).setText(data.getChange());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_title)).setText(data.getTitle());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_sub_title)).setText(StringUtil.normalizeYenSign(data.getSubtitle()));
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Refresh resets both counters to 1, so the next load-more continues from page 2.
        page = 1;
        requestPage = 1;
        return ZData.create(AccountMiners.class).getMemberCardList(page, 20, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Example: once page 3 has been read, load-more requests page 4, and page stays 3 until
        // that answer arrives.
        requestPage = page + 1;
        return ZData.create(AccountMiners.class).getMemberCardList(requestPage, 20, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<BillModel.Bill> data) {
        // The list passed in is ignored; the answer comes only from the stored envelope flag.
        return hasMore;
    }

    @Override
    protected ArrayList<BillModel.Bill> getDataFromMiner(DataMiner dataMiner) {
        // Commits the requested page before the body is checked, so an empty or missing body still
        // counts as read.
        page = requestPage;
        AccountMiners.ChongZhiEntity entity = (AccountMiners.ChongZhiEntity) dataMiner.getData();
        // Read from the envelope, so the flag updates even when the body is null.
        hasMore = entity.hasMore();
        ChongZhiModel model = entity.getResponseData();
        // A missing body gives null, not an empty list.
        return model == null ? null : model.getList();
    }
}
