package com.jalrator.android.framework.data;

/**
 * An HTTP status code with the whole response text.
 */
class StringResponse {
    final int code;
    final String body;

    StringResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
