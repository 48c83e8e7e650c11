/*
 * Tests how DataMiner reports failures, using Robolectric, a backend rule and a stub mall server.
 * The test first checks that a user-info request with no session fails as a server error with code
 * 401 and posts an event asking for login. It then answers a goods-category request from a live
 * stub, stops the stub, and checks that the same request is still answered while other parameters
 * fail as a network error.
 */
package com.jalrator.android.framework.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.testing.BackendRule;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.eventbus.NotifyErrorEvent;
import com.jalrator.textile.common.config.Config;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.MallServer;

/** DataMiner error paths against the backend: an expired session, a stale cache, no answer at all. */
@RunWith(RobolectricTestRunner.class)
public class DataMinerErrorTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void expiredSessionAsksForLoginAndStaleCacheStandsInForADeadServer() throws Exception {
        // a user request without a session: status 401 reaches the observer and asks the shell to log in
        Events events = new Events();
        // The event is only seen by a subscriber registered before the request runs; the finally
        // block removes it even when an assertion fails.
        EventBus.getDefault().register(events);
        try {
            Result userInfo = run(ZData.create(AccountMiners.class).getUserInfo(new Result()));
            assertEquals(DataMiner.DataMinerError.TYPE_SERVER, userInfo.error.getType());
            assertEquals(401, userInfo.error.getCode());
            assertTrue(events.needLogin);
        } finally {
            EventBus.getDefault().unregister(events);
        }

        // a cached request is answered once, then the server goes away
        MallServer dying = MallServer.start(0);
        // The API address uses whatever port the stub reports, so later requests go to this
        // server.
        Config.setApiAddress("http://127.0.0.1:" + dying.port());
        Result fresh = run(ZData.create(GoodsMiners.class).getGoodsCategory("0", "1", new Result()));
        assertNull(fresh.error);
        dying.stop();

        // These are the same parameters as the earlier request, so the answer must come from the
        // cache, because the server is already stopped.
        Result stale = run(ZData.create(GoodsMiners.class).getGoodsCategory("0", "1", new Result()));
        assertNull(stale.error);
        assertNotNull(stale.data);
        // other parameters were never cached: the failed request is a network error
        Result missing = run(ZData.create(GoodsMiners.class).getGoodsCategory("7", "1", new Result()));
        assertEquals(DataMiner.DataMinerError.TYPE_NETWORK, missing.error.getType());
        assertEquals(NetworkError.REQUEST_FAILED, missing.error.getCode());
    }

    private static Result run(DataMiner miner) {
        // The observer handed to the miner factory is this Result, cast back so the loop can poll
        // it.
        Result result = (Result) miner.observer;
        miner.setShowLoading(false);
        miner.execute();
        // This waits at most 5 seconds, checking every 20 ms, and idles the main looper on each
        // pass so callbacks posted there can run and set done.
        long end = System.currentTimeMillis() + 5000;
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer", result.done);
        return result;
    }

    public static class Events {
        volatile boolean needLogin;

        @Subscribe
        public void onError(NotifyErrorEvent event) {
            // With |=, the flag stays true once any event asked for login, and later events cannot
            // clear it.
            needLogin |= event.isNeedLogin();
        }
    }

    /**
     * Its fields are volatile, so the polling loop sees writes from whatever thread delivers the
     * callback.
     */
    private static class Result implements DataMiner.DataMinerObserver {
        volatile boolean done;
        volatile Object data;
        volatile DataMiner.DataMinerError error;

        @Override
        public boolean onDataError(DataMiner miner, DataMiner.DataMinerError e) {
            error = e;
            done = true;
            return true;
        }

        @Override
        public void onDataSuccess(DataMiner miner) {
            data = miner.getData();
            done = true;
        }
    }
}
