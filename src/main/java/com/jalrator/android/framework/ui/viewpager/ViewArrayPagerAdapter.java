/*
 * Serves a fixed array of views as pager pages: each position returns the view at that index, and
 * the array length is the page count.
 */
package com.jalrator.android.framework.ui.viewpager;

import android.content.Context;
import android.view.View;

/**
 * 使用视图数组来作为数据源的Adapter
 * 
 */
public class ViewArrayPagerAdapter extends BasePagerAdapter {

	private View[] views;

	public ViewArrayPagerAdapter(View... views) {
		this.views = views;
	}

	@Override
	protected View getView(Context context, int position) {
		return this.views[position];
	}

	@Override
	public int getCount() {
		return this.views.length;
	}

}
