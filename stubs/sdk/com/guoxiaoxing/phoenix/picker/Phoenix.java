// Stand-in for the Phoenix picker library (not served): entry point of the picker and reader of its result.
package com.guoxiaoxing.phoenix.picker;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.database.Cursor;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.listener.ImageLoader;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Phoenix {

    private static final Phoenix INSTANCE = new Phoenix();

    private ImageLoader imageLoader;
    private Context appContext;
    private PhoenixOption lastOption;

    private Phoenix() {
    }

    /** The app-wide settings. */
    public static Phoenix config() {
        return INSTANCE;
    }

    /**
     * The loader is only stored: this stub shows no grid of thumbnails, so it never calls it,
     * unlike the library's own picker screen.
     */
    public Phoenix imageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Options of a new pick. */
    public static PhoenixOption with() {
        return new PhoenixOption();
    }

    /** Called by {@link PhoenixOption#start}: remembers the pick being made. */
    public static void onStart(Context context, PhoenixOption option) {
        INSTANCE.appContext = context.getApplicationContext();
        INSTANCE.lastOption = option;
    }

    /**
     * The files picked, read from the result Intent: file URIs give their path, content URIs are
     * copied into the app's cache. At most the pick's maxPickNumber files are returned.
     */
    public static List<MediaEntity> result(Intent data) {
        // This stub takes the URIs the system document picker put in the result Intent, copying
        // content URIs into the cache, while the library's own picker screen returns the media
        // list it built itself.
        List<MediaEntity> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = INSTANCE.lastOption != null ? INSTANCE.lastOption.getMaxPickNumber() : Integer.MAX_VALUE;
        for (Uri uri : uris) {
            if (result.size() >= max) {
                break;
            }
            String path = localPath(uri);
            if (path != null) {
                result.add(new MediaEntity(path));
            }
        }
        return result;
    }

    private static String localPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = INSTANCE.appContext;
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "phoenix");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + displayName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            target.delete();
            return null;
        }
        return target.getAbsolutePath();
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0).replace('/', '_');
            }
        } catch (RuntimeException e) {
            // fall through to a name from the URI
        }
        String last = uri.getLastPathSegment();
        return last != null ? last.replace('/', '_') : "picked";
    }
}
