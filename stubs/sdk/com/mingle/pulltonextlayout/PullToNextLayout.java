// Stand-in for the PullToNextLayout library (not served): shows one page at a time; pulling up past the end of a page shows the next one, pulling down past its top the previous one.
package com.mingle.pulltonextlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PullToNextLayout extends FrameLayout {

    private static final int DURATION = 300;
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private BaseAdapter<?> adapter;
    private OnItemSelectListener onItemSelectListener;
    private int position = -1;
    private PullToNextEntity current;
    private float downX;
    private float downY;
    /** 1 while pulling towards the next page, -1 towards the previous one, 0 otherwise. */
    private int dragDirection;

    public PullToNextLayout(Context context) {
        this(context, null);
    }

    public PullToNextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    /** Colour seen between the pages while one replaces the other. */
    public void setUnderLayerBackground(int color) {
        setBackgroundColor(color);
    }

    public void setAdapter(BaseAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.cleanAll();
        }
        removeAllViews();
        current = null;
        position = -1;
        this.adapter = adapter;
        if (adapter != null && adapter.getCount() > 0) {
            show(0, 0);
        }
    }

    private void showPrevious() {
        if (adapter != null && position > 0) {
            show(position - 1, -1);
        }
    }

    private void showNext() {
        if (adapter != null && position < adapter.getCount() - 1) {
            show(position + 1, 1);
        }
    }

    private void show(int target, int direction) {
        FrameLayout item = new FrameLayout(getContext());
        FrameLayout holder = new FrameLayout(getContext());
        holder.setId(View.generateViewId());
        item.addView(holder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final PullToNextEntity old = current;
        final PullToNextEntity entity = new PullToNextEntity(item, holder.getId(), target);
        adapter.attachContentView(entity);
        addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        current = entity;
        position = target;
        if (old != null) {
            final View oldView = old.getView();
            int height = getHeight();
            item.setTranslationY(height * direction);
            item.animate().translationY(0).setDuration(DURATION).start();
            oldView.animate().translationY(-height * direction).setDuration(DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            adapter.detachContentView(old);
                            removeView(oldView);
                        }
                    }).start();
            adapter.setOnItemVisibility(old.getPosition(), false);
        }
        adapter.setOnItemVisibility(target, true);
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelectItem(target, item);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPossible(ev);
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (current == null) {
            return false;
        }
        View view = current.getView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    startDragIfPossible(ev);
                }
                if (dragDirection != 0) {
                    float offset = (ev.getY() - downY) * DRAG_RATE;
                    // Only the pull towards the chosen page moves the view.
                    view.setTranslationY(dragDirection > 0 ? Math.min(0, offset) : Math.max(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragDirection;
                dragDirection = 0;
                if (direction != 0 && Math.abs(view.getTranslationY()) > getHeight() / 8f) {
                    view.setTranslationY(0);
                    if (direction > 0) {
                        showNext();
                    } else {
                        showPrevious();
                    }
                } else {
                    view.animate().translationY(0).setDuration(DURATION).setListener(null).start();
                }
                return true;
            default:
                return true;
        }
    }

    private void startDragIfPossible(MotionEvent ev) {
        if (current == null || adapter == null) {
            return;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        View view = current.getView();
        if (dy < 0 && position < adapter.getCount() - 1 && !canScroll(view, 1, downX, downY)) {
            dragDirection = 1;
        } else if (dy > 0 && position > 0 && !canScroll(view, -1, downX, downY)) {
            dragDirection = -1;
        }
    }

    /** Whether view, or a child of it under (x, y), can still scroll vertically in direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float localX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float localY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && localX >= 0 && localY >= 0
                        && localX < child.getWidth() && localY < child.getHeight()
                        && canScroll(child, direction, localX, localY)) {
                    return true;
                }
            }
        }
        return false;
    }
}
