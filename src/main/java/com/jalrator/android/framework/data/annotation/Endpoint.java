package com.jalrator.android.framework.data.annotation;

/**
 * Backend addresses, filled by the app's Config before the domains' init() is called.
 * nodeJsApi is the API address (Config.setApiAddress overrides it); nodeJsHost is the Node host
 * the environment names.
 */
public class Endpoint {
    public static String nodeJsApi;
    public static String nodeJsHost;
    public static String phpApiHost;
    public static String phpApi;
    public static String mobileIndex;
    public static String shopApi;
    public static String extApi;
    public static String bladeGateway;

    /**
     * The address requests for a host go to. When the API address has been overridden (nodeJsApi
     * differs from nodeJsHost), every backend is reached through it: the host's scheme and
     * authority are replaced by nodeJsApi and its path is kept, e.g.
     * "http://www.market.example/mobile/index.php" becomes "http://127.0.0.1:8089/mobile/index.php".
     */
    static String resolve(String host) {
        if (host == null || nodeJsApi == null || nodeJsApi.equals(nodeJsHost)) {
            return host;
        }
        int schemeEnd = host.indexOf("://");
        int pathStart = schemeEnd < 0 ? -1 : host.indexOf('/', schemeEnd + 3);
        String path = pathStart < 0 ? "" : host.substring(pathStart);
        String api = nodeJsApi.endsWith("/") ? nodeJsApi.substring(0, nodeJsApi.length() - 1) : nodeJsApi;
        return api + path;
    }
}
