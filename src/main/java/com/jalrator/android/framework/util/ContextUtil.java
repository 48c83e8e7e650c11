/*
 * Walks from a context through the base contexts of ContextWrappers until it finds an Activity. It
 * returns null on null input or when the chain ends.
 */
package com.jalrator.android.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The activity behind a context (unwrapping ContextWrappers), or null.
 */
public class ContextUtil {

    public static Activity getActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            // A wrapper whose base is itself would loop forever, so the walk stops here.
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
