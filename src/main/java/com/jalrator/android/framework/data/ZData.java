/*
 * Holds the data layer's process-wide settings in static fields: the application context, the
 * default-params provider, the user key, the ERP token and the debug flag. It also turns a request
 * interface into a dynamic proxy. Each proxied call goes to createMiner, which reads the GET or
 * POST annotation and fills uri placeholders from ':'-named Param arguments. It sorts the other
 * arguments into params, files and the observer, resolves the host through urlOf, adds default
 * params and session headers, and returns a new DataMiner. The provider and keys are read as each
 * miner is built, so a change only affects miners created afterwards.
 */
package com.jalrator.android.framework.data;

import android.content.Context;

import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.JavaDomain;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.PHP;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Entry of the data layer: holds the app context, the default parameters and the session keys,
 * and turns a Miners interface into requests ({@link #create}).
 */
public class ZData {
    public static boolean debug;

    private static Context context;
    private static DefaultParamsProvider paramsProvider;
    /**
     * volatile so a key set on one thread is seen by the next miner built on another; the same
     * holds for erpToken.
     */
    private static volatile String userKey;
    private static volatile String erpToken;
    private static HttpImp httpImp;

    public static void init(Context context, DefaultParamsProvider provider) {
        // The application context is kept when there is one, so a passed activity is not held by
        // this static field; a null context leaves the field null.
        ZData.context = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        ZData.paramsProvider = provider;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * A test environment turns on the debug logging of the data layer.
     */
    public static void setTestEnv(boolean testEnv) {
        debug = testEnv;
    }

    /**
     * The member key of the logged-in user (null after logout); sent as header "key".
     */
    public static void setUserKey(String key) {
        userKey = key;
    }

    public static String getKey() {
        return userKey;
    }

    public static String getToken() {
        return userKey;
    }

    /**
     * The ERP (blade) token; sent as header "Blade-Auth".
     */
    public static void setErpToken(String token) {
        erpToken = token;
    }

    public static String getErpToken() {
        return erpToken;
    }

    /**
     * Created lazily on first use; synchronized so two threads cannot create two instances.
     */
    static synchronized HttpImp getHttpImp() {
        if (httpImp == null) {
            httpImp = new OkHttpImp();
        }
        return httpImp;
    }

    /**
     * An implementation of the Miners interface whose methods each return a (not yet started)
     * DataMiner for their request: the URL is the host of the method's domain annotation plus its
     * GET/POST uri, the params are its Param/MapParam arguments plus the default params, File
     * arguments become multipart parts, and the DataMinerObserver argument hears the result.
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(final Class<T> minerClass) {
        return (T) Proxy.newProxyInstance(minerClass.getClassLoader(), new Class<?>[]{minerClass},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Object methods are answered here, never reaching createMiner, which
                        // would throw for lack of GET/POST. equals compares identity, hashCode is
                        // the identity hash, and the default branch (toString) gives the interface
                        // name plus the hex identity hash.
                        if (method.getDeclaringClass() == Object.class) {
                            switch (method.getName()) {
                                case "equals":
                                    return proxy == args[0];
                                case "hashCode":
                                    return System.identityHashCode(proxy);
                                default:
                                    return minerClass.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                            }
                        }
                        // The proxy passes null args for a no-argument method; an empty array lets
                        // the loop run zero times.
                        return createMiner(method, args == null ? new Object[0] : args);
                    }
                });
    }

    public static <T> T getMiner(Class<T> minerClass) {
        return create(minerClass);
    }

    public static <T> T get(Class<T> minerClass) {
        return create(minerClass);
    }

    public static <T> T getService(Class<T> minerClass) {
        return create(minerClass);
    }

    public static <T> T getMinerFactory(Class<T> minerClass) {
        return create(minerClass);
    }

    public static <T> T getMiners(Class<T> minerClass) {
        return create(minerClass);
    }

    @SuppressWarnings("unchecked")
    static DataMiner createMiner(Method method, Object[] args) {
        GET get = method.getAnnotation(GET.class);
        POST post = method.getAnnotation(POST.class);
        if (get == null && post == null) {
            throw new IllegalStateException(method + " has no @GET or @POST");
        }
        String httpMethod = get != null ? "GET" : "POST";
        String uri = get != null ? get.uri() : post.uri();
        Class<?> dataType = get != null ? get.dataType() : post.dataType();
        // Only POST carries a content type; the empty string for GET adds no Content-Type header.
        String contentType = post != null ? post.contentType() : "";

        Map<String, Object> params = new LinkedHashMap<>();
        Map<String, UploadFile> files = new LinkedHashMap<>();
        DataMiner.DataMinerObserver observer = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // The observer is recognised by type, not by annotation, so its position in the
            // signature doesn't matter; if several are passed, the last one wins.
            if (arg instanceof DataMiner.DataMinerObserver) {
                observer = (DataMiner.DataMinerObserver) arg;
                continue;
            }
            // annotations[i] lines up with args[i] because both follow the declared parameter
            // order; an argument with no recognised annotation is ignored.
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Param) {
                    String name = ((Param) annotation).value();
                    // Names starting with ':' are substituted into the uri even when the value is
                    // null (as an empty string) and are never sent as params. Other Param values
                    // are dropped when null.
                    if (name.startsWith(":")) {
                        uri = fillPlaceholder(uri, name, arg);
                    } else if (arg != null) {
                        // A repeated name overwrites the earlier value but keeps the first
                        // position in the LinkedHashMap.
                        params.put(name, arg);
                    }
                } else if (annotation instanceof MapParam && arg instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                        if (entry.getKey() != null && entry.getValue() != null) {
                            params.put(String.valueOf(entry.getKey()), entry.getValue());
                        }
                    }
                } else if (annotation instanceof File && arg instanceof UploadFile) {
                    files.put(((File) annotation).value(), (UploadFile) arg);
                }
            }
        }
        String url = urlOf(method, uri);
        // The key is built before defaults are merged, so default params never change it. TreeMap
        // sorts by name, so argument order doesn't matter: GET with {b=2, a=1} gives "GET <url>
        // {a=1, b=2}".
        String cacheKey = httpMethod + " " + url + " " + new TreeMap<>(params);

        if (paramsProvider != null) {
            Map<String, String> defaults = paramsProvider.getDefaultParams();
            if (defaults != null) {
                for (Map.Entry<String, String> entry : defaults.entrySet()) {
                    // Defaults never override a param the call set, and null default values are
                    // skipped.
                    if (entry.getValue() != null && !params.containsKey(entry.getKey())) {
                        params.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }

        Map<String, String> headers = new LinkedHashMap<>();
        if (!contentType.isEmpty()) {
            headers.put("Content-Type", contentType);
        }
        // Null or empty key and token send no header.
        if (userKey != null && !userKey.isEmpty()) {
            headers.put("key", userKey);
        }
        if (erpToken != null && !erpToken.isEmpty()) {
            headers.put("Blade-Auth", erpToken);
        }

        boolean cacheEnabled = method.isAnnotationPresent(com.jalrator.android.framework.data.annotation.Cache.class);
        DataMiner miner = new DataMiner(httpMethod, url, params, headers, files, dataType, cacheEnabled,
                0, 0, observer);
        miner.cacheKey = cacheKey;
        return miner;
    }

    /**
     * The domain's host plus the uri; for a PHP domain the uri is the act of its index.php.
     */
    private static String urlOf(Method method, String uri) {
        // PHP takes precedence over JavaApi, which takes precedence over NodeJS; a method with
        // none of them goes to NodeJsDomain.Default.
        PHP php = method.getAnnotation(PHP.class);
        String host;
        if (php != null) {
            host = php.value().getHost();
            requireHost(host, method);
            return host + (host.indexOf('?') < 0 ? "?" : "&") + "act=" + DataMiner.encode(uri);
        }
        if (method.isAnnotationPresent(JavaApi.class)) {
            host = JavaDomain.getHost();
        } else {
            NodeJS nodeJS = method.getAnnotation(NodeJS.class);
            host = (nodeJS != null ? nodeJS.value() : NodeJsDomain.Default).getHost();
        }
        requireHost(host, method);
        if (host.endsWith("/") && uri.startsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host + uri;
    }

    private static void requireHost(String host, Method method) {
        // A null host means the domain's init has not stored one; failing here stops a request to
        // a URL beginning with "null".
        if (host == null) {
            throw new IllegalStateException("no host for " + method.getName() + ": endpoints not initialised");
        }
    }

    private static String fillPlaceholder(String uri, String name, Object value) {
        // Any '+' from the encoding becomes %20, because in a path '+' is not read as a space. A
        // null value fills the placeholder with nothing.
        String text = value == null ? "" : DataMiner.encode(String.valueOf(value)).replace("+", "%20");
        // The lookahead matches only when the name is followed by '/', '?', '&' or the end, so
        // ":id" in "/item/:id/:idx" matches only the first segment. quoteReplacement keeps '$' or
        // '\' in the value literal.
        Matcher matcher = Pattern.compile(Pattern.quote(name) + "(?=[/?&]|$)").matcher(uri);
        return matcher.replaceAll(Matcher.quoteReplacement(text));
    }
}
