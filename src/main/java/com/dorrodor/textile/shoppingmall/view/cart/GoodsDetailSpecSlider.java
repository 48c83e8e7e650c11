package com.dorrodor.textile.shoppingmall.view.cart;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.UriInterceptor;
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

/**
 * An image carousel for the spec dialog that neither loops nor switches pages by itself.
 * Neighbouring pages show in the side padding, scaled down.
 */
public class GoodsDetailSpecSlider extends SliderVideoDetailes {
	private static final float SIDE_PAGE_SCALE = 0.9f;
	private static final int SIDE_PADDING_DP = 30;
	private static final int PAGE_MARGIN_DP = 0;
	/**
	 * The thumbnail is requested as a square, with THUMB_SIZE used for both width and height.
	 */
	private static final int THUMB_SIZE = ZImage.DEFAULT_RESIZE.width;
	private static final long FADE_IN_DURATION = 550L;

	private final ArrayList<String> imageUris = new ArrayList<>();

	public GoodsDetailSpecSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAutoSwitch(false);
		setLoop(false);
	}

	/**
	 * 构造按指定尺寸裁剪的图片 URL，没有拦截器时返回原地址。
	 */
	private String buildResizeUrl(ZImageView imageView, String imageUrl, int reqWidth, int reqHeight) {
		UriInterceptor interceptor = ZImage.getUriInterceptor();
		if (interceptor == null) {
			return imageUrl;
		}
		return interceptor.intercept(imageView, reqWidth, reqHeight, imageUrl);
	}

	private View createImageItem(Context context, String imageUrl) {
		View itemView = View.inflate(context, R.layout.item_spec_silder_image, null);
		ZImageView imageView = ViewUtil.findView(itemView, R.id.iv_image);
		// 12 dp converted to pixels for the current screen density.
		int roundCorner = DensityUtil.dp2px(getContext(), 12);
		imageView.scaleType(ImageView.ScaleType.FIT_CENTER);
		// 保留原始宽高比，并以圆角展示。
		imageView.asRoundRect(roundCorner);
		imageView.getHierarchy().u((int) FADE_IN_DURATION);
		// 先加载小缩略图，再加载清晰大图。
		loadWithThumbnail(imageView, imageUrl);
		return itemView;
	}

	private void loadWithThumbnail(ZImageView imageView, String uri) {
		// An empty uri skips the resize urls and the thumbnail, and goes straight to load.
		if (StringUtil.isEmpty(uri)) {
			imageView.load(uri);
			return;
		}
		// When no interceptor is set, thumbUri is the original uri, so a thumbnail request is
		// still made from it.
		String thumbUri = buildResizeUrl(imageView, uri, THUMB_SIZE, THUMB_SIZE);
		ImageRequest highImageRequest = ImageRequestBuilder
				.newBuilderWithSource(Uri.parse(buildResizeUrl(imageView, uri, ZImage.RESIZE_LARGE.width, ZImage.RESIZE_LARGE.height)))
				.setResizeOptions(new ResizeOptions(
						ZImage.RESIZE_LARGE.width, ZImage.RESIZE_LARGE.height))
				.r(true)
				.a();

		// Passing the view's current controller lets the builder work from it instead of starting
		// unrelated to what is shown.
		PipelineDraweeControllerBuilder controllerBuilder =
				Fresco.f()
						.setOldController(imageView.getController())
						.D(true)
						.A(highImageRequest);
		// The thumbnail request is added only when the url from buildResizeUrl is non-empty.
		if (StringUtil.isNotEmpty(thumbUri)) {
			ImageRequest thumbRequest = ImageRequestBuilder
					.newBuilderWithSource(Uri.parse(thumbUri))
					.setResizeOptions(new ResizeOptions(THUMB_SIZE, THUMB_SIZE))
					.r(true)
					.a();
			controllerBuilder.B(thumbRequest);
		}
		imageView.setController(controllerBuilder.S());
	}

	private void setupCarousel() {
		ZViewPager viewPager = getViewPager();
		// Without a pager, the paging layout is skipped and the slider keeps its defaults.
		if (viewPager == null) {
			return;
		}
		// Keeps two pages on each side attached. This matches the transformer, which hides pages
		// more than two positions away.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setPadding(DensityUtil.dp2px(getContext(), SIDE_PADDING_DP), 0,
				DensityUtil.dp2px(getContext(), SIDE_PADDING_DP), 0);
		// Turning off padding clipping lets neighbouring pages draw into the 30 dp side padding,
		// so they are visible beside the current page.
		viewPager.setClipToPadding(false);
		viewPager.setPageMargin(DensityUtil.dp2px(getContext(), PAGE_MARGIN_DP));
		viewPager.setPageTransformer(true, new ScalePageTransformer(SIDE_PAGE_SCALE));
	}

	public void setImages(List<String> images) {
		// Clearing first means a null or empty list leaves zero pages rather than the previous
		// images.
		imageUris.clear();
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
				// A new item view is inflated on every call, and convertView is ignored.
				return createImageItem(context, imageUris.get(position));
			}
		}, false);
		// The indicator is hidden whenever images are set, whatever the count.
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
			// Pages more than two positions away only have alpha set to 0. Their scale is left as
			// it was.
			if (position < -2F || position > 2F) {
				page.setAlpha(0F);
			} else if (position <= -1F) {
				page.setScaleX(sideScale);
				page.setScaleY(sideScale);
				page.setAlpha(1F);
			} else if (position < 0F) {
				// Worked example with sideScale 0.9: position -0.5 gives 0.9 + 0.1 × 0.5 = 0.95,
				// and position -1 gives 0.9, matching the branch above.
				float scale = sideScale + (1F - sideScale) * (position + 1F);
				page.setScaleX(scale);
				page.setScaleY(scale);
				page.setAlpha(1F);
			} else if (position == 0F) {
				page.setScaleX(1F);
				page.setScaleY(1F);
				page.setAlpha(1F);
			} else if (position <= 1F) {
				// Worked example: position 0.5 gives 1 - 0.1 × 0.5 = 0.95, and position 1 gives
				// 0.9. The scale is therefore continuous on both sides of the current page.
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
