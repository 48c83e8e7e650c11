package com.jalrator.textile.common.tools;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Video helpers.
 */
public class VideoUtil {

    /** Saves a video frame as JPEG {@code name}.jpg in the app's video folder; null on failure. */
    public static File saveBitmap(Bitmap bitmap, String name) {
        File dir = new File(FileTools.getDocumentsPath("/video"));
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
