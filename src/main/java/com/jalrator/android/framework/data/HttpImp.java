package com.jalrator.android.framework.data;

import java.io.IOException;
import java.util.Map;

/**
 * The HTTP transport the miners send their requests through (see OkHttpImp).
 */
interface HttpImp {

    StreamResponse requestStream(String method, String url, Map<String, Object> params,
                                 Map<String, String> headers) throws IOException;

    StringResponse requestString(String method, String url, Map<String, Object> params,
                                 Map<String, String> headers, Map<String, UploadFile> files) throws IOException;
}
