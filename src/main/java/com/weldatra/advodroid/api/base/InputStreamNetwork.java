/*
 * performRequest runs the request on the supplied HTTP stack, hands a 2xx body to an
 * InputStreamVolleyRequest to write out, and then closes the stream. The NetworkResponse it
 * returns or throws has an empty data array, so callers get only the status, headers and timing.
 * Failures map to Volley errors for timeouts, missing connections, stream failures and non-2xx
 * statuses.
 */
package com.weldatra.advodroid.api.base;

import android.os.SystemClock;

import com.android.volley.Network;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.Collections;

/**
 * Volley network for downloads: a successful response body is streamed straight into the
 * {@link InputStreamVolleyRequest} instead of being buffered in memory.
 */
public class InputStreamNetwork implements Network {

    public final BaseHttpStack httpStack;

    public InputStreamNetwork(BaseHttpStack httpStack) {
        this.httpStack = httpStack;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        long requestStart = SystemClock.elapsedRealtime();
        HttpResponse httpResponse = null;
        try {
            httpResponse = httpStack.executeRequest(request, Collections.<String, String>emptyMap());
            int statusCode = httpResponse.getStatusCode();
            InputStream content = httpResponse.getContent();
            try {
                if (statusCode >= 200 && statusCode <= 299 && content != null && request instanceof InputStreamVolleyRequest) {
                    ((InputStreamVolleyRequest) request).writeContent(content);
                }
            } finally {
                // Closing in finally releases the stream even when writeContent throws, and error
                // bodies are closed unread.
                if (content != null) {
                    content.close();
                }
            }
            NetworkResponse networkResponse = new NetworkResponse(statusCode, new byte[0], false,
                    SystemClock.elapsedRealtime() - requestStart, httpResponse.getHeaders());
            // The response is built first so the ServerError carries status, headers and elapsed
            // time; a 404, for example, becomes a ServerError with statusCode 404.
            if (statusCode < 200 || statusCode > 299) {
                throw new ServerError(networkResponse);
            }
            return networkResponse;
        } catch (SocketTimeoutException e) {
            throw new TimeoutError();
        } catch (IOException e) {
            // A null httpResponse means executeRequest itself failed, which is reported as no
            // connection; once a response exists, an IOException while streaming becomes a
            // NetworkError.
            if (httpResponse == null) {
                throw new NoConnectionError(e);
            }
            throw new NetworkError(e);
        }
    }
}
