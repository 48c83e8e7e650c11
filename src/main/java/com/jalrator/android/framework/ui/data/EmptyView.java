package com.jalrator.android.framework.ui.data;

/**
 * 空状态视图; 显示时调用, 可结束自身的下拉刷新
 */
public interface EmptyView {

    void stopRefresh();
}
