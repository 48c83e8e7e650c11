/*
 * Global image settings on top of Glide, kept in static fields: the application context, one
 * lazily built RequestManager, the Wi-Fi-only flag and the uri interceptor. glide builds that
 * manager with a lifecycle that starts each listener at once and never stops it, so its requests
 * last as long as the process. The cache methods use Glide's photo cache dir and do nothing, or
 * report 0, until init has set the context. getCachedFile downloads through the same manager and
 * blocks its caller.
 */
package com.jalrator.android.framework.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.Collections;
import java.util.Set;

/**
 * 图片加载的全局设置(基于 Glide): 初始化, 仅 Wi-Fi 加载网络图片, 缓存大小与清理
 */
public class ZImage {

    /**
     * 建议的解码尺寸
     */
    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * 普通缩略图
     */
    public static final Size DEFAULT_RESIZE = new Size(360, 360);
    /**
     * 商品图
     */
    public static final Size GOODS_RESIZE = new Size(480, 480);
    /**
     * 大图(轮播等)
     */
    public static final Size RESIZE_LARGE = new Size(1080, 1080);

    private static Context appContext;
    private static RequestManager requestManager;
    private static volatile boolean wifiOnly;
    private static UriInterceptor uriInterceptor;

    public static void init(Context context) {
        // Keeps the application context when there is one, so the static field does not hold an
        // activity. Glide.get builds Glide's singleton now instead of on the first load.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Glide.get(appContext);
    }

    /**
     * The Glide request manager of the application (requests live as long as the application, as
     * with Glide.with(applicationContext)).
     */
    static synchronized RequestManager glide(Context context) {
        if (requestManager == null) {
            // A call before init initialises from the given context, so that context must then be
            // non-null.
            if (appContext == null) {
                init(context);
            }
            requestManager = new RequestManager(appContext, new Lifecycle() {
                @Override
                public void addListener(LifecycleListener listener) {
                    // Each listener is started as it registers and nothing here ever stops it, as
                    // with an application-scoped manager.
                    listener.onStart();
                }
            }, new RequestManagerTreeNode() {
                @Override
                public Set<RequestManager> getDescendants() {
                    // No child managers, so tree-wide pause or resume reaches no other manager.
                    return Collections.emptySet();
                }
            });
        }
        return requestManager;
    }

    /**
     * true: 不在 Wi-Fi 下时不加载网络图片
     */
    public static void setWifiOnly(boolean wifiOnly) {
        ZImage.wifiOnly = wifiOnly;
    }

    /**
     * 现在是否可以加载网络图片
     */
    static boolean canLoadNetworkImage(Context context) {
        // With the flag off every load is allowed, without checking connectivity.
        if (!wifiOnly) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // Mobile data, no network or a disconnected network all block loading. A denied
            // permission is treated as allowed so images still load.
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (SecurityException e) {
            return true;
        }
    }

    /**
     * 加载前改写地址的拦截器, 没有设置时为 null
     */
    public static UriInterceptor getUriInterceptor() {
        return uriInterceptor;
    }

    private static File getCacheDir() {
        return appContext == null ? null : Glide.getPhotoCacheDir(appContext);
    }

    /**
     * 磁盘缓存大小(字节)
     */
    public static long getCacheSize() {
        return sizeOf(getCacheDir());
    }

    /**
     * Recurses into directories; a missing file, or a directory whose listing fails, counts as 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * 清空内存缓存和磁盘缓存
     */
    public static void clearCache() {
        if (appContext == null) {
            return;
        }
        // clearMemory runs on the calling thread, while clearDiskCache goes to a new thread
        // because Glide requires it off the main thread.
        Glide.get(appContext).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        }).start();
    }

    /**
     * 图片的磁盘缓存文件, 没有缓存时下载; 失败返回 null. 会阻塞, 不要在主线程调用.
     */
    public static File getCachedFile(String uri) {
        if (appContext == null || uri == null || uri.isEmpty()) {
            return null;
        }
        // Off the main thread, Glide's blocking get is called directly.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return downloadOnly(uri);
        }
        // Glide refuses to wait on the main thread: wait for a worker instead (the file is
        // usually in the disk cache already, as the views cache the source).
        final String source = uri;
        final File[] result = new File[1];
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                result[0] = downloadOnly(source);
            }
        });
        worker.start();
        try {
            // Waits at most 15 seconds. On timeout or interrupt the unset result is returned as
            // null while the worker keeps running.
            worker.join(15000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
        return result[0];
    }

    private static File downloadOnly(String uri) {
        try {
            // SIZE_ORIGINAL fetches the source at full size; any failure, such as a bad uri, a
            // network error or cancellation, returns null.
            return glide(appContext).load(uri).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            return null;
        }
    }
}
