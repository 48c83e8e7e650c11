/*
 * Carries out the actions screens offer the user, each as a static call that either acts at once
 * or hands work to a background thread. Image downloads and saves run on a new thread, and their
 * callbacks or toasts come back through one shared main-thread handler. Picking an image and
 * scanning a code work only from a BaseActivity: it starts the screen with a fresh request code
 * from Generator.nextId() and a result listener. That listener then opens the result through
 * Router.open, or through openUrl, which falls back to an external app.
 */
package com.jalrator.textile.common.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jalrator.android.framework.util.CloseableUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;

/**
 * Actions screens offer the user: copy, dial, open a link, save or download images, scan a QR
 * code, search goods by an image.
 */
public class ActivityFunction {

    /** Route of the goods search by image; its extra is the (encoded) image URI. */
    private static final String IMAGE_SEARCH = "SearchGoodsByImageActivity?param_image_uri=";

    /**
     * Reports the outcome of downloadImage on the main thread: onDownloaded with the cached file,
     * or onDownloadFailed when the download returned null.
     */
    public interface ImgDownloadCallBack {
        void onDownloaded(File file);

        void onDownloadFailed();
    }

    /**
     * Bound to the main looper so the background threads below can run callbacks and toasts on the
     * UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void copyToClipboard(Context context, String text) {
        copyText(context, text, true);
    }

    /**
     * A null context or text does nothing; showToast false lets callers copy without telling the
     * user.
     */
    public static void copyText(Context context, String text, boolean showToast) {
        if (context == null || text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        if (showToast) {
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }

    public static void dialPhone(Context context, String phone) {
        Utils.callPhone(context, phone);
    }

    /** Opens {@code url} through the router, or in another app when no screen of ours takes it. */
    public static void openUrl(Context context, String url) {
        // Router.open is tried only after the null and empty checks; when it returns true the link
        // is handled and no external intent is sent.
        if (context == null || url == null || url.length() == 0 || Router.open(context, url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "无法打开链接", Toast.LENGTH_SHORT).show();
        }
    }

    /** Downloads {@code url} into the cache; the callback runs on the main thread. */
    public static void downloadImage(final Context context, final String url, final ImgDownloadCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The blocking download runs here, off the main thread; file is null on any
                // failure.
                final File file = downloadToCache(context, url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The null-callback check comes after the download, so the image is still
                        // cached when no one listens.
                        if (callBack == null) {
                            return;
                        }
                        if (file != null) {
                            callBack.onDownloaded(file);
                        } else {
                            callBack.onDownloadFailed();
                        }
                    }
                });
            }
        }).start();
    }

    /** Downloads {@code url} into the cache (blocking); null on failure. */
    public static File downloadToCache(Context context, String url) {
        InputStream in = DownloadImageUtil.openUrlStream(context, url);
        // A stream that cannot be opened ends the download with null before any file is created.
        if (in == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            // Nothing else will close the stream on this path, so it is closed before returning.
            CloseableUtil.closeQuietly(in);
            return null;
        }
        File file = new File(dir, DownloadImageUtil.generateImageFileName());
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // The loop stops once read returns -1 at the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // If out.close throws, in.close is skipped; the catch below then closes the input
                // quietly.
                out.close();
                in.close();
            }
            return file;
        } catch (Exception e) {
            CloseableUtil.closeQuietly(in);
            // The partly written file is deleted, so a failed download leaves no truncated image
            // in the cache.
            file.delete();
            return null;
        }
    }

    public static void saveImage(Context context, String url) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        saveImages(context, 0, urls);
    }

    /** Saves the images of {@code urls} from {@code startIndex} on to the gallery. */
    public static void saveImages(final Context context, final int startIndex, final ArrayList<String> urls) {
        // A null list, or a startIndex at or past its size, returns without starting a thread; a
        // negative startIndex is clamped to 0 below, so -2 with three URLs saves all three.
        if (context == null || urls == null || startIndex >= urls.size()) {
            return;
        }
        // The thread keeps the application context rather than the calling screen.
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = Math.max(0, startIndex); i < urls.size(); i++) {
                    DownloadImageUtil.downloadImage(app, urls.get(i));
                }
                // The toast is posted once, after every download, whatever each download's result
                // was.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(app, "图片已保存到相册", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    public static void downloadImages(Context context, int startIndex, ArrayList<String> urls) {
        saveImages(context, startIndex, urls);
    }

    /** Scans a QR code and opens what it holds through the router. */
    public static void scanQrCode(final Context context) {
        // The listener-based startActivityForResult exists only on BaseActivity; any other context
        // does nothing.
        if (!(context instanceof BaseActivity)) {
            return;
        }
        ((BaseActivity) context).startActivityForResult(CaptureActivity.newIntent(context), Generator.nextId(),
                new BaseActivity.OnActivityResultListener() {
                    @Override
                    public void onActivityResult(BaseActivity self, int requestCode, int resultCode, Intent data) {
                        // A cancelled scan or one with no data is ignored; a result goes through
                        // openUrl, so the router is tried before an external app.
                        if (resultCode == Activity.RESULT_OK && data != null) {
                            openUrl(self, CaptureActivity.getResult(data));
                        }
                    }
                });
    }

    /** Searches goods like the image at {@code imageUrl}. */
    public static void searchByImage(Context context, String imageUrl) {
        // Without an image URL no route is opened.
        if (imageUrl == null || imageUrl.length() == 0) {
            return;
        }
        // Encoded twice: the router decodes the query once, the search screen once more.
        Router.open(context, IMAGE_SEARCH + Uri.encode(Uri.encode(imageUrl)));
    }

    public static void searchGoodsByImage(Context context, String imageUrl) {
        searchByImage(context, imageUrl);
    }

    /** Lets the user pick an image, then searches goods like it. */
    public static void startImageSearch(Context context) {
        startImageSearchWithParams(context, null);
    }

    /**
     * Like {@link #startImageSearch}, with extra query pairs for the search (values already
     * URL-encoded).
     */
    public static void startImageSearchWithParams(Context context, final Map<String, String> params) {
        if (!(context instanceof BaseActivity)) {
            return;
        }
        // the crop of the picked picture is saved under the documents' images/temp folder
        FileTools.initDirectories("TextileMall");
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        try {
            ((BaseActivity) context).startActivityForResult(Intent.createChooser(pick, "选择图片"), Generator.nextId(),
                    new BaseActivity.OnActivityResultListener() {
                        @Override
                        public void onActivityResult(BaseActivity self, int requestCode, int resultCode, Intent data) {
                            // Only a successful pick that carries an image URI leads to a search.
                            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                                return;
                            }
                            StringBuilder link = new StringBuilder(IMAGE_SEARCH)
                                    .append(Uri.encode(Uri.encode(data.getData().toString())));
                            if (params != null) {
                                for (Map.Entry<String, String> e : params.entrySet()) {
                                    // The values are appended unencoded, so a map {a=b} adds
                                    // "&a=b" after the image parameter.
                                    link.append('&').append(e.getKey()).append('=').append(e.getValue());
                                }
                            }
                            Router.open(self, link.toString());
                        }
                    });
        } catch (ActivityNotFoundException e) {
            // Shown when no app can handle the image chooser intent.
            Toast.makeText(context, "没有可选择图片的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
