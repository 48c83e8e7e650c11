/*
 * Sets item offsets so that items in a row are separated by horizontalSpace, rows by
 * verticalSpace, and the whole list is framed by edgeSpace. The layout manager picks the formula:
 * a grid shares the horizontal space among its columns, a horizontal linear list puts each gap on
 * the item's right, and every other layout is treated as a vertical list.
 */
package com.jalrator.android.framework.ui.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * item 之间留空: 同一行相邻 item 间隔 horizontalSpace, 相邻行间隔 verticalSpace, 四周留 edgeSpace
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;
    private final int edgeSpace;

    public SpacesItemDecoration(int horizontalSpace, int verticalSpace, int edgeSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.edgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views being removed or not yet bound report NO_POSITION, and no offsets are set for them
        // here.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) lm).getSpanCount();
            int column = position % spanCount;
            int row = position / spanCount;
            int lastRow = (count - 1) / spanCount;
            // each column gives away the same width, so the items stay equally wide
            outRect.left = edgeSpace + column * horizontalSpace - column * (2 * edgeSpace + (spanCount - 1) * horizontalSpace) / spanCount;
            // Example with spanCount 3, edgeSpace 10 and horizontalSpace 6: the row's extra width
            // is 32, so columns 0, 1 and 2 get left/right of 10/0, 6/5 and 1/10. Neighbouring
            // values still add up to 6, and integer division can make the shares differ by a
            // pixel.
            outRect.right = (column + 1) * (2 * edgeSpace + (spanCount - 1) * horizontalSpace) / spanCount - edgeSpace - column * horizontalSpace;
            outRect.top = row == 0 ? edgeSpace : 0;
            // Only the first row gets a top edge, and the row holding the last item gets the
            // bottom edge instead of the vertical gap. Rows and columns come straight from the
            // adapter position, one cell per item.
            outRect.bottom = row == lastRow ? edgeSpace : verticalSpace;
        } else if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // Horizontal list: only the first item has a left edge, and each item except the last
            // carries the gap on its right.
            outRect.left = position == 0 ? edgeSpace : 0;
            outRect.right = position == count - 1 ? edgeSpace : horizontalSpace;
            outRect.top = edgeSpace;
            outRect.bottom = edgeSpace;
        } else {
            // Vertical list or any other layout manager: the same scheme runs along the vertical
            // axis, with the edge on both sides.
            outRect.top = position == 0 ? edgeSpace : 0;
            outRect.bottom = position == count - 1 ? edgeSpace : verticalSpace;
            outRect.left = edgeSpace;
            outRect.right = edgeSpace;
        }
    }
}
