/*
 * Sends HTTP requests through one OkHttpClient and wraps each reply as a status code plus either a
 * byte stream or the whole body as text. Both public methods pass through doRequest, which copies
 * the headers and then picks the body. GET sends no body. Other methods send a multipart body when
 * files are given, and otherwise JSON or form fields chosen from the Content-Type header.
 * execute() blocks the calling thread until the response arrives.
 */
package com.jalrator.android.framework.data;

import android.content.Context;

import com.jalrator.android.framework.util.StringUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class OkHttpImp implements HttpImp {
    /**
     * Built once in the constructor and shared by every request made through this instance.
     */
    final OkHttpClient client;

    OkHttpImp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connecting may take up to 10 seconds, and each read or write may then wait up to 60
        // seconds.
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS);
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        // No HTTP response cache is installed, so every call goes to the network.
        builder.cache(null);
        // In debug builds an inspection interceptor is added when its class can be loaded by name.
        // Any failure while loading or constructing it is swallowed, and the client is then built
        // without it.
        if (ZData.debug) {
            try {
                Class<?> ChuckInterceptor = Class.forName("com.readystatesoftware.chuck.ChuckInterceptor");
                Interceptor interceptor = (Interceptor) ChuckInterceptor.getConstructor(Context.class).newInstance(ZData.getContext());
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }
            } catch (Throwable ignore) {

            }
        }
        client = builder.build();
    }

    @Override
    public StreamResponse requestStream(
            String method,
            String url,
            Map<String, Object> params,
            Map<String, String> headers) throws IOException {
        // No files are passed here, so a non-GET stream request is always sent as JSON or form.
        Response response = doRequest(method, url, params, headers, null);
        // The stream reads the live response body, so the connection stays open until the caller
        // finishes reading it or closes it.
        return new StreamResponse(
                response.code(),
                response.header("Content-Type"),
                response.body().byteStream());
    }

    @Override
    public StringResponse requestString(
            String method,
            String url,
            Map<String, Object> params,
            Map<String, String> headers,
            Map<String, UploadFile> files) throws IOException {
        Response response = doRequest(method, url, params, headers, files);
        // string() reads the entire body into memory before returning.
        return new StringResponse(response.code(), response.body().string());
    }

    private Response doRequest(String method, String url,
                              Map<String, Object> params,
                              Map<String, String> headers,
                              Map<String, UploadFile> files) throws IOException {
        Request.Builder builder = new Request.Builder();
        // header() replaces any earlier value under the same name, so each key ends up with a
        // single value.
        if (headers != null) {
            for (String key : headers.keySet()) {
                builder.header(key, headers.get(key));
            }
        }
        // This is an exact, case-sensitive match. For GET, params and files are ignored and no
        // query string is built from them.
        if ("GET".equals(method)) {
            builder.get();
            builder.url(url);
        } else {
            // Files present means multipart. Otherwise the body is JSON or form; with no headers it
            // is form. Null params give a form or multipart body without fields.
            RequestBody requestBody = files == null ? buildRequestBody(params, headers) : buildMultipartBody(params, files);
            builder.method(method, requestBody);
            builder.url(url);
        }
        // HTTP error codes come back as normal responses; only transport failures raise
        // IOException.
        return client.newCall(builder.build()).execute();
    }

    /**
     * An empty form for null params. Each value is sent as its toString().
     */
    private static FormBody buildFormBody(Map<String, Object> params) {
        if (params == null) {
            return new FormBody.Builder().build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            builder.add(key, params.get(key).toString());
        }
        return builder.build();
    }

    private static RequestBody buildRequestBody(Map<String, Object> params, Map<String, String> headers) {
        // The header value is compared with StringUtil.isEqual against the full value below,
        // charset included. Any other value, or a missing header, yields a form body.
        if (headers != null && headers.containsKey("Content-Type")) {
            String contentType = headers.get("Content-Type");
            if (StringUtil.isEqual(contentType, "application/json; charset=utf-8")) {
                // The whole params map is serialized by ZJson, and the Content-Type header sent is
                // still the one copied from headers.
                return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ZJson.toJson(params));
            }
        }
        return buildFormBody(params);
    }

    private static RequestBody buildMultipartBody(Map<String, Object> params, Map<String, UploadFile> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM makes the body multipart/form-data, so each part is a named field.
        builder.setType(MultipartBody.FORM);
        if (params != null) {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key).toString());
            }
        }
        for (String key : files.keySet()) {
            UploadFile file = files.get(key);
            // Each file becomes a part named by its map key, with the file's own name as filename
            // and its mimeType as content type. The file contents are read when the body is
            // written, not here.
            builder.addFormDataPart(
                    key,
                    file.file.getName(),
                    RequestBody.create(MediaType.parse(file.mimeType), file.file));
        }
        return builder.build();
    }

}
