/*
 * Builds and sends a multipart/form-data request carrying text params and an optional file, and
 * times it for behaviour analytics. The short constructor passes method 1, which is Volley's POST.
 * Callers use submit, which records the start time and creates analyticsBuilder, which
 * parseNetworkError later reads. It then cancels queued requests with the same tag and queues this
 * one with one 60-second attempt. getBody writes the non-blank text params, then the file part,
 * then the closing boundary, using the random boundary that getBodyContentType advertises.
 * Responses go to the listener raw, and error bodies that parse as JSON become ApiErrorResponse.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class VolleyMultipartRequest extends Request<NetworkResponse> {
    /**
     * 64 characters: dash, underscore, digits and both letter cases.
     */
    public static final char[] BOUNDARY_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    public Response.Listener<NetworkResponse> responseListener;
    public Response.ErrorListener errorListener;
    public Map<String, String> params;
    public String sessionId;
    public String fileName;
    public File file;
    /**
     * Generated once per instance, so the body and the Content-Type header always carry the same
     * boundary.
     */
    public final String boundary;
    public String url;
    public String tag;
    /**
     * Set by submit; stays 0 until then.
     */
    public long requestStartTime;
    public String baseUrl;
    public String fieldName;
    /**
     * Created by submit; parseNetworkError dereferences it.
     */
    public BehaviorAnalytics.Builder analyticsBuilder;

    public VolleyMultipartRequest(String url, String baseUrl, String fileName, String fieldName, String sessionId, String tag, File file, Map<String, String> params, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        this(url, baseUrl, 1, fileName, fieldName, sessionId, tag, file, params, listener, errorListener);
    }

    public VolleyMultipartRequest(String url, String baseUrl, int method, String fileName, String fieldName, String sessionId, String tag, File file, Map<String, String> params, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        // generateBoundary reads only the static character table, so calling it before the fields
        // are assigned is fine.
        this.boundary = this.generateBoundary();
        this.url = url;
        this.tag = tag;
        this.baseUrl = baseUrl;
        this.sessionId = sessionId;
        this.fileName = fileName;
        this.fieldName = fieldName;
        this.file = file;
        this.responseListener = listener;
        this.errorListener = errorListener;
        this.params = params;
    }

    @Override
    public void deliverResponse(NetworkResponse response) {
        this.deliverNetworkResponse(response);
    }

    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        // Milliseconds to seconds; for example, 2500 ms elapsed gives 2.5.
        double elapsedTime = (System.currentTimeMillis() - requestStartTime) / 1000.0;

        analyticsBuilder.put("elapsed", elapsedTime);
        analyticsBuilder.build().track("ADV:APIRequest:fail");

        final NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            // Any exception while decoding, parsing or filling in the error is swallowed, and the
            // original VolleyError is returned.
            try {
                // The body is decoded with the charset named in the response headers.
                String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
                final ApiErrorResponse e;
                e = JsonUtil.fromJson(jsonString, ApiErrorResponse.class);
                // Attaches the HTTP status and the request URL to the parsed error.
                e.errorCode = networkResponse.statusCode;
                e.endpointUrl = url;
                if (e != null) {
                    volleyError = e;
                }
            } catch (Exception e) {
                // Swallow
            }
        }

        return volleyError;
    }

    /**
     * One file part: the name sent as filename, its bytes and its MIME type.
     */
    public class DataPart {
        public String fileName;
        public byte[] content;
        public String mimeType;

        public DataPart(String name, byte[] data, String mimeType) {
            this.fileName = name;
            this.content = data;
            this.mimeType = mimeType;
        }

        public byte[] getContent() {
            return this.content;
        }

        public String getFileName() {
            return this.fileName;
        }

        public String getMimeType() {
            return this.mimeType;
        }
    }

    /**
     * The length is 30 to 40 characters, because nextInt(11) yields 0 to 10. Each character is
     * drawn uniformly from BOUNDARY_CHARS.
     */
    public final String generateBoundary() {
        StringBuilder result = new StringBuilder();
        Random rng = new Random();
        int length = 30 + rng.nextInt(11);

        for (int i = 0; i < length; i += 1) {
            result.append(BOUNDARY_CHARS[rng.nextInt(BOUNDARY_CHARS.length)]);
        }

        return result.toString();
    }

    /**
     * Returns either an empty map or one entry keyed by fieldName. The entry exists only if the
     * file exists. The whole file is read into memory, and it is always labelled with the jpg
     * content type.
     */
    public final Map<String, DataPart> getFileParams() {
        Map<String, DataPart> params = new HashMap<>();
        if (file != null && file.exists())
            params.put(fieldName, new DataPart(fileName, FileUtil.readBytes(file), ApplicationConstants.MimeType.jpg.getContentType()));
        return params;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The entire multipart body is assembled in memory before being returned.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {
            // populate text payload
            Map<String, String> params = getParams();
            // Text parts are written before the file part.
            if (params != null && params.size() > 0) {
                writeTextParams(dos, params, getParamsEncoding());
            }

            // populate data byte payload
            Map<String, DataPart> data = getFileParams();
            if (data != null && data.size() > 0) {
                writeFileParams(dos, data);
            }

            // close multipart form data after text and file data
            dos.writeBytes("--" + boundary + "--" + "\r\n");

            return bos.toByteArray();
        } catch (IOException e) {
            // On IOException the trace is printed and getBody returns null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getBodyContentType() {
        // Advertises the same boundary that getBody writes between parts.
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The session id is quoted inside the header value. The locale is sent in Locale.toString
        // form, such as en_US.
        headers.put("Authorization", "WeldaTraAuth sessionId=\"" + sessionId + "\"");
        headers.put("X-SC-Locale", Locale.getDefault().toString());
        headers.put("X-SC-Unique-ID", WeldaTraApplication.mUniqueId);
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any exception while reading cache headers becomes a ParseError instead of
            // propagating.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }

    }

    public void deliverNetworkResponse(NetworkResponse response) {
        responseListener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        // Errors go straight to the listener passed at construction.
        errorListener.onErrorResponse(error);
    }

    /**
     * Starts the analytics timing and enqueues the request.
     */
    public void submit() {
        // Timing starts before queueing, so the elapsed time includes any wait in the queue.
        requestStartTime = System.currentTimeMillis();
        analyticsBuilder = buildAnalyticsBuilder("POST", url);
        RequestQueueManager manager = RequestQueueManager.getInstance(WeldaTraApplication.getInstance());

        // A non-blank tag cancels earlier requests queued under it, so resubmitting replaces any
        // request still in flight. The queue key is the tag, or the url when the tag is blank.
        if (!StringUtils.isBlank(tag)) {
            manager.cancelAll(tag);
        }

        // Sets a 60000 ms timeout, zero retries and a backoff multiplier of 1.
        setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1f));
        manager.addToRequestQueue(this, StringUtils.isBlank(tag) ? url : tag);
    }
    public final BehaviorAnalytics.Builder buildAnalyticsBuilder(String method, String path) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("method", method);
        // path must start with baseUrl. For path = baseUrl + "users/42/photo?x=1", shortPath
        // becomes "users/42/photo", and the regex below turns it into "users/:number/photo".
        String shortPath = path.substring(baseUrl.length(), path.length());

        if (shortPath.contains("?")) {
            shortPath = shortPath.substring(0, shortPath.indexOf("?"));
        }
        // replace the integer ids with ":number", so the short path becomes a good name
        String completePath =  shortPath.replaceAll("/\\d+", "/:number");
        builder.put("short_path", completePath);
        // Unlike short_path, this keeps the query string and the numeric ids.
        builder.put("path", path.substring(baseUrl.length(), path.length()));
        return builder;
    }

    public final void writeTextParams(DataOutputStream dos, Map<String, String> params, String charset) throws IOException {
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null, empty and whitespace-only values are skipped, so they send no part at all.
                if (StringUtils.isNotBlank(entry.getValue())) {
                    writeTextPart(dos, entry.getKey(), entry.getValue());
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: " + charset, e);
        }
    }

    public final void writeFileParams(DataOutputStream dos, Map<String, DataPart> data) throws IOException {
        for (Map.Entry<String, DataPart> entry : data.entrySet()) {
            DataPart dataFile = entry.getValue();
            writeFilePart(dos, dataFile, entry.getKey());

        }
    }

    /**
     * Writes the boundary line, a Content-Disposition and a text/plain header, a blank line, the
     * value bytes from getBytes(), and a closing CRLF.
     */
    public final void writeTextPart(DataOutputStream dos, String paramName, String paramValue) throws IOException {
        dos.writeBytes("--" + boundary + "\r\n");
        dos.writeBytes("Content-Disposition: form-data; name=\"" + paramName + "\"" + "\r\n");
        dos.writeBytes("Content-Type: text/plain; charset=UTF-8" + "\r\n");
        dos.writeBytes("\r\n");
        dos.write(paramValue.getBytes());
        dos.writeBytes("\r\n");
    }

    public final void writeFilePart(DataOutputStream dos, DataPart dataFile, String paramName) throws IOException {
        dos.writeBytes("--" + boundary + "\r\n");
        dos.writeBytes("Content-Disposition: form-data; name=\"" + paramName + "\"; filename=\""
                + dataFile.getFileName() + "\"" + "\r\n");
        // The Content-Type line is written only when the MIME type is non-blank.
        if (dataFile.getMimeType() != null && !dataFile.getMimeType().trim().isEmpty()) {
            dos.writeBytes("Content-Type: " + dataFile.getMimeType() + "\r\n");
        }
        dos.writeBytes("\r\n");

        ByteArrayInputStream bis = new ByteArrayInputStream(dataFile.getContent());

        // Copies in chunks of at most 1 MiB; for example, 2.5 MiB of content is written as 1 MiB,
        // 1 MiB, then 0.5 MiB. Empty content yields no positive read, so the loop writes nothing.
        int bufferSize = Math.min(bis.available(), 1024 * 1024);
        byte[] buffer = new byte[bufferSize];

        int bytesRead = bis.read(buffer, 0, buffer.length);

        while (bytesRead > 0) {
            // Writing bufferSize bytes matches the count read, because a ByteArrayInputStream
            // fills the full requested length while that many bytes remain.
            dos.write(buffer, 0, bufferSize);
            bufferSize = Math.min(bis.available(), 1024 * 1024);
            bytesRead = bis.read(buffer, 0, bufferSize);
        }
        // The trailing CRLF ends the part before the next boundary line.
        dos.writeBytes("\r\n");
    }
}
