/*
 * Downloads an APK through the system DownloadManager for a client that binds to this service,
 * reports fractional progress to a registered listener and starts installation when the download
 * completes. The bind intent carries the URL: onBind enqueues the request, registers a content
 * observer on the downloads provider and registers a receiver for completion broadcasts. Each
 * observer change schedules a repeating two-second poll that queries bytes downloaded and total
 * size and posts them to the service's handler, which turns them into a ratio for the listener. On
 * completion the poll executor is shut down, the file URI is kept for getDownIdUri, and the
 * listener receives UNBIND_SERVICE as a value outside the 0..1 range.
 */
package com.dorrodor.textile.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.APKUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class UpdateService extends Service {
    private static final String TAG = UpdateService.class.getSimpleName();//获取当前类的名字为tag
    /**
     * Intent extra key read in onBind; its value is passed straight to downloadApk as the URL to
     * fetch.
     */
    public static final String BUNDLE_KEY_DOWNLOAD_URL = "downloadurl";
    /* 下载状态 */
    public static final float UNBIND_SERVICE = 2.0f;
    /**
     * Message what value for progress messages; handleMessage ignores messages with any other
     * what.
     */
    public static final int HANDLE_DOWNLOAD = 1;

    private Activity activity;
    private DownloadManager downloadManager;
    private DownloadBinder binder;
    private OnProgressListener onProgressListener;

    private long downloadId;//DownloadManager给下载任务分配的ID

    private String fileName;//下载文件的名称
    /**
     * Relative prefix from APKUtil, concatenated directly with fileName under the app's external
     * Documents directory.
     */
    private String DOWNLOAD_PATH = "";//下载路径

    private String downloadUrl;//下载链接

    private BroadcastReceiver downLoadBroadcast;//下载广播
    private DownloadChangeObserver downloadObserver;//下载内容观察者
    /**
     * Set only when a completion broadcast matches downloadId; it is null before that and when the
     * system has no file for the download.
     */
    private Uri downIdUri;
    /**
     * Created by the DownloadChangeObserver constructor and shut down by close; once it is shut
     * down, later observer changes no longer schedule polls.
     */
    private ScheduledExecutorService scheduledExecutorService; //定时任务

    @SuppressLint("HandlerLeak")
    public Handler downLoadHandler = new Handler() {  //进度的消息通知
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Progress is dropped while no listener is set, for example after onUnbind clears it.
            if (onProgressListener == null)
                return;
            if (HANDLE_DOWNLOAD == msg.what) {
                // arg1 is bytes so far and arg2 is the total size; a total of -1 (no row yet) or 0
                // is skipped so there is no division by zero. Example: 512000 of 2048000 bytes
                // gives 0.25.
                if (msg.arg1 >= 0 && msg.arg2 > 0) {
                    onProgressListener.onProgress((float) msg.arg1 / msg.arg2);
                }
            }
        }
    };

    /**
     * 下载进度观察者
     */
    private class DownloadChangeObserver extends ContentObserver {
        public DownloadChangeObserver() {
            // Passing the handler makes onChange run on the handler's thread.
            super(downLoadHandler);
            // Each observer creates a fresh executor and stores it in the field; downloadApk
            // creates the observer only once per service instance.
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            //当监测到下载进度改变的时候 会在handler中通知UI进行进度显示
            if (scheduledExecutorService.isShutdown())
                return;
            // Every change adds a repeating task that polls immediately and then every two seconds
            // until close shuts the executor down.
            scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 2, TimeUnit.SECONDS);
        }
    }

    //定时任务
    private Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
            // Exceptions are caught because a fixed-rate task that throws is not run again, which
            // would stop all later progress updates.
            try {
                updateProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 下载广播
     */
    private class DownLoadBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction(); //获取action
            /*便于直接获取到下载成功的APK id*/
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);// 获取当前下载的ID
            // The receiver also gets notification clicks, but only completion is handled;
            // completions of other downloads are filtered out by the id check below.
            if (StringUtil.isEqual(DownloadManager.ACTION_DOWNLOAD_COMPLETE, action)) {
                //如果下载ID与DownloadManager返回该下载的ID是同一个下载ID并且存在就进行安装
                if (downloadId == id && downloadId != -1 && downloadManager != null) {
                    // Looked up before close and kept in the field for getDownIdUri;
                    // DownloadManager returns null when the download did not succeed.
                    downIdUri = downloadManager.getUriForDownloadedFile(downloadId); //获得文件uri
                    // Stops polling and clears queued progress messages, so no stale progress
                    // reaches the listener after the finish signal below.
                    close(); // 关闭
                    if (downIdUri != null) {
                        APKUtil.installApk(downIdUri, context, fileName);
                    }
                    if (onProgressListener != null) {
                        // UNBIND_SERVICE (2.0) lies outside the 0..1 progress range, so the
                        // listener can tell completion apart from progress.
                        onProgressListener.onProgress(UNBIND_SERVICE);
                    }
                }
            }
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        String downloadUrl = intent.getStringExtra(BUNDLE_KEY_DOWNLOAD_URL);
        this.downloadUrl = downloadUrl;
        // The download is enqueued before the binder is returned, so the client's connection
        // callback comes after the request exists.
        downloadApk(downloadUrl);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here so onBind can return it; clients call getService on it to reach this
        // instance.
        binder = new UpdateService.DownloadBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Only progress delivery stops; polling and the completion receiver keep running until
        // completion or onDestroy.
        this.onProgressListener = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver and observer are removed first so no new change or broadcast arrives while
        // close shuts down polling.
        unregisterBroadcast();
        unregisterContentObserver();
        close();
    }

    /**
     * 关闭定时器，线程等操作
     */
    private void close() {
        // shutdown cancels the periodic poll tasks under the executor's default policy and rejects
        // new ones.
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown())
            scheduledExecutorService.shutdown();

        if (null != downLoadHandler) {
            // A null token removes every pending message and callback, dropping progress posted
            // just before the shutdown.
            downLoadHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 文件进行下载
     *
     * @param url 文件的链接
     */
    private void downloadApk(String url) {
        DOWNLOAD_PATH = APKUtil.getDownloadPath(this.getApplicationContext());//设置地址
        downloadManager = ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE));
        if (downloadObserver == null) {
            // Its constructor also creates the poll executor that onChange schedules on.
            downloadObserver = new DownloadChangeObserver();
        }
        registerContentObserver();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Mobile data and Wi-Fi are allowed, but the roaming setting below blocks downloading
        // while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);//表示下载进行中和下载完成的通知栏是否显示。默认只显示下载中通知。VISIBILITY_VISIBLE_NOTIFY_COMPLETED表示下载完成后显示通知栏提示。VISIBILITY_HIDDEN表示不显示任何通知栏提示，这个需要在AndroidMainfest中添加权限android.permission.DOWNLOAD_WITHOUT_NOTIFICATION.
        // 漫游网络是否可以下载
        request.setAllowedOverRoaming(false);
        //如果我们希望下载的文件可以被系统的Downloads应用扫描到并管理，
        //我们需要调用Request对象的setVisibleInDownloadsUi方法，传递参数true.
        request.setVisibleInDownloadsUi(true);
        // Uses the field set in onBind, which holds the same URL as the url parameter.
        fileName = APKUtil.getFileName(downloadUrl);
        // The file lands in the app-specific external Documents directory at DOWNLOAD_PATH +
        // fileName; setTitle reuses the same name for the notification.
        request.setDestinationInExternalFilesDir(getBaseContext(),
                Environment.DIRECTORY_DOCUMENTS, DOWNLOAD_PATH + fileName);
        //设置一些基本显示信息
        request.setTitle(fileName);

        // The id is kept so both the poll and the completion receiver act only on this download.
        downloadId = downloadManager.enqueue(request);//开始下载
        registerBroadcast();
    }

    /**
     * 通过query查询下载状态
     */
    private int[] getBytesAndStatus(long downloadId) {
        // These defaults are returned when the query finds no row or throws; the handler then
        // skips the update because the total is not positive.
        int[] bytesAndStatus = new int[]{-1, -1, 0};//当前已经下载的数量、总下载的数据量，下载状态
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);//查询该下载任务
            if (cursor != null && cursor.moveToFirst()) {
                bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));//返回下载已经完成的字节数
                bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));//返回下载文件的总大小
                bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }

        return bytesAndStatus;
    }

    /**
     * 注册广播
     */
    private void registerBroadcast() {
        /**注册service 广播 1.任务完成时 2.进行中的任务被点击*/
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Clicks on the running download's notification are delivered too, though onReceive acts
        // only on completion.
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        downLoadBroadcast = new DownLoadBroadcast();
        registerReceiver(downLoadBroadcast, intentFilter);

    }

    /**
     * 注册 内容观察者
     */
    private void registerContentObserver() {
        /** 注册service 内容观察者 */
        if (null != downloadObserver) {
            // Watches the provider URI for this app's downloads; false means only that exact URI
            // is observed, not its descendants.
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), false, downloadObserver);
        }

    }

    /**
     * 注销广播
     */
    private void unregisterBroadcast() {
        /*注销下载广播*/
        if (null != downLoadBroadcast) {
            unregisterReceiver(downLoadBroadcast);
            // Nulling the field makes a second call do nothing, since unregistering a receiver
            // that is not registered throws.
            downLoadBroadcast = null;
        }
    }

    /**
     * 注销内容观察者
     */
    private void unregisterContentObserver() {
        /*注销内容观察者*/
        if (null != downloadObserver) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }


    /**
     * 传递数据更新进度 是否下载完成
     */
    private void updateProgress() {
        int[] bytesAndStatus = getBytesAndStatus(downloadId);//下载数量和状态
        // Runs on the executor thread; sending through the handler moves delivery to the handler's
        // thread, with arg1 as bytes, arg2 as total and the status as obj.
        downLoadHandler.sendMessage(downLoadHandler.obtainMessage(HANDLE_DOWNLOAD, bytesAndStatus[0], bytesAndStatus[1],
                bytesAndStatus[2]));//获取对应的消息
    }


    /**
     * Receives the downloaded fraction in 0..1 during the download, or UNBIND_SERVICE once it
     * completes.
     */
    public interface OnProgressListener {
        void onProgress(float progress);
    }

    public class DownloadBinder extends Binder {
        public UpdateService getService() {
            return UpdateService.this;
        }
    }

    /**
     * Set by the bound client after getService; onUnbind resets it to null.
     */
    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public Uri getDownIdUri() {
        return downIdUri;
    }

    public void setTargetActivity(Activity activity) {
        this.activity = activity;
    }

    public String getFileName() {
        return fileName;
    }

}
