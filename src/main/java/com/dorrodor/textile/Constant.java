/*
 * Holds key names for the Wi-Fi-only and directed-push settings.
 */
package com.dorrodor.textile;

public class Constant {
    public  static final String KEY_WIFI_ONLY = "wifiOnly";
    public  static final String DIRECTED_PUSH_STATE = "directedPushState";
}
