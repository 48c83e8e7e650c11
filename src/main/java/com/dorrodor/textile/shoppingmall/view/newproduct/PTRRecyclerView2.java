/*
 * Wraps a RecyclerView in a PTRContainer pull frame and drives pull-down refresh and pull-up
 * load-more through a PullToRefreshHandler. The isRefreshing and isLoadingMore flags block a new
 * gesture of the same kind until the caller reports completion with setRefreshFinished or
 * setLoadMoreFinished. Load-more starts only after setHasMore(true) and with a handler set. If a
 * refresh is running, load-more is tried once more after a short delay. The footer shows loading,
 * end or error state, and an error installs a retry that re-runs the load.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.ui.data.DataRetryHandler;
import com.jalrator.android.framework.ui.data.PTRConfig;
import com.jalrator.android.framework.ui.data.PTRContainer;
import com.jalrator.android.framework.util.TaskUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 上拉，下拉刷新控件
 */
public class PTRRecyclerView2 extends PTRContainer {

    private static final boolean DISPLAY_NO_MORE = false;
    boolean isRefreshing = false;
    private RecyclerView recyclerView;
    private PullToRefreshHandler pullToRefreshHandler;
    private boolean hasMore;
    /**
     * Time the current refresh began, used to delay a load-more that arrives during it.
     */
    private long startLoadTime;
    private boolean isLoadingMore;

    public PTRRecyclerView2(Context context) {
        super(context);

        // The list comes from the framework's own recyclerview layout and fills the whole
        // container.
        recyclerView = (RecyclerView) ViewGroup.inflate(context, R.layout.recyclerview, null);

        addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        initPtr();
        // Called directly because this view is built in code rather than inflated from XML, so the
        // setup PTRContainer does there still runs.
        onFinishInflate();
    }

    private void cancelLoadingMore() {
        isLoadingMore = false;
    }

    private void initPtr() {
        PTRConfig.apply(PTRRecyclerView2.this);
        setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // A second pull-up is refused while a load-more is still pending.
                return !isLoadingMore && PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return !isRefreshing && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (hasMore && pullToRefreshHandler != null) {
                    // 已经在刷新，则等待
                    if (isRefreshing) {
                        // Waits until about 550 ms after the refresh began: a refresh started 200
                        // ms ago gives 500 - 200 + 50 = 350 ms, and one started 600 ms ago gives
                        // max(0, -50) = 0.
                        long sleepTime = Math.max(0L, 500L - (System.currentTimeMillis() - startLoadTime) + 50L);
                        TaskUtil.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If the refresh is still running after the wait, this pull's
                                // load-more is dropped.
                                if (!isRefreshing) {
                                    triggerLoadMore();
                                }
                            }
                        }, sleepTime);
                    } else {
                        triggerLoadMore();
                    }

                }
                // The pull gesture is completed at once, whether or not a load started. The
                // isLoadingMore flag stays set until setLoadMoreFinished() is called.
                PTRRecyclerView2.this.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (pullToRefreshHandler != null) {
                    // The flag is set before the handler runs, and any pending load-more is
                    // cleared so a later pull-up can start again.
                    isRefreshing = true;
                    cancelLoadingMore();
                    pullToRefreshHandler.onPtrRefresh();
                    startLoadTime = System.currentTimeMillis();
                }
            }
        });
    }

    private void setStateEnd() {
        getPtrFooter().onEnd();
    }

    private void setStateError() {
        getPtrFooter().onError();
    }

    private void setStateLoading() {
        getPtrFooter().showLoading();
    }

    private void triggerLoadMore() {
        // The flag set here blocks further pull-ups until setLoadMoreFinished or a new refresh
        // clears it.
        isLoadingMore = true;
        setStateLoading();

        pullToRefreshHandler.onLoadMore();
    }

    public GroupedListAdapter<?> getAdapter() {
        return (GroupedListAdapter<?>) recyclerView.getAdapter();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public boolean isLoadingMoreCancelled() {
        return !isLoadingMore;
    }

    public void setAdapter(GroupedListAdapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        // Item change animations are turned off for the list.
        getRecyclerView().setItemAnimator(null);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // The footer shows loading while more pages exist and the end state otherwise.
        if (hasMore) {
            setStateLoading();
        } else {
            setStateEnd();
        }
    }

    public void setLoadMoreError() {
        setStateError();

        // The retry calls triggerLoadMore directly, so it skips the hasMore and isRefreshing
        // checks made on a pull.
        getPtrFooter().setOnLoadMoreRetryHandler(new DataRetryHandler() {
            @Override
            public void doDataRetry() {
                triggerLoadMore();
            }
        });
    }

    /**
     * Clears the pending load-more so the next pull-up is accepted, and completes the frame.
     */
    public void setLoadMoreFinished() {
        isLoadingMore = false;
        refreshComplete();
    }

    public void setPullToRefreshHandler(PullToRefreshHandler pullToRefreshHandler) {
        this.pullToRefreshHandler = pullToRefreshHandler;
    }

    /**
     * Clears the refresh flag so a new pull-down is accepted, and completes the frame.
     */
    public void setRefreshFinished() {
        isRefreshing = false;
        refreshComplete();
    }

    /**
     * Callbacks for a pull-down refresh and a pull-up page load; each must be answered by the
     * matching finished method.
     */
    public interface PullToRefreshHandler {
        void onPtrRefresh();

        void onLoadMore();
    }
}
