package com.jalrator.android.framework.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Rounded rectangle backgrounds.
 */
public class ShapeUtil {

    /**
     * @param defaultColor fill used when fillColor is blank or not a colour
     * @param strokeColor  "#rrggbb" of the border, drawn when strokeWidth &gt; 0 (null: none)
     * @param fillColor    "#rrggbb" fill
     */
    public static GradientDrawable createShape(int defaultColor, int cornerRadius, int strokeWidth,
                                               String strokeColor, String fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(parse(fillColor, defaultColor));
        if (strokeWidth > 0 && strokeColor != null) {
            drawable.setStroke(strokeWidth, parse(strokeColor, defaultColor));
        }
        return drawable;
    }

    /**
     * @param defaultColor fill used when fillColor is 0 (unset)
     */
    public static GradientDrawable getRoundRectDrawable(int defaultColor, int cornerRadius, int strokeWidth,
                                                        int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(fillColor != 0 ? fillColor : defaultColor);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    private static int parse(String color, int defaultColor) {
        if (color == null || color.trim().isEmpty()) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
