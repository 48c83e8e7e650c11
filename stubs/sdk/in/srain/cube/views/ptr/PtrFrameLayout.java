// Replacement of ultra-pull-to-refresh (in.srain.cube, load-more fork): only the members the app calls.
package in.srain.cube.views.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;

/**
 * Layout with a header above and a footer below one content view. Pulling the content down past
 * the header shows the header and, on release past the refresh offset, calls
 * {@link PtrHandler#onRefreshBegin}; pulling up does the same with the footer when the handler is a
 * {@link PtrDefaultHandler2}. {@link #refreshComplete()} closes the header or footer again.
 */
public class PtrFrameLayout extends ViewGroup {
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    private View headerView;
    private View footerView;
    private View contentView;
    private PtrHandler ptrHandler;
    private final ArrayList<PtrUIHandler> uiHandlers = new ArrayList<>();
    private final PtrIndicator indicator = new PtrIndicator();

    private byte status = PTR_STATUS_INIT;
    private boolean loadingMore;
    private boolean disableWhenHorizontalMove;
    private boolean keepHeaderWhenRefresh = true;
    private float resistance = 1.7f;
    private int durationToClose = 200;
    private int durationToCloseHeader = 300;

    private final int touchSlop;
    private float downX, downY, lastY;
    private boolean dragging, horizontalMove, underTouch;
    private ValueAnimator scrollAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        // The AttributeSet is only passed to ViewGroup, so XML attributes such as ptr_header,
        // ptr_content, ptr_resistance or ptr_duration_to_close_header have no effect in this stub,
        // unlike the library's PtrFrameLayout, which reads them here; header, footer and settings
        // must be set through the setters.
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        if (headerView != null && header != headerView) {
            removeView(headerView);
        }
        headerView = header;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (header.getParent() == null) {
            addView(header);
        }
    }

    public void setFooterView(View footer) {
        if (footerView != null && footer != footerView) {
            removeView(footerView);
        }
        footerView = footer;
        if (footer.getLayoutParams() == null) {
            footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer.getParent() == null) {
            addView(footer);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getContentView() {
        return contentView;
    }

    /** Picks the content: the last child that is neither header nor footer. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    private void findContent() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                contentView = child;
                return;
            }
        }
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (handler != null && !uiHandlers.contains(handler)) {
            uiHandlers.add(handler);
        }
    }

    public void disableWhenHorizontalMove(boolean disable) {
        disableWhenHorizontalMove = disable;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        keepHeaderWhenRefresh = keep;
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        indicator.setRatioOfHeaderHeightToRefresh(ratio);
    }

    public void setDurationToClose(int duration) {
        durationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        durationToCloseHeader = duration;
    }

    public boolean isRefreshing() {
        return status == PTR_STATUS_LOADING;
    }

    /** Ends a refresh or load-more and closes the header or footer. */
    public void refreshComplete() {
        // The header or footer starts closing at once in this stub, unlike the library, whose
        // refreshComplete waits until a minimum loading time (500 ms by default) has passed since
        // the refresh began. A call while not loading is ignored here.
        if (status != PTR_STATUS_LOADING) {
            return;
        }
        status = PTR_STATUS_COMPLETE;
        boolean isHeader = !loadingMore;
        for (PtrUIHandler h : uiHandlers) {
            h.onUIRefreshComplete(this, isHeader);
        }
        animateTo(0, durationToCloseHeader);
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (contentView == null || contentView.getParent() != this) {
            findContent();
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
            int childHeightSpec;
            if (child == headerView || child == footerView) {
                childHeightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED),
                        0, lp.height);
            } else {
                childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
            }
            child.measure(childWidthSpec, childHeightSpec);
            if (child == contentView) {
                contentHeight = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            }
        }
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY && contentView != null) {
            width = contentView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                    ? Math.min(height, contentHeight) : contentHeight;
        }
        if (headerView != null) {
            indicator.setHeaderHeight(headerView.getMeasuredHeight());
        }
        if (footerView != null) {
            indicator.setFooterHeight(footerView.getMeasuredHeight());
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = indicator.getCurrentPosY();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == headerView) {
                child.layout(left, top + offset - h, left + w, top + offset);
            } else if (child == footerView) {
                child.layout(left, height + offset, left + w, height + offset + h);
            } else if (child == contentView) {
                child.layout(left, top + offset, left + w, top + offset + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || contentView == null || ptrHandler == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                horizontalMove = false;
                underTouch = true;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                float dy = y - lastY;
                lastY = y;
                if (!dragging) {
                    float totalX = Math.abs(ev.getX() - downX);
                    float totalY = Math.abs(y - downY);
                    if (disableWhenHorizontalMove && !horizontalMove && totalX > touchSlop && totalX > totalY) {
                        horizontalMove = true;
                    }
                    if (horizontalMove || totalY < touchSlop || status == PTR_STATUS_LOADING) {
                        return super.dispatchTouchEvent(ev);
                    }
                    boolean down = y > downY;
                    if (down ? canRefresh() : canLoadMore()) {
                        dragging = true;
                        loadingMore = !down;
                        status = PTR_STATUS_PREPARE;
                        for (PtrUIHandler h : uiHandlers) {
                            h.onUIRefreshPrepare(this);
                        }
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    } else {
                        return super.dispatchTouchEvent(ev);
                    }
                }
                int pos = indicator.getCurrentPosY() + (int) (dy / resistance);
                // the header moves only downwards, the footer only upwards
                pos = loadingMore ? Math.min(0, pos) : Math.max(0, pos);
                setPosition(pos);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                underTouch = false;
                if (dragging) {
                    dragging = false;
                    onRelease();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    private boolean canRefresh() {
        return headerView != null && ptrHandler.checkCanDoRefresh(this, contentView, headerView);
    }

    private boolean canLoadMore() {
        return footerView != null && ptrHandler instanceof PtrDefaultHandler2
                && ((PtrDefaultHandler2) ptrHandler).checkCanDoLoadMore(this, contentView, footerView);
    }

    private void onRelease() {
        int pos = indicator.getCurrentPosY();
        if (!loadingMore && pos >= indicator.getOffsetToRefresh()) {
            startLoading();
            animateTo(keepHeaderWhenRefresh ? indicator.getHeaderHeight() : 0, durationToClose);
        } else if (loadingMore && -pos >= indicator.getOffsetToLoadMore()) {
            startLoading();
            animateTo(keepHeaderWhenRefresh ? -indicator.getFooterHeight() : 0, durationToClose);
        } else {
            status = PTR_STATUS_INIT;
            animateTo(0, durationToClose);
        }
    }

    private void startLoading() {
        status = PTR_STATUS_LOADING;
        for (PtrUIHandler h : uiHandlers) {
            h.onUIRefreshBegin(this);
        }
        if (loadingMore) {
            ((PtrDefaultHandler2) ptrHandler).onLoadMoreBegin(this);
        } else {
            ptrHandler.onRefreshBegin(this);
        }
    }

    private void setPosition(int pos) {
        if (pos == indicator.getCurrentPosY()) {
            return;
        }
        indicator.setCurrentPos(pos);
        requestLayout();
        for (PtrUIHandler h : uiHandlers) {
            h.onUIPositionChange(this, underTouch, status, indicator);
        }
        if (pos == 0 && !underTouch && status != PTR_STATUS_LOADING) {
            onBackToStart();
        }
    }

    private void onBackToStart() {
        if (status == PTR_STATUS_COMPLETE || status == PTR_STATUS_PREPARE || status == PTR_STATUS_INIT) {
            status = PTR_STATUS_INIT;
            loadingMore = false;
            for (PtrUIHandler h : uiHandlers) {
                h.onUIReset(this);
            }
        }
    }

    private void stopAnimation() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    private void animateTo(int target, int duration) {
        stopAnimation();
        int from = indicator.getCurrentPosY();
        if (from == target) {
            if (target == 0) {
                onBackToStart();
            }
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(from, target);
        scrollAnimator.setDuration(duration);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPosition((Integer) animation.getAnimatedValue());
            }
        });
        scrollAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
