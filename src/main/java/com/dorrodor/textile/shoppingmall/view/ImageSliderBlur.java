/*
 * Banner slider in which each page shows an image over a second copy of the same image used as a
 * background. Tapping a page opens the banner's link and reports an ad click. setImages sizes the
 * slider from a design height, then installs a provider that inflates one page per banner and a
 * click listener that reads from the same banner list. setPlaceHolderId needs to be called before
 * the pages are built for the placeholder to apply.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.MyInitADVUtil;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

public class ImageSliderBlur extends Slider {
    private int placeHolderId;
    private ImageView.ScaleType placeHolderScaleType = ImageView.ScaleType.CENTER_INSIDE;

    public ImageSliderBlur(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * These two fields are computed in setImages and read later as each page is built. Both stay 0
     * when no positive height is given, and the pages then keep the ratio from their layout.
     */
    float reHeight = 0;
    float width = 0;

    public void setImages(String height, final ArrayList<Banner> imageUris) {
        float h = NumberUtil.parseFloatOrDefault(height, 0);
        if (h > 0) {
            // The width is the screen width minus 30dp; for example, a 1080px screen at density 3
            // gives about 1080 - 90 = 990.
            width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 30);
            reHeight = DensityUtil.scaleDesignPx(getContext(), h);
            // The slider's ratio adds 60dp to the image height. For example, with a width of 990
            // and reHeight of 450, 60dp at density 3 is 180, so the ratio is 990 / 630 ≈ 1.57.
            setRatio(width / (reHeight + DensityUtil.dip2pxFloat(getContext(), 60)));
        }
        setSliderProvider(new SliderProvider() {
            @Override
            public int getCount() {
                return ListUtil.size(imageUris);
            }

            @Override
            public View getView(Context context, int position, View convertView) {
                // A new view is inflated for every page; convertView is not reused.
                View view = View.inflate(context, R.layout.view_blur_image_slider, null);
                final ZImageView ivBackground = ViewUtil.findView(view, R.id.iv_bg);
                ZImageView ivMain = ViewUtil.findView(view, R.id.iv_main);
                if (width > 0 && reHeight > 0) {
                    // The main image gets the plain ratio and the background gets the taller one
                    // that matches the slider, so at the same width the background is 60dp taller.
                    ivMain.setAspectRatio(width / reHeight);
                    ivBackground.setAspectRatio(width / (reHeight + DensityUtil.dip2pxFloat(getContext(), 60)));
                }
                ivMain.suggestResize(ZImage.RESIZE_LARGE.width, ZImage.RESIZE_LARGE.height);
                ivBackground.suggestResize(ZImage.RESIZE_LARGE.width, ZImage.RESIZE_LARGE.height);
                // The placeholder is applied only after setPlaceHolderId has given it a nonzero id
                // and a non-null scale type. The scale type defaults to CENTER_INSIDE.
                if (placeHolderId != 0 && placeHolderScaleType != null) {
                    ivMain.placeholder(placeHolderId, placeHolderScaleType);
                }
                String uri = imageUris.get(position).getImgUrl();
                ivMain.load(uri);
                ivBackground.load(uri);
                return view;
            }
        });
        setOnSlideClickListener(new Slider.OnSlideClickListener() {
            @Override
            public void onSlideClick(Slider sliderView, int index) {
                // The banner's link is opened first, and then an ad report is sent with its type,
                // target URL and ad id.
                Router.open(getContext(), imageUris.get(index).getHref());
                //广告统计
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("adv_type", "advertise");
                params.put("direct_url", imageUris.get(index).getHref());
                params.put("sid", imageUris.get(index).getAdv_id());
                MyInitADVUtil.getInstance().adv(params);
            }
        });
    }

    public void setPlaceHolderId(int placeHolderId, ImageView.ScaleType placeHolderScaleType) {
        this.placeHolderId = placeHolderId;
        this.placeHolderScaleType = placeHolderScaleType;
    }
}
