/*
 * Builds GradientDrawable shapes in code: rounded or square rectangles and ovals, each with a
 * stroke, a fill or both, and returns a new drawable from each call. Radius and stroke width are
 * passed to GradientDrawable unchanged, so they are pixel values.
 */
package com.jalrator.textile.common.tools;

import android.graphics.drawable.GradientDrawable;

public class ColorPhraseUtil {

    /**
     * Only a stroke and a corner radius are set, with no fill color.
     */
    public static GradientDrawable createStrokedRoundRect(int radius, int color, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(strokeWidth, color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable createStrokedFilledRoundRect(int radius, int strokeColor, int strokeWidth, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * The oval fills the drawable's bounds, so it is a circle only when the view it is drawn on is
     * square.
     */
    public static GradientDrawable createStrokedCircle(int color, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke(strokeWidth, color);
        return drawable;
    }

    /** A rounded rectangle filled with {@code fillColor}, without stroke. */
    public static GradientDrawable createFilledRoundRect(int radius, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** A square-cornered rectangle with stroke and fill. */
    public static GradientDrawable createStrokeDrawable(int strokeColor, int fillColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(fillColor);
        return drawable;
    }
}
