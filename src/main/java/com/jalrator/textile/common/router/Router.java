package com.jalrator.textile.common.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens screens by route name. A link is {@code apphref://Name?k=v&...}, a bare {@code Name?k=v}
 * or an alias registered with {@link #registerAlias}; every query pair becomes a String extra of
 * the intent. The {@code _chain_} pair stays URI-encoded in its extra: the started
 * {@code BaseActivity} decodes it and opens that link next. http(s) links open the "H5Activity"
 * route with the URL as {@code phtml5url} (or the system browser when it is not registered).
 */
public class Router {

    public static final String SCHEME = "apphref://";
    public static final String EXTRA_CHAIN = "_chain_";
    private static final String TAG = "Router";
    private static final String H5_ROUTE = "H5Activity";

    private static final Map<String, Class<? extends Activity>> routes = new HashMap<>();
    private static final Map<String, String> aliases = new HashMap<>();

    public static void register(String name, Class<? extends Activity> activityClass) {
        routes.put(name, activityClass);
    }

    /** Registers {@code alias} for the link {@code target} ("Name?k=v"). */
    public static void registerAlias(String alias, String target) {
        aliases.put(alias, target);
    }

    public static boolean isRegistered(String name) {
        return routes.containsKey(name) || aliases.containsKey(name);
    }

    /** The registered route name that equals {@code name} ignoring case, or null. */
    static String findName(String name) {
        if (name == null) {
            return null;
        }
        for (String key : routes.keySet()) {
            if (key.equalsIgnoreCase(name)) {
                return key;
            }
        }
        for (String key : aliases.keySet()) {
            if (key.equalsIgnoreCase(name)) {
                return key;
            }
        }
        return null;
    }

    public static String buildUri(String name) {
        return SCHEME + name;
    }

    public static String route(String name) {
        return buildUri(name);
    }

    /** Appends {@code chainUri} to {@code path} so it opens once the screen of {@code path} starts. */
    public static String appendChainUri(String path, String chainUri) {
        return path + (path.indexOf('?') >= 0 ? "&" : "?") + EXTRA_CHAIN + "=" + Uri.encode(chainUri);
    }

    /** The intent for {@code link}, or null when the link names no registered route. */
    public static Intent buildIntent(Context context, String link) {
        if (link == null) {
            return null;
        }
        String s = link.trim();
        if (s.startsWith("http://") || s.startsWith("https://")) {
            if (routes.containsKey(H5_ROUTE)) {
                Intent intent = new Intent(context, routes.get(H5_ROUTE));
                intent.putExtra("phtml5url", s);
                return intent;
            }
            return new Intent(Intent.ACTION_VIEW, Uri.parse(s));
        }
        if (s.startsWith(SCHEME)) {
            s = s.substring(SCHEME.length());
        }
        int q = s.indexOf('?');
        String name = q >= 0 ? s.substring(0, q) : s;
        String query = q >= 0 ? s.substring(q + 1) : "";
        while (name.endsWith("/")) {
            name = name.substring(0, name.length() - 1);
        }
        Map<String, String> extras = new LinkedHashMap<>();
        // An alias is replaced by its target; the link's own query pairs override the alias's.
        String target = aliases.get(name);
        if (target != null) {
            int tq = target.indexOf('?');
            name = tq >= 0 ? target.substring(0, tq) : target;
            if (tq >= 0) {
                parseQuery(target.substring(tq + 1), extras);
            }
        }
        parseQuery(query, extras);
        Class<? extends Activity> activityClass = routes.get(name);
        if (activityClass == null) {
            return null;
        }
        Intent intent = new Intent(context, activityClass);
        for (Map.Entry<String, String> e : extras.entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        return intent;
    }

    private static void parseQuery(String query, Map<String, String> out) {
        if (query == null || query.length() == 0) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = Uri.decode(eq >= 0 ? pair.substring(0, eq) : pair);
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            // The chain link stays encoded: BaseActivity.openChainUri decodes it.
            out.put(key, EXTRA_CHAIN.equals(key) ? value : Uri.decode(value));
        }
    }

    /** Starts the screen of {@code link}; false when the link names no registered route. */
    public static boolean open(Context context, String link) {
        if (context == null) {
            return false;
        }
        Intent intent = buildIntent(context, link);
        if (intent == null) {
            Log.w(TAG, "no route for " + link);
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    public static boolean openForResult(Activity activity, String link, int requestCode) {
        if (activity == null) {
            return false;
        }
        Intent intent = buildIntent(activity, link);
        if (intent == null) {
            Log.w(TAG, "no route for " + link);
            return false;
        }
        activity.startActivityForResult(intent, requestCode);
        return true;
    }
}
