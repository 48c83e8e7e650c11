/*
 * Grabs one frame from a video path off the main thread, then on the main thread saves it as an
 * image file and loads that file into a ZImageView with 4 dp rounded corners. setTarget must be
 * called before execute, because onPostExecute uses the view and the context without a null check.
 * A failed read gives a null bitmap, and that becomes an empty path passed to load.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;

import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;

import java.io.File;
import java.util.HashMap;

public class GetBitmapFromVideoPathTask extends AsyncTask<String, Integer, Bitmap> {
    ZImageView imageView;
    Context context;


    private String saveBitmapAndGetPath(Bitmap bitmap) {
        File file = null;
        if (bitmap != null) {
            // The name comes from the clock alone, so two saves in the same millisecond get the
            // same name.
            String name = System.currentTimeMillis() + "video";
            file = VideoUtil.saveBitmap(bitmap, name);
        }
        // Empty when there was no bitmap or the save produced no file on disk.
        return (file == null || !file.exists()) ? "" : file.getAbsolutePath();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        String video = params[0];
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            // From API 14 on, the overload that takes a header map is used, with an empty map.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(params[0], new HashMap<String, String>());
            } else {
                retriever.setDataSource(params[0]);
            }
            // getFrameAtTime with no time lets the retriever pick the frame; any failure, such as
            // a bad path, returns null instead of throwing.
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
            }
        }
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        String path = saveBitmapAndGetPath(result);
        imageView.asRoundRect(DensityUtil.dpToPx(context, 4.0F)).load(path);
        cancel(true);
    }


    public void setTarget(ZImageView imageView, Context context) {
        this.imageView = imageView;
        this.context = context;
    }
}
