/*
 * executeRequest turns a Volley request into a synchronous OkHttp call. It derives a per-call
 * client with the request's timeout, copies the request's headers and then the extra ones, maps
 * the verb, and attaches a body where the verb allows one. It then wraps the status, headers and
 * body stream in a Volley HttpResponse. The static helpers do the header copying, body building
 * and verb mapping.
 */
package com.weldatra.advodroid.api.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.weldatra.advodroid.api.base.UploadRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpMethod;

/**
 * Volley HTTP stack on OkHttp. Like Volley's HurlStack it sends no body with GET or HEAD; an {@link UploadRequest}
 * sends its file through its progress-reporting body.
 */
public class OkHttpStack extends BaseHttpStack {

    /**
     * Shared base client; newBuilder copies share its connection pool and dispatcher, so
     * per-request timeouts don't create separate pools.
     */
    public final OkHttpClient client = new OkHttpClient();

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // The one Volley timeout applies to connect, read and write alike; with 2500 ms, for
        // example, each phase gets 2500 ms.
        OkHttpClient requestClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        addHeaders(builder, request.getHeaders());
        // The extra headers are added after the request's own, and header() replaces any earlier
        // value, so on a name clash the additional value wins.
        addHeaders(builder, additionalHeaders);

        String method = methodName(request);
        // OkHttp permits no body for GET or HEAD, so none is built for them even if the request
        // has one.
        RequestBody body = HttpMethod.permitsRequestBody(method) ? createRequestBody(request) : null;
        // OkHttp requires a body for verbs such as POST, PUT and PATCH, so an empty one is sent
        // when the request has none.
        if (body == null && HttpMethod.requiresRequestBody(method)) {
            body = RequestBody.create(null, new byte[0]);
        }
        builder.method(method, body);

        Response response = requestClient.newCall(builder.build()).execute();

        List<Header> headers = new ArrayList<>();
        Headers responseHeaders = response.headers();
        for (int i = 0; i < responseHeaders.size(); i++) {
            headers.add(new Header(responseHeaders.name(i), responseHeaders.value(i)));
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return new HttpResponse(response.code(), headers);
        }
        // The body stream is passed on unread, and its reader must close it; an unknown length
        // comes through as -1.
        return new HttpResponse(response.code(), headers, (int) responseBody.contentLength(), responseBody.byteStream());
    }

    public static void addHeaders(okhttp3.Request.Builder builder, Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Null values are skipped because the OkHttp builder rejects them.
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
    }

    public static RequestBody createRequestBody(Request<?> request) throws AuthFailureError {
        if (request instanceof UploadRequest) {
            return ((UploadRequest) request).createRequestBody();
        }
        byte[] body = request.getBody();
        if (body == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    public static String methodName(Request<?> request) throws AuthFailureError {
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                // The legacy method becomes POST only when the request has a body, otherwise GET.
                return request.getBody() == null ? "GET" : "POST";
            case Request.Method.GET:
                return "GET";
            case Request.Method.POST:
                return "POST";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            case Request.Method.HEAD:
                return "HEAD";
            case Request.Method.OPTIONS:
                return "OPTIONS";
            case Request.Method.TRACE:
                return "TRACE";
            case Request.Method.PATCH:
                return "PATCH";
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }
}
