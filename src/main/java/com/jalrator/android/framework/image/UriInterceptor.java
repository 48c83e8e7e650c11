package com.jalrator.android.framework.image;

/**
 * 加载前改写图片地址(例如加上按显示尺寸缩放的参数)
 */
public interface UriInterceptor {

    /**
     * @return 实际加载的地址
     */
    String intercept(ZImageView imageView, int reqWidth, int reqHeight, String uri);
}
