/*
 * Formats and parses times with SimpleDateFormat in the default locale and time zone, and finds
 * the first and last millisecond of the day, month or year around a time. start clears the fields
 * below the chosen unit. end adds one unit to that start and steps back a millisecond. The public
 * getters format either bound with the caller's pattern.
 */
package com.jalrator.android.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting and parsing of dates, and the bounds of the day, month and year around a time (in
 * the device's time zone).
 */
public class DateTimeUtils {
    /**
     * Several constants hold the same pattern text, so they are interchangeable.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DAY_FORMAT = "yyyy-MM-dd";
    public static final String MONTH_FORMAT = "yyyy-MM";
    public static final String YEAR_MONTH_FORMAT = "yyyy-MM";
    public static final String PATTERN_MONTH = "yyyy年MM月";
    public static final String PATTERN_YEAR = "yyyy年";
    public static final String FORMAT_DATE = "MM-dd";

    public static String format(long millis, String pattern) {
        // A new formatter is created per call, so no formatter is shared across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatMillis(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatNow(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    public static String formatCurrentTime(String pattern) {
        return formatNow(pattern);
    }

    /**
     * The date in text, or null when it does not match the pattern.
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // The formatter is lenient by default, and parse(String) may stop before the end of
            // the text. Trailing characters are therefore ignored rather than rejected.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getDayStart(long millis, String pattern) {
        // With a day-level pattern such as DAY_FORMAT, the start and end of a day format to the
        // same text; the bounds differ only in their time fields.
        return format(start(millis, Calendar.DAY_OF_MONTH), pattern);
    }

    public static String getDayEnd(long millis, String pattern) {
        return format(end(millis, Calendar.DAY_OF_MONTH), pattern);
    }

    public static String getMonthStart(long millis, String pattern) {
        return format(start(millis, Calendar.MONTH), pattern);
    }

    public static String getMonthEnd(long millis, String pattern) {
        return format(end(millis, Calendar.MONTH), pattern);
    }

    public static String getYearStart(long millis, String pattern) {
        return format(start(millis, Calendar.YEAR), pattern);
    }

    public static String getYearEnd(long millis, String pattern) {
        return format(end(millis, Calendar.YEAR), pattern);
    }

    /**
     * The first millisecond of the day, month or year (field) holding millis.
     */
    private static long start(long millis, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // For YEAR the month is reset before the day, and for YEAR or MONTH the day goes to 1, so
        // only units below the requested one are cleared.
        if (field == Calendar.YEAR) {
            c.set(Calendar.MONTH, Calendar.JANUARY);
        }
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * The last millisecond of the day, month or year (field) holding millis.
     */
    private static long end(long millis, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start(millis, field));
        // Adding one unit lets Calendar handle month lengths and year rollover. Subtracting 1 ms
        // then gives the last moment of the period, 23:59:59.999 on its final day.
        c.add(field, 1);
        return c.getTimeInMillis() - 1;
    }
}
