package com.jalrator.android.framework.data.annotation;

/**
 * PHP index.php entries reached through {@link PHP}; a request goes to
 * "&lt;host&gt;?act=&lt;uri&gt;" and sends its op as a parameter.
 */
public enum PhpDomain {
    DaiFa;

    private volatile String host;

    public String getHost() {
        return host;
    }

    /**
     * Reads the hosts from {@link Endpoint}; called again whenever the endpoints change.
     */
    public static void init() {
        DaiFa.host = Endpoint.resolve(Endpoint.mobileIndex);
    }
}
