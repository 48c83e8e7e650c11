package com.jalrator.android.framework.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.annotation.JavaDomain;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.PhpDomain;
import com.jalrator.textile.common.model.User;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** AccountMiners requests through ZData against a small HTTP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZDataTest {
    private HttpServer server;
    /**
     * The server's dispatch thread appends to this list while the test thread reads it, hence a
     * copy-on-write list; entry i is the i-th request of the current test.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the test thread swaps it mid-test while the server thread reads it; setUp
     * resets it before each test.
     */
    private volatile String memberInfoBody;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        // The supplied map holds one Format=json pair, and the first test expects it in the query
        // of the memberinfo GET.
        ZData.init(RuntimeEnvironment.getApplication(), () -> Collections.singletonMap("Format", "json"));
        // as Config.applyApiAddress does: the API address replaces the Node API, then the domains re-read
        Endpoint.nodeJsHost = "http://api.market.example";
        Endpoint.phpApiHost = "http://api-pl-mobile.market.example";
        // Only this address is the local server; the two hosts above are under the reserved
        // example domain, so a request that arrives here shows its domain was pointed at this
        // address.
        Endpoint.nodeJsApi = "http://127.0.0.1:" + server.getAddress().getPort();
        NodeJsDomain.init();
        PhpDomain.init();
        JavaDomain.init();
        memberInfoBody = "{\"ResponseStatus\":0,\"ResponseMsg\":\"\",\"ResponseData\":{\"key\":\"k1\",\"member_name\":\"lily\"}}";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Always answers HTTP 200, so failures show only in the envelope. The memberinfo path returns
     * the current memberInfoBody, the ERP token path returns bladeAuth blade-1, and every other
     * path gets ResponseStatus 102.
     */
    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        // Logged as method, path, '?', the raw query (null when absent), a space and the
        // URL-decoded body, e.g. 'POST /v1/member/memberinfo?null member_name=lily'.
        requests.add(ex.getRequestMethod() + " " + path + "?" + ex.getRequestURI().getRawQuery() + " " + URLDecoder.decode(body, "UTF-8"));
        String out;
        if (path.equals("/v1/member/memberinfo")) {
            out = memberInfoBody;
        } else if (path.equals("/api/member/get_erp_token")) {
            out = "{\"ResponseStatus\":0,\"ResponseData\":{\"bladeAuth\":\"blade-1\"}}";
        } else {
            out = "{\"ResponseStatus\":102,\"ResponseMsg\":\"验证码错误\"}";
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        // The length is a byte count, not a character count: the failure message is five
        // characters but fifteen bytes in UTF-8, and the stream refuses more bytes than it
        // announced.
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    @Test
    public void minerRequestsParsesAndReportsOnMainThread() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        DataMiner miner = ZData.create(AccountMiners.class).getUserInfo(recorder);
        // The dialog is expected to be up right after execute returns and gone once the answer has
        // been delivered.
        miner.showLoading(activity, "加载中");
        miner.execute();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(recorder);

        User user = ((AccountMiners.UserEntity) recorder.success.getData()).getResponseData();
        assertEquals("lily", user.getMember_name());
        // Recorder checked the looper inside the callback, so this shows the observer ran on the
        // main looper's thread.
        assertTrue(recorder.onMainThread);
        assertFalse(loading.isShowing());
        assertTrue(requests.get(0), requests.get(0).startsWith("GET /v1/member/memberinfo?Format=json"));

        // a failure status reaches the observer as a server error
        Recorder failed = new Recorder();
        // checkCode uses a path the handler does not name, so it gets the 102 envelope; the code
        // and message are expected unchanged in the error.
        ZData.create(AccountMiners.class).checkCode("1234", failed).execute();
        await(failed);
        assertEquals(DataMiner.DataMinerError.TYPE_SERVER, failed.error.getType());
        assertEquals(102, failed.error.getCode());
        assertEquals("验证码错误", failed.error.getMessage());
        assertTrue(requests.get(1), requests.get(1).contains("code=1234"));

        // an answer that is no envelope is a parse error
        memberInfoBody = "<html>gateway</html>";
        Recorder bad = new Recorder();
        ZData.create(AccountMiners.class).getUserInfo(bad).execute();
        await(bad);
        // A body that is not an envelope gives no success and a parse-type error.
        assertNull(bad.success);
        assertEquals(DataMiner.DataMinerError.TYPE_PARSE, bad.error.getType());
    }

    @Test
    public void groupStartsDependentMinerAfterItsDependency() {
        DataMinerGroup.MinerCreator user = (last, observer) -> ZData.create(AccountMiners.class).getUserInfo(observer);
        DataMinerGroup.MinerCreator token = (last, observer) -> {
            // Reads the User out of the finished dependency, so this creator can only work once
            // the user info miner has a result.
            User u = ((AccountMiners.UserEntity) last.getData()).getResponseData();
            return ZData.create(AccountMiners.class).getErpToken(u.getMember_name(), "seller", observer);
        };
        Recorder recorder = new Recorder();
        DataMinerGroup group = new DataMinerGroup(recorder);
        // token is added as depending on user; both the recorded order and getResult(1) being the
        // token answer rely on this.
        group.addDependentCreator(token, user);
        group.fetch(DataMiner.FetchType.FailThenStale);
        await(recorder);

        assertSame(group, recorder.success);
        assertEquals(2, requests.size());
        assertTrue(requests.get(0).startsWith("GET /v1/member/memberinfo"));
        // the PHP-host domain is rebased onto the API address; the POST carries the user's name
        assertTrue(requests.get(1), requests.get(1).startsWith("POST /api/member/get_erp_token"));
        // The member name comes from the first answer, which ties the second request to the first.
        assertTrue(requests.get(1), requests.get(1).contains("member_name=lily"));
        assertEquals("blade-1", ((AccountMiners.ErpTokenEntity) group.getResult(1)).getResponseData().getBladeAuth());
    }

    /** DataMiner always hands the transport maps; here the transport itself is given none. */
    @Test
    public void transportSendsBodiesWhenHeadersParamsOrFilesAreMissing() throws IOException {
        HttpImp http = ZData.getHttpImp();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();

        // a POST without headers: a form body, as with the empty header map DataMiner hands in
        StringResponse noHeaders = http.requestString("POST", base + "/v1/member/memberinfo",
                Collections.<String, Object>singletonMap("member_name", "lily"), null, null);
        assertEquals(200, noHeaders.code);
        // There is no query string, so the line reads '?null', and the single param arrives as a
        // form body.
        assertEquals("POST /v1/member/memberinfo?null member_name=lily", requests.get(0));

        // a POST without params: an empty form body, as with the empty param map a built miner has
        StringResponse noParams = http.requestString("POST", base + "/v1/member/memberinfo",
                null, Collections.singletonMap("Content-Type", "application/x-www-form-urlencoded"), null);
        assertEquals(200, noParams.code);
        assertEquals("POST /v1/member/memberinfo?null ", requests.get(1));
        Recorder recorder = new Recorder();
        // This miner must send a line identical to entry 1, which also shows that the Format=json
        // pair from setUp is not added to it.
        new DataMiner.DataMinerBuilder().setMethod("POST").setUrl(base + "/v1/member/memberinfo")
                .setObserver(recorder).build().execute();
        await(recorder);
        assertEquals(requests.get(1), requests.get(2));

        // an upload without params: the file part alone
        File photo = File.createTempFile("photo", ".jpg");
        try {
            Files.write(photo.toPath(), "PHOTO-BYTES".getBytes(StandardCharsets.UTF_8));
            // /upload gets the 102 envelope, but requestString's code is the HTTP status, 200,
            // whatever the envelope says.
            StringResponse upload = http.requestString("POST", base + "/upload", null, null,
                    Collections.singletonMap("image", new UploadFile("image/jpeg", photo)));
            assertEquals(200, upload.code);
            // Right after '?null ' the body begins with the multipart boundary, so no param part
            // comes before the file part.
            assertTrue(requests.get(3), requests.get(3).startsWith("POST /upload?null --"));
            assertTrue(requests.get(3), requests.get(3).contains("name=\"image\"; filename=\"" + photo.getName() + "\""));
            assertTrue(requests.get(3), requests.get(3).contains("Content-Type: image/jpeg"));
            assertTrue(requests.get(3), requests.get(3).contains("PHOTO-BYTES"));
        } finally {
            photo.delete();
        }
    }

    /**
     * Polls for up to ten seconds. Each round idles the main looper so callbacks posted to it run
     * on this thread, then sleeps 10 ms to give the server thread time. A last idle runs work
     * posted in the meantime, and a timeout fails with 'no answer'.
     */
    private static void await(Recorder recorder) {
        long end = System.currentTimeMillis() + 10000;
        while (recorder.success == null && recorder.error == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue("no answer", recorder.success != null || recorder.error != null);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Keeps the last success or error and whether that callback ran on the main looper's thread;
     * await stops as soon as either result field is set.
     */
    private static class Recorder implements DataMiner.DataMinerObserver {
        volatile DataMiner success;
        volatile DataMiner.DataMinerError error;
        volatile boolean onMainThread;

        @Override
        public boolean onDataError(DataMiner miner, DataMiner.DataMinerError e) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            error = e;
            return true;
        }

        @Override
        public void onDataSuccess(DataMiner miner) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            success = miner;
        }
    }
}
