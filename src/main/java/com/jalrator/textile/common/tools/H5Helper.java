/*
 * Builds javascript: URLs that call page functions in a WebView, and adds default query parameters
 * to page URLs. callJavaScript escapes its argument inside a single-quoted literal, while callJs
 * inserts it as written. appendUrlParams only adds defaults the URL does not already carry.
 */
package com.jalrator.textile.common.tools;

import android.net.Uri;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.tencent.smtt.sdk.WebView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.config.ZUrlParamProvider;

import java.util.Locale;
import java.util.Set;

public class H5Helper {

    public static void callJavaScript(WebView webView, String functionName, String arg) {
        if (webView != null) {
            // String.valueOf turns a null arg into the text "null" before escaping.
            webView.loadUrl("javascript:" + functionName + "('" + escapeJsString(String.valueOf(arg)) + "')");
        }
    }

    private static String escapeJsString(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Puts arg between the quotes as written: its callers pass an argument list already quoted
     * for the page, such as callId + "','1".
     */
    public static void callJs(WebView webView, String functionName, String arg) {
        if (webView != null) {
            webView.loadUrl("javascript:" + functionName + "('" + arg + "')");
        }
    }

    /**
     * 给url添加params
     */
    public static String appendUrlParams(String url) {
        // Query names already in url win over defaults with the same key, and values are appended
        // without URL encoding. Example: p?a=1 with defaults a=2 and b=3 gives p?a=1&b=3, and p
        // alone gives p?a=2&b=3.
        ArrayMap<String, String> urlParams = new ZUrlParamProvider().getDefaultParams();

        SimpleArrayMap<String, String> keys = new ArrayMap<>();

        StringBuilder builder = null;
        try {
            Uri uri = Uri.parse(url);
            Set<String> queryParams = uri.getQueryParameterNames();

            for (String param : queryParams) {
                // Used only as a set of the names already present.
                keys.put(param, param);
            }

            builder = new StringBuilder(url.contains("?") ? url : url + "?");
            for (String key : urlParams.keySet()) {
                String v = urlParams.get(key);
                if (StringUtil.isBlank(v)) v = "";
                if (!keys.containsKey(key)) {
                    // Checking the last character keeps a URL that ends in ? or & from getting a
                    // doubled separator.
                    if (builder.toString().endsWith("?") || builder.toString().endsWith("&")) {
                        builder.append(key).append("=").append(v);
                    } else {
                        builder.append("&").append(key).append("=").append(v);
                    }
                }
            }
        } catch (Exception e) {
            // On any parse failure, url is returned unchanged.
            builder = new StringBuilder(url);
        }

        return builder.toString();
    }
}
