/*
 * Downloads an image or video over HTTP and writes it to the shared gallery. downloadImage and
 * downloadVideo open a stream with openUrlStream, generate a timestamped name, and hand the stream
 * to the matching save method, which takes ownership of it and closes it. On API 29 and above the
 * save methods insert a MediaStore row under DCIM and copy the bytes into it. On older versions
 * they write a file into the public Pictures directory. All network and file work runs on the
 * calling thread.
 */
package com.jalrator.textile.common.tools;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.jalrator.android.framework.util.CloseableUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadImageUtil {

    /**
     * 保存图片到相册
     */
    public static void saveImageToGallery(Context context, InputStream is, String displayName, String mimeType) {
        // 判断SDK版本是否在29以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            long currentTime = System.currentTimeMillis();
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, currentTime);
            values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, currentTime);
            values.put(MediaStore.Images.ImageColumns.DATE_ADDED, currentTime);
            values.put(MediaStore.Images.ImageColumns.DATE_EXPIRES, currentTime);
            // Both images and videos are placed under the DCIM relative path.
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            // 创建内容解析器，并将图片插入到MediaStore中
            BufferedInputStream bis = new BufferedInputStream(is);
            // When insert returns null nothing is written, and only the input stream is closed.
            Uri contentUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (contentUri != null) {
                OutputStream os = null;
                try {
                    // A failure to open the output throws FileNotFoundException. The row just
                    // inserted is then deleted so that no empty gallery entry is left.
                    os = context.getContentResolver().openOutputStream(contentUri);
                    if (os != null) {
                        BufferedOutputStream bos = new BufferedOutputStream(os);
                        // Copies in 1 KB chunks and flushes after each one. The streams are closed
                        // here when the copy finishes, and below otherwise.
                        byte[] buffer = new byte[1024];
                        int len = bis.read(buffer);
                        // read returns -1 at end of stream, so the loop stops there. A zero-length
                        // read is still written.
                        while (len >= 0) {
                            bos.write(buffer, 0, len);
                            bos.flush();
                            len = bis.read(buffer);
                        }
                        bos.close();
                        is.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    context.getContentResolver().delete(contentUri, null, null);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    CloseableUtil.closeQuietly(os);
                    context.getContentResolver().delete(contentUri, null, null);
                    return;
                } finally {
                    // Runs on every path, including after the explicit closes above, so each
                    // stream is closed quietly once more.
                    CloseableUtil.closeQuietly(os);
                    CloseableUtil.closeQuietly(is);
                }
            } else {
                CloseableUtil.closeQuietly(is);
            }
            // Announces the new content URI so gallery apps pick up the entry.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
            context.sendBroadcast(intent);
        } else { // 如果SDK版本小于29，则使用传统的方式保存图片
            // The file goes into the public Pictures directory under displayName. The image is
            // decoded and then re-encoded as JPEG at quality 100, so the bytes on disk differ from
            // the downloaded ones.
            File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), displayName);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            // A stream that cannot be decoded as a bitmap writes no file and sends no broadcast.
            if (bitmap == null) {
                CloseableUtil.closeQuietly(is);
                return;
            }
            BufferedOutputStream bos = null;
            try {
                // 保存图片到文件
                bos = new BufferedOutputStream(new FileOutputStream(destFile));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Flush and close run in finally so the file is complete before the scan broadcast
                // below.
                try {
                    if (bos != null) {
                        bos.flush();
                        bos.close();
                    }
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Uri destFileUri = Uri.fromFile(destFile);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, destFileUri);
            context.sendBroadcast(intent);
        }
    }

    /**
     * 保存视频到相册
     */
    public static void saveVideoToGallery(Context context, InputStream is, String displayName, String mimeType) {
        // 判断SDK版本是否在29以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Same flow as saveImageToGallery, but the row is inserted into the video collection.
            ContentValues values = new ContentValues();
            long currentTime = System.currentTimeMillis();
            values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.Video.VideoColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, currentTime);
            values.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, currentTime);
            values.put(MediaStore.Video.VideoColumns.DATE_ADDED, currentTime);
            values.put(MediaStore.Video.VideoColumns.DATE_EXPIRES, currentTime);
            values.put(MediaStore.Video.VideoColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            // 创建内容解析器，并将视频插入到MediaStore中
            BufferedInputStream bis = new BufferedInputStream(is);
            Uri contentUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (contentUri != null) {
                OutputStream os = null;
                try {
                    os = context.getContentResolver().openOutputStream(contentUri);
                    if (os != null) {
                        BufferedOutputStream bos = new BufferedOutputStream(os);
                        byte[] buffer = new byte[1024];
                        int len = bis.read(buffer);
                        while (len >= 0) {
                            bos.write(buffer, 0, len);
                            bos.flush();
                            len = bis.read(buffer);
                        }
                        bos.close();
                        is.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    context.getContentResolver().delete(contentUri, null, null);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    CloseableUtil.closeQuietly(os);
                    context.getContentResolver().delete(contentUri, null, null);
                    return;
                } finally {
                    CloseableUtil.closeQuietly(os);
                    CloseableUtil.closeQuietly(is);
                }
            } else {
                CloseableUtil.closeQuietly(is);
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
            context.sendBroadcast(intent);
        } else { // 如果SDK版本小于29，则使用传统的方式保存视频
            // Before API 29 the raw bytes are copied in 4 KB chunks into the public Pictures
            // directory, with no decoding.
            File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), displayName);

            FileOutputStream fos=null;
            byte[] buffer = new byte[4096];
            int len;
            try {
                // 开启流
                fos = new FileOutputStream(destFile);
                // 读取视频字节数组
                while ((len = is.read(buffer)) != -1) {
                    // 写出本地
                    fos.write(buffer, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy removes the partial file and skips the media scan. The finally
                // block still closes both streams.
                destFile.delete();
                return;
            } finally {
                try {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Asks the media scanner to index the new file by its absolute path.
            MediaScannerConnection.scanFile(context, new String[]{destFile.getAbsolutePath()},null,null);//通知刷新相册
        }
    }


    /**
     * 下载图片
     */
    public static void downloadImage(Context context, String imageUrl) {
        // A null stream means the request failed or was not HTTP 200, and nothing is saved.
        InputStream is = openUrlStream(context, imageUrl);
        if (is == null) {
            return;
        }
        // The fixed image/jpeg type matches the ".jpg" name from generateImageFileName.
        saveImageToGallery(context, is, generateImageFileName(), "image/jpeg");
    }

    /**
     * 下载视频
     */
    public static void downloadVideo(Context context, String videoUrl) {
        InputStream is = openUrlStream(context, videoUrl);
        // The name is generated before the null check, so a failed request still builds a name but
        // never uses it.
        String name=generateVideoFileName();
        if (is == null) {
            return;
        }
        saveVideoToGallery(context,is,name,"video/mp4");
    }

    /**
     * 打开链接
     */
    public static InputStream openUrlStream(Context context, String imageUrl) {
        // Returns a live stream only for HTTP 200. Any other status disconnects and returns null.
        // An IOException, including a malformed URL, shows a toast and also returns null. The
        // connection stays open on success until the caller closes the stream.
        InputStream is = null;
        try {
            URL u = new URL(imageUrl);
            //打开连接
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            //设置请求超时
            conn.setReadTimeout(5000);
            // 5000 ms each for connect and for read.
            conn.setConnectTimeout(5000);
            //设置网络请求类型为get请求
            conn.setRequestMethod("GET");
            int responseCode = conn.getResponseCode();
            //判断连接是否成功
            if (responseCode == HttpURLConnection.HTTP_OK) {
                //返回请求成功的信息
                is = conn.getInputStream();
            } else {
                conn.disconnect();
            }
        } catch (IOException e) {
            ToastUtil.show(context,"获取网络图片出现异常，图片路径为："+imageUrl);
            e.printStackTrace();
        }

        return is;
    }

    /**
     * 获取图片的名称
     */
    public static String generateImageFileName(){
        // The timestamp has millisecond precision, so two calls within the same millisecond
        // produce the same name.
        SimpleDateFormat sdf=new SimpleDateFormat();
        sdf.applyPattern("yyyyMMdd_HHmmssSSS");
        return "IMG_"+sdf.format(new Date())+".jpg";
    }

    /**
     * 获取视频的名称
     */
    public static String generateVideoFileName(){
        SimpleDateFormat sdf=new SimpleDateFormat();
        sdf.applyPattern("yyyyMMdd_HHmmssSSS");
        return "VIDEO_"+sdf.format(new Date())+".mp4";
    }
}
