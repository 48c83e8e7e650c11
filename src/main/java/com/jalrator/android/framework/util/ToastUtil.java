/*
 * Shows toasts on the main thread through TaskUtil.runOnUiThread, using the application context
 * when there is one. The last toast created is kept in a static field so that cancel can hide it.
 * Resource messages are resolved to text and then take the same path as plain ones.
 */
package com.jalrator.android.framework.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts, from any thread; an empty message or a null context shows nothing.
 */
public class ToastUtil {
    /**
     * Written only on the main thread, inside the runnable; cancel reads it on whatever thread
     * calls it.
     */
    private static Toast current;

    private static void toast(final Context context, final CharSequence message, final int duration) {
        if (context == null || message == null || message.length() == 0) {
            return;
        }
        // Using the application context means the toast, which may be posted for later, does not
        // hold the caller's activity; the caller's context is the fallback when
        // getApplicationContext returns null.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call makes a new toast and replaces current, so cancel reaches only the
                // latest one.
                current = Toast.makeText(appContext, message, duration);
                current.show();
            }
        });
    }

    private static void toastRes(Context context, int resId, int duration) {
        if (context != null) {
            toast(context, context.getText(resId), duration);
        }
    }

    /**
     * Hides the toast shown last, if it is still up.
     */
    public static void cancel() {
        if (current != null) {
            current.cancel();
        }
    }

    public static void show(Context context, CharSequence message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        toastRes(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence message) {
        toast(context, message, Toast.LENGTH_LONG);
    }
}
