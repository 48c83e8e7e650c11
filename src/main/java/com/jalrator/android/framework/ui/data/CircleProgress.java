/*
 * Draws a progress arc that starts at the top and runs clockwise. While spinning, the view redraws
 * itself on every animation frame with the start angle advanced, which shows as a rotating partial
 * ring. setProgress sets the arc length, and startSpinning and stopSpinning switch the redraw loop
 * on and off.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度: 下拉时按进度画弧, 刷新时旋转
 */
public class CircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private boolean spinning;
    private float startAngle;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
    }

    /**
     * @param progress 0 - 100
     */
    public void setProgress(int progress) {
        // Clamped so out-of-range values draw as empty or full.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void startSpinning() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        // Resetting the angle makes the next arc start from the top again.
        startAngle = 0;
        invalidate();
    }

    public boolean isSpinning() {
        return spinning;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by a full stroke width so the half of the stroke outside the path stays inside the
        // view.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Subtracting 90 puts zero degrees at twelve o'clock. While spinning only 80% of the
        // progress is drawn, so at 100 a 72-degree gap shows the rotation.
        canvas.drawArc(oval, startAngle - 90, 360f * progress / 100f * (spinning ? 0.8f : 1f), false, paint);
        if (spinning) {
            // Advances 10 degrees per frame. postInvalidateOnAnimation keeps the view redrawing
            // until stopSpinning clears the flag.
            startAngle = (startAngle + 10) % 360;
            postInvalidateOnAnimation();
        }
    }
}
