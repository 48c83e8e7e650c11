package com.jalrator.textile.common.printer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Label layout of the CPCL printer (all values as the SDK takes them, in dots) and the
 * auto-reconnect switch. Kept in SharedPreferences; PrinterSettingDialog edits them.
 */
public class PrinterSetting {

    private static final String PREFS = "printer_setting";

    public static String areaOffset = "0";
    public static String horizontalResolution = "200";
    public static String verticalResolution = "200";
    public static String areaHeight = "320";
    public static String speed = "3";
    public static String pageWidth = "576";
    public static String barcodeWidth = "1";
    public static String barcodeX = "20";
    public static String barcodeY = "120";
    public static String barcodeOffset = "2";
    public static String textSize = "24";
    public static String textX = "20";
    public static String textY = "220";
    public static String textWidth = "550";
    public static String lineSpacing = "24";
    public static boolean autoConnect = true;

    private static boolean loaded;

    /** Reads the saved values once per process. */
    public static synchronized void load(Context context) {
        if (loaded || context == null) {
            return;
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        areaOffset = sp.getString("areaOffset", areaOffset);
        horizontalResolution = sp.getString("horizontalResolution", horizontalResolution);
        verticalResolution = sp.getString("verticalResolution", verticalResolution);
        areaHeight = sp.getString("areaHeight", areaHeight);
        speed = sp.getString("speed", speed);
        pageWidth = sp.getString("pageWidth", pageWidth);
        barcodeWidth = sp.getString("barcodeWidth", barcodeWidth);
        barcodeX = sp.getString("barcodeX", barcodeX);
        barcodeY = sp.getString("barcodeY", barcodeY);
        barcodeOffset = sp.getString("barcodeOffset", barcodeOffset);
        textSize = sp.getString("textSize", textSize);
        textX = sp.getString("textX", textX);
        textY = sp.getString("textY", textY);
        textWidth = sp.getString("textWidth", textWidth);
        lineSpacing = sp.getString("lineSpacing", lineSpacing);
        autoConnect = sp.getBoolean("autoConnect", autoConnect);
        loaded = true;
    }

    public static synchronized void save(Context context) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("areaOffset", areaOffset)
                .putString("horizontalResolution", horizontalResolution)
                .putString("verticalResolution", verticalResolution)
                .putString("areaHeight", areaHeight)
                .putString("speed", speed)
                .putString("pageWidth", pageWidth)
                .putString("barcodeWidth", barcodeWidth)
                .putString("barcodeX", barcodeX)
                .putString("barcodeY", barcodeY)
                .putString("barcodeOffset", barcodeOffset)
                .putString("textSize", textSize)
                .putString("textX", textX)
                .putString("textY", textY)
                .putString("textWidth", textWidth)
                .putString("lineSpacing", lineSpacing)
                .putBoolean("autoConnect", autoConnect)
                .apply();
        loaded = true;
    }
}
