/*
 * Every method here funnels into the four-argument colorText, which clamps the range to the text
 * and sets one foreground colour span. The others are aliases that pass the same arguments or the
 * whole-text range.
 */
package com.jalrator.android.framework.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Coloured text: the whole text or the characters from start (inclusive) to end (exclusive).
 */
public class CharSequenceUtil {

    public static CharSequence colorText(CharSequence text, int color, int start, int end) {
        if (text == null) {
            // null gives an empty string with no span.
            return "";
        }
        SpannableString span = new SpannableString(text);
        // Clamping with text length 5: start -2 and end 10 give 0 to 5, while start 7 and end 3
        // give 5 to 5, an empty span. Out-of-range input is therefore pulled inside the text
        // rather than passed on.
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        span.setSpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static CharSequence colorText(CharSequence text, int color) {
        // Colours the whole text. The null check only avoids calling length() on null before the
        // inner null return.
        return colorText(text, color, 0, text == null ? 0 : text.length());
    }

    public static CharSequence colored(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static CharSequence colorSpan(CharSequence text, int color, int start, int end) {
        return colorText(text, color, start, end);
    }

    public static CharSequence setColorSpan(CharSequence text, int color, int start, int end) {
        return colorText(text, color, start, end);
    }

    public static CharSequence getColorSpan(CharSequence text, int color, int start, int end) {
        return colorText(text, color, start, end);
    }

    public static CharSequence colorize(CharSequence text, int color, int start, int end) {
        return colorText(text, color, start, end);
    }

    public static CharSequence highlight(CharSequence text, int color, int start, int end) {
        return colorText(text, color, start, end);
    }
}
