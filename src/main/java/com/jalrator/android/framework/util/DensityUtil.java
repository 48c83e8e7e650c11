/*
 * Converts between dp, sp and pixels using the display metrics of the context's resources, and
 * scales sizes from a 750 px wide design to the screen width. Each conversion reads the metrics
 * again through metrics(), so results follow the current configuration. The int dp aliases route
 * to dip2px, the float ones to dip2pxFloat, and scaleSize to scaleDesignPx.
 */
package com.jalrator.android.framework.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Unit conversion (dp/sp to px) and screen size.
 */
public class DensityUtil {
    /**
     * Width in px of the design drafts that server sizes (banner heights) are given in.
     */
    private static final float DESIGN_WIDTH = 750f;

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float dip2pxFloat(Context context, float dp) {
        return dp * metrics(context).density;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel instead of
        // truncating: 10 dp at density 2.75 is 27.5 px, which gives 28.
        return (int) (dip2pxFloat(context, dp) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static float dipToPxFloat(Context context, float dp) {
        return dip2pxFloat(context, dp);
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dip2pxFloat(context, dp);
    }

    public static float scaleDip(Context context, float dp) {
        return dip2pxFloat(context, dp);
    }

    public static int pxToDp(Context context, float px) {
        // Inverse of dip2px with the same rounding: 101 px at density 3 is 33.67, plus 0.5 is
        // 34.17, which gives 34.
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // Uses scaledDensity, which includes the user's font scale, so sp sizes grow with the
        // system font setting.
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * A size from the 750 px wide design scaled to this screen's width.
     */
    public static float scaleDesignPx(Context context, float designPx) {
        // Multiplies before dividing: 200 design px on a 1080 px wide screen gives 200 * 1080 /
        // 750 = 288.
        return designPx * getScreenWidth(context) / DESIGN_WIDTH;
    }

    public static float scaleSize(Context context, float designPx) {
        return scaleDesignPx(context, designPx);
    }
}
