/*
 * Reserves a gap of size pixels after every item but the last, plus optional gaps before the first
 * and after the last, and paints those gaps in one colour. getItemOffsets and onDraw use the same
 * position tests, so each bar lands in a reserved gap, just outside the child's margins. Any
 * orientation other than VERTICAL is handled as horizontal, and the bars span the parent between
 * its paddings.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表的分割线: 在相邻的 item 之间画一条指定粗细和颜色的线
 */
public class ListDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();
    private boolean drawFirstDivider;
    private boolean drawLastDivider;

    /**
     * 1px 粗的分割线
     *
     * @param orientation {@link LinearLayoutManager#VERTICAL} 或 {@link LinearLayoutManager#HORIZONTAL}
     * @param color       分割线颜色
     */
    public ListDivider(Context context, int orientation, int color) {
        this(context, orientation, 1, color);
    }

    /**
     * @param size  分割线粗细(px)
     * @param color 分割线颜色, 0 时透明(只留出间距)
     */
    public ListDivider(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        // A negative size becomes 0, which reserves no space and draws nothing.
        this.size = Math.max(0, size);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 是否在第一个 item 之前画线
     */
    public void setDrawFirstDivider(boolean drawFirstDivider) {
        this.drawFirstDivider = drawFirstDivider;
    }

    /**
     * 是否在最后一个 item 之后画线
     */
    public void setDrawLastDivider(boolean drawLastDivider) {
        this.drawLastDivider = drawLastDivider;
    }

    private boolean isVertical() {
        return orientation == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Views with no adapter position, such as ones being removed, get no offsets, so outRect
        // keeps whatever it already held.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int before = position == 0 && drawFirstDivider ? size : 0;
        // Example with 3 items: positions 0 and 1 get a trailing gap, and position 2 gets one only
        // when drawLastDivider is set.
        int after = position < count - 1 || drawLastDivider ? size : 0;
        if (isVertical()) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A zero colour is fully transparent, so drawing is skipped while getItemOffsets still
        // reserves the spacing.
        if (size == 0 || paint.getColor() == 0) {
            return;
        }
        // Uses the adapter's item count, so the last-divider test refers to the last item in the
        // list, not the last visible child.
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (isVertical()) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                if (position == 0 && drawFirstDivider) {
                    // The first bar ends at the outer edge of the top margin and fills the space
                    // reserved as that item's leading gap.
                    int bottom = child.getTop() - lp.topMargin;
                    c.drawRect(left, bottom - size, right, bottom, paint);
                }
                if (position < count - 1 || drawLastDivider) {
                    // The trailing bar starts just below the bottom margin, where getItemOffsets
                    // reserved the gap.
                    int top = child.getBottom() + lp.bottomMargin;
                    c.drawRect(left, top, right, top + size, paint);
                }
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                if (position == 0 && drawFirstDivider) {
                    // This is the horizontal version of the leading bar, placed left of the first
                    // item's left margin.
                    int right = child.getLeft() - lp.leftMargin;
                    c.drawRect(right - size, top, right, bottom, paint);
                }
                if (position < count - 1 || drawLastDivider) {
                    int left = child.getRight() + lp.rightMargin;
                    c.drawRect(left, top, left + size, bottom, paint);
                }
            }
        }
    }
}
