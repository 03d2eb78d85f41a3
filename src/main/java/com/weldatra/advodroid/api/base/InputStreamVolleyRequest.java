/*
 * execute queues the request on the stream queue, and writeContent copies a response stream into
 * the target file. parseNetworkResponse and deliverResponse then pass that same file to the
 * listener, and the body is not parsed here.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.network.RequestQueueManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads a URL into a file on the stream queue ({@link InputStreamNetwork}) and delivers that file.
 */
public class InputStreamVolleyRequest extends com.android.volley.Request<File> {

    public final File file;
    public final Response.Listener<File> listener;

    public InputStreamVolleyRequest(int method, String url, File file, Response.Listener<File> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.file = file;
        this.listener = listener;
        // Volley's cache is turned off because the result lives in the file.
        setShouldCache(false);
    }

    public void execute() {
        RequestQueueManager.getInstance(WeldaTraApplication.getInstance()).getStreamQueue().add(this);
    }

    /**
     * Copies 8 KB at a time until read returns -1; on an IOException it deletes the partial file
     * and rethrows, so no truncated file stays behind.
     */
    public void writeContent(InputStream content) throws IOException {
        // the login and poll asset folders of a program are made on its first download
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = content.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
    }

    @Override
    public Response<File> parseNetworkResponse(NetworkResponse response) {
        // Reads nothing from the response data; the result is the target file, with cache headers
        // parsed from the response.
        return Response.success(file, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public void deliverResponse(File response) {
        listener.onResponse(response);
    }
}
