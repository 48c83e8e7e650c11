/*
 * A Slider whose slides are four-image panels, one per ad entry, each slot showing one of that
 * entry's first four banners and opening the banner's url through Router when tapped. The setters
 * only store placeholder, radius and rounding settings; getView reads them each time it builds a
 * slide, so they affect slides built after they are set. setImages installs the provider that
 * supplies the slide count and builds each slide.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.DiscoverModel;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

public class FeaturedStoreSlider extends Slider {

    private boolean asRoundRect = false;
    /**
     * Field initializers run after the Slider constructor returns, so getContext() already has the
     * context; this 3 dp radius applies only when rounding is on.
     */
    private int radius = DensityUtil.dip2px(getContext(), 3);
    /**
     * Zero means no placeholder is applied to the slots.
     */
    private int placeHolderId;
    /**
     * Kept unless the two-argument setPlaceHolderId replaces it.
     */
    private ImageView.ScaleType placeHolderScaleType = ImageView.ScaleType.CENTER_INSIDE;

    public FeaturedStoreSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setImageSliderAsRoundRect(boolean asRoundRect) {
        this.asRoundRect = asRoundRect;
    }

    public void setImages(final ArrayList<DiscoverModel.ADS> adsList) {
        setSliderProvider(new SliderProvider() {
            @Override
            public int getCount() {
                return ListUtil.size(adsList);
            }

            @Override
            public View getView(Context context, int position, View reuseView) {
                // init the view
                View root = LayoutInflater.from(context).inflate(R.layout.featured_store_slider, null);
                ZImageView goodsImage1 = root.findViewById(R.id.iv_goods_image1);
                ZImageView goodsImage2 = root.findViewById(R.id.iv_goods_image2);
                ZImageView goodsImage3 = root.findViewById(R.id.iv_goods_image3);
                ZImageView goodsImage4 = root.findViewById(R.id.iv_goods_image4);

                // All four slots get the same goods resize hint before any image is loaded.
                goodsImage1.suggestResize(ZImage.GOODS_RESIZE.width, ZImage.GOODS_RESIZE.height);
                goodsImage2.suggestResize(ZImage.GOODS_RESIZE.width, ZImage.GOODS_RESIZE.height);
                goodsImage3.suggestResize(ZImage.GOODS_RESIZE.width, ZImage.GOODS_RESIZE.height);
                goodsImage4.suggestResize(ZImage.GOODS_RESIZE.width, ZImage.GOODS_RESIZE.height);


                if (placeHolderId != 0) {
                    goodsImage1.placeholder(placeHolderId, placeHolderScaleType);
                    goodsImage2.placeholder(placeHolderId, placeHolderScaleType);
                    goodsImage3.placeholder(placeHolderId, placeHolderScaleType);
                    goodsImage4.placeholder(placeHolderId, placeHolderScaleType);
                }
                if (asRoundRect) {
                    goodsImage1.asRoundRect(radius);
                    goodsImage2.asRoundRect(radius);
                    goodsImage3.asRoundRect(radius);
                    goodsImage4.asRoundRect(radius);

                }

                // Slot i is filled only when there are more than i banners: with two banners,
                // slots 1 and 2 load and get click listeners, while slots 3 and 4 keep only the
                // placeholder, if set, and get no listener.
                final ArrayList<DiscoverModel.ADS.BannerBean> banner = adsList.get(position).getBanner();
                if(ListUtil.size(banner) > 0){
                    final DiscoverModel.ADS.BannerBean bannerBean = banner.get(0);
                    goodsImage1.scaleType(ImageView.ScaleType.FIT_XY).load(bannerBean.getPic());
                    goodsImage1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Routes with the slider's own context rather than the context passed
                            // to getView.
                            Router.open(getContext(), bannerBean.getUrl());
                        }
                    });
                }

                if(ListUtil.size(banner) > 1){
                    final DiscoverModel.ADS.BannerBean bannerBean = banner.get(1);
                    goodsImage2.scaleType(ImageView.ScaleType.FIT_XY).load(bannerBean.getPic());
                    goodsImage2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Router.open(getContext(), bannerBean.getUrl());
                        }
                    });
                }

                if(ListUtil.size(banner) > 2){
                    final DiscoverModel.ADS.BannerBean bannerBean = banner.get(2);
                    goodsImage3.scaleType(ImageView.ScaleType.FIT_XY).load(bannerBean.getPic());
                    goodsImage3.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Router.open(getContext(), bannerBean.getUrl());
                        }
                    });
                }

                if(ListUtil.size(banner) > 3){
                    final DiscoverModel.ADS.BannerBean bannerBean = banner.get(3);
                    goodsImage4.scaleType(ImageView.ScaleType.FIT_XY).load(bannerBean.getPic());
                    goodsImage4.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Router.open(getContext(), bannerBean.getUrl());
                        }
                    });
                }

                return root;
            }
        });
    }

    public void setPlaceHolderId(int placeHolderId) {
        this.placeHolderId = placeHolderId;
    }

    /**
     * Used only when rounding is enabled, and only by slides built afterwards.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setPlaceHolderId(int placeHolderId, ImageView.ScaleType scaleType) {
        this.placeHolderId = placeHolderId;
        this.placeHolderScaleType = scaleType;
    }
}
