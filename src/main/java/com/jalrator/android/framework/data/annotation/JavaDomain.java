package com.jalrator.android.framework.data.annotation;

/**
 * The Java (blade) gateway reached through {@link JavaApi}.
 */
public class JavaDomain {
    private static volatile String host;

    public static String getHost() {
        return host;
    }

    /**
     * Reads the host from {@link Endpoint}; called again whenever the endpoints change.
     */
    public static void init() {
        host = Endpoint.resolve(Endpoint.bladeGateway);
    }
}
