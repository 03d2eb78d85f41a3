/*
 * Uploads an optional image file together with text form fields as one multipart/form-data body,
 * and parses the reply as a Feed. send records the start time, builds the analytics payload,
 * cancels requests under a non-blank tag, sets a 60 second timeout with one retry and queues the
 * request. Volley then calls getBody, which writes each non-blank parameter as a text part and the
 * file as a part with the jpg content type from ApplicationConstants, all separated by the random
 * boundary that getBodyContentType also names. On failure the elapsed time is tracked, and a JSON
 * error body becomes an ApiErrorResponse. send must run first, because parseNetworkError reads the
 * analytics builder and start time that send sets.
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
import com.google.gson.Gson;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.UrlUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ArticleMultipartRequest<T> extends Request<T> {
    /**
     * The 64 characters generateBoundary draws from, all of them allowed in a multipart boundary.
     */
    public static final char[] BOUNDARY_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * Null until send runs; parseNetworkError uses it without a check.
     */
    public BehaviorAnalytics.Builder analyticsBuilder;

    /**
     * Generated once per instance, so the header from getBodyContentType and the separators that
     * getBody writes always match.
     */
    public final String boundary = generateBoundary();
    public String tag;
    public String url;
    public String basePath;
    public String fileFieldName;
    public String fileName;
    public String sessionId;
    public File file;
    public Response.Listener<T> listener;
    public Response.ErrorListener errorListener;
    public Map<String, String> params;

    /**
     * Set in send and used to compute the elapsed seconds reported on failure.
     */
    public long startTime;

    /**
     * @param method     http method
     * @param url        url of the request
     * @param fileName   name of the file
     * @param fileFieldName name of the form field holding the file
     */
    public ArticleMultipartRequest(String url, String basePath, int method, String fileName, String fileFieldName, String sessionId,
                                   String tag, File file, Map<String, String> params, Response.Listener<T> listener,
                                   Response.ErrorListener errorListener) {
        // Only the error listener goes to Volley's base class; both listeners are also kept here
        // for deliverResponse and deliverError.
        super(method, url, errorListener);
        this.url = url;
        this.tag = tag;
        this.basePath = basePath;
        this.sessionId = sessionId;

        this.fileName = fileName;
        this.fileFieldName = fileFieldName;
        this.file = file;

        this.listener = listener;
        this.errorListener = errorListener;
        this.params = params;
    }

    /**
     * Generates a multipart boundary string.
     * <p/>
     */
    public final String generateBoundary() {
        // Each character is drawn uniformly from BOUNDARY_CHARS with a fresh Random.
        StringBuilder buf = new StringBuilder();
        Random rnd = new Random();
        int count = rnd.nextInt(11) + 30; // a random size from 30 to 40
        for (int i = 0; i < count; i++) {
            buf.append(BOUNDARY_CHARS[rnd.nextInt(BOUNDARY_CHARS.length)]);
        }
        return buf.toString();
    }

    /**
     * Content type with the "multipart/form-data" keyword followed by the boundary.
     */
    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    /**
     * Returns an empty map when the file is null or not on disk, so the body then holds only text
     * parts; when present, the whole file is read into memory.
     */
    public final Map<String, DataPart> getFileParts() {
        Map<String, DataPart> fileParts = new HashMap<>();
        if (file != null && file.exists()) {
            // The content type is always the jpg one, whatever the file actually holds.
            DataPart dataPart = new DataPart(fileName, FileUtil.readBytes(file),
                    ApplicationConstants.MimeType.jpg.getContentType());
            fileParts.put(fileFieldName, dataPart);
        }
        return fileParts;
    }

    /**
     * Parse incoming response
     *
     * @param response
     */
    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, StandardCharsets.UTF_8);
            try {
                json = UrlUtil.decodeUrl(json, ApiRequest.class.getSimpleName());
            } catch (Exception e) {
                Timber.e("Json encoding error : " + e);
            }


            // The type parameter is ignored: the body is always parsed as a Feed and cast to T, so
            // callers need Feed as T.
            Feed parsedResponse = null;
            Gson gson = JsonUtil.getGson();
            parsedResponse = gson.fromJson(json, Feed.class);
            if (parsedResponse instanceof Processable) {
                ((Processable) parsedResponse).process();
            }

            return Response.success((T) parsedResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any exception from Gson or from the processing step becomes a ParseError here.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        // Example: a failure 2500 ms after send reports elapsed as 2.5.
        double elapsedTime = (System.currentTimeMillis() - startTime) / 1000.0;
        analyticsBuilder.put("elapsed", elapsedTime);
        analyticsBuilder.build().track("ADV:APIRequest:fail");

        NetworkResponse networkResponse = volleyError.networkResponse;
        ApiErrorResponse errorResponse;

        if (networkResponse != null && networkResponse.data != null) {

            try {
                // The error body is not URL-decoded here; a null parse result throws on the next
                // line and lands in the catch, so Volley's error is returned.
                errorResponse = JsonUtil.fromJson(new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers)), ApiErrorResponse.class);
                errorResponse.errorCode = networkResponse.statusCode;
                errorResponse.endpointUrl = url;
            } catch (Exception e) {
                errorResponse = null;
            }
        } else {
            errorResponse = null;
        }
        return errorResponse != null ? errorResponse : volleyError;
    }

    /**
     * Builds the multipart request body.
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        // Volley calls this for the bytes to send, and the whole body, file included, is assembled
        // in memory.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            // Re-write the original parameters to the multipart order and
            // format for sending
            Map<String, String> params = getParams();
            // Text parts are written before the file part, and a null or empty map adds nothing.
            if (params != null && params.size() > 0) {
                writeParams(dos, params, getParamsEncoding());
            }
            // Insert files
            Map<String, DataPart> data = getFileParts();
            if (data != null && data.size() > 0) {
                writeFileParts(dos, data);
            }
            // Finalize the body
            dos.writeBytes("--" + boundary + "--" + "\r\n");
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only if writing to the in-memory stream throws, in which case null is returned
        // instead of a body.
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // There is no Content-Type entry here because Volley takes the content type from
        // getBodyContentType.
        headers.put("Authorization", "WeldaTraAuth sessionId=\"" + sessionId+"\"");
        headers.put("X-SC-Locale", Locale.getDefault().toString());
        headers.put("X-SC-Unique-ID", WeldaTraApplication.mUniqueId);
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Must be called to queue the request, and it also sets startTime and analyticsBuilder, which
     * parseNetworkError needs.
     */
    public void send() {
        startTime = System.currentTimeMillis();
        // The method name is always recorded as POST for analytics, whatever method the
        // constructor got.
        analyticsBuilder = buildAnalytics("POST", url);
        RequestQueueManager queue = RequestQueueManager.getInstance(WeldaTraApplication.getInstance());
        if(!StringUtils.isBlank(tag)) {
            queue.cancelAll(tag);
        }

        // Volley's DefaultRetryPolicy grows the timeout by itself times the multiplier, so the
        // first try waits 60000 ms and the single retry waits up to 120000 ms.
        setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        queue.addToRequestQueue(this, StringUtils.isBlank(tag)? url : tag);
    }

    @Override
    public void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }

    /**
     * Requires url to start with basePath; the rest is the path, which also yields a short form
     * with the query removed and numeric segments replaced.
     */
    public final BehaviorAnalytics.Builder buildAnalytics(String method, String url) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("method", method);
        String path = url.substring(basePath.length(), url.length());
        String shortPath = path;
        if(path.contains("?")) {
            shortPath = path.substring(0, path.indexOf("?"));
        }
        // Example: with basePath "B" and url "B/articles/42?x=1", path is "/articles/42?x=1" and
        // short_path is "/articles/:number".
        shortPath = shortPath.replaceAll("/\\d+", "/:number");

        builder.put("short_path", shortPath);
        builder.put("path", path);
        return builder;
    }

    /**
     * Writes the param-data to the request data.
     *
     * @param dataOutputStream {@link DataOutputStream} to write data
     *
     * @throws IOException
     */
    public final void writeParams(DataOutputStream dataOutputStream, Map<String, String> params, String paramsEnc) throws IOException {
        // Blank values are skipped, so a parameter with an empty or whitespace value is not sent
        // at all; paramsEnc only appears in the exception message.
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (StringUtils.isNotBlank(entry.getValue())) {
                    writeTextPart(dataOutputStream, entry.getKey(), entry.getValue());
                }
            }
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + paramsEnc, uee);
        }
    }

    /**
     * Writes the file-data to the request data.
     *
     * @param dataOutputStream {@link DataOutputStream} to write data
     *
     * @throws IOException
     */
    public final void writeFileParts(DataOutputStream dataOutputStream, Map<String, DataPart> data) throws IOException {
        for (Map.Entry<String, DataPart> entry : data.entrySet()) {
            DataPart dataFile = entry.getValue();
            writeFilePart(dataOutputStream, dataFile, entry.getKey());
        }
    }

    public final void writeTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException {
        dataOutputStream.writeBytes("--" + boundary + "\r\n");
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"" + "\r\n");
        dataOutputStream.writeBytes("Content-Type: text/plain; charset=UTF-8" + "\r\n");
        dataOutputStream.writeBytes("\r\n");
        // The value is encoded with the platform default charset while the part header declares
        // UTF-8; on Android the default is UTF-8.
        dataOutputStream.write(parameterValue.getBytes());
        dataOutputStream.writeBytes("\r\n");
    }

    public final void writeFilePart(DataOutputStream dataOutputStream, DataPart dataPart, String inputName) throws IOException {
        dataOutputStream.writeBytes("--" + boundary + "\r\n");
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\""
                + inputName + "\"; filename=\"" + dataPart.getFileName() + "\"" + "\r\n");
        // The Content-Type line is left out when the part has no MIME type.
        if(dataPart.getMimeType() != null && !dataPart.getMimeType().trim().isEmpty()) {
            dataOutputStream.writeBytes("Content-Type: " + dataPart.getMimeType() + "\r\n");
        }
        dataOutputStream.writeBytes("\r\n");

        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(dataPart.getData());
        int bytesAvailable = fileInputStream.available();

        // The file bytes are copied in chunks of at most 1 MiB; for example, a 2.5 MiB image takes
        // chunks of 1, 1 and 0.5 MiB.
        int maxBufferSize = 1024 * 1024;
        int bufferSize = Math.min(bytesAvailable, maxBufferSize);
        byte[] buffer = new byte[bufferSize];

        int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        while (bytesRead > 0) {
            dataOutputStream.write(buffer, 0, bufferSize);
            bytesAvailable = fileInputStream.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        }
        dataOutputStream.writeBytes("\r\n");
    }

    /**
     * Holds one file's name, bytes and MIME type for writeFilePart.
     */
    public class DataPart {
        public String fileName;
        public byte[] data;
        public String mimeType;

        public DataPart(String name, byte[] data, String mimeType) {
            this.fileName = name;
            this.data = data;
            this.mimeType = mimeType;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getData() {
            return data;
        }

        public String getMimeType() {
            return mimeType;
        }
    }
}
