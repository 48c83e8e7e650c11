package com.jalrator.android.framework.util;

/**
 * Utility class dedicated to {@link String} operations.
 */
public class StringUtil {

    /**
     * 文字列として取得します。nullの場合は空文字を返します。
     *
     * @param target 対象
     * @return 文字列
     */
    public static String emptyIfBlank(String target) {
        // Whitespace-only input also becomes "", not just null.
        return isBlank(target) ? "" : target;
    }

    /**
     * @param value        指定された文字列
     * @param defaultValue nullの場合の値
     * @return 指定された文字列の値は空かnullの場合、defaultValueを返す。それ以外の場合は、指定された文字列を返す。
     */
    public static String defaultIfBlank(String value, String defaultValue) {
        if (StringUtil.isBlank(value)) {
            // defaultValue is returned as is, so the result can be null.
            return defaultValue;
        }

        return value;
    }

    /**
     * <p>
     * Checks if a {@link String} is whitespace, empty ("") or null.
     * </p>
     * <p/>
     * <pre>
     * StringUtils.isBlank(null)      = true
     * StringUtils.isBlank("")        = true
     * StringUtils.isBlank(" ")       = true
     * StringUtils.isBlank("bob")     = false
     * StringUtils.isBlank("  bob  ") = false
     * </pre>
     *
     * @param value the {@link String} to check, may be null
     * @return {@code true} if the {@link String} is null, empty or whitespace
     */
    public static boolean isBlank(String value) {
        int strLen;
        // Character.isWhitespace does not count the non-breaking space U+00A0, so a string of
        // those is not blank.
        if (value == null || (strLen = value.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>
     * Checks if a {@link String} is empty ("") or null.
     * </p>
     * <p/>
     * <pre>
     * StringUtils.isEmpty(null)      = true
     * StringUtils.isEmpty("")        = true
     * StringUtils.isEmpty(" ")       = false
     * StringUtils.isEmpty("bob")     = false
     * StringUtils.isEmpty("  bob  ") = false
     * </pre>
     *
     * @param value the {@link String} to check, may be null
     * @return {@code true} if the {@link String} is empty or null
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * 指定された文字列がnullかどうかチェック。<br>
     * ヌルでも空スペースでもない文字列。
     *
     * @param value 指定された文字列。
     * @return 文字列がnullではない場合は{@code true}を返す。
     */
    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }

    /**
     * <p>
     * 文字列配列だけを要素にかってるかをチェックします。
     * </p>
     *
     * @param arrValue チェック対象の文字列配列
     * @return 要素数を持つ
     */
    public static boolean hasElements(String[] arrValue) {
        return arrValue != null && arrValue.length > 0;
    }

    /**
     * 指定された文字列が空でないかチェック。
     *
     * @param value 指定された文字列。
     * @return 文字列がnullでも空文字でもない場合は{@code true}を返す。
     */
    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * 指定された文字列の長さを返す。
     *
     * @param value 指定された文字列。
     * @return 文字列の長さ。nullの場合は0
     */
    public static int length(String value) {
        return value == null ? 0 : value.length();
    }

    /**
     * 指定された文字列に含まれるテキストが存在するかを返す。
     *
     * @param value 検索対象
     * @param text  検索文字
     * @return 判定結果
     */
    public static boolean containsText(String value, String text) {
        // A null text with a non-null value throws from String.contains.
        return value != null && value.contains(text);
    }

    /**
     * 電話番号の真ん中の4桁を＊にする。
     *
     * @param value 指定された文字列。
     * @return マスクした文字列。長さが7以下の場合は空文字
     */
    public static String maskPhone(String value) {
        // Every run of 11 digits keeps its first 3 and last 4 digits, for example "13812345678"
        // becomes "138*****5678". A value with no such run is returned unchanged.
        return isNotEmpty(value) && value.length() > 7 ? value.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1*****$2") : "";
    }

    /**
     * Stringをdoubleに変換する
     *
     * @param value 文字列
     * @return 変換したdouble値
     */
    public static double toDouble(String value) {
        if (isBlank(value)) {
            return 0;
        }

        double dbValue = 0;

        try {
            dbValue = Double.parseDouble(value);
        } catch (Exception e) {
        }

        return dbValue;
    }

    /**
     * Stringを long値に変換する
     *
     * @param value 文字列
     * @return 変換したlong値
     */
    public static long toLong(String value) {
        if (isBlank(value)) {
            return 0;
        }

        long longValue = 0;

        try {
            longValue = Long.parseLong(value);
        } catch (Exception e) {
        }

        return longValue;
    }

    /**
     * Stringを intに変換する
     *
     * @param value 文字列
     * @return 変換したint値
     */
    public static int toInt(String value) {
        if (isBlank(value)) {
            return 0;
        }

        int intValue = 0;

        try {
            // A failed parse gives 0, the same as input "0".
            intValue = Integer.parseInt(value);
        } catch (Exception e) {
        }

        return intValue;
    }

    /**
     * 文字列の真ん中が＊にする
     *
     * @param value 文字列
     * @return changeed string
     */
    public static String maskMiddle(String value) {
        if (isBlank(value)) {
            return "";
        }
        if (value.length() < 4) {
            return value;
        }
        try {
            // The number of stars is fixed, so the length of the value is hidden: "abcdef" becomes
            // "ab**************ef".
            value = value.substring(0, 2) + "**************" + value.substring(value.length() - 2);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 文字列の最後の４桁以外だけ＊にする
     *
     * @param value 文字列
     * @return changeed string
     */
    public static String maskExceptLast4(String value) {
        if (isBlank(value)) {
            return "";
        }
        if (value.length() < 4) {
            return value;
        }
        try {
            // A fixed 17 stars are used whatever the length, so a 4-character value is returned as
            // 17 stars followed by the whole value.
            value = "*****************" + value.substring(value.length() - 4);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 2つの文字列が同じかを判定する。nullも同じと見る
     *
     * @param value1 like 1st value
     * @param value2 like 2st value
     * @return filtered string
     */
    public static boolean equalsNullSafe(String value1, String value2) {
        if (value1 == null) {
            return value2 == null;
        }

        // The comparison is case-sensitive, and "" is not equal to null.
        return value1.equals(value2);
    }

    /**
     * 人民元の記号を半角に変換
     *
     * @param value The target string
     * @return filtered string
     */
    public static String normalizeYenSign(String value) {
        if (isBlank(value)) {
            return "";
        }

        if (value.contains("\uffe5")) {
            return value.replace("\uffe5", "\u00a5");
        } else if (value.contains("\u00a5")) {
            return value.replace("\u00a5", "\u00a5");
        }

        return value;
    }

    /**
     * 人民元の記号をなくす
     *
     * @param value The target string
     * @return filtered string
     */
    public static String removeYenSign(String value) {
        if (isBlank(value)) {
            return "";
        }

        // When both forms are present, both the full-width and the half-width sign are removed.
        if (value.contains("\uffe5")) {
            value = value.replace("\uffe5", "");
        }
        if (value.contains("\u00a5")) {
            return value.replace("\u00a5", "");
        }

        return value;
    }

    /**
     * 指定した文字列の両側の空白を削除し、空白を削除した文字列を返します。<br>
     * なお、指定文字列がNULLの場合は、NULLを返します。
     *
     * @param value the value to handle
     * @return value the handled value
     */
    public static String trimOrNull(String value) {
        // trim removes every character up to U+0020, which is not the same set isBlank treats as
        // whitespace.
        return value == null ? null : value.trim();
    }

    /**
     * 指定した文字列の両側の空白を削除し、空白を削除した文字列を返します。<br>
     * なお、指定文字列がNULLの場合は、空白文字列を返します。
     *
     * @param value the value to handle
     * @return value the handled value
     */
    public static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    public static boolean isEqual(String value1, String value2) {
        return equalsNullSafe(value1, value2);
    }

    public static String trim(String value) {
        return trimOrEmpty(value);
    }

    public static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    public static boolean hasText(String value) {
        return isNotBlank(value);
    }

    public static boolean contains(String value, String text) {
        return containsText(value, text);
    }

    public static String formatPhone(String value) {
        return maskPhone(value);
    }

    /**
     * A price as "¥" plus the amount without any yuan sign it already carries; blank gives "".
     */
    public static String formatPrice(String value) {
        return isBlank(value) ? "" : "\u00a5" + removeYenSign(value).trim();
    }

    /**
     * The number in an amount text: yuan signs and thousands separators removed, blank gives "0".
     */
    public static String toNumberString(String value) {
        String number = removeYenSign(value).replace(",", "").trim();
        return number.isEmpty() ? "0" : number;
    }
}
