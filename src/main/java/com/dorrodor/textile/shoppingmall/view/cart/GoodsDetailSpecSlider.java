/*
 * A non-looping, non-auto-switching image carousel, used as the spec dialog's image area, in which
 * neighbouring pages peek in at reduced size. setImages copies the URIs and installs a provider
 * that builds one rounded, fit-centred image page per URI from that copy. It then hides the
 * indicator and styles the pager. The pager gets side padding with clipping off so side pages
 * show, plus a transformer that scales pages by their offset from the current one. Each setImages
 * call replaces the pages and reapplies the pager setup.
 */
package com.dorrodor.textile.shoppingmall.view.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.ui.widget.SliderVideoDetailes;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailSpecSlider extends SliderVideoDetailes {
	private static final float SIDE_PAGE_SCALE = 0.9f;
	private static final int SIDE_PADDING_DP = 30;
	private static final int PAGE_MARGIN_DP = 0;

	/**
	 * Read live by the provider, so getCount and getView see the list from the latest setImages.
	 */
	private final ArrayList<String> imageUris = new ArrayList<>();

	public GoodsDetailSpecSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both are set before any images exist, so the slider stays on whichever page the user
		// swiped to.
		setAutoSwitch(false);
		setLoop(false);
	}

	/**
	 * A new item is inflated on every call; convertView is not reused.
	 */
	private View createImageItem(Context context, String imageUrl) {
		View itemView = View.inflate(context, R.layout.item_spec_silder_image, null);
		ZImageView imageView = ViewUtil.findView(itemView, R.id.iv_image);
		// 12 dp is converted to pixels, so at a density of 3 the corners get a 36 px radius.
		int roundCorner = DensityUtil.dp2px(getContext(), 12);
		imageView.scaleType(ImageView.ScaleType.FIT_CENTER);
		// 保留原始宽高比，并以圆角展示。
		imageView.asRoundRect(roundCorner);
		// 先加载小缩略图，再加载清晰大图。
		loadWithThumbnail(imageView, imageUrl);
		return itemView;
	}

	private void loadWithThumbnail(ZImageView imageView, String uri) {
		// ZImageView loads through Glide in this build: it asks for the large size, and load()
		// passes the url through the resize interceptor. An empty uri shows the placeholder.
		imageView.suggestResize(ZImage.RESIZE_LARGE.width, ZImage.RESIZE_LARGE.height);
		imageView.load(uri);
	}

	private void setupCarousel() {
		ZViewPager viewPager = getViewPager();
		// Without a pager the method returns, and pages show with no padding or scaling.
		if (viewPager == null) {
			return;
		}
		// Keeps two pages alive on each side of the current one, matching the transformer's range
		// of plus or minus two.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setPadding(DensityUtil.dp2px(getContext(), SIDE_PADDING_DP), 0,
				DensityUtil.dp2px(getContext(), SIDE_PADDING_DP), 0);
		// With 30 dp of padding on each side and clipping off, the current page is narrowed by 60
		// dp and the neighbours are drawn in the padded strips.
		viewPager.setClipToPadding(false);
		viewPager.setPageMargin(DensityUtil.dp2px(getContext(), PAGE_MARGIN_DP));
		viewPager.setPageTransformer(true, new ScalePageTransformer(SIDE_PAGE_SCALE));
	}

	public void setImages(List<String> images) {
		imageUris.clear();
		// A null or empty list leaves imageUris empty, so the provider reports zero pages.
		if (ListUtil.isNotEmpty(images)) {
			imageUris.addAll(images);
		}
		setSliderProvider(new SliderProvider() {
			@Override
			public int getCount() {
				return imageUris.size();
			}

			@Override
			public View getView(Context context, int position, View convertView) {
				return createImageItem(context, imageUris.get(position));
			}
		}, false);
		// The indicator may be absent, hence the null check before hiding it.
		if (getIndicator() != null) {
			getIndicator().setVisibility(GONE);
		}
		setupCarousel();
	}

	/**
	 * 两侧页面按比例缩小，距离当前页超过两页的页面隐藏。
	 */
	private static class ScalePageTransformer implements ViewPager.PageTransformer {
		private final float sideScale;

		ScalePageTransformer(float sideScale) {
			this.sideScale = sideScale;
		}

		@Override
		public void transformPage(View page, float position) {
			// Alpha is reset to 1 in every other branch, so a page hidden while out of range shows
			// again once it comes back within two pages.
			if (position < -2F || position > 2F) {
				page.setAlpha(0F);
			} else if (position <= -1F) {
				page.setScaleX(sideScale);
				page.setScaleY(sideScale);
				page.setAlpha(1F);
			} else if (position < 0F) {
				// Left of centre, the scale rises linearly from sideScale at -1 to 1 at 0; with
				// 0.9 and position -0.5 it is 0.9 + 0.1 × 0.5 = 0.95.
				float scale = sideScale + (1F - sideScale) * (position + 1F);
				page.setScaleX(scale);
				page.setScaleY(scale);
				page.setAlpha(1F);
			} else if (position == 0F) {
				page.setScaleX(1F);
				page.setScaleY(1F);
				page.setAlpha(1F);
			} else if (position <= 1F) {
				// This mirrors the left side: at 0.5 the scale is 1 - 0.1 × 0.5 = 0.95, and it
				// reaches 0.9 at 1.
				float scale = 1F - (1F - sideScale) * position;
				page.setScaleX(scale);
				page.setScaleY(scale);
				page.setAlpha(1F);
			} else {
				page.setScaleX(sideScale);
				page.setScaleY(sideScale);
				page.setAlpha(1F);
			}
		}
	}
}
