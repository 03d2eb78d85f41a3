/*
 * Utilities for the app's media storage and for turning picked URIs into local files. The photo
 * and video directories sit under external app storage, or internal storage when there is none,
 * and are created on demand. Content URIs are resolved through the provider's DATA column, and
 * file URIs are reduced to plain paths. Reads, writes and deletes report failure by logging and
 * returning an empty array, an empty string, null or false, never by throwing, except copyFile.
 * Stream helpers close what they open, and writeStreamToFile also closes the stream it is given.
 */
package com.weldatra.advodroid.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.Formatter;

import com.weldatra.advodroid.WeldaTraApplication;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * File helpers: the app's storage, photo and video directories, copying, reading, writing and deleting files,
 * turning picked URIs into local files, MIME types and sizes.
 */
public class FileUtil {

    /**
     * Creates both media directories at start-up; the getters would otherwise create them on first
     * use.
     */
    public static void init() {
        getPhotoDirectory();
        getVideoDirectory();
    }

    /**
     * getExternalFilesDir returns null when external storage is unavailable, so internal storage
     * is used instead.
     */
    public static File getAppStorageDirectory(Context context) {
        File directory = context.getExternalFilesDir(null);
        return directory != null ? directory : context.getFilesDir();
    }

    public static String getPhotoDirectory() {
        return getDirectory("photos");
    }

    public static String getVideoDirectory() {
        return getDirectory("videos");
    }

    /**
     * Every call makes sure the directory exists; a failed mkdirs is not reported and the path is
     * returned anyway.
     */
    private static String getDirectory(String name) {
        File directory = new File(getAppStorageDirectory(WeldaTraApplication.getInstance()), name);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory.getAbsolutePath();
    }

    /**
     * The nested try blocks close the output before the input, and still close the input when
     * opening the output throws.
     */
    public static void copyFile(File source, File destination) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(destination);
            try {
                copy(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Streams in 8 KiB chunks until read returns -1; neither stream is closed here, because the
     * callers own them.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Deletes an existing destination first, then tries a rename; if the rename fails, it copies
     * and returns whether deleting the source succeeded.
     */
    public static boolean moveFile(File source, File destination) {
        if (destination.exists() && !destination.delete()) {
            return false;
        }
        if (source.renameTo(destination)) {
            return true;
        }
        try {
            copyFile(source, destination);
            return source.delete();
        } catch (IOException e) {
            Timber.e(e, "Could not move %s", source);
            return false;
        }
    }

    /**
     * Close errors are only logged, so cleanup in finally blocks cannot replace the exception that
     * is already in flight.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Timber.w(e);
            }
        }
    }

    /**
     * The buffer starts at the file's length; a read error gives an empty array, which looks the
     * same as an empty file.
     */
    public static byte[] readBytes(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            Timber.e(e, "Could not read %s", file);
            return new byte[0];
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Reads a bundled asset as UTF-8 text and returns an empty string when it cannot be opened or
     * read.
     */
    public static String readTextFile(Context context, String assetName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(assetName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            Timber.e(e, "Could not read asset %s", assetName);
            return "";
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Names the file after the current time in milliseconds; "jpg" and ".jpg" both give
     * "<millis>.jpg", and a blank extension gives no suffix. Both streams are closed, the caller's
     * input included; on failure the partial file is removed and null is returned.
     */
    public static File writeStreamToFile(InputStream in, String directoryPath, String extension) {
        File directory = new File(directoryPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String suffix = StringUtils.isBlank(extension) ? "" : "." + StringUtils.removeStart(extension, ".");
        File file = new File(directory, System.currentTimeMillis() + suffix);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            copy(in, out);
            return file;
        } catch (IOException e) {
            Timber.e(e, "Could not write %s", file);
            file.delete();
            return null;
        } finally {
            closeQuietly(out);
            closeQuietly(in);
        }
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory; only the top-level
     * delete decides the result, and null or missing input gives false.
     */
    public static boolean deleteRecursive(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return deleteRecursive(file);
    }

    /**
     * Null-safe; "file:" URI strings are accepted as well as plain paths.
     */
    public static boolean deleteFile(String path) {
        return path != null && deleteFile(getFileFromPath(path));
    }

    public static boolean deleteFile(Uri uri) {
        return uri != null && deleteFile(getFile(uri));
    }

    public static void deleteFiles(List<String> paths) {
        if (paths != null) {
            for (String path : paths) {
                deleteFile(path);
            }
        }
    }

    /**
     * Only strings starting with "file:" are parsed to their path; content URIs and plain paths
     * come back unchanged.
     */
    public static String toFilePath(String uriPath) {
        if (uriPath == null) {
            return null;
        }
        return uriPath.startsWith("file:") ? Uri.parse(uriPath).getPath() : uriPath;
    }

    public static File getFileFromPath(String path) {
        String filePath = toFilePath(path);
        return filePath != null ? new File(filePath) : null;
    }

    /**
     * A content URI becomes its media-store path when the provider has one, else the URI string
     * itself; anything else goes through toFilePath.
     */
    public static String getRealPath(String contentPath) {
        if (contentPath != null && contentPath.startsWith(ContentResolver.SCHEME_CONTENT)) {
            String path = queryDataPath(Uri.parse(contentPath), WeldaTraApplication.getInstance());
            return path != null ? path : contentPath;
        }
        return toFilePath(contentPath);
    }

    /**
     * Returns null when there is no row, no DATA column, or the provider rejects the query; the
     * cursor is closed on every path.
     */
    private static String queryDataPath(Uri uri, Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
            return null;
        } catch (IllegalArgumentException | SecurityException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * A content URI backed by a file path becomes a file URI; every other input, null included, is
     * returned as is.
     */
    public static Uri resolveFileUri(Uri uri, Context context) {
        if (uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String path = queryDataPath(uri, context);
            if (path != null) {
                return Uri.fromFile(new File(path));
            }
        }
        return uri;
    }

    /**
     * Returns null when the URI is still a content URI after resolving or has no path; the file
     * need not exist, unlike getFileFromUri.
     */
    public static File getFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        Uri fileUri = resolveFileUri(uri, WeldaTraApplication.getInstance());
        if (ContentResolver.SCHEME_CONTENT.equals(fileUri.getScheme()) || fileUri.getPath() == null) {
            return null;
        }
        return new File(fileUri.getPath());
    }

    public static File getFileFromUri(Uri uri) {
        File file = getFile(uri);
        return file != null && file.exists() ? file : null;
    }

    public static long getFileSize(File file) {
        return file != null ? file.length() : 0;
    }

    /**
     * Divides the byte count by 1024 × 1024, so 3 145 728 bytes gives 3.0 and a null file gives 0.
     */
    public static float getFileSizeInMb(File file) {
        return getFileSize(file) / (1024f * 1024f);
    }

    public static String formatFileSize(long size) {
        return Formatter.formatShortFileSize(WeldaTraApplication.getInstance(), size);
    }

    /**
     * Content URIs ask the content resolver. Other URIs are guessed from the last path segment,
     * lowercased so "CLIP.MP4" is guessed like "clip.mp4".
     */
    public static String getMimeType(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return WeldaTraApplication.getInstance().getContentResolver().getType(uri);
        }
        String name = uri.getLastPathSegment();
        return name != null ? URLConnection.guessContentTypeFromName(name.toLowerCase()) : null;
    }

    /**
     * StringUtils.startsWith is null-safe, so an unknown type gives false.
     */
    public static boolean isImage(Uri uri) {
        return StringUtils.startsWith(getMimeType(uri), "image/");
    }

    public static boolean isVideo(Uri uri) {
        return StringUtils.startsWith(getMimeType(uri), "video/");
    }
}
