// Stand-in for the Sobot customer-service chat SDK (not served): string values kept in the app's shared preferences.
package com.sobot.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    private static final String NAME = "sobot_config";

    private SharedPreferencesUtil() {
    }

    public static void saveStringData(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getStringData(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
