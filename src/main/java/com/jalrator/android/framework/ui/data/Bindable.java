/*
 * Single-method contract for a view that receives a data object to display.
 */
package com.jalrator.android.framework.ui.data;

/**
 * 可绑定数据的视图
 */
public interface Bindable<T> {

    void bind(T data);
}
