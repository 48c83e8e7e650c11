/*
 * A ViewHolder that keeps only the item view, for rows that need no cached child views.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 只持有 itemView 的 ViewHolder
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
