/*
 * A vertical wheel picker that draws each item's string form, with the row nearest the centre
 * drawn in a darker, larger paint between two lines. The scroll position is the offset in pixels,
 * where offset = index × itemHeight puts that index in the centre. Drags move it directly, while
 * flings, taps and finger release animate it to a whole item over 200 ms. Only an animation that
 * runs to its end updates selectedItem and calls the LoopListener; setInitPosition sets both
 * without a callback.
 */
package com.jalrator.android.framework.ui.loopview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 滚轮选择器: 竖直滚动一组文字(每项显示 toString()), 停下时中间一项为选中项, 回调 {@link LoopListener}
 */
public class LoopView extends View {
    /**
     * Sets the measured height to five rows; onDraw also draws one extra row on each side so that
     * partly scrolled rows appear.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final GestureDetector gestureDetector;
    /**
     * Row height is 40 dp in pixels, for example 80 px at density 2; text sizes use the scaled
     * density instead, so they follow the font-size setting.
     */
    private final float itemHeight;

    private ArrayList<?> items = new ArrayList<>();
    private LoopListener listener;
    /**
     * 滚动距离(px), 0 时第 0 项在中间
     */
    private float offset;
    /**
     * Not updated during a drag, only by setArrayList, setInitPosition and a completed snap
     * animation.
     */
    private int selectedItem;
    private ValueAnimator animator;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        itemHeight = 40 * density;
        textPaint.setTextSize(15 * scaled);
        textPaint.setColor(0xFFAFAFAF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(16 * scaled);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFE0E0E0);
        linePaint.setStrokeWidth(density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Cancelling here lets a touch catch the wheel mid-snap. It also leaves animator
                // null, so the release in onTouchEvent snaps again.
                stopAnimation();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous y minus the current y, so moving the finger up
                // increases offset and brings later items to the centre.
                offset = clamp(offset + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // about a third of a second of travel, then snap to the nearest item
                float target = clamp(offset - velocityY / 3);
                // Example with itemHeight 80 and offset 120: velocityY −3000 gives target 120 +
                // 1000 = 1120, so the wheel animates to item 14, which animateTo still clamps to
                // the list size.
                animateTo(Math.round(target / itemHeight));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Counts rows from the centre row. With height 400 and itemHeight 80, a tap at y =
                // 300 gives floor((300 − 200 + 40) / 80) = floor(1.75) = 1, one item down. A tap
                // at y = 150 gives floor(−0.125) = −1.
                int delta = (int) Math.floor((e.getY() - getHeight() / 2f + itemHeight / 2) / itemHeight);
                animateTo(Math.round(offset / itemHeight) + delta);
                return true;
            }
        });
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    /**
     * 设置选项并选中第 0 项
     */
    public void setArrayList(ArrayList<?> items) {
        // Cancelling first keeps a running snap from selecting an index in the new list.
        stopAnimation();
        // The caller's list is kept by reference, not copied.
        this.items = items == null ? new ArrayList<>() : items;
        selectedItem = 0;
        offset = 0;
        invalidate();
    }

    /**
     * 直接选中 position(不回调)
     */
    public void setInitPosition(int position) {
        stopAnimation();
        if (items.isEmpty()) {
            return;
        }
        selectedItem = Math.max(0, Math.min(items.size() - 1, position));
        // The position is clamped into range first, so for example −3 selects item 0.
        offset = selectedItem * itemHeight;
        invalidate();
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    private float clamp(float value) {
        // With an empty list, (size − 1) × itemHeight is negative, so the max keeps the allowed
        // range at exactly 0.
        float max = Math.max(0, (items.size() - 1) * itemHeight);
        return Math.max(0, Math.min(max, value));
    }

    private void stopAnimation() {
        if (animator != null) {
            // A cancel also delivers onAnimationEnd, which is why animateTo's listener records
            // cancellation before it selects.
            animator.cancel();
            animator = null;
        }
    }

    private void animateTo(int item) {
        stopAnimation();
        if (items.isEmpty()) {
            return;
        }
        // The index is clamped so the animation never ends past either end of the list.
        final int target = Math.max(0, Math.min(items.size() - 1, item));
        animator = ValueAnimator.ofFloat(offset, target * itemHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Each animation has its own flag, so cancelling one does not affect the next.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    // The end value is set exactly, so float error from the animation does not
                    // shift the rows.
                    offset = target * itemHeight;
                    select(target);
                }
            }
        });
        animator.start();
    }

    private void select(int item) {
        selectedItem = item;
        invalidate();
        if (listener != null) {
            listener.onItemSelect(item);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A fling or tap has already started an animation by the time this runs, because the
        // detector handles the event first, so only a plain drag or a cancel snaps here.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && animator == null) {
            animateTo(Math.round(offset / itemHeight));
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets the parent's exact or at-most height override the five-row height.
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        // The row drawn as selected follows the live offset during a drag, even though
        // selectedItem has not changed yet.
        int middle = Math.round(offset / itemHeight);
        for (int i = middle - VISIBLE_ITEMS / 2 - 1; i <= middle + VISIBLE_ITEMS / 2 + 1; i++) {
            if (i < 0 || i >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            Paint paint = i == middle ? selectedPaint : textPaint;
            // ascent is negative, so subtracting half of descent + ascent moves the baseline down
            // and centres the glyphs on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(items.get(i)), centerX, baseline, paint);
        }
    }
}
