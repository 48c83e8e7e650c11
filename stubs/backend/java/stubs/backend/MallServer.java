/*
 * Backend replacement for local runs and tests (stand-in, not product code): a small mall backend on
 * 127.0.0.1 built on the JDK's HttpServer. It answers the app's requests in the envelope the app
 * parses ({"ResponseStatus", "ResponseMsg", "ResponseData"}) and does the real work on an in-memory
 * store seeded from seed.json: what a request changes, later requests see.
 *
 * All domains are served by this one server: NodeJS "/v1/...", PHP "/api/...", Java "/zjf-pays/...",
 * "/blade-user/...", DaiFa "index.php?act=&op=" (routed as ".../index.php/<act>/<op>"). Any leading
 * path segments in front of a known path are ignored, so a domain host of "http://127.0.0.1:PORT/x"
 * works as well as the bare address. Routes match any HTTP verb.
 *
 * Session: the user key handed out at login comes back as header "key" (or parameter "key"/"token",
 * header "Authorization"); the ERP token as header "Blade-Auth" identifies the user as well.
 *
 * Start: java -cp <classes>:fastjson.jar stubs.backend.MallServer [port]   (default 8089; 0 = free port)
 * SMS codes and picture-captcha texts "sent" are printed to stdout ([sms] phone code); tests read them
 * with lastSmsCode(phone) / lastImageCaptcha(); the test deposit of a card bound by small-amount
 * verification with lastAuthAmount(bankNo).
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public class MallServer {
    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    private static final Map<String, String> CAPTCHAS = new ConcurrentHashMap<>();
    private static final Map<String, String> AUTH_AMOUNTS = new ConcurrentHashMap<>();
    private static volatile String lastCaptchaKey;
    static final SecureRandom RANDOM = new SecureRandom();

    final JSONObject db;
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> erpTokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private long nextId = 90000;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    /** The last SMS code sent to a phone (any type), or null. */
    public static String lastSmsCode(String phone) {
        return SMS_CODES.get(phone);
    }

    /** The small test-deposit amount last paid into a card being bound (small-amount verification), or null. */
    public static String lastAuthAmount(String bankNo) {
        return AUTH_AMOUNTS.get(bankNo);
    }

    static void sentAuthAmount(String bankNo, String amount) {
        AUTH_AMOUNTS.put(bankNo, amount);
        System.out.println("[authAmt] " + bankNo + " " + amount);
    }

    /** The text of the last picture captcha handed out by /api/captcha. */
    public static String lastImageCaptcha() {
        return lastCaptchaKey == null ? null : CAPTCHAS.get(lastCaptchaKey);
    }

    public static MallServer start(int port) throws IOException {
        return new MallServer(port);
    }

    public static void main(String[] args) throws IOException {
        MallServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("http://127.0.0.1:" + server.port());
    }

    private MallServer(int port) throws IOException {
        db = JSON.parseObject(readSeed());
        AccountApi.register(this);
        ShopApi.register(this);
        TradeApi.register(this);
        WalletApi.register(this);
        ExtraApi.register(this);
        route("/img/:name", r -> new Raw("image/png", image(r.s("name"), 1)));
        route("/upload/:name", r -> new Raw("image/jpeg", uploads.get(r.s("name"))));
        route("/shop/index.php/api/img_upload", r -> {
            if (r.files.isEmpty()) {
                throw new Fail(1, "请选择图片");
            }
            String name = r.s("default_dir", "img").replace("/", "") + "_" + nextId() + ".jpg";
            uploads.put(name, r.files.values().iterator().next());
            JSONObject image = obj("file", name, "images", "{base}/upload/" + name);
            return new Extra(image, "data", image);
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** One part of the store as JSON (e.g. "tracking", "home"): what silent requests such as click tracking recorded. */
    public synchronized String data(String name) {
        return JSON.toJSONString(db.get(name));
    }

    /** Stands in for the seller: ships a paid order (state 20 → 30). */
    public synchronized void shipOrder(String orderSn) {
        TradeApi.ship(this, orderSn);
    }

    /** Stands in for the seller: approves a refund and pays it back to the balance. */
    public synchronized void approveRefund(String refundSn) {
        TradeApi.approveRefund(this, refundSn);
    }

    /** Stands in for the bank: the user's class-II account goes dormant (status "2") and needs activating. */
    public synchronized void makeClassIIAccountDormant(String phone) {
        WalletApi.pingan(find(arr("users"), "member_mobile", phone)).put("status", "2");
    }

    /** Stands in for the store: approves a credit contract the user applied for. */
    public synchronized void approveContract(String contractNo) {
        ErpApi.approveContract(this, contractNo);
    }

    /** Stands in for the mall's operator: the home page's special blocks (templates) are these. */
    public synchronized void homeSpecials(String json) {
        db.getJSONObject("home").put("specials", JSON.parseArray(json));
    }

    /** Stands in for time passing: a credit bill's due date (repaymentTime) falls the given days in the past. */
    public synchronized void passDueDate(String contractNo, long period, int days) {
        ErpApi.passDueDate(this, contractNo, period, days);
    }

    private static String readSeed() throws IOException {
        String path = System.getProperty("mall.seed");
        if (path != null) {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        }
        try (InputStream in = MallServer.class.getResourceAsStream("/seed.json")) {
            if (in != null) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        }
        return new String(Files.readAllBytes(new File("stubs/backend/resources/seed.json").toPath()), StandardCharsets.UTF_8);
    }

    // ---- routing -------------------------------------------------------------------------------

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static class Route {
        final String[] parts;
        final Handler handler;

        Route(String pattern, Handler handler) {
            this.parts = pattern.substring(1).split("/");
            this.handler = handler;
        }
    }

    void route(String pattern, Handler handler) {
        routes.add(new Route(pattern, handler));
    }

    /** Answers another path's route for this request, with one parameter set (shared behaviour of two paths). */
    Object dispatchTo(String path, Req r, String key, String value) throws Exception {
        r.p.put(key, value);
        return dispatch(path, r);
    }

    private Object dispatch(Req r) throws Exception {
        return dispatch(r.path, r);
    }

    private Object dispatch(String path, Req r) throws Exception {
        if (path.endsWith("index.php")) {
            path = path + "/" + r.s("act") + "/" + r.s("op");
        }
        String[] segs = path.substring(1).split("/");
        for (int skip = 0; skip < segs.length; skip++) {
            for (Route route : routes) {
                if (route.parts.length != segs.length - skip) {
                    continue;
                }
                Map<String, String> vars = new HashMap<>();
                boolean ok = true;
                for (int i = 0; i < route.parts.length && ok; i++) {
                    String part = route.parts[i];
                    String seg = segs[i + skip];
                    if (part.startsWith(":")) {
                        vars.put(part.substring(1), seg);
                    } else {
                        ok = part.equals(seg);
                    }
                }
                if (ok) {
                    r.p.putAll(vars);
                    return route.handler.handle(r);
                }
            }
        }
        throw new Fail(-1, "not served: " + r.path);
    }

    private void exchange(HttpExchange ex) throws IOException {
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Req r = new Req(this, ex);
            Object data;
            synchronized (this) {
                data = dispatch(r);
            }
            if (data instanceof Raw) {
                type = ((Raw) data).type;
                out = ((Raw) data).body;
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
            } else {
                out = envelope(0, "", data).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.getMessage() != null && f.getMessage().startsWith("not served") ? 404 : 200;
            out = envelope(f.code, f.getMessage(), null).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            out = envelope(-1, "server error: " + e, null).getBytes(StandardCharsets.UTF_8);
        }
        if (type.startsWith("application/json")) {
            out = new String(out, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String envelope(int code, String msg, Object data) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("ResponseStatus", code);
        env.put("ResponseMsg", msg);
        if (data instanceof Paged) {
            env.put("hasmore", ((Paged) data).more);
            env.put("ResponseData", ((Paged) data).list);
        } else if (data instanceof Extra) {
            env.putAll(((Extra) data).fields);
            env.put("ResponseData", ((Extra) data).data);
        } else {
            env.put("ResponseData", data);
        }
        return JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteMapNullValue);
    }

    // ---- request ---------------------------------------------------------------------------------

    static class Req {
        final MallServer s;
        final String path;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        /** The session key of the calling user, known after user(). */
        String sessionKey;

        Req(MallServer s, HttpExchange ex) throws IOException {
            this.s = s;
            this.path = ex.getRequestURI().getRawPath();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = headers.getOrDefault("content-type", "");
            if (body.length == 0) {
                return;
            }
            if (ct.contains("json")) {
                Object json = JSON.parse(new String(body, StandardCharsets.UTF_8));
                if (json instanceof JSONObject) {
                    for (Map.Entry<String, Object> e : ((JSONObject) json).entrySet()) {
                        p.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                    }
                }
            } else if (ct.contains("multipart")) {
                multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void form(String text) throws IOException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                String name = between(head, "name=\"", "\"");
                if (head.contains("filename=")) {
                    files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                } else if (name != null) {
                    p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        String s(String name) {
            return p.get(name);
        }

        String base() {
            return "http://" + headers.get("host");
        }

        String s(String name, String def) {
            String v = p.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        /** First non-empty of several parameter names (callers spell some fields differently). */
        String any(String... names) {
            for (String n : names) {
                String v = p.get(n);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return null;
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p.get(name).trim());
            } catch (Exception e) {
                return def;
            }
        }

        String need(String name, String what) {
            String v = p.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(1, "请填写" + what);
            }
            return v.trim();
        }

        JSON json(String name) {
            String v = p.get(name);
            if (v == null || v.isEmpty()) {
                return null;
            }
            try {
                return (JSON) JSON.parse(v);
            } catch (Exception e) {
                throw new Fail(1, "参数格式错误: " + name);
            }
        }

        /** The calling user; fails when nobody is logged in. */
        JSONObject user() {
            String token = any("key", "token");
            if (token == null) {
                token = headers.get("key");
            }
            if (token == null) {
                token = headers.get("token");
            }
            if (token == null && headers.get("authorization") != null) {
                token = headers.get("authorization").replace("Bearer ", "").trim();
            }
            String memberId = token == null ? null : s.sessions.get(token);
            if (memberId == null) {
                String blade = headers.containsKey("blade-auth") ? headers.get("blade-auth") : token;
                memberId = blade == null ? null : s.erpTokens.get(blade.replace("bearer ", ""));
            }
            JSONObject u = memberId == null ? null : s.userById(memberId);
            if (u == null) {
                throw new Fail(401, "请先登录");
            }
            sessionKey = s.sessions.containsKey(token) ? token : null;
            for (Map.Entry<String, String> e : s.sessions.entrySet()) {
                sessionKey = sessionKey == null && e.getValue().equals(memberId) ? e.getKey() : sessionKey;
            }
            return u;
        }
    }

    static String between(String text, String from, String to) {
        int a = text.indexOf(from);
        if (a < 0) {
            return null;
        }
        a += from.length();
        int b = text.indexOf(to, a);
        return b < 0 ? null : text.substring(a, b);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }

    // ---- results ---------------------------------------------------------------------------------

    /** A business error: goes out as ResponseStatus code with the message. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A page of a list: ResponseData is the list, "hasmore" tells whether more pages follow. */
    static class Paged {
        final List<?> list;
        final boolean more;

        Paged(List<?> all, int page, int size) {
            int from = Math.max(0, (Math.max(page, 1) - 1) * size);
            this.list = from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
            this.more = from + size < all.size();
        }
    }

    /** ResponseData plus extra top-level envelope fields (for parsers reading e.g. "data"). */
    static class Extra {
        final Object data;
        final Map<String, Object> fields = new LinkedHashMap<>();

        Extra(Object data, String key, Object value) {
            this.data = data;
            fields.put(key, value);
        }
    }

    /** A body written as is, not wrapped in the envelope. */
    static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** A served web page: the title, then the body's HTML. */
    static Raw page(String title, String body) {
        return new Raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---- store helpers ---------------------------------------------------------------------------

    JSONArray arr(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            db.put(name, a);
        }
        return a;
    }

    static JSONArray arr(JSONObject o, String name) {
        JSONArray a = o.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            o.put(name, a);
        }
        return a;
    }

    static JSONObject find(JSONArray a, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (int i = 0; i < a.size(); i++) {
            JSONObject o = a.getJSONObject(i);
            if (String.valueOf(value).equals(o.getString(field))) {
                return o;
            }
        }
        return null;
    }

    JSONObject userById(String memberId) {
        return find(arr("users"), "member_id", memberId);
    }

    synchronized long nextId() {
        return ++nextId;
    }

    String newSession(JSONObject user) {
        String key = randomString(32);
        sessions.put(key, user.getString("member_id"));
        return key;
    }

    /** Keeps a fresh 6-digit code for the phone and returns it. */
    static String sendSms(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail(1, "手机号码格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        SMS_CODES.put(phone, code);
        System.out.println("[sms] " + phone + " " + code);
        return code;
    }

    /** Checks and uses up the code last sent to the phone. */
    static void checkSms(String phone, String code) {
        String kept = phone == null ? null : SMS_CODES.get(phone);
        if (kept == null || !kept.equals(code == null ? null : code.trim())) {
            throw new Fail(1, "验证码错误");
        }
        SMS_CODES.remove(phone);
    }

    /** A picture captcha: remembers its text under a unique code, returns {img (base64 png), unique_code}. */
    static JSONObject newCaptcha() throws IOException {
        String text = String.format("%04d", RANDOM.nextInt(10000));
        String key = randomString(16);
        CAPTCHAS.put(key, text);
        lastCaptchaKey = key;
        System.out.println("[captcha] " + key + " " + text);
        JSONObject o = new JSONObject();
        o.put("img", Base64.getEncoder().encodeToString(image(text, 2)));
        o.put("unique_code", key);
        return o;
    }

    static void checkCaptcha(String key, String text) {
        String kept = key == null ? null : CAPTCHAS.remove(key);
        if (kept == null || !kept.equalsIgnoreCase(text == null ? "" : text.trim())) {
            throw new Fail(1, "图形验证码错误");
        }
    }

    /** A small PNG: a placeholder tile for catalogue images, or the captcha text. */
    static byte[] image(String text, int kind) throws IOException {
        BufferedImage img = new BufferedImage(kind == 1 ? 64 : 100, kind == 1 ? 64 : 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xFF000000 | (text.hashCode() & 0x7F7F7F) | 0x808080));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        if (kind == 2) {
            g.setColor(Color.BLACK);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
            g.drawString(text, 18, 28);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static String randomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Passwords are kept as MD5; the app sends them as MD5 (login, pay) or plain (register). */
    static String passwordHash(String sent) {
        return sent.matches("[0-9a-fA-F]{32}") ? sent.toLowerCase() : md5(sent);
    }

    static boolean passwordMatches(String storedHash, String sent) {
        return storedHash != null && sent != null && (storedHash.equalsIgnoreCase(sent) || storedHash.equals(md5(sent)));
    }

    static BigDecimal money(Object value) {
        if (value == null || String.valueOf(value).trim().isEmpty()) {
            return BigDecimal.ZERO.setScale(2);
        }
        return new BigDecimal(String.valueOf(value).trim()).setScale(2, RoundingMode.HALF_UP);
    }

    static String fmt(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return o;
    }

    /** Adds a line to the user's balance log (bills) under the trade number its bill shows; returns it, for the caller to keep its orders. */
    static JSONObject logBalance(JSONObject user, String title, BigDecimal change, String type, String tradeNo) {
        JSONObject line = obj("title", title, "change", (change.signum() >= 0 ? "+" : "") + fmt(change),
                "subtitle", date(now()) + " 余额 ¥" + user.getString("balance"), "type", type, "time", now(),
                "icon", "{base}/img/bill_" + type + ".png", "trade_no", tradeNo);
        arr(user, "balance_logs").add(0, line);
        return line;
    }
}
