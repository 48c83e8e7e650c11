package com.dorrodor.textile.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalrator.android.framework.util.ClickUtils;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.config.Config;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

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
        // Requests still under way belong to this test: their answers reach its screens here, not the next
        // test's (an answer for a screen that is gone may fail, and is dropped).
        settle();
        server.stop();
        // requests that those answers started now fail; they end within this test too, as an answer posted
        // after the test would run in the next test's start, before its application is set up
        settle();
    }

    /**
     * Lets the requests under way finish and their answers reach the screens, again while those answers start
     * new requests (about three seconds a round at most).
     */
    public void settle() {
        ThreadPoolExecutor background = ReflectionHelpers.getStaticField(TaskUtil.class, "BACKGROUND");
        for (int round = 0; round < 10; round++) {
            for (int i = 0; i < 150 && background.getActiveCount() > 0; i++) {
                pause();
            }
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                // the screen it was for has ended
            }
            pause();
            if (background.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
        }
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public MallServer server() {
        return server;
    }
}
