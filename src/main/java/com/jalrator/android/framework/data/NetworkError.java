package com.jalrator.android.framework.data;

/**
 * Codes of requests that got no usable answer and the text shown for them: NO_NETWORK (offline),
 * REQUEST_FAILED (the request threw), PARSE_ERROR (the answer could not be read), otherwise the
 * HTTP status.
 */
public class NetworkError {
    public static final int NO_NETWORK = 1;
    public static final int REQUEST_FAILED = 2;
    public static final int PARSE_ERROR = 3;

    public static boolean isSuccess(int httpCode) {
        return httpCode >= 200 && httpCode < 300;
    }

    public static String messageFor(int code) {
        switch (code) {
            case NO_NETWORK:
                return "网络连接不可用，请检查网络设置";
            case REQUEST_FAILED:
                return "网络请求失败，请稍后重试";
            case PARSE_ERROR:
                return "数据解析失败";
            default:
                if (code >= 500) {
                    return "服务器繁忙(" + code + ")";
                }
                return "网络错误(" + code + ")";
        }
    }

    public static String getErrorText(int code) {
        return messageFor(code);
    }

    public static String getMessageForCode(int code) {
        return messageFor(code);
    }
}
