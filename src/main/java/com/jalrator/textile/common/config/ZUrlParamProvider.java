/*
 * Builds the default parameter map for URL-style requests: a source marker, installation id, app
 * version, the framework's key, store details and a timestamp. The installation-id helpers match
 * those in ZDefaultParamProvider and use the same INSTALLATION file in the app's files directory,
 * so both providers report the same id. Whichever provider runs first creates the file, and every
 * call reads it back.
 */
package com.jalrator.textile.common.config;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DefaultParamsProvider;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.tools.AppStoreManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class ZUrlParamProvider implements DefaultParamsProvider {
    private static String installationId = null;
    /**
     * Null context gives null. Otherwise the file is created when missing and its text returned,
     * and I/O failures are rethrown as RuntimeException.
     */
    public static String getInstallationId(Context context) {
        if (context == null) {
            return null;
        }
        installationId = null;
        if (installationId == null) {
            File installation = new File(context.getFilesDir(),
                    "INSTALLATION");
            try {
                if (!installation.exists())
                    writeInstallationId(installation, context);
                installationId = readFileText(installation);
                return installationId;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return null;

    }

    private static String generateDeviceUuid(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String tmDevice, tmSerial, androidId;
            // Null results become the text "null" before hashing, so the hash inputs are never
            // null.
            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();
            androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Android ID hash in the high 64 bits; device-id hash shifted left 32 and OR'd with
            // the SIM serial hash in the low 64 bits.
            UUID deviceUuid = new UUID(
                    androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
            return deviceUuid.toString();
        } catch (Throwable e) {
            // fallback to a random id
            return UUID.randomUUID().toString();
        }
    }

    private static String readFileText(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // The whole file is read into an array sized from its length and decoded with the default
        // charset, the one used to write it.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }
    private static void writeInstallationId(File installation, Context context)
            throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = generateDeviceUuid(context);
        out.write(id.getBytes());
        out.close();
    }

    @Override
    public ArrayMap<String, String> getDefaultParams() {
        ArrayMap<String, String> params = new ArrayMap<>();
        String versionName = VersionUtil.getVersionName(ZData.getContext());
        // Keys here are lower-case, unlike the mixed-case keys of ZDefaultParamProvider.
        params.put("isfrom", "androidapp");
        String udid = getInstallationId(ZData.getContext());
        params.put("udid", udid);
        params.put("appversion", versionName);
        // Read at each call, so the map carries the key ZData holds at that moment.
        params.put("key", ZData.getKey());
        AppStoreInfo info = AppStoreManager.getInstance().getStoreInfo();
        if (info != null) {
            params.put("storecode", info.getStoreCode());
            params.put("storeid", info.getStoreId());
            params.put("storename", info.getStoreName());
        }
        // The timestamp is in milliseconds and taken as the map is built.
        params.put("timestamp",String.valueOf(System.currentTimeMillis()));
        return params;
    }
}
