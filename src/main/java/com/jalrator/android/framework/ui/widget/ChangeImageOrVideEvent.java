package com.jalrator.android.framework.ui.widget;

/**
 * 商品详情轮播切换到视频(showVideo 为 true)或图片
 */
public class ChangeImageOrVideEvent {
    public boolean showVideo;
}
