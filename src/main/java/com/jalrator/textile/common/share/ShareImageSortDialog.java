/*
 * Lets the user set the order of up to nine share images before they go to WeChat. bindData stores
 * the text and URLs and rebuilds the thumbnail row. Each thumbnail is fetched and downsampled on
 * its own thread and set on the main thread, and a tap moves an image one place forward. The chat
 * and moments buttons call shareImages with scene 1 or 2, which copies the text to the clipboard
 * and downloads the images in order on a background thread. It then reports each download and the
 * share through OnCallBack on the main thread and dismisses the dialog.
 */
package com.jalrator.textile.common.share;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.FileTools;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the share text and the chosen images (at most nine) in share order; a tap on an image
 * moves it one place forward. Sharing copies the text, downloads the images in that order and
 * hands them to WeChat (chat or moments).
 */
public class ShareImageSortDialog extends Dialog {

    /**
     * Entries past the ninth are dropped, so a list of twelve URLs keeps its first nine.
     */
    public static final int MAX_IMAGES = 9;

    public interface OnCallBack {
        /** The images went to WeChat: channel "1" chat, "2" moments. */
        void share(String channel);

        /** Image {@code url} was downloaded to {@code localPath}. */
        void download(String url, String localPath);
    }

    /**
     * The share order: taps reorder it on the main thread, and shareImages copies it before
     * downloading.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private String text;
    private OnCallBack callBack;
    private LinearLayout imagesLayout;
    private TextView textView;
    /**
     * Background threads post view updates, toasts and callbacks through this handler, since those
     * must run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ShareImageSortDialog create(Context context) {
        return new ShareImageSortDialog(context);
    }

    private ShareImageSortDialog(Context context) {
        super(context);
        // The title feature has to be requested before setContentView, because the window rejects
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_image_sort);
        textView = (TextView) findViewById(R.id.share_sort_text);
        imagesLayout = (LinearLayout) findViewById(R.id.share_sort_images);
        findViewById(R.id.share_sort_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scene 1 is the WeChat chat and 2 the moments, the values
                // ShareUtil.shareImagesToWechat tests for.
                shareImages(1);
            }
        });
        findViewById(R.id.share_sort_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImages(2);
            }
        });
        findViewById(R.id.share_sort_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Pins the dialog to the bottom of the screen, at full width and at the height of its
            // content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    public void bindData(String text, ArrayList<String> imageUrls) {
        this.text = text;
        images.clear();
        if (imageUrls != null) {
            for (String url : imageUrls) {
                // Adding stops at nine while the loop runs on; with imageUrls null the dialog
                // shows only the text.
                if (images.size() < MAX_IMAGES) {
                    images.add(url);
                }
            }
        }
        textView.setText(text);
        showImages();
    }

    private void showImages() {
        // The whole row is rebuilt each time, so each click listener captures the index it was
        // built at and stays correct after a move.
        imagesLayout.removeAllViews();
        int size = getContext().getResources().getDimensionPixelSize(R.dimen.share_sort_image_size);
        for (int i = 0; i < images.size(); i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // The gap after each thumbnail is a tenth of its side, e.g. 20 pixels for a 200-pixel
            // thumbnail.
            params.rightMargin = size / 10;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            loadThumb(imageView, images.get(i), size);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index > 0) {
                        // With [a, b, c], a tap on c removes it from index 2 and inserts it at 1,
                        // giving [a, c, b]; a tap on the first image does nothing.
                        images.add(index - 1, images.remove(index));
                        showImages();
                    }
                }
            });
            imagesLayout.addView(imageView);
        }
    }

    /** Loads a thumbnail of about {@code size} pixels into {@code imageView} off the main thread. */
    private void loadThumb(final ImageView imageView, final String url, final int size) {
        // The tag records which URL this view waits for; it is checked before the bitmap is set.
        imageView.setTag(url);
        final Context context = getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = ActivityFunction.downloadToCache(context, url);
                // A null file ends the thread and leaves the view blank.
                if (file == null) {
                    return;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                int sample = 1;
                // Doubles the sample while the image, halved again, still covers size on both
                // sides. A 1200x800 image with size 200 stops at 4 (1200/8 is 150) and decodes to
                // 300x200, never below the thumbnail size.
                while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
                    sample *= 2;
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                // The cached copy is deleted once decoded; shareImages downloads the image again.
                file.delete();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The bitmap is set only when decoding worked and the view's tag still
                        // names this URL.
                        if (bitmap != null && url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    private void shareImages(final int scene) {
        // With no images, a toast asks the user to choose some and the dialog stays open.
        if (images.isEmpty()) {
            Toast.makeText(getContext(), "请选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        final Context context = getContext();
        // Null or empty text skips the clipboard and its toast.
        if (text != null && text.length() > 0) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            Toast.makeText(context, "文字已复制，可粘贴到微信", Toast.LENGTH_SHORT).show();
        }
        // The thread works on this copy, so taps during the download neither change the share
        // order nor touch the list from two threads.
        final ArrayList<String> order = new ArrayList<>(images);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Uri> uris = new ArrayList<>();
                for (final String url : order) {
                    final File file = ActivityFunction.downloadToCache(context, url);
                    // Images that fail to download are skipped, so the share may hold fewer images
                    // than shown, still in the same relative order.
                    if (file == null) {
                        continue;
                    }
                    uris.add(FileTools.getFileUri(context, file));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.download(url, file.getAbsolutePath());
                            }
                        }
                    });
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If every download failed, a toast says so and the dialog stays open for
                        // another try.
                        if (uris.isEmpty()) {
                            Toast.makeText(context, "图片下载失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // This runs after every per-image download callback, because those were
                        // posted earlier to the same main-thread queue.
                        ShareUtil.shareImagesToWechat(context, text, uris, scene);
                        if (callBack != null) {
                            // The scene is passed on as text, "1" or "2".
                            callBack.share(String.valueOf(scene));
                        }
                        dismiss();
                    }
                });
            }
        }).start();
    }
}
