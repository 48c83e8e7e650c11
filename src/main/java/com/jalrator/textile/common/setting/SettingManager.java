/*
 * Reads and writes app settings through static methods over one private SharedPreferences file,
 * app_setting, opened by init. Every getter and setter goes through prefs(), which throws
 * IllegalStateException until init has run. Getters fall back to false, 0, 0L or null unless a
 * default is passed.
 */
package com.jalrator.textile.common.setting;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in one SharedPreferences file. {@link #init(Context)} must run first
 * (BaseApplication.onCreate).
 */
public class SettingManager {

    private static final String PREFS_NAME = "app_setting";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        // The application context is used so the static field does not keep an activity alive;
        // calling init again just reopens the same file.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            // A call before init fails here at once instead of with a NullPointerException deeper
            // down.
            throw new IllegalStateException("SettingManager.init(Context) has not been called");
        }
        return preferences;
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static int getIntWithDefault(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static long getLongWithDefault(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    /** The stored string, or null when the key has none. */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static String getStringWithDefault(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and saves to disk in the background, so a
        // read right after sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
