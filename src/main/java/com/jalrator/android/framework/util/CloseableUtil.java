package com.jalrator.android.framework.util;

import java.io.Closeable;
import java.io.IOException;

public class CloseableUtil {

    /**
     * Closes closeable (null is ignored) and drops any IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignore) {
            // nothing left to do with it
        }
    }
}
