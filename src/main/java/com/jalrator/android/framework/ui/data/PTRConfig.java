/*
 * Gives every PtrFrameLayout it is applied to the same pull-to-refresh settings. These cover pull
 * resistance, how far the header must be pulled relative to its height to trigger, close durations
 * in milliseconds, and keeping the header shown while refreshing.
 */
package com.jalrator.android.framework.ui.data;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新的统一配置
 */
public class PTRConfig {

    public static void apply(PtrFrameLayout frame) {
        frame.setResistance(1.7f);
        frame.setRatioOfHeaderHeightToRefresh(1.2f);
        frame.setDurationToClose(200);
        frame.setDurationToCloseHeader(300);
        frame.setKeepHeaderWhenRefresh(true);
    }
}
