/*
 * Application class that sets up the Sophix patch manager inside attachBaseContext, after MultiDex
 * is installed. It reports BaseApplication as the real application through the nested @SophixEntry
 * stub. Patch load results are only written to the log.
 */
package com.dorrodor.textile;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs before initSophix, so the secondary dex files are installed before
        // Sophix starts.
        MultiDex.install(this);
        initSophix();
    }

    private void initSophix() {
        // This value is used only if the package lookup throws; otherwise the installed
        // versionName replaces it.
        String appVersion = "4.12";
        try {
            PackageInfo pi=getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        final String finalAppVersion = appVersion;
        final SophixManager instance = SophixManager.getInstance();
        // The settings are chained on the manager, and initialize is called last, after all of
        // them are set.
        instance.setContext(this)
                .setAppVersion(finalAppVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知
                        Log.d(TAG," mode=" + mode + " code=" + code
                                + " info=" + info + " handlePatchVersion=" + handlePatchVersion);

                        // Every load result is only logged; any code other than 1 or 12 falls to
                        // the last branch.
                        if (code == 1) {
                            Log.d(TAG, "表明补丁加载成功="  + info);
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启. 开发者可提示用户或者强制重启;
                            Log.d(TAG, "表明新补丁生效需要重启. 开发者可提示用户或者强制重启=" + info);
                        } else {
                            // 其它错误信息
                            Log.d(TAG, "其它错误信息=" + info);
                        }
                    }
                }).initialize();
    }

    @SophixEntry(BaseApplication.class)
    @Keep
    static class RealApplicationStub {}
}
