/*
 * Uploads a single file as a Volley request whose body does not come from getBody, which throws,
 * but from createRequestBody. That method wraps the file in an OkHttp ProgressRequestBody that
 * reports progress to the stored listener. enqueue adds the request to the app-wide queue from
 * RequestQueueManager. On success the raw NetworkResponse passes through parseNetworkResponse
 * unchanged, with its cache headers, and deliverResponse forwards it to the response listener.
 */
package com.weldatra.advodroid.api.base;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.network.ProgressRequestBody;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.util.FileUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadRequest extends Request<NetworkResponse> {

    public Response.Listener<NetworkResponse> responseListener;
    public File file;
    public ProgressRequestBody.ProgressListener progressListener;
    /**
     * Holds the body most recently built by createRequestBody; null until that method runs.
     */
    public RequestBody requestBody;


    public UploadRequest(int method, String url, File file, ProgressRequestBody.ProgressListener progressListener,
                         Response.Listener<NetworkResponse> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.responseListener = listener;
        this.progressListener = progressListener;
        this.file = file;
    }

    /**
     * Uses the application singleton as the context for the shared queue.
     */
    public void enqueue() {
        RequestQueueManager.getInstance(WeldaTraApplication.getInstance()).getQueue().add(this);
    }

    @Override
    public void deliverResponse(NetworkResponse response) {
        this.deliverNetworkResponse(response);
    }

    public void deliverNetworkResponse(NetworkResponse response) {
        responseListener.onResponse(response);
    }

    @Override
    public byte[] getBody() {
        throw new IllegalStateException("getBody() shouldn't be called on UploadRequest");
    }

    public RequestBody createRequestBody() {
        // The media type comes from the file's Uri via FileUtil. Each call builds a new body and
        // replaces the stored one.
        requestBody = new ProgressRequestBody(file, MediaType.parse(FileUtil.getMimeType(Uri.fromFile(file))), progressListener);
        return requestBody;
    }

    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * The result of the superclass call is discarded and the error is returned unchanged.
     */
    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        super.parseNetworkError(volleyError);
        return volleyError;
    }

    /**
     * Returns null, so this request contributes no form parameters.
     */
    @Override
    public Map<String, String> getParams() {
        return null;
    }
}
