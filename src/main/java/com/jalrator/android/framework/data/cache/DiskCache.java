package com.jalrator.android.framework.data.cache;

import android.content.Context;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.MD5;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Response cache on disk: one file per key under the app's cache dir ("zdata"), holding the store
 * time and expiry on the first line and the response text after it.
 */
public class DiskCache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static DiskCache instance;

    private final File dir;

    private DiskCache(File dir) {
        this.dir = dir;
    }

    public static synchronized DiskCache getInstance() {
        if (instance == null) {
            Context context = ZData.getContext();
            File base = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
            instance = new DiskCache(new File(base, "zdata"));
        }
        return instance;
    }

    /**
     * @param expire validity in milliseconds, 0 for no limit
     * @param option kept with the call for the cache options of the request; none changes storage
     */
    public synchronized void put(String key, String data, long expire, int option) {
        if (key == null || data == null) {
            return;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String text = System.currentTimeMillis() + " " + expire + "\n" + data;
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileOf(key));
            out.write(text.getBytes(UTF8));
        } catch (IOException e) {
            fileOf(key).delete();
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * The cached entry, or null when there is none, it cannot be read or it has expired.
     */
    public synchronized Cache get(String key) {
        File file = key == null ? null : fileOf(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            String text = new String(bytes, 0, read, UTF8);
            int lineEnd = text.indexOf('\n');
            String[] head = text.substring(0, lineEnd).split(" ");
            Cache cache = new Cache(text.substring(lineEnd + 1), Long.parseLong(head[0]), Long.parseLong(head[1]));
            return cache.isExpired() ? null : cache;
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private File fileOf(String key) {
        return new File(dir, MD5.encode(key));
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignore) {
            }
        }
    }
}
