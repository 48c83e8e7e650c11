package com.jalrator.textile.common.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Downloaded app updates: where they are stored and how they are installed.
 */
public class APKUtil {

    /** Folder below the app's external Documents directory that holds downloaded APKs. */
    public static final String DOWNLOAD_PATH = "/apk/";

    /** Whether this is a debuggable (development) build. */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getDownloadPath(Context context) {
        return DOWNLOAD_PATH;
    }

    /** The file name of the APK at {@code url} (its last path part, ".apk" added when missing). */
    public static String getFileName(String url) {
        if (url == null) {
            return "update.apk";
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.length() == 0) {
            name = "update";
        }
        return name.endsWith(".apk") ? name : name + ".apk";
    }

    public static File getApkFile(Context context, String url) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        return dir == null ? null : new File(dir, DOWNLOAD_PATH + getFileName(url));
    }

    public static boolean isApkDownloaded(Context context, String url) {
        File file = getApkFile(context, url);
        return file != null && file.isFile() && file.length() > 0;
    }

    /** Starts the installer for {@code apkUri}; 0 when started, -1 when there is nothing to install. */
    public static int installApk(Uri apkUri, Context context, String fileName) {
        if (apkUri == null) {
            return -1;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return 0;
        } catch (ActivityNotFoundException e) {
            return -1;
        }
    }
}
