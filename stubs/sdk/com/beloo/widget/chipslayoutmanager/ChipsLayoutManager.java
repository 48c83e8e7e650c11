// Stand-in for the ChipsLayoutManager library (not served): lays items out in rows, left to right, starting a new row when one is full.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    /** Items run along rows. */
    public static final int HORIZONTAL = 1;
    /** Rows are packed to the start; free space stays at the end. */
    public static final int STRATEGY_DEFAULT = 1;

    private int childGravity = Gravity.CENTER_VERTICAL;
    private IChildGravityResolver gravityResolver;
    private boolean scrollingEnabled = true;
    /**
     * The orientation, rowStrategy and withLastRow fields are only stored by the builder, and
     * nothing in this stub reads them. Items always run in rows from left to right, with free
     * space left at the row's end. In the library, these settings choose the layout direction and
     * how spare space in a row is spread.
     */
    private int orientation = HORIZONTAL;
    private int rowStrategy = STRATEGY_DEFAULT;
    private boolean withLastRow;
    private int scrollOffset;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int x = left;
        int rowHeight = 0;
        List<View> row = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            if (x > left && x + width > right) {
                placeRow(row, top, rowHeight);
                row.clear();
                top += rowHeight;
                x = left;
                rowHeight = 0;
            }
            layoutDecorated(child, x, 0, x + width, height);
            row.add(child);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        placeRow(row, top, rowHeight);
        contentHeight = top + rowHeight + getPaddingBottom() - getPaddingTop();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollOffset);
    }

    /** Moves the row's children to top, each placed vertically in the row by its gravity. */
    private void placeRow(List<View> row, int top, int rowHeight) {
        for (View child : row) {
            int height = getDecoratedMeasuredHeight(child);
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(getPosition(child)) : 0;
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity = childGravity;
            }
            int childTop;
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    childTop = top;
                    break;
                case Gravity.BOTTOM:
                    childTop = top + rowHeight - height;
                    break;
                default:
                    childTop = top + (rowHeight - height) / 2;
                    break;
            }
            child.offsetTopAndBottom(childTop - getDecoratedTop(child));
        }
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
        int target = Math.max(0, Math.min(scrollOffset + dy, max));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    public class Builder {

        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public Builder setOrientation(int value) {
            orientation = value;
            return this;
        }

        public StrategyBuilder setRowStrategy(int strategy) {
            rowStrategy = strategy;
            return new StrategyBuilder();
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    public class StrategyBuilder extends Builder {

        public StrategyBuilder withLastRow(boolean value) {
            withLastRow = value;
            return this;
        }
    }
}
