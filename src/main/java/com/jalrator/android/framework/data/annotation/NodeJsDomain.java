package com.jalrator.android.framework.data.annotation;

/**
 * Hosts reached through {@link NodeJS}: Default is the Node API, NODE_JS_FOR_PHP the PHP API host,
 * NEW_Default the ext API and NODE_JS_SHOP the shop index.php (its uris are query strings).
 */
public enum NodeJsDomain {
    Default,
    NODE_JS_FOR_PHP,
    NEW_Default,
    NODE_JS_SHOP;

    private volatile String host;

    public String getHost() {
        return host;
    }

    /**
     * Reads the hosts from {@link Endpoint}; called again whenever the endpoints change.
     */
    public static void init() {
        Default.host = Endpoint.nodeJsApi;
        NODE_JS_FOR_PHP.host = Endpoint.resolve(Endpoint.phpApiHost);
        NEW_Default.host = Endpoint.resolve(Endpoint.extApi);
        NODE_JS_SHOP.host = Endpoint.resolve(Endpoint.shopApi);
    }
}
