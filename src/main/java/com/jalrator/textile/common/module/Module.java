package com.jalrator.textile.common.module;

import android.content.Context;
import android.view.View;

/**
 * One tab of a tabbed screen: its label, icon and a view created on first show.
 */
public abstract class Module {

    /** Application context, set by the hosting screen before the module is created. */
    public Context appContext;

    private View moduleView;

    public abstract String getName();

    /** Drawable resource of the tab icon. */
    public abstract int getIcon();

    protected abstract View createView(Context context);

    /** Creates the module view; later calls keep the first view. */
    public void create(Context context) {
        if (moduleView == null) {
            if (appContext == null) {
                appContext = context.getApplicationContext();
            }
            moduleView = createView(context);
        }
    }

    public boolean isCreated() {
        return moduleView != null;
    }

    public View getModuleView() {
        return moduleView;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
