package com.jalrator.android.framework.data;

import java.io.InputStream;

/**
 * An HTTP status code with the open response stream; closing the stream ends the response.
 */
class StreamResponse {
    final int code;
    final String contentType;
    final InputStream stream;

    StreamResponse(int code, String contentType, InputStream stream) {
        this.code = code;
        this.contentType = contentType;
        this.stream = stream;
    }
}
