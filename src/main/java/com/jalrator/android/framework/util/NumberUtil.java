package com.jalrator.android.framework.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Utility class dedicated to {@link Number} operations.
 */
public class NumberUtil {

    /**
     * 指定された数値文字列を有効桁数roundModeを処理し、{@link BigDecimal}を返す。
     *
     * @param decimal   変換したい文字列
     *                  scale    有効桁数
     *                  roundMode 処理方法
     * @return 有効桁数roundModeを処理した数値
     */
    public static BigDecimal parseDecimal(String decimal, int scale, RoundingMode roundMode) {
        if (StringUtil.isBlank(decimal)) {
            // Blank input becomes zero at the requested scale, for example 0 for scale 0.
            return new BigDecimal("0.00").setScale(scale, roundMode);
        }

        try {
            // Example: "1.235" with scale 2 and HALF_UP gives 1.24. With UNNECESSARY, any input
            // that needs rounding throws, is caught, and returns zero.
            return new BigDecimal(decimal).setScale(scale, roundMode);
        } catch (Exception e) {
            return new BigDecimal("0.00").setScale(scale, roundMode);
        }
    }

    /**
     * 指定された文字列をDouble値に変換する。
     *
     * @param targetString 指定された文字列
     * @return 変換後のDouble。nullの場合は、０。
     */
    public static double parseDoubleOrZero(String targetString) {
        return parseDoubleOrDefault(targetString, 0);
    }

    /**
     * 指定された文字列をDouble値に変換する。
     *
     * @param targetString 指定された文字列
     * @param value        変換失敗の場合の戻り値
     * @return 変換後のDouble。変換できない場合は、value。
     */
    public static double parseDoubleOrDefault(String targetString, double value) {
        if (StringUtil.isBlank(targetString)) {
            return value;
        }

        try {
            // Double.parseDouble trims surrounding whitespace and accepts forms like "NaN",
            // "Infinity" and "1.5d".
            return Double.parseDouble(targetString);
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * 指定された文字列をfloat値に変換する。
     *
     * @param targetString 指定された文字列
     * @return 変換後のfloat。nullの場合は、０。
     */
    public static float parseFloatOrZero(String targetString) {
        return parseFloatOrDefault(targetString, 0);
    }

    /**
     * 指定された文字列をfloat値に変換する。
     *
     * @param targetString 指定された文字列
     * @param value        変換失敗の場合の戻り値
     * @return 変換後のfloat。変換できない場合は、value。
     */
    public static float parseFloatOrDefault(String targetString, float value) {
        if (StringUtil.isBlank(targetString)) {
            return value;
        }

        try {
            return Float.parseFloat(targetString);
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * 指定された文字列を整数に変換する。
     *
     * @param targetString 指定された文字列
     * @return 変換後の整数。nullの場合は、0。
     */
    public static int parseIntOrZero(String targetString) {
        return parseIntOrDefault(targetString, 0);
    }

    /**
     * 指定された文字列を整数に変換する。
     *
     * @param targetString 指定された文字列
     * @param value        default value
     * @return 変換後の整数
     */
    public static int parseIntOrDefault(String targetString, int value) {
        if (StringUtil.isBlank(targetString)) {
            return value;
        }

        try {
            // Integer.parseInt does not trim, so " 12" returns the default. "1.5" and values
            // outside the int range also return the default.
            return Integer.parseInt(targetString);
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * 指定された文字列を整数に変換する。
     *
     * @param targetString 指定された文字列
     * @param value        default value
     * @return 変換後の整数
     */
    public static long parseLongOrDefault(String targetString, long value) {
        if (StringUtil.isBlank(targetString)) {
            return value;
        }

        try {
            return Long.parseLong(targetString);
        } catch (Exception e) {
            return value;
        }
    }

    public static int toInt(String targetString) {
        return parseIntOrZero(targetString);
    }

    public static int toIntOrDefault(String targetString, int value) {
        return parseIntOrDefault(targetString, value);
    }

    public static float toFloat(String targetString) {
        return parseFloatOrZero(targetString);
    }

    public static float toFloatOrDefault(String targetString, float value) {
        return parseFloatOrDefault(targetString, value);
    }

    public static int parseInt(String targetString, int value) {
        return parseIntOrDefault(targetString, value);
    }

    public static long parseLong(String targetString, long value) {
        return parseLongOrDefault(targetString, value);
    }

    /**
     * A fraction as a percent without trailing zeros: 0.006 gives "0.6", 0.01 gives "1".
     */
    public static String toPercentString(double fraction) {
        return BigDecimal.valueOf(fraction).movePointRight(2).stripTrailingZeros().toPlainString();
    }
}
