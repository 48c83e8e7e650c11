/*
 * Contract for a list's load-more footer: show loading, end or error, and accept a retry handler.
 */
package com.jalrator.android.framework.ui.data;

/**
 * 数据列表的加载更多视图
 *
 */
public interface LoadMoreView {

    /**
     * 加载中
     */
    public void showLoading();

    /**
     * 加载完成没有更多数据
     */
    public void onEnd();

    /**
     * 加载出错
     */
    public void onError();


    public void setOnLoadMoreRetryHandler(DataRetryHandler retryHandler);

}
