/*
 * Runs as a screen of its own: onCreate shows a camera-or-gallery choice. The camera writes into a
 * new cache file through a FileProvider URI, and a gallery pick is copied into one. When
 * UCropManager has an aspect ratio, the file goes to its crop screen, which writes to another new
 * file. finishWith then scales the final file down to the limits passed by launchTakePhoto and
 * returns its file URI as a string under EXTRA_RESULT, or returns RESULT_CANCELED. The photo path
 * and whether the choice dialog was open are kept in the saved state across recreation.
 */
package com.jalrator.textile.common.takephoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.takephoto.bean.Point;
import com.jalrator.textile.common.takephoto.manager.UCropManager;
import com.jalrator.textile.common.tools.Generator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the gallery, crops it when
 * {@link UCropManager#setAspectRatio} set a ratio, shrinks it to the {@link Point} limits and
 * returns it as a file URI ({@link #getResultPath}).
 */
public class TakePhotoActivity extends BaseActivity {

    public static final String EXTRA_RESULT = "take_photo_result";
    private static final String EXTRA_MAX_WIDTH = "take_photo_max_width";
    private static final String EXTRA_MAX_HEIGHT = "take_photo_max_height";
    private static final String STATE_FILE = "take_photo_file";
    private static final String STATE_CHOOSING = "take_photo_choosing";
    /**
     * Request codes for this screen's own camera and gallery calls; the crop uses
     * UCropManager.REQUEST_CROP.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    /**
     * Size limits in pixels: 0 means no limit on that side, and both at 0 means no scaling.
     */
    private int maxWidth;
    private int maxHeight;
    /**
     * The file the current step writes to, and in the end the photo returned; it switches to the
     * crop output once the crop screen starts.
     */
    private File photoFile;
    /**
     * True while the choice dialog is up, so a recreated activity shows the dialog again instead
     * of waiting for a result.
     */
    private boolean choosing;

    public static void launchTakePhoto(Point point, BaseActivity activity, OnActivityResultListener listener) {
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        // Without a Point no limits are sent, and the photo keeps its size.
        if (point != null) {
            intent.putExtra(EXTRA_MAX_WIDTH, point.x);
            intent.putExtra(EXTRA_MAX_HEIGHT, point.y);
        }
        // Each launch takes a request code from Generator.nextId and hands the listener to
        // BaseActivity's startActivityForResult.
        activity.startActivityForResult(intent, Generator.nextId(), listener);
    }

    public static void start(Point point, BaseActivity activity, OnActivityResultListener listener) {
        launchTakePhoto(point, activity, listener);
    }

    /** The file URI of the photo, or null when none was taken. */
    public static String getResultPath(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_RESULT);
    }

    public static String parseResultUri(Intent data) {
        return getResultPath(data);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        maxWidth = intent.getIntExtra(EXTRA_MAX_WIDTH, 0);
        maxHeight = intent.getIntExtra(EXTRA_MAX_HEIGHT, 0);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getString(STATE_FILE) != null) {
            // Restoring the path lets a camera result that arrives after recreation still find the
            // file the camera wrote.
            photoFile = new File(savedInstanceState.getString(STATE_FILE));
        }
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_CHOOSING, choosing);
        if (photoFile != null) {
            outState.putString(STATE_FILE, photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A first start, or a recreation while the dialog was up, shows the choice; a recreation
        // while the camera, gallery or crop screen was open waits for onActivityResult.
        if (savedInstanceState == null || savedInstanceState.getBoolean(STATE_CHOOSING)) {
            showChoice();
        }
    }

    private void showChoice() {
        choosing = true;
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cleared before the next screen starts, so a state save during that
                        // screen does not bring the dialog back.
                        choosing = false;
                        if (which == 0) {
                            // Item 0 is the camera and item 1 the gallery.
                            openCamera();
                        } else {
                            openGallery();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Backing out of the dialog ends the screen as cancelled.
                        finishWith(null);
                    }
                })
                .show();
    }

    private File newPhotoFile() {
        File dir = new File(getCacheDir(), "takephoto");
        dir.mkdirs();
        // The millisecond time gives each file a new name, so the crop output does not overwrite
        // its source.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private void openCamera() {
        photoFile = newPhotoFile();
        // The authority must match a FileProvider declared for this package whose paths cover the
        // takephoto cache dir, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".takephoto.fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grants let the camera app write to, and read, the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finishWith(null);
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相册", Toast.LENGTH_SHORT).show();
            finishWith(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result from camera, gallery or crop cancels the whole screen.
        if (resultCode != Activity.RESULT_OK) {
            finishWith(null);
            return;
        }
        if (requestCode == REQUEST_GALLERY) {
            // Gallery content is copied into a file of its own, so crop and shrink work on a plain
            // file.
            photoFile = newPhotoFile();
            if (data == null || data.getData() == null || !copy(data.getData(), photoFile)) {
                finishWith(null);
                return;
            }
        }
        // A crop result skips this block and finishes with photoFile, which already points at the
        // crop output.
        if ((requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY) && UCropManager.hasAspectRatio()) {
            File cropped = newPhotoFile();
            Uri source = FileProvider.getUriForFile(this, getPackageName() + ".takephoto.fileprovider", photoFile);
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".takephoto.fileprovider", cropped);
            try {
                startActivityForResult(UCropManager.buildCropIntent(source, output), UCropManager.REQUEST_CROP);
                // photoFile is switched only after the crop screen has started, so on
                // ActivityNotFoundException it still names the uncropped photo.
                photoFile = cropped;
                return;
            } catch (ActivityNotFoundException e) {
                // no crop screen: the photo is used as taken
            }
        }
        finishWith(photoFile);
    }

    private boolean copy(Uri uri, File file) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB blocks until read reports no more bytes.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // out is closed before in; any exception from opening, reading, writing or closing
                // makes copy return false.
                if (out != null) {
                    out.close();
                }
                in.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Scales the photo down into maxWidth x maxHeight (when set). */
    private void shrink(File file) {
        // With both limits at 0, the file is returned as taken.
        if (maxWidth <= 0 && maxHeight <= 0) {
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        // Bounds of 0 mean the file did not decode as an image, so it is left alone.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return;
        }
        float scale = 1f;
        if (maxWidth > 0) {
            // scale is the smallest of 1 and each ratio of limit to side: 4000x3000 with limits
            // 1000x1000 gives min(0.25, 0.333) = 0.25.
            scale = Math.min(scale, (float) maxWidth / bounds.outWidth);
        }
        if (maxHeight > 0) {
            scale = Math.min(scale, (float) maxHeight / bounds.outHeight);
        }
        // A photo already inside both limits is not re-encoded.
        if (scale >= 1f) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample while the next doubling still keeps the decoded image at least the
        // target size. With scale 0.25 it stops at 4, so 4000x3000 decodes as 1000x750 and uses a
        // sixteenth of the memory.
        while (options.inSampleSize * 2 * scale <= 1f) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return;
        }
        // The exact size comes from the original bounds: 4000 x 0.25 and 3000 x 0.25 give
        // 1000x750; Math.max keeps each side at least 1.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bounds.outWidth * scale)),
                Math.max(1, (int) (bounds.outHeight * scale)), true);
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                // The scaled image overwrites the same file as JPEG at quality 90, so the result
                // path stays the same.
                scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            // the unscaled photo stays
        }
    }

    private void finishWith(File file) {
        // Only a non-empty regular file counts, so a camera that returned OK without writing gives
        // RESULT_CANCELED.
        if (file != null && file.isFile() && file.length() > 0) {
            // Shrinking happens here, after any crop, so the limits apply to the image that is
            // returned.
            shrink(file);
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_RESULT, Uri.fromFile(file).toString()));
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }
}
