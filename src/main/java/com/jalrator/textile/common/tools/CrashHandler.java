/*
 * Records uncaught exceptions for the app. init must run first: it stores the application context,
 * starts ActivitiesManager and installs the singleton as the default handler, keeping the one it
 * replaced. On a crash, uncaughtException logs the error, writes one timestamped file and trims
 * old ones in writeLog, finishes all activities, then passes the same exception on, so the
 * replaced handler still sees every crash.
 */
package com.jalrator.textile.common.tools;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception to files/crash/ (the newest ten are kept), closes the app's
 * activities and hands the exception on to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final int KEEP_FILES = 10;
    private static final CrashHandler instance = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        if (this.context instanceof Application) {
            ActivitiesManager.init((Application) this.context);
        }
        // The check stops a second init from storing this handler as previous, which would make
        // uncaughtException call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        // Any failure while writing or finishing activities, including a null context when init
        // never ran, is caught here. The previous handler is then still called.
        try {
            writeLog(thread, ex);
            ActivitiesManager.finishAll();
        } catch (Throwable t) {
            Log.e(TAG, "cannot record the crash", t);
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }

    private void writeLog(Thread thread, Throwable ex) throws Exception {
        File dir = new File(context.getFilesDir(), "crash");
        // If the folder cannot be made, no file is written and no pruning happens.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // This year-to-millisecond pattern makes name order match time order, which the sort below
        // depends on.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash_" + time + ".log")));
        try {
            writer.println("thread: " + thread.getName());
            writer.println("device: " + DeviceUtil.getDeviceModel() + ", Android " + DeviceUtil.getSystemVersion());
            ex.printStackTrace(writer);
        } finally {
            writer.close();
        }
        File[] files = dir.listFiles();
        if (files != null && files.length > KEEP_FILES) {
            java.util.Arrays.sort(files);
            // The oldest files are deleted until ten remain; with 13 files, indexes 0 to 2 go.
            for (int i = 0; i < files.length - KEEP_FILES; i++) {
                files[i].delete();
            }
        }
    }
}
