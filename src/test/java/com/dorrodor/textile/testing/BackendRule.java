package com.dorrodor.textile.testing;

import com.jalrator.android.framework.util.ClickUtils;
import com.jalrator.textile.common.config.Config;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import stubs.backend.MallServer;

/**
 * Starts the backend replacement on a free port with a fresh store and points the app's API
 * address setting at it.
 */
public class BackendRule extends ExternalResource {
    private MallServer server;

    @Override
    protected void before() throws Throwable {
        // ButterKnife blocks taps until its re-enable task runs on the main loop; a test that ended
        // before that task ran would leave later tests' taps ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The app's double-tap guard keeps the last tap time, and Robolectric's clock starts over (near 0)
        // for each test: no tap counts as recent at the start, as in a fresh process.
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        // Screens of earlier tests stay registered on the default bus; a fresh process starts with a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = MallServer.start(0);
        Config.setApiAddress("http://127.0.0.1:" + server.port());
    }

    @Override
    protected void after() {
        server.stop();
    }

    public MallServer server() {
        return server;
    }
}
