/*
 * Wraps a RecyclerView in a pull-to-refresh frame and drives both pull-down refresh and
 * footer-based load-more through one PullToRefreshHandler. Load-more starts when the footer view
 * is attached to the RecyclerView, or when loadMoreIfFooterShown finds it still laid out. Callers
 * report results back through setHasMore, setLoadMoreError, setLoadMoreFinished and
 * setRefreshFinished. The loadingMore flag is shared by both paths: starting a refresh clears it,
 * so an in-flight page can be recognised as cancelled. An adapter must be set before any footer
 * state changes, because those methods call the adapter without a null check.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.TaskUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 使用PTR的RecyclerView,能支持下拉刷新和上拉加载更多.
 */
class PTRRecyclerView extends PTRContainer {

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;

    private LoadMoreView loadMoreView;
    private RecyclerView recyclerView;

    /**
     * True from triggerLoadMore until setLoadMoreFinished or a refresh begins; it blocks a second
     * load while one is pending.
     */
    private boolean loadingMore;
    /**
     * Last value passed to setHasMore; setLoadMoreEnabled reuses it to rebuild the footer.
     */
    private boolean hasMore;
    /**
     * Time the last refresh began, not ended; it only feeds the load-more delay below.
     */
    private long lastRefreshTime;

    private PullToRefreshHandler pullToRefreshHandler;

    public PTRRecyclerView(Context context) {
        super(context);

        //inflate RecyclerView
        recyclerView = (RecyclerView) ViewGroup.inflate(context, R.layout.recyclerview, null);
        addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //inflate load more view
        initPtr();
        // The footer is created once and then added to or removed from the adapter as the
        // load-more state changes.
        final DefaultLoadMoreView loadMoreView = (DefaultLoadMoreView) View.inflate(context, R.layout.default_load_more_view_layout, null);
        loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.loadMoreView = loadMoreView;
        // Called by hand because this layout is built in code, so the frame still runs its
        // inflate-time setup on the RecyclerView it just received.
        onFinishInflate();
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                // Only the footer's own attachment counts, and only if a handler exists and no
                // load is already running.
                if (child == PTRRecyclerView.this.loadMoreView && loadMoreEnabled && hasMore && pullToRefreshHandler != null
                        && !loadingMore) {

                    if (!isRefreshing()) {
                        triggerLoadMore();
                    } else {

                        //由于刷新与loadmore在同一位置上显示转菊花,所以刷新完成后延迟显示
                        long delay = Math.max(0, 500 - (System.currentTimeMillis() - lastRefreshTime) + 50);

                        TaskUtil.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // State may have changed during the delay, so every condition is
                                // checked again before loading.
                                if (!isRefreshing() && !loadingMore && hasMore) {
                                    triggerLoadMore();
                                }
                            }
                        }, delay);
                    }

                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
    }

    private void cancelLoadingMore() {
        this.loadingMore = false;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Also true after setLoadMoreFinished or before any load, not only after a refresh interrupted
     * one.
     */
    public boolean isLoadingMoreCancelled() {
        return !loadingMore;
    }

    private void initPtr() {
        PTRConfig.apply(this);
        setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh needs both the flag and the content being scrolled to its top.
                return refreshEnabled
                        && PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (pullToRefreshHandler != null) {
                    // Clearing the flag lets a late load-more result be spotted as cancelled
                    // through isLoadingMoreCancelled.
                    cancelLoadingMore();
                    pullToRefreshHandler.onPtrRefresh();
                    lastRefreshTime = System.currentTimeMillis();
                }
            }
        });
    }

    /**
     * Removing the footer means it can no longer attach, so no further load-more is triggered.
     */
    private void setStateEnd() {
        if (!loadMoreEnabled) {
            return;
        }

        final RecyclerViewBaseAdapter<?, ?> baseAdapter = getBaseAdapter();
        final LoadMoreView loadMoreView = this.loadMoreView;

        baseAdapter.removeFooterView((View) loadMoreView);
        loadMoreView.onEnd();
    }

    private void setStateError() {
        if (!loadMoreEnabled) {
            return;
        }

        final RecyclerViewBaseAdapter<?, ?> baseAdapter = getBaseAdapter();
        final LoadMoreView loadMoreView = this.loadMoreView;

        baseAdapter.addFooterView((View) loadMoreView);
        loadMoreView.onError();
    }

    private void setStateLoading() {
        if (!loadMoreEnabled)
            return;

        final RecyclerViewBaseAdapter<?, ?> baseAdapter = getBaseAdapter();
        final LoadMoreView loadMoreView = this.loadMoreView;

        baseAdapter.addFooterView((View) loadMoreView);
        loadMoreView.showLoading();
    }

    @SuppressWarnings("unchecked")
    public RecyclerViewBaseAdapter<?, ?> getBaseAdapter() {
        // Throws ClassCastException if some other adapter type was set directly on the
        // RecyclerView.
        return (RecyclerViewBaseAdapter<?, ?>) recyclerView.getAdapter();
    }

    public void setBaseAdapter(RecyclerViewBaseAdapter<?, ?> baseAdapter) {
        recyclerView.setAdapter(baseAdapter);
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        if (!loadMoreEnabled) {
            if (getBaseAdapter() != null)
                getBaseAdapter().removeFooterView((View) loadMoreView);
        } else if (getBaseAdapter() != null) {
            // Re-enabling restores the footer to match the last stored hasMore. With no adapter
            // yet there is no footer to restore.
            setHasMore(hasMore);
        }
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public void setPullToRefreshHandler(PullToRefreshHandler pullToRefreshHandler) {
        this.pullToRefreshHandler = pullToRefreshHandler;
    }

    private void triggerLoadMore() {
        // Set before calling the handler so a footer attach during the callback cannot start a
        // second load.
        loadingMore = true;
        setStateLoading();
        pullToRefreshHandler.onLoadMore();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (hasMore) {
            // Adding the footer in its loading state makes it a trigger again once it scrolls into
            // view.
            setStateLoading();
        } else {
            setStateEnd();
        }
    }

    public void setLoadMoreError() {
        setStateError();
        // Retry starts the load directly, without waiting for the footer to attach again.
        loadMoreView.setOnLoadMoreRetryHandler(new DataRetryHandler() {
            @Override
            public void doDataRetry() {
                triggerLoadMore();
            }
        });
    }

    /**
     * Starts the next load when the footer is still laid out after a page was added: a short page
     * does not push the footer off screen, so it is not attached again to trigger the load.
     */
    void loadMoreIfFooterShown() {
        // A parent equal to the RecyclerView means the footer is currently one of its children.
        if (loadMoreEnabled && hasMore && pullToRefreshHandler != null && !loadingMore && !isRefreshing()
                && ((View) loadMoreView).getParent() == recyclerView) {
            triggerLoadMore();
        }
    }

    public void setLoadMoreFinished() {
        // Re-arms the footer trigger; the footer itself stays until setHasMore or setLoadMoreError
        // changes it.
        loadingMore = false;
    }

    public void setRefreshFinished() {
        // Only ends the frame's refresh; load-more state is not touched.
        refreshComplete();
    }

    /**
     * onPtrRefresh is called when a refresh begins, and onLoadMore from each load-more trigger,
     * including retries.
     */
    interface PullToRefreshHandler {
        void onPtrRefresh();

        void onLoadMore();
    }
}
