/*
 * Shows a store's home page: a banner carousel with a blurred-style backdrop, an article flipper
 * and the store home list, inside a collapsing app bar with pull-to-refresh. Loading starts only
 * from onPageInit, which reads the current store id and calls startLoad; the framework then calls
 * createDataMiner with that id and hands the result to bindView. bindView fills the flipper,
 * banner and StoreHomeView, then passes the model to the registered OnDataCallBack. App bar offset
 * changes fade the title background given through setIvTitleBg and switch refresh off while the
 * bar is collapsed.
 */
package com.dorrodor.textile.shoppingmall.view.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.ArticleModel;
import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailModel;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.dorrodor.textile.shoppingmall.view.home.MallArticlesFlipperView;
import com.dorrodor.textile.shoppingmall.view.store.detail.StoreHomeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.ui.widget.ImageSlider;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.AppStoreManager;

import java.util.ArrayList;

/**
 * 主页类
 */
public class ShopHomeMainView extends PTRDataView<StoreDetailModel> implements Page, AppBarLayout.OnOffsetChangedListener {

    /**
     * Set only in onPageInit; it must be set before startLoad, since createDataMiner reads it.
     */
    private String storeId;
    private StoreHomeView homeView;
    private ZImageView ivBg;
    /**
     * Supplied by the host through setIvTitleBg; it may stay null, so onOffsetChanged checks it
     * before use.
     */
    private View ivTitleBg;

    private ImageSlider imageSlider;

    /**
     * Scroll distance in pixels over which the title background goes from clear to opaque;
     * computed on the first offset change.
     */
    int range;
    private MallArticlesFlipperView flipperView;

    public ShopHomeMainView(Context context) {
        this(context, null);
    }

    public ShopHomeMainView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // The miner's loading indicator is turned off.
        DataMiner dataMiner = ZData.getService(StoreMiners.class).getStoreHomePhp(storeId, observer);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    /**
     * Inflates the layout, caches the child views and registers for app bar offsets. The flipper
     * is built in code and added as the first header of the home adapter, so it sits above the
     * store content; initFlipperView later removes or re-adds it depending on the data.
     */
    @Override
    protected View createView(Context context) {
        View view = View.inflate(context, R.layout.view_shop_home_main, null);
        homeView = (StoreHomeView) ViewUtil.findView(view, R.id.view_store_home);
        ivBg = (ZImageView) ViewUtil.findView(view, R.id.iv_bg);
        imageSlider = (ImageSlider) ViewUtil.findView(view, R.id.slide_view);
        AppBarLayout appBarLayout = (AppBarLayout) ViewUtil.findView(view, R.id.AppBarLayout);
        appBarLayout.addOnOffsetChangedListener(this);
        flipperView = new MallArticlesFlipperView(getContext());
        flipperView.setBackgroundResource(R.color.common_white);
        flipperView.showLine(true);
        // Zero dp, so the flipper has no bottom margin; its height is fixed at 45dp.
        int dp = DensityUtil.dipToPx(getContext(), 0);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(context, 45));
        layoutParams.setMargins(0, 0, 0, dp);
        flipperView.setLayoutParams(layoutParams);
        homeView.getHomeAdapter().addHeaderView(0, flipperView);
        return view;
    }

    @Override
    protected View getScrollableContent(View contentView) {
        // Before createView has run there is no StoreHomeView, so the base class picks the
        // scrollable content.
        if (homeView == null) {
            return super.getScrollableContent(contentView);
        } else {
            return homeView;
        }
    }

    /**
     * verticalOffset is zero when the bar is fully expanded and negative as it collapses, so alpha
     * grows with the collapse. Example: at 3x density range is 150px; offset -75 gives alpha 0.5,
     * offset -150 gives 1.0. Refresh stays on only at alpha 0, so pulling down refreshes only when
     * the bar is fully open.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (range == 0) {
            range = DensityUtil.dipToPx(getContext(), 50);
        }
        if (range > 0) {
            float alpha = (float) -verticalOffset / range;
            if (ivTitleBg != null)
            ivTitleBg.setAlpha(alpha);
            if (alpha > 0) {
                setRefreshEnable(false);
            } else {
                setRefreshEnable(true);
            }
        }

    }

    @Override
    protected void bindView(View contentView, StoreDetailModel data) {
        // Looks the StoreHomeView up again in the content view rather than using the field.
        StoreHomeView homeView = (StoreHomeView) ViewUtil.findView(contentView, R.id.view_store_home);
        initFlipperView(flipperView, data.getArticles());
        initBanner(imageSlider, data.getBannerheight(), data.getBanner());
        homeView.bind(data);
        // Runs after all views are bound, so the listener sees the same model that is on screen.
        if (onDataCallBack != null) {
            onDataCallBack.onDataCallBack(data);
        }
    }

    public void setIvTitleBg(View ivTitleBg) {
        this.ivTitleBg = ivTitleBg;
    }

    /**
     * Hides the slider and its backdrop when there are no banners. Otherwise it sizes both from
     * the server height, loads the image URLs, and keeps the backdrop showing the current slide.
     */
    private void initBanner(final ImageSlider imageSlider, String bannerheight, final ArrayList<Banner> arrayList) {
        if (ListUtil.isEmpty(arrayList)) {
            imageSlider.setVisibility(GONE);
            ivBg.setVisibility(GONE);
            return;
        }

        // Unparseable or missing heights become zero, which keeps the views' existing ratios.
        float bannerHeight = NumberUtil.parseFloatOrZero(bannerheight);
        if (bannerHeight > 0) {


            float screenWidth = DensityUtil.getScreenWidth(getContext());
            float bannerHeightDp = DensityUtil.scaleSize(getContext(), bannerHeight);
            // Ratio is width over height. Example: screen 1080px and scaled height 540 give 2.0;
            // at 3x density the backdrop adds 180px, so 1080 / 720 gives 1.5, a backdrop 60dp
            // taller than the slider.
            imageSlider.setRatio(screenWidth / (bannerHeightDp));
            ivBg.setAspectRatio(screenWidth / (bannerHeightDp + DensityUtil.dipToPxFloat(getContext(), 60)));
        }

        ivBg.setVisibility(VISIBLE);
        imageSlider.setVisibility(VISIBLE);
        int size = arrayList.size();
        ArrayList<String> list = new ArrayList<String>(size + 1);
        for (int i = 0; i < size; i++) {
            list.add(arrayList.get(i).getImgUrl());
        }
        // The list is known non-empty here, so the backdrop starts on the first banner.
        ivBg.load(list.get(0));
        imageSlider.setImages(list);
        imageSlider.setPlaceHolderId(R.drawable.bg_default);
        imageSlider.setOnSlideClickListener(new Slider.OnSlideClickListener() {

            @Override
            public void onSlideClick(Slider slider, int position) {
                // position indexes the same list the URLs were built from, so slide and link stay
                // aligned.
                Router.open(getContext(), arrayList.get(position).getHref());

            }
        });
        imageSlider.setOnSliderItemChangedListener(new Slider.OnSliderItemChangedListener() {
            @Override
            public void onItemChanged(int position) {
                ivBg.load(arrayList.get(position).getImgUrl());
            }
        });
    }


    /**
     * Removes the header when there are no articles. A hidden flipper is treated as detached and
     * added back at position 0; a visible one is already a header and is only updated, so it is
     * never added twice.
     */
    private void initFlipperView(MallArticlesFlipperView flipperView, ArticleModel data) {
        if (data == null || ListUtil.isEmpty(data.getList())) {
            flipperView.setVisibility(GONE);
            homeView.getHomeAdapter().removeHeaderView(flipperView);
        } else {
            if (flipperView.getVisibility() != VISIBLE) {
                flipperView.setVisibility(VISIBLE);
                homeView.getHomeAdapter().addHeaderView(0, flipperView);
            }
            flipperView.setData(data);
        }
    }

    @Override
    public void onPageHide() {
        if (imageSlider != null) {
            imageSlider.pause();
        }
    }

    /**
     * Without store info no id is set and nothing loads.
     */
    @Override
    public void onPageInit() {
        AppStoreInfo storeInfo = AppStoreManager.getInstance().getStoreInfo();
        if (storeInfo != null) {
            storeId = storeInfo.getStoreId();
            startLoad();
        }
    }

    @Override
    public void onPageShow() {
        if (imageSlider != null) {
            imageSlider.resume();
        }
    }

    public void setOnDataCallBack(OnDataCallBack onDataCallBack) {
        this.onDataCallBack = onDataCallBack;
    }

    private OnDataCallBack onDataCallBack;

    public interface OnDataCallBack {
        void onDataCallBack(StoreDetailModel model);
    }
}
