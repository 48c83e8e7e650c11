/*
 * Sets up the app's shared services once per process, in a fixed order. Crash handling and image
 * loading come first, then the data layer, settings, API addresses and the database, then the
 * saved user, store info, routes, module globals, analytics and dialogs. The data layer gets the
 * test-environment flag before its init, and the logged-in user's key and the stored erp_token
 * after it. doDeviceRegister is not called here and registers the device for push only when
 * invoked.
 */
package com.dorrodor.textile;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.commonsdk.UMConfigure;
import com.dorrodor.textile.push.PushUtil;
import com.dorrodor.textile.shoppingmall.module.ShoppingHomeModule;
import com.dorrodor.textile.user.module.Mine;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.textile.common.config.AppBuildConfigClass;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.config.ZDefaultParamProvider;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.CrashHandler;
import com.jalrator.textile.common.tools.DialogUtil;
import com.jalrator.textile.common.user.LoginManager;

public class BaseApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Tells the shared config code which BuildConfig class to read, so it is set before any
        // other setup runs.
        AppBuildConfigClass.buildConfigClassName = getPackageName() + ".BuildConfig";

        CrashHandler.getInstance().init(this);

        ZImage.init(this);
        Fresco.initialize(this);
        ZData.setTestEnv(Config.isTestEnv());
        ZData.init(this, new ZDefaultParamProvider("default"));
        SettingManager.init(this);
        Config.loadApiAddress();
        GDaoManager.init();

        LoginManager.loadCurrentUser();
        User user = LoginManager.getCurrentUser();
        // With no saved user, no user key is given to the data layer.
        if (user != null) {
            ZData.setUserKey(user.getKey());
        }

        ZData.setErpToken(SettingManager.getString("erp_token"));

        AppStoreManager.getInstance().loadStoreInfo(this);
        Routers.init();

        Mine.globalInit();
        ShoppingHomeModule.globalInit();

        UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APP_KEY", "");

        DialogUtil.init();
        //解决7.0以上版本的文件共享问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * Registers this device with the push service: the device id as alias and the app, version
     * and device tags of {@link PushUtil}.
     */
    public static void doDeviceRegister(Context context) {
        // The integers are JPush sequence numbers, which tell the alias result apart from the tags
        // result in callbacks.
        JPushInterface.setAlias(context, 1, PushUtil.generateUDID(context));
        JPushInterface.setTags(context, 2, PushUtil.getTags(context));
    }
}
