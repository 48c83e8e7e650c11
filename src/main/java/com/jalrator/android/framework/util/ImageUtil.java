/*
 * Shrinks, rotates and stores photos on Android and tells the media scanner about stored files.
 * compressImageToSize finds the real format from the file's first bytes through getImageType,
 * reads only the bounds and the EXIF rotation, decodes with a power-of-two sample size, scales to
 * the limit, turns the pixels upright and writes a new JPEG through saveBitmapToPhotoDir. That
 * save and copyFileToPhotoDir both take a fresh timestamped .jpg path from getPhotoDir, which
 * returns null when external storage is not mounted, and then every later step returns null too.
 */
package com.jalrator.android.framework.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 画像の単純加工処理のユーティリティクラス。
 */
public class ImageUtil {

    /**
     * バイト列を16進文字列に変換する。
     *
     * @param src バイト配列
     * @return 16進省略形文字列
     */
    private static String bytesToHex(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty input gives null rather than an empty string, so getImageType sees null
        // when nothing was read into the array.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (byte b : src) {
            // Masking turns the signed byte into 0 to 255, so -1 becomes 255 and prints as "FF"
            // instead of a sign-extended int.
            int v = b & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase();
            // Pads single digits so each byte takes two characters, e.g. 10 gives "A" and is
            // written as "0A".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 画像ファイルを圧縮するメソッド。
     *
     * @param filePath 圧縮対象の画像ファイルのパス
     * @return 保存した圧縮後の画像ファイルのパス
     */
    public static String compressImage(String filePath) {
        // 960 is the default limit on the displayed width, in pixels.
        return compressImageToSize(filePath, 960);
    }

    /**
     * 画像ファイルを圧縮するメソッド。
     *
     * @param filePath       圧縮対象の画像ファイルのパス
     * @param maxLengthLimit 画像サイズ
     * @return 保存した圧縮後の画像ファイルのパス
     */
    public static String compressImageToSize(String filePath, int maxLengthLimit) {
        Bitmap compressedBitmap;

        if (StringUtil.isBlank(filePath)) {
            return null;
        }

        // The type comes from the file header, not the extension, so a PNG named .jpg is still
        // treated as non-JPEG and always re-encoded.
        boolean isJpg = "jpg".equals(ImageUtil.getImageType(filePath));

        // 圧縮不要な画像の場合はそのまま
        File originFile = new File(filePath);
        // Small JPEGs are returned by their own path with no copy, so the caller may get back the
        // same path it passed in.
        if (originFile.exists() && originFile.length() <= 300 * 1024 && isJpg) {
            return filePath;
        }

        BitmapFactory.Options originOpts = new BitmapFactory.Options();
        originOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight, which the size checks below use.
        BitmapFactory.decodeFile(filePath, originOpts);

        // 回転確認
        int exifRotation = getExifRotation(filePath);

        int width = originOpts.outWidth;
        int height = originOpts.outHeight;

        // 縦 or 横の画像
        if (exifRotation == 0 || exifRotation == 180) {
            // 横幅最大値
            if (width <= maxLengthLimit && isJpg) {
                // JPEG & 横幅制限内は圧縮不要
                return filePath;
            }

            // Halves w and h until one more halving would drop w below the limit. For a 4000x3000
            // image and limit 960, this gives w 1000, h 750 and scale 4.
            int w = width;
            int h = height;
            int scale = 1;
            while (true) {
                if (w / 2 < maxLengthLimit) {
                    break;
                }
                w /= 2;
                h /= 2;
                scale *= 2;
            }

            // Must be cleared, or decodeFile would again return only bounds and no Bitmap.
            originOpts.inJustDecodeBounds = false;
            originOpts.inSampleSize = scale;
            compressedBitmap = BitmapFactory.decodeFile(filePath, originOpts);
            if (compressedBitmap == null) {
                return null;
            }

            // The power-of-two step can leave w above the limit. In the 4000x3000 example, w 1000
            // is scaled to 960 and the height becomes 750*960/1000, which is 720.
            if (w > maxLengthLimit) {
                Bitmap scaledBitmap =
                        Bitmap.createScaledBitmap(compressedBitmap, maxLengthLimit,
                                (int) (h * maxLengthLimit / w + 0.5f), true);
                // Each intermediate Bitmap is recycled as soon as its replacement exists, to free
                // its pixel memory early.
                compressedBitmap.recycle();
                compressedBitmap = scaledBitmap;
            }
        }
        // 縦 or 横の画像
        else if (exifRotation == 90 || exifRotation == 270) {
            // 縦幅最大値
            if (height <= maxLengthLimit && isJpg) {
                // JPEG & 縦幅制限内は圧縮不要
                return filePath;
            }

            int w = width;
            int h = height;
            int scale = 1;
            while (true) {
                if (h / 2 < maxLengthLimit) {
                    break;
                }
                w /= 2;
                h /= 2;
                scale *= 2;
            }

            originOpts.inJustDecodeBounds = false;
            originOpts.inSampleSize = scale;
            compressedBitmap = BitmapFactory.decodeFile(filePath, originOpts);
            if (compressedBitmap == null) {
                return null;
            }

            if (h > maxLengthLimit) {
                Bitmap scaledBitmap =
                        Bitmap.createScaledBitmap(compressedBitmap,
                                (int) (w * maxLengthLimit / h + 0.5f), maxLengthLimit,
                                true);
                compressedBitmap.recycle();
                compressedBitmap = scaledBitmap;
            }
        } else {
            originOpts.inJustDecodeBounds = false;
            originOpts.inSampleSize = 1;
            compressedBitmap = BitmapFactory.decodeFile(filePath, originOpts);
            if (compressedBitmap == null) {
                return null;
            }
        }

        // Rotation runs after scaling, so the matrix works on the smaller bitmap and the saved
        // pixels are upright.
        if (exifRotation > 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(exifRotation);
            Bitmap rotated =
                    Bitmap.createBitmap(compressedBitmap, 0, 0, compressedBitmap.getWidth(),
                            compressedBitmap.getHeight(), matrix, true);
            compressedBitmap.recycle();
            compressedBitmap = rotated;
        }

        // The result always goes to a new file in the photo directory, never over the source file.
        File saveFile = saveBitmapToPhotoDir(compressedBitmap);
        compressedBitmap.recycle();
        // Null means storage was unavailable or the write failed.
        return saveFile != null ? saveFile.getAbsolutePath() : null;
    }

    /**
     * 写真の保存先ディレクトリに新しい写真ファイルを生成する。
     *
     * @return 写真ファイル。外部ストレージが使えない場合はnull
     */
    public static File getPhotoDir() {
        // 写真の保存先
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 保存先が無い
            return null;
        }
        // The photo folder sits under the shared public Pictures directory, and mkdirs creates any
        // missing parents.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File photoDirectory = new File(pictures, "/ExampleApp/photo");
        if (!photoDirectory.exists()) {
            photoDirectory.mkdirs();
        }
        // The returned File is a path for a new photo, not the directory itself, and nothing has
        // been created at it yet.
        return createPhotoFile(photoDirectory.getAbsolutePath());
    }

    /**
     * 写真ファイルを生成する。
     *
     * @param photoSavePath 保存先ディレクトリパス
     * @return 写真ファイル
     */
    private static File createPhotoFile(String photoSavePath) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.applyPattern("yyyyMMdd_HHmmsss");
        String time = dateFormat.format(new Date());
        String fileName = "IMG_" + time;

        // 作成されたファイルの取得
        File photoFile = new File(photoSavePath, fileName + ".jpg");
        // Only existence is checked, so the file is created later by whoever opens an output
        // stream on it.
        if (!photoFile.exists()) {
            return photoFile;
        }

        // A name taken within the same timestamp gets the first free suffix, e.g.
        // IMG_<time>_1.jpg, then _2 and so on.
        int i = 1;
        while (true) {
            File testFie = new File(photoSavePath, fileName + "_" + i + ".jpg");
            if (!testFie.exists()) {
                return testFie;
            }
            i++;
        }
    }

    /**
     * 画像タイプを判断する。
     *
     * @param imgPath ファイルパス
     * @return 判断した結果
     */
    public static String getImageType(String imgPath) {
        FileInputStream is = null;
        String value = null;
        try {
            is = new FileInputStream(imgPath);
            byte[] b = new byte[3];
            // A file shorter than three bytes leaves the rest of the array as zero, and those
            // zeros still go into the hex string.
            is.read(b, 0, b.length);
            value = bytesToHex(b);
        } catch (Exception e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }

        if ("FFD8FF".equals(value)) {
            return "jpg";
        }

        if ("89504E".equals(value)) {
            return "png";
        }

        if ("474946".equals(value)) {
            return "gif";
        }

        // BMPのシグネチャは2バイト
        if (value != null && value.startsWith("424D")) {
            return "bmp";
        }

        // Unknown formats return the raw hex of the first three bytes, and an unreadable file
        // returns null.
        return value;
    }

    /**
     * 画像の回転角度を取得する。
     *
     * @param filePath ファイルパス
     * @return 画像の回転角度
     */
    private static int getExifRotation(String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // A missing orientation tag counts as normal, and flip or transpose values fall
            // through the switch to 0, so only a plain rotation is ever applied.
            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (rotation) {
                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_NORMAL:
                    return 0;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Read errors also give 0, so the image is then kept as stored.
        return 0;
    }

    /**
     * ビットマップを共有フォルダに保存メソッド。
     *
     * @param bitmap 保存対象ビットマップ
     * @return 保存したファイル
     */
    public static File saveBitmapToPhotoDir(Bitmap bitmap) {
        OutputStream outputStream = null;
        File file = getPhotoDir();
        if (file == null) {
            return null;
        }

        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 keeps the most JPEG detail, so the file size depends mainly on the pixel
            // count from the scaling above.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (IOException e) {
            // The stream is still closed in finally, but the partly written file stays on disk
            // while null is returned.
            return null;
        } finally {
            CloseableUtil.closeQuietly(outputStream);
        }
        return file;
    }

    /**
     * ビットマップをフォルダに保存メソッド。
     *
     * @param bitmap 保存対象ビットマップ
     * @param file   保存対象ファイル
     * @return 保存したファイル
     */
    public static File saveBitmapToFile(Bitmap bitmap, File file) {
        OutputStream outputStream = null;
        // A null target returns null before any stream is opened, and the bitmap is never touched.
        if (file == null) {
            return null;
        }

        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            // Any Exception from compress or the stream gives null, a wider catch than the
            // IOException in saveBitmapToPhotoDir.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (Exception e) {
            return null;
        } finally {
            CloseableUtil.closeQuietly(outputStream);
        }
        return file;
    }

    /**
     * 画像ファイルをそのまま保存する。
     *
     * @param file 保存対象ファイル
     * @return 実際に保存ファイル
     */
    public static File copyFileToPhotoDir(File file) {
        File photoFile = getPhotoDir();
        if (photoFile == null) {
            return null;
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new BufferedInputStream(new FileInputStream(file));
            os = new BufferedOutputStream(new FileOutputStream(photoFile));
            byte[] buffer = new byte[1024 * 4];
            int count = 0;
            // read returns -1 at end of stream, and count limits each write to the bytes actually
            // filled, so the last partial chunk is not padded.
            while ((count = is.read(buffer)) != -1) {
                os.write(buffer, 0, count);
            }
            os.flush();
        } catch (IOException e) {
            return null;
        } finally {
            CloseableUtil.closeQuietly(is);
            CloseableUtil.closeQuietly(os);
        }

        return photoFile;
    }

    /**
     * メディアライブラリに通知
     *
     * @param context コンテキスト
     * @param file    対象ファイル
     */
    public static void notifyMediaScanner(Context context, File file) {
        if (file == null) {
            return;
        }

        // The scan broadcast lets media apps index the new file by its file URI, and a null file
        // is ignored before any Intent is built.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * compress has the same result as compressImage, including its 960 limit.
     */
    public static String compress(String filePath) {
        return compressImage(filePath);
    }

    /**
     * notifyGallery passes straight through to notifyMediaScanner.
     */
    public static void notifyGallery(Context context, File file) {
        notifyMediaScanner(context, file);
    }
}
