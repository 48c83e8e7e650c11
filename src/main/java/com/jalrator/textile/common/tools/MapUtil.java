/*
 * Opens a route to a destination in an external map app through its URI scheme, after checking
 * that the app's package is installed. If it is not installed, a toast asks the user to install
 * it. openMap forwards to the same call.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.jalrator.android.framework.util.ToastUtil;

public class MapUtil {

    public static void navigateToAmap(Context context, String destLon, String destLat, String destName) {
        if (isAmapInstalled(context)) {
            // Only the name is URI-encoded; the longitude and latitude go into the URI as given.
            Uri uri = Uri.parse("amapuri://route/plan/?dlon=" + destLon
                    + "&dlat=" + destLat + "&dname=" + Uri.encode(destName) + "&dev=0&t=0");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } else {
            ToastUtil.show(context, "请先安装高德地图");
        }
    }

    /** Route to the place at {@code lng}, {@code lat} (Amap). */
    public static void openMap(Context context, String lng, String lat, String name) {
        navigateToAmap(context, lng, lat, name);
    }

    public static boolean isAmapInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // case falls through to false.
            if (context.getPackageManager().getPackageInfo("com.autonavi.minimap", 0) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return false;
    }

}
