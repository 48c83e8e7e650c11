/*
 * Returns the device model and Android release strings straight from android.os.Build.
 */
package com.jalrator.textile.common.tools;

import android.os.Build;

/**
 * Device model and Android version.
 */
public class DeviceUtil {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
