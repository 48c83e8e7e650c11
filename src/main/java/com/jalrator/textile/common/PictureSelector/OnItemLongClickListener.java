package com.jalrator.textile.common.PictureSelector;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Long press on an image of the picture grid (starts dragging it).
 */
public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
}
