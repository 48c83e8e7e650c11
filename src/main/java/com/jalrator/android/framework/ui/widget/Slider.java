/*
 * Shows pages from a SliderProvider in a ViewPager, with a dot or number indicator laid over it in
 * the same frame. With loop on and at least two items, the adapter reports LOOP_PAGES_PER_ITEM
 * times as many pages and the pager starts in the middle, so swiping either way seems endless.
 * Every pager position maps back to a data index by modulo. A posted task advances one page per
 * interval while the view is attached, untouched and holding more than one item. Each change of
 * provider, loop or settings resyncs pager, indicator and timer.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrator.android.framework.ui.viewpager.ZViewPager;

/**
 * 轮播: 由 {@link SliderProvider} 提供每一页, 可循环、自动切换, 带页面指示器(圆点或数字).
 * 页的下标 = 分页位置 % 数据个数.
 */
public class Slider extends FrameLayout implements ViewPager.OnPageChangeListener {
    public static final int INDICATOR_DOT = 0;
    public static final int INDICATOR_NUMBER = 1;
    /**
     * 循环时分页数 = 数据个数 * LOOP_PAGES_PER_ITEM
     */
    private static final int LOOP_PAGES_PER_ITEM = 200;

    public interface SliderProvider {
        int getCount();

        /**
         * The adapter here always passes null for reuseView.
         */
        View getView(Context context, int position, View reuseView);
    }

    public interface OnSlideClickListener {
        void onSlideClick(Slider slider, int index);
    }

    public interface OnSliderItemChangedListener {
        void onItemChanged(int position);
    }

    private final ZViewPager viewPager;
    private final SliderAdapter adapter = new SliderAdapter();
    private View indicator;
    private int indicatorType = INDICATOR_DOT;
    private int indicatorGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private int indicatorVisibility = VISIBLE;
    private int normalColor = 0x80FFFFFF;
    private int selectedColor = 0xFFFFFFFF;

    private SliderProvider provider;
    private OnSlideClickListener onSlideClickListener;
    private OnSliderItemChangedListener onSliderItemChangedListener;
    private boolean loop = true;
    private boolean autoSwitch = true;
    private int rollingInterval = 3000;
    private float ratio;
    /**
     * Set while a finger is down; the switch task does nothing meanwhile.
     */
    private boolean touching;

    /**
     * A run that passes its checks moves one page and posts itself again. A run that fails them
     * ends the chain until scheduleSwitch is called.
     */
    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            int count = getDataCount();
            if (!autoSwitch || touching || count <= 1) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            // At the last pager position the jump is made without animation. It goes back to the
            // middle when looping, and to the first page otherwise.
            if (next >= adapter.getCount()) {
                viewPager.setCurrentItem(loop ? firstPage(0) : 0, false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
            scheduleSwitch();
        }
    };

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ZViewPager(context);
        viewPager.addOnPageChangeListener(this);
        // The pager is added first, so the indicator added after it is drawn on top.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        createIndicator();
    }

    // ---------------------------------------------------------------- data

    public void setSliderProvider(SliderProvider provider) {
        this.provider = provider;
        // The adapter is notified before it is set, and the position is set once it reports the
        // new count. This way firstPage(0) lands inside the new range.
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(firstPage(0), false);
        updateIndicator(0);
        scheduleSwitch();
    }

    public int getDataCount() {
        return provider == null ? 0 : provider.getCount();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        updateIndicator(getCurrentIndex());
    }

    /**
     * 分页位置 loop 时的起始位置(下标 index 的页)
     */
    private int firstPage(int index) {
        // With 5 items and loop on, this is 5 × 100 + index, for example 502 for index 2, and 502
        // % 5 gives back 2.
        int count = getDataCount();
        if (!loop || count <= 1) {
            return index;
        }
        return count * (LOOP_PAGES_PER_ITEM / 2) + index;
    }

    private int getCurrentIndex() {
        int count = getDataCount();
        // Zero items map to index 0 instead of dividing by zero.
        return count == 0 ? 0 : viewPager.getCurrentItem() % count;
    }

    public void setCurrentPosition(int index) {
        viewPager.setCurrentItem(firstPage(index), false);
    }

    public ZViewPager getViewPager() {
        return viewPager;
    }

    public View getIndicator() {
        return indicator;
    }

    // ---------------------------------------------------------------- settings

    public void setLoop(boolean loop) {
        if (this.loop != loop) {
            // The data index is read before loop changes, because the page count, and with it the
            // meaning of the pager position, changes too.
            int index = getCurrentIndex();
            this.loop = loop;
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(firstPage(index), false);
        }
    }

    public void setAutoSwitch(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
        scheduleSwitch();
    }

    /**
     * 自动切换的间隔(毫秒)
     */
    public void setRollingInterval(int rollingInterval) {
        this.rollingInterval = rollingInterval;
        // Rescheduling drops the pending run, so the new interval counts from now.
        scheduleSwitch();
    }

    /**
     * 宽高比(宽/高); 大于 0 时高度由宽度算出
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setOnSlideClickListener(OnSlideClickListener listener) {
        this.onSlideClickListener = listener;
    }

    public void setOnSliderItemChangedListener(OnSliderItemChangedListener listener) {
        this.onSliderItemChangedListener = listener;
    }

    /**
     * @param type {@link #INDICATOR_DOT} 或 {@link #INDICATOR_NUMBER}
     */
    public void setIndicatorType(int type) {
        this.indicatorType = type;
        createIndicator();
    }

    public void setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        createIndicator();
    }

    public void setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        // indicator is created in the constructor, so it is never null here.
        indicator.setVisibility(visibility);
    }

    /**
     * 圆点指示器的颜色
     */
    public void setColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        createIndicator();
    }

    private void createIndicator() {
        // Every indicator setting rebuilds the view from the fields, so earlier settings carry
        // over to the new one.
        if (indicator != null) {
            removeView(indicator);
        }
        // 8 dp is used as the margin on all sides and as the number indicator's side padding, with
        // a quarter of it top and bottom. At density 3 that is 24 px and 6 px.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        if (indicatorType == INDICATOR_NUMBER) {
            NumberIndicator numberIndicator = new NumberIndicator(getContext());
            numberIndicator.setTextColor(0xFFFFFFFF);
            numberIndicator.setBackgroundColor(0x66000000);
            numberIndicator.setPadding(margin, margin / 4, margin, margin / 4);
            indicator = numberIndicator;
        } else {
            Indicator dots = new Indicator(getContext());
            dots.normalPaint.setColor(normalColor);
            dots.selectedPaint.setColor(selectedColor);
            indicator = dots;
        }
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                indicatorGravity);
        lp.setMargins(margin, margin, margin, margin);
        indicator.setVisibility(indicatorVisibility);
        addView(indicator, lp);
        updateIndicator(getCurrentIndex());
    }

    private void updateIndicator(int index) {
        int count = getDataCount();
        if (indicator instanceof NumberIndicator) {
            ((NumberIndicator) indicator).setCount(count);
            ((NumberIndicator) indicator).setPosition(index);
        } else if (indicator instanceof Indicator) {
            ((Indicator) indicator).setCount(count > 1 ? count : 0);
            ((Indicator) indicator).setPosition(index);
        }
    }

    // ---------------------------------------------------------------- auto switch

    private void scheduleSwitch() {
        // Removing first keeps at most one run pending, however often this is called.
        removeCallbacks(switchTask);
        // Nothing is posted while detached; onAttachedToWindow calls this again.
        if (autoSwitch && rollingInterval > 0 && getDataCount() > 1 && isAttachedToWindow()) {
            postDelayed(switchTask, rollingInterval);
        }
    }

    protected void stopSwitch() {
        removeCallbacks(switchTask);
    }

    protected void startSwitch() {
        scheduleSwitch();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleSwitch();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(switchTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // dispatchTouchEvent sees events before the pager does, so a touch anywhere pauses
        // switching. Lifting or cancelling restarts the full interval.
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            removeCallbacks(switchTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            scheduleSwitch();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With width 1080 and ratio 2, the height is forced to exactly 540. An unspecified width
        // leaves the height spec alone.
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // ---------------------------------------------------------------- pages

    /**
     * 数据变化时页面的位置, 默认全部重建
     */
    public Integer getItemPosition() {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged. A
        // subclass can override this to change that, and null is treated as POSITION_NONE.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int count = getDataCount();
        if (count == 0) {
            return;
        }
        // The pager position is reduced to the data index before it reaches the indicator and the
        // listener.
        int index = position % count;
        updateIndicator(index);
        if (onSliderItemChangedListener != null) {
            onSliderItemChangedListener.onItemChanged(index);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    protected void performSlideClick(int index) {
        if (onSlideClickListener != null) {
            onSlideClickListener.onSlideClick(this, index);
        }
    }

    private class SliderAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = getDataCount();
            // Looping needs at least two items; with fewer, the page count equals the item count.
            return loop && count > 1 ? count * LOOP_PAGES_PER_ITEM : count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The provider gets the data index, and the click listener reports that same index,
            // not the pager position.
            final int index = position % getDataCount();
            View view = provider.getView(container.getContext(), index, null);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performSlideClick(index);
                }
            });
            // A returned view still inside another parent is detached first, since addView refuses
            // a view that already has one.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            Integer position = Slider.this.getItemPosition();
            return position == null ? POSITION_NONE : position;
        }
    }
}
