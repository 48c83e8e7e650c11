/*
 * Shows a paged list. A refresh replaces the adapter's contents with the first page, and each
 * load-more request fetches the next page and appends it. Refreshes go through the inherited
 * loading flow via createDataMiner. Load-more runs its own DataMiner with a private observer and
 * bypasses the inherited success and error handling. refreshGeneration ties the two together: each
 * refresh increments it, and any page whose request started before the latest refresh is
 * discarded. Layout and enable flags are stored in fields, so they can be set before or after the
 * recycler view exists.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

/**
 * 可下拉刷新、上拉加载更多的列表.
 * <p>
 * 第一页由 {@link #createRefreshDataMiner} 取得, 之后每一页由 {@link #createLoadMoreDataMiner} 取得并追加到列表;
 * {@link #hasMoreData} 返回 false 后不再加载更多. 没有数据(且列表没有 header)时显示空状态.
 */
public abstract class PTRListDataView<T> extends SimpleDataView<ArrayList<T>> {
    private OnRefreshListener onRefreshListener;
    private static final int LAYOUT_LIST = 0;
    private static final int LAYOUT_GRID = 1;
    private static final int LAYOUT_STAGGERED = 2;

    protected RecyclerViewBaseAdapter<T, ?> adapter;

    /**
     * Defaults to a single-column vertical list.
     */
    private int layoutType = LAYOUT_LIST;
    private int spanCount = 1;
    private RecyclerView.ItemDecoration itemDecoration;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    /**
     * 每次刷新加一; 刷新前发出的加载更多的结果会被丢弃
     */
    private int refreshGeneration;

    public PTRListDataView(Context context) {
        this(context, null);
    }

    public PTRListDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created before createView runs, so the adapter exists when the recycler view is built.
        // Subclass fields are not yet initialised at this point.
        adapter = createAdapter();
    }

    /**
     * 列表的 Adapter, 在构造方法中调用
     */
    protected abstract RecyclerViewBaseAdapter<T, ?> createAdapter();

    /**
     * 第一页(刷新)使用的 DataMiner
     */
    protected abstract DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer);

    /**
     * 下一页使用的 DataMiner
     */
    protected abstract DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer);

    /**
     * 拿到 data 这一页后是否还有下一页; 默认: 这一页不为空
     */
    protected boolean hasMoreData(ArrayList<T> data) {
        return ListUtil.isNotEmpty(data);
    }

    @Override
    protected final DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Incremented on every refresh, before the refresh miner is created, so load-more requests
        // already in flight count as stale from then on.
        refreshGeneration++;
        return createRefreshDataMiner(observer);
    }

    @Override
    protected View createView(Context context) {
        // Layout is applied to the inner RecyclerView. An adapter view without one keeps its own
        // layout.
        View view = createAdapterView(adapter);
        RecyclerView recyclerView = getRecyclerView(view);
        if (recyclerView != null) {
            applyLayout(recyclerView);
        }
        return view;
    }

    /**
     * 创建装 adapter 的视图, 默认是可下拉刷新、加载更多的 RecyclerView
     */
    protected View createAdapterView(RecyclerViewBaseAdapter<T, ?> adapter) {
        PTRRecyclerView ptrRecyclerView = new PTRRecyclerView(getContext());
        ptrRecyclerView.setBaseAdapter(adapter);
        // The current flags are copied in because setCanRefresh and setCanLoadMore may have been
        // called before the view existed.
        ptrRecyclerView.setRefreshEnabled(canRefresh);
        ptrRecyclerView.setLoadMoreEnabled(canLoadMore);
        ptrRecyclerView.setPullToRefreshHandler(new PTRRecyclerView.PullToRefreshHandler() {
            @Override
            public void onPtrRefresh() {
                PTRListDataView.this.onPtrRefresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        return ptrRecyclerView;
    }

    @Override
    protected void bindView(View contentView, ArrayList<T> data) {
        adapter.dataSetAndNotify(data);
    }

    public RecyclerViewBaseAdapter<T, ?> getAdapter() {
        return adapter;
    }

    /**
     * createAdapterView 返回的视图中的 RecyclerView
     */
    protected RecyclerView getRecyclerView(View adapterView) {
        if (adapterView instanceof PTRRecyclerView) {
            return ((PTRRecyclerView) adapterView).getRecyclerView();
        }
        // Covers subclasses that return a plain RecyclerView from createAdapterView.
        if (adapterView instanceof RecyclerView) {
            return (RecyclerView) adapterView;
        }
        return null;
    }

    public RecyclerView getRecyclerView() {
        return contentView == null ? null : getRecyclerView(contentView);
    }

    private PTRRecyclerView getPtrRecyclerView() {
        return contentView instanceof PTRRecyclerView ? (PTRRecyclerView) contentView : null;
    }

    @Override
    public ArrayList<T> getData() {
        // Reads the adapter because load-more appends there. The inherited data field is kept in
        // step after each page.
        return adapter.dataGetAll();
    }

    // ---------------------------------------------------------------- layout

    /**
     * 纵向列表, 无分割线
     */
    public void asList() {
        setLayout(LAYOUT_LIST, 1, null);
    }

    /**
     * 纵向列表
     *
     * @param dividerColor 1px 分割线的颜色, 0 表示没有分割线
     */
    public void asList(int dividerColor) {
        // A new ListDivider is created on each call. A colour of zero means no divider.
        setLayout(LAYOUT_LIST, 1, dividerColor == 0 ? null
                : new ListDivider(getContext(), LinearLayoutManager.VERTICAL, dividerColor));
    }

    public void asList(RecyclerView.ItemDecoration decoration) {
        setLayout(LAYOUT_LIST, 1, decoration);
    }

    /**
     * 网格, header 和 footer 占满一行
     */
    public void asGrid(int spanCount) {
        setLayout(LAYOUT_GRID, spanCount, null);
    }

    public void asGrid(int spanCount, RecyclerView.ItemDecoration decoration) {
        setLayout(LAYOUT_GRID, spanCount, decoration);
    }

    /**
     * 瀑布流
     */
    public void asStaggered(int spanCount) {
        setLayout(LAYOUT_STAGGERED, spanCount, null);
    }

    public void asStaggered(int spanCount, RecyclerView.ItemDecoration decoration) {
        setLayout(LAYOUT_STAGGERED, spanCount, decoration);
    }

    private void setLayout(int type, int spanCount, RecyclerView.ItemDecoration decoration) {
        this.layoutType = type;
        this.spanCount = spanCount;
        this.itemDecoration = decoration;
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            applyLayout(recyclerView);
        }
    }

    private void applyLayout(RecyclerView recyclerView) {
        // Every decoration is removed, including ones added elsewhere, so switching layout does
        // not leave the previous decoration behind.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        switch (layoutType) {
            case LAYOUT_GRID:
                recyclerView.setLayoutManager(adapter.createGridLayoutManager(getContext(), spanCount));
                break;
            case LAYOUT_STAGGERED:
                StaggeredGridLayoutManager staggered = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
                // GAP_HANDLING_NONE stops the manager from moving items between columns to fill
                // gaps.
                staggered.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                recyclerView.setLayoutManager(staggered);
                break;
            default:
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                break;
        }
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    // ---------------------------------------------------------------- refresh / load more

    /**
     * 是否可以下拉刷新
     */
    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
        PTRRecyclerView ptr = getPtrRecyclerView();
        if (ptr != null) {
            ptr.setRefreshEnabled(canRefresh);
        }
        // Also passed to the loading view so the empty state follows the same setting.
        if (loadingView instanceof ListLoadingView) {
            ((ListLoadingView) loadingView).setCanPTRWhenEmpty(canRefresh);
        }
    }

    /**
     * 是否可以加载更多
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        PTRRecyclerView ptr = getPtrRecyclerView();
        if (ptr != null) {
            ptr.setLoadMoreEnabled(canLoadMore);
        }
    }

    /**
     * 用户下拉刷新
     */
    public void onPtrRefresh() {
        if (onRefreshListener != null) {
            onRefreshListener.onPullDownToRefresh(this);
        }
        // The listener is told before the refresh starts.
        refresh();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    protected LoadingView createLoadingView(Context context) {
        LoadingView loadingView = super.createLoadingView(context);
        // A loading view created after setCanRefresh picks up the current flag.
        if (loadingView instanceof ListLoadingView) {
            ((ListLoadingView) loadingView).setCanPTRWhenEmpty(canRefresh);
        }
        return loadingView;
    }

    /**
     * 清除列表, 显示加载视图
     */
    @Override
    public void clean() {
        // The adapter is cleared as well as data, because getData reads the adapter.
        adapter.dataClearAndNotify();
        data = null;
        if (contentView != null) {
            contentView.setVisibility(GONE);
        }
        if (loadingView == null) {
            // Without a loading view, the inherited clean handles the state.
            super.clean();
        } else {
            loadingView.setLoadingState();
            ((View) loadingView).setVisibility(VISIBLE);
        }
    }

    /**
     * 第一页到达: 替换列表; 没有数据且列表没有 header 时显示空状态
     */
    @Override
    protected void onDataSuccess(final ArrayList<T> data) {
        // All work is posted to the UI thread because it touches the adapter and the views.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty result keeps the list visible when the adapter has headers, so the
                // headers still show. Otherwise, when the loading view supports it, the empty
                // state replaces the list.
                if (ListUtil.isEmpty(data) && adapter.getHeaderCount() == 0 && loadingView instanceof ListLoadingView) {
                    adapter.dataClearAndNotify();
                    PTRListDataView.this.data = data;
                    PTRRecyclerView ptr = getPtrRecyclerView();
                    if (ptr != null) {
                        ptr.setRefreshFinished();
                        // No further pages are requested after an empty first page.
                        ptr.setHasMore(false);
                        contentView.setVisibility(GONE);
                    }
                    ((ListLoadingView) loadingView).setEmptyState();
                    ((View) loadingView).setVisibility(VISIBLE);
                    return;
                }
                // Null is replaced with an empty list before it reaches the inherited handling.
                PTRListDataView.super.onDataSuccess(data == null ? new ArrayList<T>() : data);
                // data mirrors the adapter's list, the same source getData reads.
                PTRListDataView.this.data = adapter.dataGetAll();
                PTRRecyclerView ptr = getPtrRecyclerView();
                if (ptr != null) {
                    ptr.setRefreshFinished();
                    // Load-more is also marked finished, since a refresh may arrive while a page
                    // is loading.
                    ptr.setLoadMoreFinished();
                    // With the default hasMoreData, a non-empty first page allows more pages and
                    // an empty one does not.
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
                PTRRecyclerView ptr = getPtrRecyclerView();
                if (ptr != null) {
                    ptr.setRefreshFinished();
                }
            }
        });
        // Only the pull indicator is stopped here. The return value and the rest of the error
        // handling come from the superclass.
        return super.onDataError(miner, error);
    }

    /**
     * A page asked for before the last refresh: dropped, only the loading flag is cleared
     */
    private void dropStaleLoadMore() {
        PTRRecyclerView ptr = getPtrRecyclerView();
        if (ptr != null) {
            ptr.setLoadMoreFinished();
        }
    }

    private void loadMore() {
        // Captured when the request starts and compared when the result arrives.
        final int generation = refreshGeneration;
        DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // Checked before reading the miner, so a stale page is never extracted.
                if (generation != refreshGeneration) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dropStaleLoadMore();
                        }
                    });
                    return;
                }
                final ArrayList<T> page = getDataFromMiner(miner);
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the UI thread because a refresh can start between the
                        // two checks.
                        if (generation != refreshGeneration) {
                            dropStaleLoadMore();
                            return;
                        }
                        // Appended, not replaced, so earlier pages stay.
                        adapter.dataAppendAndNotify(page);
                        data = adapter.dataGetAll();
                        final PTRRecyclerView ptr = getPtrRecyclerView();
                        if (ptr != null) {
                            ptr.setLoadMoreFinished();
                            // hasMoreData sees only this page. With the default, an empty page
                            // ends load-more.
                            ptr.setHasMore(hasMoreData(page));
                            // after the new rows are laid out
                            ptr.post(new Runnable() {
                                @Override
                                public void run() {
                                    ptr.loadMoreIfFooterShown();
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PTRRecyclerView ptr = getPtrRecyclerView();
                        // The error state is shown only for the current generation. Stale failures
                        // just clear the loading flag.
                        if (generation != refreshGeneration) {
                            dropStaleLoadMore();
                        } else if (ptr != null) {
                            ptr.setLoadMoreFinished();
                            ptr.setLoadMoreError();
                        }
                    }
                });
                return false;
            }
        };
        DataMiner miner = createLoadMoreDataMiner(observer);
        // A null miner means there is no next page, so loading stops and further pages are turned
        // off.
        if (miner == null) {
            PTRRecyclerView ptr = getPtrRecyclerView();
            if (ptr != null) {
                ptr.setLoadMoreFinished();
                ptr.setHasMore(false);
            }
            return;
        }
        // Unlike a refresh, a page request turns showLoading off and fetches with OnlyRemote.
        miner.setShowLoading(false);
        miner.fetch(DataMiner.FetchType.OnlyRemote);
    }
}
