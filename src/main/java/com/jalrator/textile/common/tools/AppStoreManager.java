package com.jalrator.textile.common.tools;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jalrator.textile.common.model.AppStoreInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Which store this app build belongs to. A store build ships its {@link AppStoreInfo} as the
 * asset {@value #STORE_INFO_ASSET}; without it the app is the default (whole-mall) build.
 */
public class AppStoreManager {

    public static final String STORE_INFO_ASSET = "app_store.json";

    private static final AppStoreManager instance = new AppStoreManager();

    private AppStoreInfo storeInfo;

    public static AppStoreManager getInstance() {
        return instance;
    }

    /** Reads the store info of this build; a build without it stays the default store. */
    public void loadStoreInfo(Context context) {
        storeInfo = null;
        try {
            InputStream in = context.getAssets().open(STORE_INFO_ASSET);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                storeInfo = JSON.parseObject(out.toString("UTF-8"), AppStoreInfo.class);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // no store asset: default build
        }
    }

    /** The store of this build, or null in the default build. */
    public AppStoreInfo getStoreInfo() {
        return storeInfo;
    }

    public AppStoreInfo getAppStoreInfo() {
        return getStoreInfo();
    }

    public boolean isAvailable() {
        return storeInfo != null;
    }

    public boolean isDefaultStore() {
        return storeInfo == null;
    }

    public boolean isNotDefaultStore() {
        return !isDefaultStore();
    }

    /** A build made for one store (goods and store pages lead back to that store's home). */
    public boolean isStoreApp() {
        return isNotDefaultStore();
    }

    public boolean isSpecialStore() {
        return isNotDefaultStore();
    }

    /** Customer service is offered in the default build only. */
    public boolean isServiceVisible() {
        return isDefaultStore();
    }
}
