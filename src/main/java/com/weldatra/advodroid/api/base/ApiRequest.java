/*
 * Sends JSON requests through the app's shared request queue and turns the replies into typed
 * objects with Gson. A caller fills in a Builder, whose send appends query parameters, builds the
 * request, applies an optional retry policy, turns caching off and queues it. On success the body
 * is URL-decoded, parsed into the response class and handed to the listener. On failure the error
 * body is parsed into an ApiErrorResponse, which goes on to the ApiErrorListener. Every request
 * carries session, locale, unique ID and time zone headers, and each request's start and failure
 * are tracked through ApiAnalytics.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.ApiAnalytics;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.UrlUtil;
import com.weldatra.advodroid.util.network.WebUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ApiRequest <T> extends JsonRequest<T> {
    public final Gson gson;
    public final Response.Listener<T> listener;
    public final String sessionId;
    public final String url;
    public final Class<T> responseClass;
    public final String tag;
    /**
     * Each request gets its own analytics object, so the request tracked in send and the failure
     * tracked in parseNetworkError belong to the same call.
     */
    public final ApiAnalytics analytics;
    public final String basePath;

    public ApiRequest(String url, String body, Class<T> responseClass, Gson gson, String sessionId, Response.Listener<T> listener, ApiErrorListener errorListener, int method, String tag, String basePath) {
        super(method, url, body, listener, errorListener);
        this.gson = gson;
        this.responseClass = responseClass;
        this.listener = listener;
        this.sessionId = sessionId;
        this.url = url;
        this.tag = tag;
        this.basePath = basePath;
        analytics = new ApiAnalytics();
    }

    public void send() {
        RequestQueueManager queue = RequestQueueManager.getInstance(WeldaTraApplication.getInstance());
        analytics.trackRequest(url, basePath, toMethodName(getMethod()));
        // If the tag is not blank, requests already queued under it are cancelled before this one
        // is added under the same tag.
        if(!StringUtils.isBlank(tag)) {
            queue.cancelAll(tag);
        }
        // Untagged requests are queued under their URL instead.
        queue.addToRequestQueue(this, StringUtils.isBlank(tag)? url : tag);
    }

    @Override
    public void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        analytics.trackFailure();

        NetworkResponse networkResponse = volleyError.networkResponse;
        ApiErrorResponse errorResponse;

        // Only a response with a body can hold a JSON error list; otherwise Volley's own error is
        // returned as is.
        if (networkResponse != null && networkResponse.data != null) {
            try {
                errorResponse = JsonUtil.fromJson(UrlUtil.decodeUrl(new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers)), ApiRequest.class.getSimpleName()), ApiErrorResponse.class);
                // A body that parses to nothing, or any exception while decoding or parsing, also
                // falls back to the original error, which ApiErrorListener then handles through
                // its networkResponse branch.
                if(errorResponse == null) {
                    return volleyError;
                }
                // The status code and URL are not part of the JSON, so they are copied in here for
                // ApiErrorListener's logging and its 401/403 check.
                errorResponse.errorCode = networkResponse.statusCode;
                errorResponse.endpointUrl = url;
                return errorResponse;
            } catch (Exception e) {
                return volleyError;
            }
        } else {
            return volleyError;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/vnd.api+json");
        params.put("Authorization", "WeldaTraAuth sessionId=\"" + sessionId+"\"");
        params.put("X-SC-Locale", Locale.getDefault().toString());
        params.put("X-SC-Unique-ID", WeldaTraApplication.mUniqueId);
        params.put("Accept-Language", Locale.getDefault().toString());
        params.put("X-SC-Timezone", TimeZone.getDefault().getID());
        return params;
    }

    public void cancelRequest() {
        RequestQueueManager queue = RequestQueueManager.getInstance(WeldaTraApplication.getInstance());
        queue.cancelAll(tag);
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // If setResponseClass was never called on the builder, both gson and responseClass
            // stay null, and any reply counts as a success with a null body.
            if (gson == null || responseClass == null) {
                return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            }

            String json = new String(response.data, StandardCharsets.UTF_8);
            try {
                // A decoding failure is only logged, and parsing continues with the raw UTF-8
                // text.
                json = UrlUtil.decodeUrl(json, ApiRequest.class.getSimpleName());
            } catch (Exception e) {
                Timber.e("Json encoding error : " + e);
            }

            // Asking for String.class skips Gson and hands back the decoded text itself.
            if (responseClass == String.class) {
                return Response.success((T) json, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                T parsedResponse = gson.fromJson(json, responseClass);
                // Models that implement Processable get a post-parse step here, on Volley's worker
                // thread and before delivery to the listener.
                if (parsedResponse instanceof Processable) {
                    ((Processable) parsedResponse).process();
                }
                return Response.success(parsedResponse, HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (JsonSyntaxException e) {
            // Only JSON syntax errors become a ParseError; other runtime exceptions are not caught
            // here.
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Accepts a null request, and any exception thrown while cancelling is printed instead of
     * being thrown on.
     */
    public static void cancelSafely(ApiRequest request) {
        try {
            if (request != null) {
                request.cancelRequest();
            }
        } catch (Exception e) {
            // catch possible exceptions
            e.printStackTrace();
        }
    }

    /**
     * Maps Volley's method constants to names for analytics; any value not listed, such as
     * Volley's deprecated get-or-post constant, gets the fallback text.
     */
    public final String toMethodName(int method) {
        switch (method) {
            case Method.GET: return "GET";
            case Method.POST: return "POST";
            case Method.PUT: return "PUT";
            case Method.DELETE: return "DELETE";
            case Method.HEAD: return "HEAD";
            case Method.OPTIONS: return "OPTIONS";
            case Method.TRACE: return "TRACE";
            case Method.PATCH: return "PATCH";
        }
        return "Unknown method type";
    }



    /***********
     * Builder *
     ***********/
    public static class Builder<K> {
        /**
         * The builder's public fields are read exactly as they stand when createRequest runs;
         * params only reach the URL through buildRequest.
         */
        public String url;
        public String body;
        public int method;
        public Class<K> responseClass;
        public Gson gson;
        public Map<String, String> params;
        public String tag;
        public String basePath;
        public String sessionId;
        public Response.Listener<K> listener;
        public ApiErrorListener errorListener;
        public RetryPolicy retryPolicy;

        public Builder(String url, int method) {
            this.url = url;
            this.method = method;
        }

        public Builder<K> setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder<K> setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder<K> setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder<K> setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Setting the response class is also what supplies the shared Gson instance; a builder
         * that skips this produces a request whose success body is always null.
         */
        public Builder<K> setResponseClass(Class<K> responseClass) {
            this.responseClass = responseClass;
            this.gson = JsonUtil.getGson();
            return this;
        }

        /**
         * Uses url and the other fields as they stand, so calling it directly skips the query
         * parameters and retry policy that buildRequest applies.
         */
        public final ApiRequest<K> createRequest() {
            return new ApiRequest<>(url, body, responseClass, gson, sessionId, listener, errorListener, method, tag, basePath);
        }

        public ApiRequest<K> send() {
            return sendRequest(false);
        }

        public Builder<K> setListener(Response.Listener<K> listener) {
            this.listener = listener;
            return this;
        }

        public Builder<K> setErrorListener(ApiErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder<K> setRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder<K> setBasePath(String basePath) {
            this.basePath = basePath;
            return this;
        }
        public ApiRequest<K> buildRequest(){
            // The builder's url field is overwritten with the version that carries the query
            // parameters.
            url = WebUtils.appendQueryParams(url, params);
            ApiRequest<K> request = createRequest();
            // Without a retry policy the request keeps Volley's default one.
            if (retryPolicy == null) {
                return request;
            }
            request.setRetryPolicy(retryPolicy);
            return request;
        }

        /**
         * fromCache only sets Volley's should-cache flag; send passes false.
         */
        public ApiRequest<K> sendRequest(boolean fromCache) {
            ApiRequest<K> apiRequest = buildRequest();
            apiRequest.setShouldCache(fromCache);
            apiRequest.send();
            return apiRequest;
        }
    }

}
