/*
 * Notified when the user pulls down or pulls up on a SimpleDataView.
 */
package com.jalrator.android.framework.ui.data;

/**
 * 下拉/上拉刷新监听器
 */
public interface OnRefreshListener {

    void onPullDownToRefresh(SimpleDataView view);

    void onPullUpToRefresh(SimpleDataView view);
}
