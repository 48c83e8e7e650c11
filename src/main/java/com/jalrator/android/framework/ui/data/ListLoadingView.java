/*
 * Adds an empty state to the loading view, and a switch for whether pull to refresh works while
 * the list is empty.
 */
package com.jalrator.android.framework.ui.data;

/**
 * 列表的加载视图, 增加空数据状态
 */
public interface ListLoadingView extends LoadingView {

    void setEmptyState();

    void setCanPTRWhenEmpty(boolean canPTRWhenEmpty);
}
