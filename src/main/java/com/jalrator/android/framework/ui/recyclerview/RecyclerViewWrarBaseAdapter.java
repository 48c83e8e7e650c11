package com.jalrator.android.framework.ui.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于高度随内容变化(wrap_content)的 RecyclerView 的 Adapter, 用法同 {@link RecyclerViewBaseAdapter}
 */
public abstract class RecyclerViewWrarBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerViewBaseAdapter<T, VH> {
}
