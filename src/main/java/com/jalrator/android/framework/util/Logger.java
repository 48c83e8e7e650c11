package com.jalrator.android.framework.util;

import android.util.Log;

import com.jalrator.android.framework.data.ZData;

/**
 * Debug logging, written only while the data layer is in debug mode (test environment).
 */
public class Logger {

    public static void log(String tag, String message) {
        if (ZData.debug) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void debug(String tag, String message) {
        log(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
