package com.jalrator.textile.common.eventbus;

import android.content.Context;
import android.content.ContextWrapper;

import com.jalrator.textile.common.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a subscriber with the default EventBus for the life of the screen it sits in: when
 * {@code context} belongs to a {@link BaseActivity}, the subscriber is unregistered as that
 * activity is destroyed. Registering an already registered subscriber does nothing.
 */
public class EventBusHelper {

    public static void register(Context context, final Object subscriber) {
        final EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            return;
        }
        bus.register(subscriber);
        BaseActivity activity = findActivity(context);
        if (activity != null) {
            activity.addOnActivityLifeCycleChangeListener(new BaseActivity.SimpleOnActivityLifeCycleChangedListener() {
                @Override
                public void onActivityDestroy() {
                    if (bus.isRegistered(subscriber)) {
                        bus.unregister(subscriber);
                    }
                }
            });
        }
    }

    public static void bind(Context context, Object subscriber) {
        register(context, subscriber);
    }

    private static BaseActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof BaseActivity) {
                return (BaseActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
