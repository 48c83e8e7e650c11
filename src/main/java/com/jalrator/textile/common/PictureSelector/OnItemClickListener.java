package com.jalrator.textile.common.PictureSelector;

import android.view.View;

/**
 * Tap on an image of the picture grid.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
