/*
 * Pages the member's refunds from RefundMiners.getRefundList, ten per request, into a
 * pull-to-refresh list of RefundListItem1 rows. A refresh starts again at page 1, and a load more
 * asks for the page after the last one read. getDataFromMiner records that page and the server's
 * hasMore flag only once the answer is read. Every request sends the searchType and keyword from
 * setKeyword, and showType decides whether each row shows its goods.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dorrodor.textile.user.model.refund.Refund;
import com.dorrodor.textile.user.service.RefundMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

/**
 * Refunds of the member as RefundListItem1 rows, 10 a page, optionally filtered by a keyword of a
 * search type ("0" refund sn, "1" order sn, "2" goods name). showType 1 hides the goods rows of
 * each refund, 2 shows them.
 */
public class RefundListView extends PTRListDataView<Refund> {
    private String searchType;
    private String keyword;
    private int showType = 1;
    /**
     * page is the last page actually read, and requestPage is the one asked for. page only moves
     * to requestPage in getDataFromMiner, so a request that never reaches it leaves page
     * unchanged, and the next load more asks for the same page again.
     */
    private int page = 1;
    private int requestPage;
    private boolean hasMore;

    public RefundListView(Context context) {
        this(context, null);
    }

    public RefundListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    /**
     * These values are only stored; they take effect with the next refresh or load more.
     */
    public void setKeyword(String searchType, String keyword) {
        this.searchType = searchType;
        this.keyword = keyword;
    }

    public void setShowType(int showType) {
        this.showType = showType;
        // Rebinds the rows so their goods lists switch at once, without a new request.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected RecyclerViewBaseAdapter<Refund, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Refund, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                RefundListItem1 item = new RefundListItem1(parent.getContext());
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(item);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, Refund data, int position) {
                RefundListItem1 item = (RefundListItem1) holder.itemView;
                item.bind(data);
                // For example, showType 2 with a null or empty goods_list still hides lv_goods,
                // and so does showType 1 when the refund has goods.
                item.findViewById(com.dorrodor.textile.user.R.id.lv_goods)
                        .setVisibility(showType == 2 && data.getGoods_list() != null && !data.getGoods_list().isEmpty() ? VISIBLE : GONE);
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        page = 1;
        requestPage = 1;
        return ZData.create(RefundMiners.class).getRefundList(searchType, keyword, page, 10, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // With page 3 read, this asks for page 4; page itself stays at 3 until the answer is read.
        requestPage = page + 1;
        return ZData.create(RefundMiners.class).getRefundList(searchType, keyword, requestPage, 10, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<Refund> data) {
        return hasMore;
    }

    @Override
    protected ArrayList<Refund> getDataFromMiner(DataMiner miner) {
        page = requestPage;
        RefundMiners.RefundListEntity entity = (RefundMiners.RefundListEntity) miner.getData();
        hasMore = entity.hasMore();
        return entity.getResponseData();
    }
}
