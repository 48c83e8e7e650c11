/*
 * Shows a paged, pull-to-refresh grid of browsing history grouped by day. Each response's day
 * groups are flattened into one mixed list, with a date String followed by that day's Browse
 * items. The adapter picks a full-width HistoryTitleView for Strings and a one-cell
 * HistoryItemView for everything else, and tapping an item opens its href. Paging uses the same
 * handoff as the favorites list: requestPage is copied into pageIndex when a response is read, and
 * hasMore comes from the server.
 */
package com.dorrodor.textile.user.view.history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorrodor.textile.user.model.history.Browse;
import com.dorrodor.textile.user.model.history.BrowseModel;
import com.dorrodor.textile.user.service.MineMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

public class HistoryListView extends PTRListDataView<Object> {
    private static final int DATA_TYPE_CONTENT = 1;
    private static final int DATA_TYPE_TITLE = 2;
    /**
     * Three columns: an item takes one cell and a title takes all three.
     */
    private int spanCount = 3;
    private int pageIndex;
    private int requestPage;
    private boolean hasMore;

    public HistoryListView(Context context) {
        this(context, null);
    }

    public HistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asGrid(spanCount);
    }

    @Override
    protected RecyclerViewBaseAdapter<Object,?> createAdapter() {
        // The view type is decided for each row from the runtime class of its data. The list is
        // expected to hold only String and Browse objects; anything else counts as content and
        // fails the Browse cast when bound.
        return new RecyclerViewBaseAdapter<Object, SimpleViewHolder>() {

            @Override
            protected int getDataItemViewType(int position) {
                // date strings are section titles, everything else is a browsed item
                if (HistoryListView.this.adapter.dataGet(position) instanceof String) {
                    return DATA_TYPE_TITLE;
                }
                return DATA_TYPE_CONTENT;
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder simpleViewHolder, Object data, int position) {
                if (getDataItemViewType(position) == DATA_TYPE_CONTENT) {
                    ((HistoryItemView) simpleViewHolder.itemView).bind((Browse) data, position, spanCount);
                } else {
                    ((Bindable<String>) simpleViewHolder.itemView).bind((String) data);
                }
            }

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int viewType) {
                if (viewType == DATA_TYPE_CONTENT) {
                    return new SimpleViewHolder(new HistoryItemView(viewGroup.getContext()));
                } else {
                    return new SimpleViewHolder(new HistoryTitleView(viewGroup.getContext()));
                }
            }

            @Override
            protected int getDataSpanSize(int dataType, int i, int dataSpanCont) {
                // titles take the whole row
                if (dataType == DATA_TYPE_TITLE) {
                    return dataSpanCont;
                }
                return 1;
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Object>() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Title rows ignore taps; only Browse items navigate.
                if (HistoryListView.this.adapter.getItemViewType(position) == DATA_TYPE_CONTENT) {
                    if (data instanceof Browse) {
                        Browse entity = (Browse) data;
                        Router.open(getContext(), entity.getHref());
                    }
                }
            }
        });

    }

    @Override
    protected ArrayList<Object> getDataFromMiner(DataMiner dataMiner) {
        // The requested page becomes the current page only once its response is read.
        pageIndex = requestPage;
        // Assumes the miner's data is a BrowseEntity; any other type throws ClassCastException.
        MineMiners.BrowseEntity browseEntity = (MineMiners.BrowseEntity) dataMiner.getData();

        hasMore = browseEntity.hasMore();

        ArrayList<BrowseModel> browseModels = browseEntity.getResponseData();

        ArrayList<Object> result = new ArrayList<>();

        // flatten each day into its date title followed by its items
        if (ListUtil.size(browseModels) > 0) {
            // For example, days D1 with items a and b and D2 with no items give [D1, a, b, D2]. A
            // day whose list is empty or null still gets its title row.
            for (BrowseModel model : browseModels) {
                result.add(model.getDate());
                if (ListUtil.isNotEmpty(model.getList())) {
                    result.addAll(model.getList());
                }
            }
        }
        // An empty response gives an empty list.
        return result;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // The first load-more after a refresh requests page 2, with page size 10; pageIndex
        // advances once the answer is read. Inserted titles make the row count exceed the item
        // count.
        requestPage = pageIndex + 1;
        return ZData.create(MineMiners.class).getBrowseList(requestPage, 10, dataMinerObserver);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // A refresh restarts at the first page.
        pageIndex =1;
        requestPage = 1;
        return ZData.create(MineMiners.class).getBrowseList(pageIndex, 10, dataMinerObserver);
    }

    @Override
    protected boolean hasMoreData(ArrayList<Object> browseModels) {
        return hasMore;
    }
}
