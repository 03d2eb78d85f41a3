package com.weldatra.advodroid.submitcontent.process;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.newrelic.agent.android.instrumentation.ApacheInstrumentation;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.contentPicker.MessageHandler;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.network.WebUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import timber.log.Timber;

public class DownloadContentTask extends AsyncTasker<File> {
    /**
     * Picks both the target directory and what happens after the scan; the constructor overwrites
     * it with isCrop.
     */
    public boolean useExternalStorage = true;
    public SubmitContentType contentType;
    public Context context;
    public String fileExtension;
    /**
     * Optional; it is called with the file Uri or null, but only when useExternalStorage is false
     * or nothing was written.
     */
    public ContentDownloadedCallback callback;

    public DownloadContentTask(Context context, MessageHandler messageHandler, String progressMessage, boolean isCrop, SubmitContentType contentType) {
        super(context, progressMessage);
        this.context = context;
        this.useExternalStorage = isCrop;
        this.contentType = contentType;
    }

    /**
     * Returns null when content is null, the resolver reports no MIME type, the type does not
     * start with contentType's type, or the URI cannot be opened. On a match the extension comes
     * from the MIME subtype, e.g. "image/jpeg" gives ".jpeg"; without a match fileExtension keeps
     * any earlier value.
     */
    public final InputStream openContentUriStream(String content) {
        InputStream is = null;
        if (content != null) {
            Uri contentUri = Uri.parse(content);
            try {
                ContentResolver cr = context.getContentResolver();
                String mimeType = cr.getType(contentUri);
                if (mimeType != null && mimeType.startsWith(this.contentType.getType())) {
                    this.fileExtension = String.format(".%s", mimeType.split("/")[1]);
                    is = cr.openInputStream(contentUri);

                }
            } catch (FileNotFoundException e) {
                Timber.e(e, "Error downloading content from URI: %s", content);
            }
        }
        return is;
    }

    public void setCallback(ContentDownloadedCallback callback) {
        this.callback = callback;
    }

    @Override
    public File doInBackground(String... strings) {
        // A null stream means nothing is written, and onPostExecute then reports null.
        InputStream is = openStream(strings[0]);
        if (is == null) {
            return null;
        }
        String filePath;
        if (this.useExternalStorage) {
            filePath = Environment.getExternalStorageDirectory().toString() + "/SCNow";
        } else {
            filePath = FileUtil.getAppStorageDirectory(this.context).getAbsolutePath();
        }

        // Fills in only when neither source path recorded an extension, e.g. a URL with none.
        if(StringUtils.isEmpty(fileExtension)) {
            fileExtension = contentType.getFileExtension();
        }
        return FileUtil.writeStreamToFile(is, filePath, fileExtension);

    }

    @Override
    public void onPostExecute(final File mediaFile) {
        if (mediaFile != null) {
            MediaScannerConnection.scanFile(context, new String[]{mediaFile.getAbsolutePath()},
                    null, (path, uri) -> {
                        // Files on external storage are shown through ACTION_VIEW with the scanned
                        // Uri, and the callback is not called here.
                        if (DownloadContentTask.this.useExternalStorage) {
                            Intent viewIntent = new Intent();
                            viewIntent.setAction(Intent.ACTION_VIEW);
                            viewIntent.setData(uri);
                            DownloadContentTask.this.context.startActivity(viewIntent);
                        } else {
                            if (DownloadContentTask.this.callback != null) {
                                // Passes the file's own file Uri, not the Uri the scanner
                                // returned.
                                DownloadContentTask.this.callback.onContentDownloaded(Uri.fromFile(mediaFile));
                            }
                        }
                    });
        } else {
            if (this.callback != null) {
                this.callback.onContentDownloaded(null);
            }
        }
    }

    /**
     * Sets fileExtension from the URL before the request, e.g. a URL ending in "clip.mp4" gives
     * ".mp4" and one without an extension sets null. Only status 200 yields a stream; any other
     * status, including other 2xx codes, or a caught exception returns null.
     */
    public final InputStream downloadFromUrl(String fileUrl) {
        HttpEntity httpEntity = null;
        InputStream is = null;
        try {
            HttpGet request = new HttpGet(fileUrl);
            DefaultHttpClient httpClient = new DefaultHttpClient();
            String ext = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
            this.fileExtension = StringUtils.isEmpty(ext) ? null : String.format(".%s", ext);

            HttpResponse response = ApacheInstrumentation.execute(httpClient, request);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == 200) {
                httpEntity = response.getEntity();
                is = httpEntity.getContent();
            } else {
                Timber.e("Error downloading file. Status code: " + statusCode + ", URL: " + fileUrl);
            }
        } catch (IllegalStateException | IOException | NullPointerException e) {
            Timber.e(e, "Error downloading file from url: %s", fileUrl);
            // httpEntity is still null here unless the failure came after getEntity.
            WebUtils.consumeEntityQuietly(httpEntity);
        }
        return is;
    }

    public final InputStream openStream(String source) {
        InputStream stream;
        if (source.startsWith("content://")) {
            stream = openContentUriStream(source);
        } else {
            stream = downloadFromUrl(source);
        }
        return stream;
    }
}
