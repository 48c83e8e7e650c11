/*
 * Defines the app's storage layout: a root folder name, "/ExampleApp" unless initDirectories
 * replaces it, placed inside the public Documents directory and followed by named subfolders. The
 * root name is static state shared by getDocumentsPath and initDirectories, so initDirectories
 * should run before paths are built for a custom root to take effect. Also provides timestamped
 * file names, a mount check and small Intent and Uri helpers.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.jalrator.android.framework.util.StringUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class FileTools {

    public static class Dir {
        /**
         * Always starts with a separator, because initDirectories prefixes File.separator whenever
         * it replaces this value.
         */
        private static String rootDirName = "/ExampleApp";
    }

    /**
     * The read-grant flag is added only on API 24 and above and only for a non-null intent.
     */
    public static void addReadUriFlag(Intent intent) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && intent != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    public static boolean deleteFile(String pFile) {
        File file = new File(pFile);
        // Returns false both for a missing path and for a directory.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }
    /**
     * 获取文档目录
     * */
    public static String getDocumentsPath(String subDirName) {
        if(FileTools.isExternalStorageMounted()) {
            // Example: root "/ExampleApp" and sub "/download" give "<public
            // Documents>/ExampleApp/download". When storage is not mounted, the same suffix is
            // returned as an absolute path from the filesystem root.
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + FileTools.Dir.rootDirName + subDirName;
        }

        return FileTools.Dir.rootDirName + subDirName;
    }

    public static String generateImageName(String fileSuffix){
        SimpleDateFormat sdf=new SimpleDateFormat();
        // "sss" prints seconds padded to three digits, so 7 seconds becomes "007". Names have
        // one-second resolution, so two names made within the same second collide.
        sdf.applyPattern("yyyyMMdd_HHmmsss");
        return "IMG_"+sdf.format(new Date())+fileSuffix;
    }

    public static String generateDownloadName(String fileSuffix){
        SimpleDateFormat sdf=new SimpleDateFormat();
        sdf.applyPattern("yyyyMMdd_HHmmsss");
        return "download_"+sdf.format(new Date())+fileSuffix;
    }

    public static Uri getFileUri(Context context, File file){
        return Uri.fromFile(file);
    }

    /**
     * 外部存储是否处于挂载状态
     */
    public static boolean isExternalStorageMounted() {
        String externalStorageState = Environment.getExternalStorageState();
        if (externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }

        return false;
    }

    /**
     * 初始化存储目录
     */
    public static boolean  initDirectories(String startPath) {
        // A blank startPath keeps the current root. Otherwise "shop" becomes "/shop". This runs
        // before any path below is built, so every directory uses the new root.
        Dir.rootDirName = StringUtil.isBlank(startPath) ? Dir.rootDirName : File.separator + startPath;

        boolean ret = false;
        try {
            String rootPath = null;
            File root;
            if (isExternalStorageMounted()) {
                root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                if (root.exists()) {
                    rootPath = root.toString();
                }
            } else {
                root = null;
            }

            // When storage is unmounted, or Documents does not exist, root falls back to the bare
            // root name, so directory creation is still attempted.
            if (rootPath == null) {
                root = new File(FileTools.Dir.rootDirName);
                root.exists();
            }

            if (root != null) {
                //自用目录的目录结构定义
                File documentsPath =  new File(getDocumentsPath(""));
                File downloadPath =  new File(getDocumentsPath("/download"));
                File imagesPath =  new File(getDocumentsPath("/images"));
                File cachePath =  new File(getDocumentsPath("/cache"));

                File imagesTempPath =  new File(getDocumentsPath("/images/temp"));

                File cameraTempPath =  new File(getDocumentsPath("/images/camera_temp"));
                if (!documentsPath.exists()) {
                    documentsPath.mkdirs();
                }


                if (!downloadPath.exists()) {
                    downloadPath.mkdirs();
                }

                if (!imagesPath.exists()) {
                    imagesPath.mkdirs();
                }

                if (!cachePath.exists()) {
                    cachePath.mkdirs();
                }
                if (!imagesTempPath.exists()) {
                    imagesTempPath.mkdirs();
                }
                if (!cameraTempPath.exists()) {
                    cameraTempPath.mkdirs();
                }
                // ret reports that this point was reached, not whether each mkdirs call succeeded.
                // Any exception leaves it false.
                ret = true;
            }
        } catch (Exception e) {
        }

        return ret;
    }
}
