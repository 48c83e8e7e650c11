package com.jalrator.textile.common.takephoto.manager;

import android.app.Activity;
import android.content.Intent;

/**
 * Lets the user pick one image from the gallery; the result comes back with {@code requestCode}
 * and the image URI as the data of the result intent.
 */
public class GalleryManager {

    public static void openGallery(Activity activity, String title, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, title), requestCode);
    }
}
