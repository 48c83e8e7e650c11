/*
 * Reads the hardware address of the interface named wlan0 and formats it as colon-separated hex
 * pairs. It falls back to UNKNOWN_MAC when that interface is absent, has no address, or the
 * interface list throws.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's Wi-Fi MAC address.
 */
public class MacUtil {

    /** The default Android answers when the address is hidden from apps. */
    public static final String UNKNOWN_MAC = "02:00:00:00:00:00";

    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // The name is matched case-insensitively, and only this interface is used.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    // An empty or null address stops the search and leads to the fallback.
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02X prints a byte as its unsigned value, so bytes 0x0A and -1 give "0A:FF".
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // no interface list
        }
        return UNKNOWN_MAC;
    }
}
