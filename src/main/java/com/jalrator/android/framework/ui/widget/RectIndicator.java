/*
 * Replaces the parent's dots with pill-shaped bars, the selected one twice as long, by overriding
 * the size and drawing hooks.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 条形的页面指示器, 当前页的条更长
 */
public class RectIndicator extends Indicator {

    public RectIndicator(Context context) {
        this(context, null);
    }

    public RectIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getItemWidth(boolean selected) {
        // At density 2, three bars measure 32 + 16 + 16 + 2 × 8 = 80 px.
        return (selected ? 16 : 8) * density;
    }

    @Override
    protected float getItemHeight() {
        return 3 * density;
    }

    @Override
    protected float getSpacing() {
        return 4 * density;
    }

    @Override
    protected void drawItem(Canvas canvas, float left, float top, float width, float height, Paint paint) {
        // A corner radius of half the height rounds both ends fully.
        canvas.drawRoundRect(left, top, left + width, top + height, height / 2, height / 2, paint);
    }
}
