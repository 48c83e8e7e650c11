/*
 * Feeds a Slider with one image page per address. setImages copies the list and installs a
 * provider whose pages the pager builds on demand. Placeholder and rounded-corner settings are
 * read when each page is created, so changes affect only pages built afterwards. pause and resume
 * stop and restart the base class's timed page switching.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;

import java.util.ArrayList;

/**
 * 图片轮播: 每页一张图片地址
 */
public class ImageSlider extends Slider {
    /**
     * Zero means no placeholder is set on the page.
     */
    private int placeHolderId;
    private boolean asRoundRect;
    private int radius;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default radius is 3 dp, for example 6 px at density 2. It only takes effect once
        // rounding is turned on.
        radius = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setPlaceHolderId(int placeHolderId) {
        this.placeHolderId = placeHolderId;
    }

    public void setImageSliderAsRoundRect(boolean asRoundRect) {
        this.asRoundRect = asRoundRect;
    }

    /**
     * 圆角半径(px), 同时打开圆角
     */
    public void setRadius(int radius) {
        this.radius = radius;
        this.asRoundRect = radius > 0;
    }

    public void setImages(final ArrayList<String> images) {
        // A copy is made, so later changes to the caller's list do not change the page count under
        // the pager. A null list gives no pages.
        final ArrayList<String> uris = images == null ? new ArrayList<String>() : new ArrayList<>(images);
        setSliderProvider(new SliderProvider() {
            @Override
            public int getCount() {
                return uris.size();
            }

            @Override
            public View getView(Context context, int position, View reuseView) {
                // A new view is built for each page every time; reuseView is not used.
                ZImageView imageView = new ZImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.scaleType(ImageView.ScaleType.CENTER_CROP)
                        .suggestResize(ZImage.RESIZE_LARGE.width, ZImage.RESIZE_LARGE.height);
                if (placeHolderId != 0) {
                    imageView.placeholder(placeHolderId, ImageView.ScaleType.CENTER_INSIDE);
                }
                if (asRoundRect) {
                    imageView.asRoundRect(radius);
                }
                imageView.load(uris.get(position));
                return imageView;
            }
        });
    }

    /**
     * 停止自动切换
     */
    public void pause() {
        stopSwitch();
    }

    /**
     * 恢复自动切换
     */
    public void resume() {
        startSwitch();
    }
}
