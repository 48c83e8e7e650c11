/*
 * Renders one home-page block from a TemplateModel. Binding goes to setData, which ignores null
 * and calls initData. initData clears the content container, applies the background color and top
 * margin, sets up the title bar, then picks a builder from the templatetype string; the builder
 * adds children to content. Image builders create and size each ZImageView with getImageView, give
 * it a fixed height with setImageHeight when rowheight is set, place it with RelativeLayout rules
 * that refer to the assigned ids, and load it and wire its click through setImageData. Other types
 * embed separately bound views, a two-column grid, a horizontal RecyclerView or an image slider;
 * setType must run before binding to change the title styling.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.Template;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.ImageSlider;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.MGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflation happens once in the constructors, so rootLayout, titleLayout and content live as long
 * as the view; each bind rebuilds only the children of content, and the title views are reused and
 * reset on every call.
 */
public class TemplateView extends RelativeLayout implements Bindable<TemplateModel> {

	/**
	 * 0 by default; only the value 1 has an effect: updateView hides the separators and shrinks
	 * the title, and initData keeps the title line hidden.
	 */
	private int type = 0;
	private View rootLayout;
	RelativeLayout titleLayout;
	RelativeLayout content;
	/**
	 * 480 holds only until initView stores the measured screen width during construction; every
	 * image width computed in getImageView and the template 8 fallback width come from this value.
	 */
	int screenWidth = 480;
	/**
	 * Holds the slider built by the most recent template 9 bind so onDetachedFromWindow can pause
	 * it.
	 */
	ImageSlider imageSlider;

	public TemplateView(Context context) {
		super(context);
		initView();
	}

	public TemplateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * 隐藏标题和横线
	 */
	private void hideTitleAndLine(){
		// Looks up by id on this view, which finds the views inside rootLayout; the templates that
		// call this run after initData has set the title visibility, so this overrides it for
		// those templates.
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		View line = findViewById(R.id.title_line);
		titleLayout.setVisibility(GONE);
		line.setVisibility(GONE);
	}

	private void initView() {
		screenWidth = DensityUtil.getScreenWidth(getContext());
		// Inflated with no parent, so the layout's own root params are not applied; initData gives
		// rootLayout MATCH_PARENT by WRAP_CONTENT params with the top margin on every bind.
		rootLayout = View.inflate(getContext(), R.layout.view_template_layout, null);
		titleLayout = (RelativeLayout) rootLayout.findViewById(R.id.title_layout);
		content = (RelativeLayout) rootLayout.findViewById(R.id.content);
		addView(rootLayout);
	}

	/**
	 * Only case 1 does anything; any other type leaves the title bar as it is. The left margin is
	 * a fixed 12dp applied when title_marginleft parses to a positive number, so "5" and "40" both
	 * give 12dp, while "0", a missing value or "abc" leave the margin untouched.
	 */
	private void updateView(int type, final TemplateModel bean) {
		switch (type) {
			case 1:
				findViewById(R.id.line).setVisibility(View.GONE);
				findViewById(R.id.line2).setVisibility(View.GONE);
				findViewById(R.id.title_line).setVisibility(View.GONE);
				TextView title = (TextView) findViewById(R.id.title);
				// The single-argument setTextSize takes scaled pixels (sp), so this is 14sp.
				title.setTextSize(14);
				int margin = DensityUtil.dip2px(getContext(), 12);
				if (NumberUtil.parseIntOrDefault(bean.getTitle_marginleft(), 0) > 0) {
					((RelativeLayout.LayoutParams) title.getLayoutParams()).setMargins(margin, 0, 0, 0);
				}
				break;
		}
	}

	/**
	 * 获得图片地址
	 */
	public String getImageUrl(List<Template> items, int index) {
		// A null or empty list, or an index at or past the end, gives an empty string; for
		// example, with two items, index 2 returns "". A blank url is also turned into "", so
		// callers never get null.
		if (ListUtil.isEmpty(items) || items.size() <= index) {
			return "";
		}

		String url = items.get(index).getImageurl();
		if (StringUtil.isBlank(url)) {
			url = "";
		}
		return url;
	}

	/**
	 * Creates an image, gives it the id that later RelativeLayout rules refer to, and adds it to
	 * content as a side effect. Width is screen width times screenFraction minus the left and right
	 * margins; for example, 1080px * 0.5 - 10 = 530px.
	 */
	ZImageView getImageView(TemplateModel bean, int id, float widthToHeight, float screenFraction, int marginArray[]) {
		ZImageView imageView = new ZImageView(getContext());
		imageView.scaleType(ImageView.ScaleType.FIT_XY);
		imageView.suggestResize(ZImage.DEFAULT_RESIZE.width, ZImage.DEFAULT_RESIZE.height);
		imageView.placeholder(R.drawable.bg_default, ImageView.ScaleType.CENTER_INSIDE);
		imageView.setId(id);
		int imageWidth = (int) (screenWidth * screenFraction) - marginArray[0] - marginArray[2];
		LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageWidth, LayoutParams.WRAP_CONTENT);
		// The array order is left, top, right, bottom, as setMargins expects; the builders put
		// itemMargin only in the first two slots.
		layoutParams.setMargins(marginArray[0], marginArray[1], marginArray[2], marginArray[3]);
		imageView.setLayoutParams(layoutParams);
		//存在定制高度，不设置，就用原始高度
		if (bean != null && NumberUtil.parseIntOrDefault(bean.getRowheight(), 0) <= 0) {
			// When rowheight is configured no ratio is set, and the builder's setImageHeight call
			// supplies a fixed height instead; a null bean also skips the ratio.
			imageView.ratio(widthToHeight);
		}
		if (content != null) {
			// Every builder relies on this add: the returned view is already a child of content
			// before its rules are set.
			content.addView(imageView);
		}

		return imageView;
	}

	public void initData(final TemplateModel bean) {
		// Clearing first means a rebound view never stacks blocks; content and this view are made
		// visible again because an earlier bind (template 8 with no items, or an unknown type) may
		// have hidden them.
		content.removeAllViews();
		content.setVisibility(VISIBLE);
		this.setVisibility(VISIBLE);

		// A hash prefix is added before parsing; when bgcolor is empty the background is left as
		// it was.
		if (StringUtil.isNotEmpty(bean.getBgcolor())) {
			this.setBackgroundColor(ColorUtil.parseColorOrBlack(ColorUtil.addHashPrefix(bean.getBgcolor())));
		}

		// margintop is used as a raw pixel count with no dp conversion; a missing or non-numeric
		// value gives 0.
		int top = NumberUtil.parseIntOrDefault(bean.getMargintop(), 0);
		LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rootLayoutParams.setMargins(0, top, 0, 0);
		rootLayout.setLayoutParams(rootLayoutParams);

		// Runs before the title block so the type 1 styling is in place before the title's
		// visibility is decided.
		updateView(type, bean);

		if (!StringUtil.isBlank(bean.getTitle())) {
			// For type 1 the title line stays hidden even when a title is present, in step with
			// updateView.
			findViewById(R.id.title_line).setVisibility(type == 1 ? View.GONE : View.VISIBLE);
			titleLayout.setVisibility(View.VISIBLE);
			TextView titleTV = (TextView) titleLayout.findViewById(R.id.title);
			titleTV.setText(bean.getTitle());
			TextView moreTV = (TextView) titleLayout.findViewById(R.id.more);
			// The whole title bar is clickable, and the more label shown, only with a non-blank
			// href; otherwise the listener is cleared so a reused view does not keep the old link.
			if (!StringUtil.isBlank(bean.getHref())) {
				titleLayout.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						HrefHelper.openHref(getContext(), bean.getHref());
					}
				});
				moreTV.setVisibility(View.VISIBLE);
			} else {
				titleLayout.setOnClickListener(null);
				moreTV.setVisibility(View.GONE);
			}

		} else {
			titleLayout.setVisibility(View.GONE);
			findViewById(R.id.title_line).setVisibility(View.GONE);
		}

		// templatetype is compared as a string, so a value such as "10", or null, falls through to
		// the final branch and hides the whole block. Types 3 and 21 to 24 embed other bound
		// views, 8 and 9 build scrolling views, 100 builds a grid and the rest lay out fixed
		// images.
		String t = bean.getTemplatetype();
		if ("0".equals(t)) {
				initTempalte0(bean);
		} else if ("1".equals(t)) {
				initTempalte1(bean);
		} else if ("2".equals(t)) {
				initTempalte2(bean);
		} else if ("3".equals(t)) {
				initTempalte3(bean);
		} else if ("4".equals(t)) {
				initTempalte4(bean);
		} else if ("5".equals(t)) {
				initTemplate5(bean);
		} else if ("6".equals(t)) {
				initTemplate6(bean);
		} else if ("7".equals(t)) {
				initTemplate7(bean);
		} else if ("8".equals(t)) {
				initTemplate8(bean);
		} else if ("9".equals(t)) {
				initTemplate9(bean);
		} else if ("100".equals(t)) {
				initTemplate100(bean);
		} else if ("21".equals(t)) {
				initTemplate21(bean);
		} else if ("22".equals(t)) {
				initTemplate22(bean);
		} else if ("23".equals(t)) {
				initTemplate23(bean);
		} else if ("24".equals(t)) {
				initTemplate24(bean);
		} else {
			this.setVisibility(View.GONE);
		}

		content.invalidate();
	}


	/**
	 * One full-width banner with 8dp rounded corners; its width-to-height ratio is 16 / 2.5 = 6.4
	 * unless rowheight fixes the height.
	 */
	void initTempalte0(TemplateModel bean) {
		int imageID = R.id.image_id1;
		int margin1Array[] = { 0, 0, 0, 0 };

		ZImageView image1 = getImageView(bean, imageID, 16 / 2.5f, 1.0f, margin1Array);
		RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) image1.getLayoutParams();
		image1.setLayoutParams(setImageHeight(bean, rp, 1.0f));

		setImageData(image1, bean.getSpecialitems(), 0, DensityUtil.dip2px(image1.getContext(), 8));
	}

	/**
	 * Full-width banner with no title. getImageView sets width and possibly a 2.4615 ratio, but
	 * both are replaced here by MATCH_PARENT and a 3.59 ratio whatever rowheight says;
	 * setImageHeight is not called.
	 */
	void initTempalte1(TemplateModel bean) {
		hideTitleAndLine();

		int imageID = R.id.image_id1;
		int margin1Array[] = { 0, 0, 0, 0 };

		ZImageView image = getImageView(bean, imageID, 2.4615f, 1.0f, margin1Array);

		RelativeLayout.LayoutParams lp = (LayoutParams) image.getLayoutParams();
		lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		image.setLayoutParams(lp);
		image.ratio(3.59f);

		setImageData(image, bean.getSpecialitems(), 0, DensityUtil.dip2px(image.getContext(), 8));
	}

	/**
	 * Two half-width images pinned to the left and right edges. The second takes itemMargin on its
	 * left, which also comes off its width: on a 1080px screen with a margin of 10 the widths are
	 * 540 and 530px.
	 */
	void initTempalte2(TemplateModel bean) {
		int mArray[] = { 0, 0, 0, 0 };
		float wh = 2.4615f;
		ZImageView image1 = getImageView(bean, R.id.image_id1, wh, 0.5f, mArray);
		mArray = new int[] { bean.getItemMargin(), 0, 0, 0 };
		ZImageView image2 = getImageView(bean, R.id.image_id2, wh, 0.5f, mArray);

		RelativeLayout.LayoutParams rp1 = (RelativeLayout.LayoutParams) image1.getLayoutParams();
		rp1 = setImageHeight(bean, rp1, 1.0f);
		rp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		image1.setLayoutParams(rp1);
		RelativeLayout.LayoutParams rp2 = (RelativeLayout.LayoutParams) image2.getLayoutParams();
		rp2 = setImageHeight(bean, rp2, 1.0f);
		rp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		image2.setLayoutParams(rp2);

		setImageData(image1, bean.getSpecialitems(), 0);
		setImageData(image2, bean.getSpecialitems(), 1);

	}

	/**
	 * Hides the title and fills content with a separately bound banner at full width.
	 */
	void initTempalte3(TemplateModel bean) {
		hideTitleAndLine();

		RecommendStoreBanner recommendStoreView = new RecommendStoreBanner(getContext());
		recommendStoreView.bind(bean);
		LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		content.addView(recommendStoreView, params);
	}

	/**
	 * Three images in a two-column frame: image1 and image3 are stacked on the left at half the
	 * rowheight each, and image2 is on the right at the full rowheight with ratio 1. With
	 * rowheight 200 the left images are 100dp and the right one 200dp; itemMargin goes on image2's
	 * left and top and on image3's top.
	 */
	void initTempalte4(TemplateModel bean) {
		int id1 = R.id.image_id1;
		int id2 = R.id.image_id2;
		int id3 = R.id.image_id3;
		int mArray[] = new int[] { 0, 0, 0, 0 };
		ZImageView image1 = getImageView(bean, id1, 2, 0.5f, mArray);
		mArray = new int[] { bean.getItemMargin(), bean.getItemMargin(), 0, 0 };
		ZImageView image2 = getImageView(bean, id2, 1, 0.5f, mArray);
		mArray = new int[] { 0, bean.getItemMargin(), 0, 0 };
		ZImageView image3 = getImageView(bean, id3, 2, 0.5f, mArray);

		RelativeLayout.LayoutParams rp1 = (RelativeLayout.LayoutParams) image1.getLayoutParams();
		rp1 = setImageHeight(bean, rp1, 0.5f);
		rp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		image1.setLayoutParams(rp1);

		RelativeLayout.LayoutParams rp2 = (RelativeLayout.LayoutParams) image2.getLayoutParams();
		rp2 = setImageHeight(bean, rp2, 1.0f);
		rp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		image2.setLayoutParams(rp2);

		RelativeLayout.LayoutParams rp3 = (RelativeLayout.LayoutParams) image3.getLayoutParams();
		rp3 = setImageHeight(bean, rp3, 0.5f);
		rp3.addRule(RelativeLayout.BELOW, id1);
		rp3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		image3.setLayoutParams(rp3);

		setImageData(image1, bean.getSpecialitems(), 0);
		setImageData(image2, bean.getSpecialitems(), 1);
		setImageData(image3, bean.getSpecialitems(), 2);
	}

	/**
	 * The grid is built only when margintop is non-blank; otherwise content stays empty. Clicks
	 * use the tapped position as the index into specialitems and open the link through Router
	 * rather than HrefHelper.
	 */
	void initTemplate100(TemplateModel bean) {
		if (bean != null && !StringUtil.isBlank(bean.getMargintop())) {

			GridView gridView = new MGridView(getContext());
			gridView.setSelector(R.drawable.bg_transparent);
			gridView.setVerticalSpacing(DensityUtil.dip2px(getContext(), 2));// 竖向间距
			gridView.setHorizontalSpacing(DensityUtil.dip2px(getContext(), 2));// 横向间距
			gridView.setNumColumns(2);
			gridView.setAdapter(new TemplateGridAdapter(getContext(), bean.getSpecialitems()));
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Template item = bean.getSpecialitems().get(position);
					Router.open(getContext(), item.getHref());
				}
			});
			gridView.setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 2));
			content.addView(gridView);

		}
	}

	void initTemplate21(TemplateModel bean) {
		hideTitleAndLine();
		BrandOnSaleView brandOnSaleView = new BrandOnSaleView(getContext());
		brandOnSaleView.bind(bean);
		// Embedded views in templates 3, 21 and 22 get MATCH_PARENT width so they span content.
		LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		content.addView(brandOnSaleView, params);
	}

	void initTemplate22(TemplateModel bean) {
		hideTitleAndLine();
		GoodSleepShopView goodSleepShop = new GoodSleepShopView(getContext());
		goodSleepShop.bind(bean);
		LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		content.addView(goodSleepShop, params);
	}

	void initTemplate23(TemplateModel bean) {
		hideTitleAndLine();
		QualitySelectView qualitySelectView = new QualitySelectView(getContext());
		qualitySelectView.bind(bean);
		// Added without explicit params, so the default wrap-content params of RelativeLayout
		// apply; the string tag is the only extra marker set on it.
		qualitySelectView.setTag("qualityselect");
		content.addView(qualitySelectView);
	}

	void initTemplate24(TemplateModel bean) {
		hideTitleAndLine();
		BigScreenAdView bigScreenAdView = new BigScreenAdView(getContext());
		bigScreenAdView.bind(bean);
		bigScreenAdView.setTag("bigscreenad");
		content.addView(bigScreenAdView);
	}

	/**
	 * Three equal thirds placed left, centred and right. image2 and image3 lose itemMargin from
	 * their width; for example, 1080 * 0.3333 truncates to 359, and a margin of 10 leaves 349px.
	 */
	void initTemplate5(TemplateModel bean) {

		int id1 = R.id.image_id1;
		int id2 = R.id.image_id2;
		int id3 = R.id.image_id3;
		int mArray[] = new int[] { 0, 0, 0, 0 };
		ZImageView image1 = getImageView(bean, id1, 1.075f, 0.3333f, mArray);
		mArray = new int[] { bean.getItemMargin(), 0, 0, 0 };
		ZImageView image2 = getImageView(bean, id2, 1.075f, 0.3333f, mArray);
		mArray = new int[] { bean.getItemMargin(), 0, 0, 0 };
		ZImageView image3 = getImageView(bean, id3, 1.075f, 0.3333f, mArray);

		RelativeLayout.LayoutParams rp1 = (RelativeLayout.LayoutParams) image1.getLayoutParams();
		rp1 = setImageHeight(bean, rp1, 1.0f);
		rp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		image1.setLayoutParams(rp1);

		RelativeLayout.LayoutParams rp2 = (RelativeLayout.LayoutParams) image2.getLayoutParams();
		rp2 = setImageHeight(bean, rp2, 1.0f);
		rp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		image2.setLayoutParams(rp2);

		RelativeLayout.LayoutParams rp3 = (RelativeLayout.LayoutParams) image3.getLayoutParams();
		rp3 = setImageHeight(bean, rp3, 1.0f);
		rp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		image3.setLayoutParams(rp3);

		setImageData(image1, bean.getSpecialitems(), 0);
		setImageData(image2, bean.getSpecialitems(), 1);
		setImageData(image3, bean.getSpecialitems(), 2);
	}

	/**
	 * A tall image on the left (0.3812 of the screen) beside a wide one on the right (0.6187) at
	 * half the rowheight, with two small ones (0.3093 each) under the wide one. Since 0.3812 +
	 * 0.6187 is about 1 and 2 * 0.3093 is about 0.6187, the rows stay flush before margins; image3
	 * lines up its left edge with image2.
	 */
	void initTemplate6(TemplateModel bean) {
		int id1 = R.id.image_id1;
		int id2 = R.id.image_id2;
		int id3 = R.id.image_id3;
		int id4 = R.id.image_id4;
		int mArray[] = new int[] { 0, 0, 0, 0 };
		ZImageView image1 = getImageView(bean, id1, 0.7164f, 0.3812f, mArray);
		mArray = new int[] { bean.getItemMargin(), 0, 0, 0 };
		ZImageView image2 = getImageView(bean, id2, 2.3294f, 0.6187f, mArray);
		mArray = new int[] { bean.getItemMargin(), bean.getItemMargin(), 0, 0 };
		ZImageView image3 = getImageView(bean, id3, 1.1647f, 0.3093f, mArray);
		mArray = new int[] { bean.getItemMargin(), bean.getItemMargin(), 0, 0 };
		ZImageView image4 = getImageView(bean, id4, 1.1647f, 0.3093f, mArray);

		RelativeLayout.LayoutParams rp1 = (RelativeLayout.LayoutParams) image1.getLayoutParams();
		rp1 = setImageHeight(bean, rp1, 1.0f);
		rp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		image1.setLayoutParams(rp1);

		RelativeLayout.LayoutParams rp2 = (RelativeLayout.LayoutParams) image2.getLayoutParams();
		rp2 = setImageHeight(bean, rp2, 0.5f);
		rp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		image2.setLayoutParams(rp2);

		RelativeLayout.LayoutParams rp3 = (RelativeLayout.LayoutParams) image3.getLayoutParams();
		rp3 = setImageHeight(bean, rp3, 0.5f);
		rp3.addRule(RelativeLayout.BELOW, id2);
		rp3.addRule(RelativeLayout.ALIGN_LEFT, id2);
		image3.setLayoutParams(rp3);

		RelativeLayout.LayoutParams rp4 = (RelativeLayout.LayoutParams) image4.getLayoutParams();
		rp4 = setImageHeight(bean, rp4, 0.5f);
		rp4.addRule(RelativeLayout.BELOW, id2);
		rp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		image4.setLayoutParams(rp4);

		setImageData(image1, bean.getSpecialitems(), 0);
		setImageData(image2, bean.getSpecialitems(), 1);
		setImageData(image3, bean.getSpecialitems(), 2);
		setImageData(image4, bean.getSpecialitems(), 3);
	}

	/**
	 * Four quarter-width squares. image2 is chained to the right of image1 and image3 to the left
	 * of image4, so the inner pair is placed from the outer pair; rule order does not matter
	 * because RelativeLayout resolves the rules at layout time.
	 */
	void initTemplate7(TemplateModel bean) {
		int id1 = R.id.image_id1;
		int id2 = R.id.image_id2;
		int id3 = R.id.image_id3;
		int id4 = R.id.image_id4;
		int margin[] = new int[] { 0, 0, 0, 0 };
		ZImageView image1 = getImageView(bean, id1, 1, 0.25f, margin);
		ZImageView image2 = getImageView(bean, id2, 1, 0.25f, new int[] { bean.getItemMargin(), 0, 0, 0 });
		ZImageView image3 = getImageView(bean, id3, 1, 0.25f, new int[] { bean.getItemMargin(), 0, 0, 0 });
		ZImageView image4 = getImageView(bean, id4, 1, 0.25f, new int[] { bean.getItemMargin(), 0, 0, 0 });

		RelativeLayout.LayoutParams rp1 = (RelativeLayout.LayoutParams) image1.getLayoutParams();
		rp1 = setImageHeight(bean, rp1, 1.0f);
		rp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		image1.setLayoutParams(rp1);

		RelativeLayout.LayoutParams rp2 = (RelativeLayout.LayoutParams) image2.getLayoutParams();
		rp2 = setImageHeight(bean, rp2, 1.0f);
		rp2.addRule(RelativeLayout.RIGHT_OF, id1);
		image2.setLayoutParams(rp2);

		RelativeLayout.LayoutParams rp4 = (RelativeLayout.LayoutParams) image4.getLayoutParams();
		rp4 = setImageHeight(bean, rp4, 1.0f);
		rp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		image4.setLayoutParams(rp4);

		RelativeLayout.LayoutParams rp3 = (RelativeLayout.LayoutParams) image3.getLayoutParams();
		rp3 = setImageHeight(bean, rp3, 1.0f);
		rp3.addRule(RelativeLayout.LEFT_OF, id4);
		image3.setLayoutParams(rp3);

		setImageData(image1, bean.getSpecialitems(), 0);
		setImageData(image2, bean.getSpecialitems(), 1);
		setImageData(image3, bean.getSpecialitems(), 2);
		setImageData(image4, bean.getSpecialitems(), 3);
	}

	/**
	 * Fills each grid cell from template_shop_goods_item; the sale-count label is always blanked,
	 * and the price text goes through normalizeYenSign before display.
	 */
	public static class TemplateGridAdapter extends CommonAdapter<Template> {

		public TemplateGridAdapter(Context context, List<Template> templates) {
			super(context, R.layout.template_shop_goods_item, templates);
		}

		@Override
		public void convert(ViewHolder holder, Template item) {
			ZImageView imageView = (ZImageView) holder.getView(R.id.image);
			TextView title = (TextView) holder.getView(R.id.title);
			TextView priceTV = (TextView) holder.getView(R.id.price);
			TextView countTV = (TextView) holder.getView(R.id.salenum);

			imageView.load(item.getImageurl());
			title.setText(item.getGoodsname());
			priceTV.setText(StringUtil.normalizeYenSign(item.getGoodsprice()));
			countTV.setText("");
		}
	}

	/**
	 * Each row is a bare ZImageView of the fixed pixel width and height given to the only
	 * constructor, which overwrites the 120 defaults.
	 */
	private class Template8Adapter extends RecyclerViewBaseAdapter<Template, SimpleViewHolder> {
		private int width = 120;
		private int height = 120;

		public Template8Adapter(int width, int height) {
			this.width = width;
			this.height = height;
		}

		@Override
		protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
			ZImageView imageView = new ZImageView(parent.getContext());
			ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, height);
			imageView.setLayoutParams(layoutParams);
			return new SimpleViewHolder(imageView);
		}

		@Override
		protected void onBindDataViewHolder(SimpleViewHolder holder, Template item, int position) {
			ZImageView imageView = (ZImageView) holder.itemView;
			imageView.load(item.getImageurl());
		}
	}

	/**
	 * Horizontal strip of images. Height is rowheight in dp, or 120dp when it is missing or 0;
	 * width is rowWidth in dp, or half the screen. On a 1080px screen at density 3 with neither
	 * value set, items are 360px tall and 540px wide.
	 */
	void initTemplate8(TemplateModel bean) {
		RecyclerView recyclerView = new ZRecyclerView(getContext());
		int height = NumberUtil.parseIntOrDefault(bean.getRowheight(), 0);
		if (height == 0) {
			height = 120;
		}

		height = DensityUtil.dpToPx(getContext(), height);

		int width = NumberUtil.parseIntOrDefault(bean.getRowWidth(), 0);
		if (width == 0) {
			// This fallback is already screen pixels; only a configured rowWidth goes through
			// dpToPx.
			width = screenWidth / 2;
		} else {
			width = DensityUtil.dpToPx(getContext(), width);
		}

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);

		RecyclerViewUtil.setHorizontalListLayout(recyclerView, 0);

		Template8Adapter adapter = new Template8Adapter(width, height);
		adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Template>() {
			@Override
			public void onItemClick(View view, Template item, int position) {
				HrefHelper.openHref(getContext(), item.getHref());
			}
		});
		recyclerView.setAdapter(adapter);

		// With no items the whole content area is hidden and the RecyclerView is never added;
		// otherwise the adapter gets its own copy of the list.
		if (ListUtil.isEmpty(bean.getSpecialitems())) {
			content.setVisibility(GONE);
		} else {
			content.setVisibility(VISIBLE);
			adapter.dataSetAndNotify(new ArrayList<Template>(bean.getSpecialitems()));
			content.addView(recyclerView, params);
		}
	}

	/**
	 * Slider height is rowheight in dp, or screen width / 3.2 when rowheight is not positive. The
	 * ratio uses integer division: 1080 / 3.2 = 337.5 truncates to 337, and 1080 / 337 gives a
	 * ratio of 3.
	 */
	void initTemplate9(final TemplateModel bean) {
		imageSlider = new ImageSlider(getContext(), null);
		int height;
		int ratio;
		int rowHeight = NumberUtil.parseIntOrZero(bean.getRowheight());
		if (rowHeight > 0) {
			height = DensityUtil.dpToPx(getContext(), rowHeight);
		} else {
			height = (int) (getResources().getDisplayMetrics().widthPixels / 3.2);
		}

		ratio = DensityUtil.getScreenWidth(this.getContext()) / height;

		imageSlider.setRatio(ratio);
		ArrayList<String> images = new ArrayList<String>();
		final ArrayList<Template> slides = new ArrayList<Template>();
		// Only items with a non-blank image url enter both lists, so images and slides stay the
		// same length and index-aligned.
		if (ListUtil.isNotEmpty(bean.getSpecialitems())) {
			for (Template item : bean.getSpecialitems()) {
				if (StringUtil.isNotBlank(item.getImageurl())) {
					images.add(item.getImageurl());
					slides.add(item);
				}
			}
		}
		imageSlider.setImages(images);
		imageSlider.setOnSlideClickListener(new Slider.OnSlideClickListener() {
			@Override
			public void onSlideClick(Slider slider, int position) {
				// The slide position is used as an index into the items that were given a slide.
				Template template = slides.get(position);
				HrefHelper.openHref(getContext(), template.getHref());
			}
		});

		// Added with the default params of content.
		content.addView(imageSlider);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (imageSlider != null) {
			// Only the slider from the latest template 9 bind is paused; nothing in this view
			// resumes it.
			imageSlider.pause();
		}
	}

	public void setData(TemplateModel bean) {
		// A null model is ignored, leaving whatever content the previous bind built.
		if (bean == null) {
			return;
		}
		initData(bean);
	}

	/**
	 * Rounded variant used by templates 0 and 1; corner is taken as pixels, which is why those
	 * callers convert 8dp first. The click listener is attached only when the index exists, and it
	 * reads the item when tapped, so a shorter list leaves the image unclickable.
	 */
	public void setImageData(ZImageView imageView, final List<Template> items, final int index, int corner) {
		imageView.asRoundRect(corner).load(getImageUrl(items, index));
		if (items != null && items.size() > index) {
			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Template item = items.get(index);
					HrefHelper.openHref(getContext(), item.getHref());
				}
			});
		}
	}

	/**
	 * 首页的广告高度并不固定,而是根据图片的原始宽/高比来适应的
	 * 这里暂时只处理配置了高度的情况
	 * 
	 * @param bean
	 *            模板
	 * @param layoutParams
	 *            根据模板预先设置了高度的参数
	 * @param scaleY
	 *            高度的缩放比例
	 * @return 设置了高度的布局参数
	 */
	public LayoutParams setImageHeight(TemplateModel bean, LayoutParams layoutParams, float scaleY) {
		// Height is rowheight in dp times scaleY, truncated: rowheight "150" at density 2 with
		// scaleY 0.5 gives 300 * 0.5 = 150px. With no positive rowheight the params come back
		// unchanged, and the ratio set in getImageView decides the height.
		if (bean != null && NumberUtil.parseIntOrDefault(bean.getRowheight(), 0) > 0) {
			layoutParams.height = (int) (DensityUtil.dpToPx(getContext(), NumberUtil.parseIntOrDefault(bean.getRowheight(), 0)) * scaleY);
		}
		return layoutParams;
	}

	/**
	 * Same as the rounded variant but without corners; used by templates 2 and 4 to 7.
	 */
	public void setImageData(ZImageView imageView, final List<Template> items, final int index) {
		imageView.load(getImageUrl(items, index));
		if (items != null && items.size() > index) {
			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Template item = items.get(index);
					HrefHelper.openHref(getContext(), item.getHref());
				}
			});
		}
	}

	/**
	 * Affects only the next initData; views that are already built keep their styling.
	 */
	public void setType(int type) {
		this.type = type;
	}

	@Override
	public void bind(TemplateModel data) {
		setData(data);
	}
}
