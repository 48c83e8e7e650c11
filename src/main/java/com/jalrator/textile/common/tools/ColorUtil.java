/*
 * Normalises color strings and parses them into ARGB ints, falling back to a default when the text
 * is not a full hex color.
 */
package com.jalrator.textile.common.tools;

import android.graphics.Color;

import com.jalrator.android.framework.util.StringUtil;

import java.util.regex.Pattern;

public class ColorUtil {

    /**
     * Blank input is returned unchanged. Any string that contains "#" anywhere is also returned as
     * is. Example: "ff0000" becomes "#ff0000".
     */
    public static String addHashPrefix(String color){
        if(StringUtil.isBlank(color)){
            return color;
        }

        if(StringUtil.containsText(color,"#")){
            return color;
        }

        return "#"+color;
    }

    public static int parseColorOrBlack(String color) {
        return parseColorOrDefault(color, "#000000");
    }

    public static int parseColorOrDefault(String color, String defaultColor) {
        String colorRegex = "#[a-f0-9A-F]{8}";
        // Only "#" followed by exactly 8 or 6 hex digits is parsed. "#fff" or "ff0000" fall back
        // to defaultColor, which must itself be parseable, or Color.parseColor throws
        // IllegalArgumentException.
        if(StringUtil.isBlank(color)
                || !Pattern.matches(colorRegex, color) && !Pattern.matches("#[a-f0-9A-F]{6}", color)) {
            return Color.parseColor(defaultColor);
        }

        return Color.parseColor(color);
    }

    public static int parseColor(String color) {
        return parseColorOrBlack(color);
    }
}
