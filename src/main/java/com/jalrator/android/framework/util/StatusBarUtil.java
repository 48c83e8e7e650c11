/*
 * Sets the status bar colour and icon contrast on the activity's window and decor view, and lets
 * content draw under a transparent bar, with top padding to keep it clear. Colour changes need
 * Lollipop and icon mode needs Marshmallow; below those levels the calls return without doing
 * anything. setTransparentStatusBar chains the transparent setup with setOffsetView. The many
 * aliases route to setStatusBarMode or setOffsetView.
 */
package com.jalrator.android.framework.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon mode, and room for it above content drawn behind a transparent bar.
 */
public class StatusBarUtil {

    /**
     * Sets the bar colour and dark (for light backgrounds) or light icons.
     */
    public static void setStatusBar(Activity activity, boolean darkFont, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status has to be cleared and system bar background drawing enabled,
        // otherwise setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Icon mode needs API 23, so on API 21 and 22 only the colour changes.
        setStatusBarMode(activity, darkFont);
    }

    /**
     * Dark status bar icons when darkFont, light ones otherwise.
     */
    public static void setStatusBarMode(Activity activity, boolean darkFont) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and changes only the light-status-bar bit, so other system UI
        // flags on the decor are kept.
        int flags = decor.getSystemUiVisibility();
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setDarkFont(Activity activity, boolean darkFont) {
        setStatusBarMode(activity, darkFont);
    }

    public static void setDarkMode(Activity activity, boolean darkFont) {
        setStatusBarMode(activity, darkFont);
    }

    public static void setDarkStatusBar(Activity activity, boolean darkFont) {
        setStatusBarMode(activity, darkFont);
    }

    public static void setLightMode(Activity activity, boolean darkFont) {
        setStatusBarMode(activity, darkFont);
    }

    public static void setLightStatusBar(Activity activity, boolean darkFont) {
        setStatusBarMode(activity, darkFont);
    }

    /**
     * Lets the content draw behind a transparent status bar.
     */
    public static void setStatusBarTransparent(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LAYOUT_STABLE keeps
        // the insets given to the content fixed while system bars show or hide. The existing flags
        // are ORed in, so a light icon mode set earlier is kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * A transparent status bar, with room made above offsetView (may be null).
     */
    public static void setTransparentStatusBar(Activity activity, View offsetView) {
        setStatusBarTransparent(activity);
        setOffsetView(activity, offsetView);
    }

    /**
     * Adds the status bar height to the top padding of view, so its content stays below the bar.
     */
    public static void setOffsetView(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // Looks up the framework's status_bar_height dimension by name; when it is not found the
        // id is 0 and no padding is added.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        // The height is added to the current top padding rather than replacing it, so each call on
        // the same view adds it again.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(),
                view.getPaddingBottom());
    }

    public static void applyTopOffset(Activity activity, View view) {
        setOffsetView(activity, view);
    }

    public static void setPaddingTop(Activity activity, View view) {
        setOffsetView(activity, view);
    }

    public static void setStatusBarOffset(Activity activity, View view) {
        setOffsetView(activity, view);
    }

    public static void setStatusBarPadding(Activity activity, View view) {
        setOffsetView(activity, view);
    }
}
