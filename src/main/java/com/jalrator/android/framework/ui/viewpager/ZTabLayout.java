/*
 * A horizontally scrolling row of tabs kept in step with a ViewPager, with an indicator bar drawn
 * under the selected tab. Call setTabProvider before setupWithViewPage, and give the pager its
 * adapter first, because buildTabs creates one tab per page only when both exist. A tab click
 * changes the pager's current page, and the pager's page-selected callback calls select. select
 * then swaps the provider's normal and selected states, scrolls the tab toward the centre, redraws
 * the indicator and notifies the switch listener. selectedPosition is the state that both select
 * and onDraw read.
 */
package com.jalrator.android.framework.ui.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 与 ZViewPager 联动的标签栏: 每页一个标签(由 {@link BqTabProvider} 创建), 选中标签下画指示条
 */
public class ZTabLayout extends HorizontalScrollView {

    /**
     * 创建标签并设置其状态
     */
    public interface BqTabProvider {
        View createTab(Context context, int position);

        void setTitle(View tabView, int position, CharSequence title);

        void setNormalState(View tabView, int position);

        void setSelectState(View tabView, int position);
    }

    public interface BqTabLayoutSwitchListener {
        void onTabSwitch(ZTabLayout tabLayout, int position);
    }

    private final LinearLayout tabContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BqTabProvider tabProvider;
    private BqTabLayoutSwitchListener switchListener;
    private ViewPager viewPager;
    private int selectedPosition = -1;
    private boolean indicatorEnabled = true;
    private int indicatorWidth;
    private int indicatorHeight;

    public ZTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // A ScrollView skips onDraw by default; the indicator needs it to run.
        setWillNotDraw(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The indicator starts at 2 dp tall.
        indicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(0xFFFF6600);
    }

    public void setTabProvider(BqTabProvider tabProvider) {
        this.tabProvider = tabProvider;
    }

    public void setBqTabLayoutSwitchListener(BqTabLayoutSwitchListener listener) {
        this.switchListener = listener;
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        invalidate();
    }

    /**
     * 指示条宽度(px), 0 时与标签同宽
     */
    public void setIndicatorWidth(int width) {
        indicatorWidth = width;
        invalidate();
    }

    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setSelectIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /**
     * 按 viewPager 的页数和标题创建标签, 并跟随其切换
     */
    public void setupWithViewPage(final ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        buildTabs();
    }

    private void buildTabs() {
        tabContainer.removeAllViews();
        // Reset so that select below does not skip the current item as already selected.
        selectedPosition = -1;
        PagerAdapter adapter = viewPager.getAdapter();
        // Without an adapter or a tab provider, the bar stays empty.
        if (adapter == null || tabProvider == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = tabProvider.createTab(getContext(), i);
            tabProvider.setTitle(tab, i, adapter.getPageTitle(i));
            tabProvider.setNormalState(tab, i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the container.
            tabContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        // Repeats and positions that have no tab are ignored, so calls made before the tabs exist
        // do nothing.
        if (position == selectedPosition || position < 0 || position >= tabContainer.getChildCount()) {
            return;
        }
        // The previous tab is reset only if it still exists in the container.
        if (selectedPosition >= 0 && selectedPosition < tabContainer.getChildCount()) {
            tabProvider.setNormalState(tabContainer.getChildAt(selectedPosition), selectedPosition);
        }
        selectedPosition = position;
        View tab = tabContainer.getChildAt(position);
        tabProvider.setSelectState(tab, position);
        // Scrolls so that the tab sits centred, clamped at 0. For example, a tab at left 500 and
        // 100 wide in a 400 px view scrolls to 350.
        smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        invalidate();
        if (switchListener != null) {
            switchListener.onTabSwitch(this, position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!indicatorEnabled || indicatorHeight <= 0 || selectedPosition < 0
                || selectedPosition >= tabContainer.getChildCount()) {
            return;
        }
        View tab = tabContainer.getChildAt(selectedPosition);
        // The width is clamped to the tab's width and centred. For example, indicatorWidth 40
        // under a 120 px tab spans from left + 40 to left + 80.
        int width = indicatorWidth > 0 ? Math.min(indicatorWidth, tab.getWidth()) : tab.getWidth();
        int left = tab.getLeft() + (tab.getWidth() - width) / 2;
        int bottom = getHeight();
        // The bar fills the bottom indicatorHeight pixels of this view.
        canvas.drawRect(left, bottom - indicatorHeight, left + width, bottom, indicatorPaint);
    }
}
