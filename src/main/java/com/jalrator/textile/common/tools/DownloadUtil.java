/*
 * Downloads any URL to a timestamped file in the app's documents "download" folder. The file
 * suffix is taken from the URL path when one is present, otherwise from the caller. The
 * destination is checked on the calling thread, and the request then runs through DataMiner on a
 * background task. Result toasts and the gallery notification are posted to the UI thread using
 * the application context.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.io.File;

public class DownloadUtil {

    /**
     * 下载任意类型文件
     */
    public static void downloadFile(Context context, String fileUrl, String fileSuffix) {
        // A null context or an empty URL returns silently, with no toast.
        if(context==null||StringUtil.isEmpty(fileUrl)){
            return;
        }
        Context applicationContext = context.getApplicationContext();

        String urlPath=fileUrl;
        // The query is cut first, then the fragment, so a dot inside either cannot be mistaken for
        // an extension. Example: "/a/b.pdf?x=1#p" becomes "/a/b.pdf".
        int queryIndex=urlPath.indexOf("?");
        if(queryIndex>=0){
            urlPath=urlPath.substring(0, queryIndex);
        }
        int fragmentIndex=urlPath.indexOf("#");
        if(fragmentIndex>=0){
            urlPath=urlPath.substring(0, fragmentIndex);
        }
        int lastSlashIndex=urlPath.lastIndexOf("/");

        if(lastSlashIndex>0){
            // fileName keeps the leading slash, for example "/b.pdf", where the dot is at index 2
            // and the suffix becomes ".pdf". Without a dot, the fileSuffix argument is kept.
            String fileName= urlPath.substring(lastSlashIndex);

            int lastDotIndex=fileName.lastIndexOf(".");

            if(lastDotIndex>0){
                fileSuffix= fileName.substring(lastDotIndex);
            }
        }

        // Null only when external storage is not mounted, and then no request is made.
        File destFile = getDownloadFile(fileSuffix);
        if(destFile == null) {
            ToastUtil.show(applicationContext, "保存失败，无可用存储空间");
            return;
        }
        // The file path was fixed above, so the success toast reports exactly where DataMiner
        // wrote the data.
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                DataMiner.DataMinerBuilder dataMinerBuilder = new DataMiner.DataMinerBuilder();
                dataMinerBuilder.setMethod("GET");
                dataMinerBuilder.setUrl(fileUrl);
                dataMinerBuilder.setObserver(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(applicationContext, "下载失败，请检查网络和下载链接是否正常");
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(applicationContext, "资源已保存到："+destFile.getAbsolutePath());

                                ImageUtil.notifyGallery(applicationContext, destFile);
                            }
                        });
                    }
                });

                DataMiner dataMiner = dataMinerBuilder.build();
                // The loading indicator uses the context that was passed in, not the application
                // context.
                dataMiner.showLoading(context, "正在保存资源...");
                dataMiner.download(destFile);
            }
        });

    }


    /**
     * Builds the target path inside documents/<root>/download with a "download_" timestamped name.
     * The directory is not created here; FileTools.initDirectories creates it.
     */
    public static File getDownloadFile(String fileSuffix) {
        File destFile = null;
        if(FileTools.isExternalStorageMounted()) {
            String documentsPath = FileTools.getDocumentsPath("/download");
            String fileName = FileTools.generateDownloadName(fileSuffix);
            destFile = new File(documentsPath, fileName);
        }
        return destFile;
    }
}
