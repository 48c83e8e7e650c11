/*
 * Adds pull-to-refresh and paging to a grouped list data view. The createDataMiner hook always
 * yields the refresh miner, and the success and error callbacks here also stop the refresh
 * indicator. A load-more request from the list runs a separate miner from createLoadMoreDataMiner,
 * and its page is appended to the adapter. After each result, hasMoreData on that page decides
 * whether the list may ask again. Every change to the PTRRecyclerView2 and the adapter is posted
 * to the UI thread.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

/**
 * Grouped list with pull-to-refresh and load-more (PTRRecyclerView2). The first page comes from
 * createRefreshDataMiner, each next page from createLoadMoreDataMiner and is appended; after
 * hasMoreData returns false no more pages are asked for.
 */
abstract class PTRListDataView2<T> extends AdapterDataView2<T> {

    public PTRListDataView2(Context context) {
        this(context, null);
    }

    public PTRListDataView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer);

    /**
     * Called for each load-more request with an observer that appends the page. Returning null
     * ends paging, because loadMore then marks the list as having no more data.
     */
    protected abstract DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer);

    /**
     * Whether a page follows the page data; by default: this page is not empty.
     */
    protected boolean hasMoreData(ArrayList<T> data) {
        // For example, a page of 20 items allows another request, while an empty page stops
        // paging. In loadMore the page can be null, so an override must accept null.
        return ListUtil.isNotEmpty(data);
    }

    @Override
    protected final DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return createRefreshDataMiner(observer);
    }

    @Override
    protected View createAdapterView(GroupedListAdapter<T> adapter) {
        PTRRecyclerView2 ptrRecyclerView = new PTRRecyclerView2(getContext());
        ptrRecyclerView.setAdapter(adapter);
        ptrRecyclerView.setPullToRefreshHandler(new PTRRecyclerView2.PullToRefreshHandler() {
            @Override
            public void onPtrRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        return ptrRecyclerView;
    }

    @Override
    protected RecyclerView getRecyclerView(View adapterView) {
        // Unwraps a PTRRecyclerView2 to its inner RecyclerView. A plain RecyclerView is returned
        // as is, and any other view gives null.
        if (adapterView instanceof PTRRecyclerView2) {
            return ((PTRRecyclerView2) adapterView).getRecyclerView();
        }
        if (adapterView instanceof RecyclerView) {
            return (RecyclerView) adapterView;
        }
        return null;
    }

    public RecyclerView getRecyclerView() {
        return contentView == null ? null : getRecyclerView(contentView);
    }

    private PTRRecyclerView2 getPtrRecyclerView() {
        return contentView instanceof PTRRecyclerView2 ? (PTRRecyclerView2) contentView : null;
    }

    @Override
    protected void onDataSuccess(final ArrayList<T> data) {
        // super runs first so the superclass receives the data before the indicator is stopped.
        // hasMoreData sees only this first page.
        super.onDataSuccess(data);
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PTRRecyclerView2 ptr = getPtrRecyclerView();
                if (ptr != null) {
                    ptr.setRefreshFinished();
                    ptr.setHasMore(hasMoreData(data));
                }
            }
        });
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PTRRecyclerView2 ptr = getPtrRecyclerView();
                if (ptr != null) {
                    ptr.setRefreshFinished();
                }
            }
        });
        // The indicator is cleared on the UI thread, and the superclass's error result is returned
        // unchanged.
        return super.onDataError(miner, error);
    }

    private void loadMore() {
        DataMiner miner = createLoadMoreDataMiner(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final ArrayList<T> page = getDataFromMiner(miner);
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (page != null) {
                            adapter.dataAppendAndNotify(page);
                        }
                        PTRRecyclerView2 ptr = getPtrRecyclerView();
                        if (ptr != null) {
                            ptr.setLoadMoreFinished();
                            // Judged from this page alone, so under the default rule a short but
                            // non-empty page still allows another request.
                            ptr.setHasMore(hasMoreData(page));
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PTRRecyclerView2 ptr = getPtrRecyclerView();
                        if (ptr != null) {
                            ptr.setLoadMoreFinished();
                            ptr.setLoadMoreError();
                        }
                    }
                });
                // The superclass's onDataError is not called here. A failed page only marks the
                // footer with setLoadMoreError, and the adapter's list is not touched.
                return false;
            }
        });
        if (miner == null) {
            PTRRecyclerView2 ptr = getPtrRecyclerView();
            if (ptr != null) {
                ptr.setLoadMoreFinished();
                ptr.setHasMore(false);
            }
            return;
        }
        miner.execute();
    }
}
