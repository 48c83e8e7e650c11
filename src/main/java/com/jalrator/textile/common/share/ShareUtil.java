/*
 * Sends web pages, images and text out of the app. Web page and single-image shares go through the
 * WeChat OpenSDK: shareWebToWechat fetches the thumbnail on a new thread and builds the message on
 * the main thread. send then checks that WeChat is installed, sends the request and tells the
 * listener through onComplete or fail. Several images go by explicit intent to WeChat's share
 * screens, and text goes through the system chooser; both use start, which shows a toast when no
 * screen answers. The app id comes from the store info when it has one.
 */
package com.jalrator.textile.common.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.DownloadImageUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sharing to WeChat (OpenSDK) and through the system share sheet. A scene of 2 means WeChat
 * moments, any other value the WeChat chat. The listener hears onComplete once WeChat has taken
 * the request, onError when it could not be handed over.
 */
public class ShareUtil {

    /** WeChat app id of the default build; a store build uses the one of its store info. */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /** Host of the mall's web pages (share links, H5 pages). */
    public static final String H5_HOST = "http://m.market.example";

    /**
     * Side in pixels of every thumbnail: both sides in loadThumb, only the width in shareBitmap.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Message building, sending and listener calls for web shares are posted back to the main
     * thread through this handler.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String getH5Host() {
        return H5_HOST;
    }

    public static String getShareBaseUrl() {
        return H5_HOST;
    }

    public static String getBaseUrl() {
        return H5_HOST;
    }

    private static String appId() {
        AppStoreInfo info = AppStoreManager.getInstance().getStoreInfo();
        // A null store info, or a null or empty wxAppId, falls back to WX_APP_ID; init and send
        // both use this, so they agree on the id.
        return info != null && info.getWxAppId() != null && info.getWxAppId().length() > 0 ? info.getWxAppId() : WX_APP_ID;
    }

    private static IWXAPI api(Context context) {
        // A new IWXAPI is built on every call, from the application context so that no activity is
        // held.
        return WXAPIFactory.createWXAPI(context.getApplicationContext(), appId(), true);
    }

    /** Registers the app with WeChat, once at start. */
    public static void init(Context context) {
        api(context).registerApp(appId());
    }

    private static PlatformEnum platform(int scene) {
        // Scene 2 maps to moments and every other value to chat; wxScene uses the same test, so
        // the reported platform matches the target.
        return scene == 2 ? PlatformEnum.WECHAT_MOMENTS : PlatformEnum.WECHAT;
    }

    private static int wxScene(int scene) {
        return scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    }

    public static void share(Context context, String title, String content, String url, String imageUrl, ShareListener listener) {
        // Always targets the WeChat chat (scene 1).
        shareWebToWechat(context, title, content, url, imageUrl, 1, listener);
    }

    public static void showOneKeyShare(Context context, String url, String title, String text, String imageUrl, ShareListener listener) {
        // Takes url before title and text, unlike share, and passes them on in shareWebToWechat's
        // order; also chat only.
        shareWebToWechat(context, title, text, url, imageUrl, 1, listener);
    }

    /** Shares the goods page of {@code goodsId}. */
    public static void shareWeb(Context context, String goodsId, String title, String desc, String imageUrl, int scene, ShareListener listener) {
        // The goods id is appended as given, so goodsId 123 ends the URL with param_goodsid=123.
        String url = getH5Host() + "/common/goodsdetails/goodsdetail?zresource=n&param_goodsid=" + goodsId;
        shareWebToWechat(context, title, desc, url, imageUrl, scene, listener);
    }

    /** Shares the home page of store {@code storeId} to a WeChat chat. */
    public static void shareStoreToWechat(Context context, String storeId, String storeName, String desc, String imageUrl, ShareListener listener) {
        String url = getH5Host() + "/common/storehome?param_storeid=" + storeId;
        shareWebToWechat(context, storeName, desc, url, imageUrl, 1, listener);
    }

    public static void shareToWechat(Context context, String storeId, String storeName, String desc, String imageUrl, ShareListener listener) {
        shareStoreToWechat(context, storeId, storeName, desc, imageUrl, listener);
    }

    /** Shares a web page; its thumbnail is fetched from {@code imageUrl} first (when given). */
    public static void shareWebToWechat(final Context context, final String title, final String desc, final String url,
                                        final String imageUrl, final int scene, final ShareListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // loadThumb opens and decodes a stream for the image URL, so it runs here, off the
                // main thread; a null result means no thumbnail.
                final Bitmap thumb = loadThumb(context, imageUrl);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        WXWebpageObject web = new WXWebpageObject();
                        web.webpageUrl = url;
                        WXMediaMessage message = new WXMediaMessage(web);
                        message.title = title;
                        message.description = desc;
                        if (thumb != null) {
                            // Without a thumbnail the page is still shared, just with no image.
                            message.thumbData = toJpeg(thumb);
                        }
                        send(context, message, "webpage", scene, listener);
                    }
                });
            }
        }).start();
    }

    /** Shares an image; {@code scene} 1 is the WeChat chat, 2 the moments. */
    public static void shareBitmap(Context context, Bitmap bitmap, int scene, ShareListener listener) {
        if (bitmap == null) {
            // A null bitmap goes to the listener's onError, or to a toast, under the platform of
            // the requested scene.
            fail(context, platform(scene), new IllegalArgumentException("no image to share"), listener);
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is 150 wide with the height in ratio: 600x400 gives 150x100. The inner
        // Math.max stops a zero width from dividing by zero, and the outer one turns the 0 height
        // of a 3000x1 image into 1.
        message.thumbData = toJpeg(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true));
        send(context, message, "img", scene, listener);
    }

    /** Shares several local images to WeChat through its share screens (the SDK takes one only). */
    public static void shareImagesToWechat(Context context, String text, ArrayList<Uri> images, int scene) {
        // Several URIs need ACTION_SEND_MULTIPLE with a list extra and one needs ACTION_SEND with
        // a single stream; an empty list sends ACTION_SEND with no stream.
        Intent intent = new Intent(images.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        // Naming WeChat's chat or moments screen skips the chooser; if no such screen exists,
        // start catches ActivityNotFoundException.
        intent.setComponent(new ComponentName("com.tencent.mm", scene == 2
                ? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setType("image/*");
        if (images.size() > 1) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
        } else if (!images.isEmpty()) {
            intent.putExtra(Intent.EXTRA_STREAM, images.get(0));
        }
        // The text rides along under the extra key Kdescription.
        intent.putExtra("Kdescription", text);
        // Gives the receiving screen read access to the content URIs in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent);
    }

    /** Offers {@code text} to the apps of the system share sheet. */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser offers every app that accepts plain text.
        start(context, Intent.createChooser(intent, "分享到"));
    }

    private static void start(Context context, Intent intent) {
        // Starting from a context that is not an Activity, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // shareText shows the same toast when the chooser cannot start, not only WeChat
            // shares.
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    private static void send(Context context, WXMediaMessage message, String type, int scene, ShareListener listener) {
        PlatformEnum platform = platform(scene);
        IWXAPI api = api(context);
        // This is checked first, so a missing WeChat reaches the listener's onError instead of
        // becoming a failed send.
        if (!api.isWXAppInstalled()) {
            fail(context, platform, new IllegalStateException("WeChat is not installed"), listener);
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type followed by the current millisecond count gives each send its own transaction
        // id.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = wxScene(scene);
        // A true result only means WeChat took the request: onComplete fires, with an empty result
        // map, before the user has finished or cancelled the share.
        if (api.sendReq(req)) {
            if (listener != null) {
                listener.onComplete(platform, new HashMap<String, Object>());
            }
        } else {
            fail(context, platform, new IllegalStateException("WeChat refused the share"), listener);
        }
    }

    private static void fail(Context context, PlatformEnum platform, Throwable t, ShareListener listener) {
        // The toast appears when there is no listener or onError returns false; returning true
        // keeps it silent.
        if (listener == null || !listener.onError(platform, t)) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    private static Bitmap loadThumb(Context context, String imageUrl) {
        // A null or empty URL means no thumbnail, and no stream is opened.
        if (imageUrl == null || imageUrl.length() == 0) {
            return null;
        }
        InputStream in = DownloadImageUtil.openUrlStream(context, imageUrl);
        if (in == null) {
            return null;
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A stream that does not decode gives null. Otherwise the image is scaled to 150x150
            // whatever its shape, so a 600x300 image is stretched.
            return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        } finally {
            try {
                // A failed close is ignored, since the bitmap is already decoded by then.
                in.close();
            } catch (Exception ignored) {
            }
        }
    }

    private static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 85 is used for every thumbnail, from both shareWebToWechat and
        // shareBitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
