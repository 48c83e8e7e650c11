// Replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull down to refresh, pull up to load more, on top of the pull-to-refresh frame of the
 * ultra-ptr replacement.
 */
public class SmartRefreshLayout extends PtrFrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return enableRefresh && refreshListener != null && super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return enableLoadMore && loadMoreListener != null && super.checkCanDoLoadMore(frame, content, footer);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshListener.onRefresh(SmartRefreshLayout.this);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMoreListener.onLoadMore(SmartRefreshLayout.this);
            }
        });
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        setHeaderView(header.getView());
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        setFooterView(footer.getView());
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Stored only: this replacement loads more on a pull-up, never on reaching the end by itself. */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        // The argument is ignored here, unlike in SmartRefreshLayout, where enabling this starts
        // loading more as soon as the content scrolls to its end, with no pull needed.
        return this;
    }

    public SmartRefreshLayout setReboundDuration(int duration) {
        setDurationToClose(duration);
        setDurationToCloseHeader(duration);
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshComplete();
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshComplete();
            }
        }, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        refreshComplete();
        return this;
    }
}
