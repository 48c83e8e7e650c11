package com.jalrator.android.framework.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version name and comparison of dotted version names.
 */
public class VersionUtil {

    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares part by part as numbers ("4.10" &gt; "4.9"); a missing or non-numeric part counts
     * as 0. Negative when version1 is older, 0 when equal, positive when newer.
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1 == null ? new String[0] : version1.trim().split("\\.");
        String[] parts2 = version2 == null ? new String[0] : version2.trim().split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int a = i < parts1.length ? NumberUtil.parseIntOrZero(parts1[i].trim()) : 0;
            int b = i < parts2.length ? NumberUtil.parseIntOrZero(parts2[i].trim()) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }
}
