/*
 * Uploads a file as an OkHttp request body and reports progress to an optional listener. writeTo
 * streams the file into the sink in chunks, reports progress at most once every 200 ms, and always
 * ends with a done report whose progress equals the total length.
 */
package com.weldatra.advodroid.api.network;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ProgressRequestBody extends RequestBody {

    public long totalLength;

    public interface ProgressListener {
        void onProgress(long progress, long total, boolean done);
    }

    public File file;
    public Source source;
    public Buffer buffer;
    public long currentTime;
    /**
     * Starts at 0, so the first chunk always passes the 200 ms check and is reported at once.
     */
    public long lastUpdateTime;
    public MediaType mediaType;
    public long bytesWritten = 0;
    public ProgressListener listener;

    public ProgressRequestBody(final File file, final MediaType mediaType, final ProgressListener listener) {
        super();
        this.file = file;
        this.mediaType = mediaType;
        this.listener = listener;
    }

    public void publishProgress(long bytesWritten, long totalLength, boolean done) {

        if (listener != null) {
            listener.onProgress(bytesWritten, totalLength, done);
        }

    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) {
        totalLength = contentLength();
        // Reset so that a repeated writeTo counts from zero instead of adding to the previous run.
        bytesWritten = 0;
        try {

            source = Okio.source(file);


            buffer = new Buffer();
            long read;

            // Each read takes up to 2048 bytes, so a 5000-byte file goes through as 2048, 2048 and
            // 904 bytes before read returns -1.
            while ((read = source.read(buffer, 2048)) != -1L) {

                currentTime = System.currentTimeMillis();

                sink.write(buffer, read);
                bytesWritten += read;

                // report progress at most every 200 ms
                if (((currentTime - lastUpdateTime) > 200)) {
                    lastUpdateTime = currentTime;
                    publishProgress(bytesWritten, totalLength, false);


                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (source != null) {
                try {
                    source.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Sent from finally even after an error, so the listener always gets one last call
            // with done set to true.
            publishProgress(totalLength, totalLength, true);
        }
    }


}
