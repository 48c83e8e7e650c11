/*
 * Shows a row of advert images in a pager that advances by itself every interval milliseconds and
 * opens an advert's link when its image is tapped. setData installs the list, builds the adapter
 * and starts rolling when there are at least two adverts. A Handler posts RollRunnable, which
 * moves one page, and onPageSelected posts it again so the cycle continues. Dragging pauses the
 * roll and remembers whether it was running, and the end of the drag resumes it. In loop mode the
 * adapter reports Integer.MAX_VALUE pages and maps each position back into the list by remainder.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.KeywordAdvertModel.ContentBean.KeywordAdvertBean;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.router.Router;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 搜索结果广告view
 */
public class GoodsListTopAdvertView extends LinearLayout implements ViewPager.OnPageChangeListener {
	ZViewPager viewPager;
	ArrayList<KeywordAdvertBean> mAdvertList = new ArrayList<>();

	private BasePagerAdapter basePagerAdapter;
	private Handler handler;
	private RollRunnable rollRunnable = new RollRunnable(this);
	private long interval = INTERVAL;
	private boolean rolling = false;    //标识,为了resume和onPageScrollStateChanged控制多张图片时的滚动
	/**
	 * Holds the rolling state captured when a drag starts. Null means no drag is in progress, so
	 * only the first drag event of a gesture records it.
	 */
	private Boolean statusBeforeTouch;
	private boolean isLoop = true;

	public static final long INTERVAL = 5000L;

	public GoodsListTopAdvertView(Context context) {
		this(context, null);
	}

	public GoodsListTopAdvertView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GoodsListTopAdvertView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	/*******************PRIVATE*******************/

	private void initView() {
		View v = LayoutInflater.from(getContext()).inflate(R.layout.view_good_list_top_advert, this);
		viewPager = v.findViewById(R.id.view_pager);
		handler = new Handler();
	}

	private void initViewPager() {

		// Swiping is disabled when there is only one advert.
		viewPager.setScrollable(ListUtil.size(mAdvertList) > 1);

		basePagerAdapter = new BasePagerAdapter() {

			@Override
			public int getCount() {
				int size;
				int listSize = ListUtil.size(mAdvertList);
				if (listSize == 0) {
					size = 0;
				} else {
					// An empty list gives no pages in either mode, which also keeps getView from
					// dividing by zero.
					size = isLoop ? Integer.MAX_VALUE : listSize;
				}
				return size;
			}

			@Override
			protected View getView(Context context, int position) {
				// Example: with 3 adverts, position 7 shows advert 1.
				position = position % ListUtil.size(mAdvertList);
				View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list_top_adv, null);
				ZImageView mzImageView = (ZImageView) view.findViewById(R.id.zImage);
				if (position < ListUtil.size(mAdvertList)) {
					KeywordAdvertBean advertBean = null;
					advertBean = mAdvertList.get(position);
					if (advertBean != null) {
						String path = mAdvertList.get(position).getImage();
						// A blank image path leaves the image unloaded, but the click handler is
						// still attached.
						if (StringUtil.isNotBlank(path)) {
							mzImageView.load(path);
						}
					}
					final KeywordAdvertBean finalAdvertBean = advertBean;
					mzImageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (finalAdvertBean != null && StringUtil.isNotBlank(finalAdvertBean.getUrl())) {
								//跳转方法
								Router.open(GoodsListTopAdvertView.this.getContext(), finalAdvertBean.getUrl());

							}
						}
					});
				}
				return view;
			}
		};
		viewPager.setAdapter(basePagerAdapter);

		viewPager.addOnPageChangeListener(this);
	}


	/**pager**/

	private void pause() {
		rolling = false;
		handler.removeCallbacks(rollRunnable);
	}

	/**
	 * 恢复轮播
	 */
	private void resume() {
		if (basePagerAdapter == null) {
			return;
		}
		int count = basePagerAdapter.getCount();
		if (count <= 1) {
			return;
		}
		// Without this check, a second resume would post a second runnable and the pager would
		// advance twice per interval.
		if (rolling) {
			return;
		}
		rolling = true;
		handler.postDelayed(rollRunnable, interval);
	}

	private static class RollRunnable implements Runnable {

		WeakReference<GoodsListTopAdvertView> weakReference;

		public RollRunnable(GoodsListTopAdvertView zAdvertView) {
			// The queued runnable holds the view only weakly; once the view is collected, run does
			// nothing.
			weakReference = new WeakReference<GoodsListTopAdvertView>(zAdvertView);
		}

		@Override
		public void run() {
			GoodsListTopAdvertView zAdvertView = weakReference.get();
			if (zAdvertView == null) {
				return;
			}
			// run moves only one page and does not post itself; onPageSelected schedules the next
			// step.
			if (zAdvertView.rolling) {
				zAdvertView.rollSlide();
			}
		}
	}

	private void rollSlide() {
		int currentItem = viewPager.getCurrentItem();
		// Example without loop and with 3 adverts: from page 2 the next item is 0, which is set
		// without animation. With loop the count is Integer.MAX_VALUE, so the wrap is practically
		// never reached.
		currentItem = (currentItem + 1) % basePagerAdapter.getCount();
		viewPager.setCurrentItem(currentItem, currentItem != 0);
	}

	public boolean isLoop() {
		return isLoop;
	}

	public void onDestroy() {
		handler.removeCallbacks(rollRunnable);
	}

	/*******************implements ViewPager.OnPageChangeListener*******************/

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Only the dragging state pauses the roll; idle and settling both count as the end of a
		// touch.
		if (state != ViewPager.SCROLL_STATE_IDLE && state != ViewPager.SCROLL_STATE_SETTLING) {
			if (statusBeforeTouch == null) {
				statusBeforeTouch = rolling;
			}
			pause();
		} else {
			//resume
			if (statusBeforeTouch != null && statusBeforeTouch) {
				resume();
				statusBeforeTouch = null;
			}
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (basePagerAdapter == null) {
			return;
		}
		View cachedView = basePagerAdapter.getCachedView(getContext(), position);
		if (cachedView == null) {
			return;
		}


		int count = basePagerAdapter.getCount();
		if (count > 1) {
			// Removing first restarts the full interval after every page change, manual swipes
			// included, and keeps runnables from stacking up.
			handler.removeCallbacks(rollRunnable);
			if (rolling) {
				handler.postDelayed(rollRunnable, interval);
			}
		}
	}

	public void setData(ArrayList<KeywordAdvertBean> advertBeanList) {
		// Only a non-empty list replaces the current adverts; otherwise nothing changes.
		if (ListUtil.isNotEmpty(advertBeanList)) {
			// Stops any running roll and clears the rolling flag, so resume below can post afresh.
			pause();
			mAdvertList = advertBeanList;
			initViewPager();
			int list_size = ListUtil.size(mAdvertList);
			if (list_size > 1) {
				resume();
			} else {
				pause();
			}
		}
	}

	public void setLoop(boolean loop) {
		isLoop = loop;
		if (basePagerAdapter != null) {
			basePagerAdapter.notifyDataSetChanged();
		}
	}
}
