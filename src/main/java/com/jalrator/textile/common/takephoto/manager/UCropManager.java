package com.jalrator.textile.common.takephoto.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Image cropping through the system crop screen, with the aspect ratio set by
 * {@link #setAspectRatio} (0 : 0 = free). The result comes back with {@link #REQUEST_CROP}.
 */
public class UCropManager {

    /** Request code of a crop (the value uCrop uses). */
    public static final int REQUEST_CROP = 69;

    private static float aspectX;
    private static float aspectY;

    public static void setAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
    }

    public static boolean hasAspectRatio() {
        return aspectX > 0 && aspectY > 0;
    }

    /** The crop intent for {@code source}, writing the result to {@code output}. */
    public static Intent buildCropIntent(Uri source, Uri output) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        if (hasAspectRatio()) {
            intent.putExtra("aspectX", (int) (aspectX * 100));
            intent.putExtra("aspectY", (int) (aspectY * 100));
        }
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", "JPEG");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /** Crops {@code source} into a new file of the cache. */
    public static void startCrop(Activity activity, Uri source) {
        activity.startActivityForResult(buildCropIntent(source, Uri.fromFile(newCropFile(activity))), REQUEST_CROP);
    }

    static File newCropFile(Context context) {
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "crop");
        dir.mkdirs();
        return new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
    }
}
