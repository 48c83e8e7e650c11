/*
 * A Slider whose provider setter turns loop and auto-switching off when the first page is a video.
 * It adds a click listener type that receives this subclass, and only one of the two click
 * listeners is active at a time.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 商品详情的轮播: 第一页可以是视频. 有视频时不循环、不自动切换.
 */
public class SliderVideoDetailes extends Slider {

    public interface OnSlideClickListener {
        void onSlideClick(SliderVideoDetailes slider, int index);
    }

    private OnSlideClickListener onVideoSlideClickListener;

    public SliderVideoDetailes(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param hasVideo 第一页是否是视频
     */
    public void setSliderProvider(SliderProvider provider, boolean hasVideo) {
        // Loop is set before the provider, so firstPage and the page count use the new mode.
        setLoop(!hasVideo);
        setAutoSwitch(!hasVideo);
        setSliderProvider(provider);
    }

    public void setOnSlideClickListener(OnSlideClickListener listener) {
        this.onVideoSlideClickListener = listener;
        setOnSlideClickListener((Slider.OnSlideClickListener) null);
    }

    @Override
    public void setOnSlideClickListener(Slider.OnSlideClickListener listener) {
        // A non-null base listener clears this class's listener. Passing null, as the overload
        // above does, keeps it.
        if (listener != null) {
            onVideoSlideClickListener = null;
        }
        super.setOnSlideClickListener(listener);
    }

    @Override
    protected void performSlideClick(int index) {
        if (onVideoSlideClickListener != null) {
            onVideoSlideClickListener.onSlideClick(this, index);
        } else {
            super.performSlideClick(index);
        }
    }
}
