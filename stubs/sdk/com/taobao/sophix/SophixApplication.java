// Stand-in for the Sophix hot-fix SDK (not served): the stub application that creates the @SophixEntry application and hands attachBaseContext/onCreate on to it.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;

/**
 * The manifest names a subclass of this class. A class nested in that subclass carries
 * {@link SophixEntry}; its value is the real application, which this class creates when its base
 * context is attached and then keeps informed of the application's life cycle.
 */
public class SophixApplication extends Application {

    private Application realApplication;

    public SophixApplication() {
        super();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Class<?> entryClass = findEntryClass();
        if (entryClass == null) {
            return;
        }
        try {
            realApplication = (Application) entryClass.getDeclaredConstructor().newInstance();
            Method attach;
            try {
                // Application.attach also records the package the application belongs to.
                attach = Application.class.getDeclaredMethod("attach", Context.class);
            } catch (NoSuchMethodException e) {
                attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            }
            attach.setAccessible(true);
            attach.invoke(realApplication, base);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create the entry application " + entryClass.getName(), e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (realApplication != null) {
            realApplication.onCreate();
        }
    }

    /**
     * The application created from the {@link SophixEntry} class, or null if there is none.
     */
    public Application getRealApplication() {
        return realApplication;
    }

    private Class<?> findEntryClass() {
        for (Class<?> type = getClass(); type != null && type != SophixApplication.class; type = type.getSuperclass()) {
            for (Class<?> nested : type.getDeclaredClasses()) {
                SophixEntry entry = nested.getAnnotation(SophixEntry.class);
                if (entry != null) {
                    return entry.value();
                }
            }
        }
        return null;
    }
}
