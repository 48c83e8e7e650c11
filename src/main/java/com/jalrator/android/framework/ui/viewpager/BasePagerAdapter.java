/*
 * Serves ViewPager pages as plain Views, each built once per position by the subclass's getView
 * and kept in a SparseArray. instantiateItem reuses the cached view and first detaches it from any
 * other parent. destroyItem only removes the view from the container, so the cache still holds it.
 * notifyDataSetChanged empties the cache, and getItemPosition then reports the old views as gone
 * so that the pager rebuilds them.
 */
package com.jalrator.android.framework.ui.viewpager;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 以 View 为页的 PagerAdapter; 每一页的 View 只创建一次并缓存
 */
public abstract class BasePagerAdapter extends PagerAdapter {
    private final SparseArray<View> cachedViews = new SparseArray<>();

    /**
     * 创建 position 位置的页
     */
    protected abstract View getView(Context context, int position);

    /**
     * position 位置的页, 没有时创建
     */
    public View getCachedView(Context context, int position) {
        // A cache miss calls getView once and stores its result, so later calls for that position
        // return the same View.
        View view = cachedViews.get(position);
        if (view == null) {
            view = getView(context, position);
            cachedViews.put(position, view);
        }
        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getCachedView(container.getContext(), position);
        // A view can have only one parent, so it is taken out of any other ViewGroup first. A view
        // already in this container is not added again.
        if (view.getParent() instanceof ViewGroup && view.getParent() != container) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getParent() == null) {
            container.addView(view);
        }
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

    /**
     * 数据变化后丢弃缓存的页
     */
    @Override
    public void notifyDataSetChanged() {
        cachedViews.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Views still in the cache keep their place. After a clear, every page on screen gets
        // POSITION_NONE and is destroyed and recreated.
        return cachedViews.indexOfValue((View) object) >= 0 ? POSITION_UNCHANGED : POSITION_NONE;
    }
}
