/*
 * Draws count dots in a horizontal row centred in the view, with the one at position drawn in the
 * selected paint. Sizes come from the overridable getItemWidth, getItemHeight and getSpacing,
 * which onMeasure and onDraw both sum the same way. drawItem paints one item, so subclasses change
 * the shape by overriding these hooks.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 页面指示器: count 个圆点, 当前页高亮
 */
public class Indicator extends View {
    /**
     * Protected so that owners such as Slider can set the colours after construction.
     */
    protected final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    private int count;
    private int position;

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        normalPaint.setColor(0x80FFFFFF);
        selectedPaint.setColor(0xFFFFFFFF);
    }

    public void setCount(int count) {
        this.count = count;
        // The count changes the measured width, so a new layout is needed, not just a redraw.
        requestLayout();
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
        // No relayout is requested: with an in-range position exactly one item is selected, so the
        // summed width does not change.
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 一个指示点的宽度(px)
     */
    protected float getItemWidth(boolean selected) {
        return 6 * density;
    }

    protected float getItemHeight() {
        return 6 * density;
    }

    protected float getSpacing() {
        return 6 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < count; i++) {
            width += getItemWidth(i == position);
        }
        // There are count - 1 gaps. At density 2, three dots take 3 × 12 + 2 × 12 = 60 px before
        // padding, and zero dots take 0.
        width += Math.max(0, count - 1) * getSpacing();
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(getItemHeight()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (int i = 0; i < count; i++) {
            total += getItemWidth(i == position);
        }
        total += Math.max(0, count - 1) * getSpacing();
        // Centres the row, so any space beyond the measured width is split evenly on both sides.
        float x = (getWidth() - total) / 2;
        float top = (getHeight() - getItemHeight()) / 2;
        for (int i = 0; i < count; i++) {
            boolean selected = i == position;
            float w = getItemWidth(selected);
            drawItem(canvas, x, top, w, getItemHeight(), selected ? selectedPaint : normalPaint);
            x += w + getSpacing();
        }
    }

    protected void drawItem(Canvas canvas, float left, float top, float width, float height, Paint paint) {
        canvas.drawCircle(left + width / 2, top + height / 2, Math.min(width, height) / 2, paint);
    }
}
