/*
 * Rebuilds its content as nested LinearLayouts in notifyDataSetChanged. Each row is a horizontal
 * layout, and each cell is a FrameLayout holding the adapter's view plus a click listener bound to
 * its position. Setters that change layout (adapter, gravity) rebuild all cells, while the line
 * setters only invalidate. dispatchDraw then draws the lines over the children from the current
 * bounds of rows and cells. Nothing is recycled, so every rebuild calls getView for every
 * position.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A non-scrolling grid: the adapter's cells are laid out in rows of getMaxColumn() equal-width
 * columns, with optional divider lines between rows and columns.
 */
public class SimpleGridView extends LinearLayout {

    private Adapter adapter;
    private OnItemClickListener onItemClickListener;
    private boolean drawHorizontalLine;
    private boolean drawVerticalLine;
    private int verticalLineMargins;
    private int gridGravity = Gravity.CENTER;
    private final Paint linePaint = new Paint();

    public SimpleGridView(Context context) {
        this(context, null);
    }

    public SimpleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        linePaint.setColor(0xFFE5E5E5);
        // Stroke width is in pixels and stays 1 until setLineWidth changes it.
        linePaint.setStrokeWidth(1);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A null adapter leaves the grid empty.
        notifyDataSetChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDrawHorizontalLine(boolean drawHorizontalLine) {
        this.drawHorizontalLine = drawHorizontalLine;
        invalidate();
    }

    public void setDrawVerticalLine(boolean drawVerticalLine) {
        this.drawVerticalLine = drawVerticalLine;
        invalidate();
    }

    public void setLineColorResId(int colorResId) {
        linePaint.setColor(getResources().getColor(colorResId));
        invalidate();
    }

    public void setLineWidth(int lineWidth) {
        linePaint.setStrokeWidth(lineWidth);
        invalidate();
    }

    /** Top and bottom gap of the vertical lines inside each row. */
    public void setVerticalLineMargins(int margins) {
        this.verticalLineMargins = margins;
        invalidate();
    }

    /** Gravity of each cell's view inside its cell. */
    public void setGridGravity(int gravity) {
        this.gridGravity = gravity;
        notifyDataSetChanged();
    }

    /** Rebuilds every cell from the adapter. */
    public void notifyDataSetChanged() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // Clamping to at least 1 turns a zero or negative getMaxColumn into one column instead of
        // a division by zero.
        int columns = Math.max(1, adapter.getMaxColumn());
        LinearLayout row = null;
        for (int position = 0; position < count; position++) {
            // A new row starts at each multiple of columns; 7 items in 3 columns start rows at
            // positions 0, 3 and 6.
            if (position % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            FrameLayout cell = new FrameLayout(getContext());
            View view = adapter.getView(getContext(), position);
            // A null view still gets an empty, clickable cell, so positions stay aligned with the
            // adapter.
            if (view != null) {
                FrameLayout.LayoutParams cellParams;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Margin params keep size and margins, plain params keep size only, and no params
                // means wrap_content. Gravity is then set from gridGravity in every case.
                if (params instanceof MarginLayoutParams) {
                    cellParams = new FrameLayout.LayoutParams((MarginLayoutParams) params);
                } else if (params != null) {
                    cellParams = new FrameLayout.LayoutParams(params);
                } else {
                    cellParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                cellParams.gravity = gridGravity;
                cell.addView(view, cellParams);
            }
            // The position is copied into a final local for the handler. The listener receives the
            // cell, not the adapter's view.
            final int index = position;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, index);
                    }
                }
            });
            // Zero width with weight 1 splits the row's width equally among its cells.
            row.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Pads the last row so its cells keep the column width; the pads take the row's height, or the row
        // (wrap_content) would take the height of the pads alone.
        if (row != null) {
            // With 7 items in 3 columns, rest runs from 1 to 2 and adds two pads. When count is a
            // multiple of columns, rest is 0 and nothing is added.
            for (int rest = count % columns; rest > 0 && rest < columns; rest++) {
                row.addView(new View(getContext()), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the lines end up on top. Every child is expected to be a row
        // built by notifyDataSetChanged.
        super.dispatchDraw(canvas);
        for (int r = 0; r < getChildCount(); r++) {
            ViewGroup row = (ViewGroup) getChildAt(r);
            // The last row gets no line below it.
            if (drawHorizontalLine && r < getChildCount() - 1) {
                canvas.drawLine(0, row.getBottom(), getWidth(), row.getBottom(), linePaint);
            }
            if (drawVerticalLine) {
                // Draws a line at the right edge of every cell but the last in the row, pads
                // included, inset by verticalLineMargins at top and bottom.
                for (int c = 0; c < row.getChildCount() - 1; c++) {
                    float x = row.getChildAt(c).getRight();
                    canvas.drawLine(x, row.getTop() + verticalLineMargins, x, row.getBottom() - verticalLineMargins, linePaint);
                }
            }
        }
    }

    public interface Adapter {
        int getCount();

        /** Number of columns in a row. */
        int getMaxColumn();

        View getView(Context context, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
