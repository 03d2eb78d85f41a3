/*
 * Picks a cache directory for the media picker. It prefers a folder under Android/data on external
 * storage when that storage is mounted and the permission check passes, then the context's
 * internal cache, then a path built from the files directory. getCacheDirectory drives the choice
 * and calls the other two methods, and each fallback runs only while the result is still null.
 */
package com.weldatra.advodroid.mediaPicker.internal.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class CacheUtil {

    public static File getCacheDirectory(Context context) {
        File cacheDir = null;
        String state = "";
        // A NullPointerException here is swallowed, so state stays empty and the external branch
        // is skipped.
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException npe) {

        }
        // Only the exact mounted state counts, so a read-only mount falls through to internal
        // storage.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            if (hasWriteExternalStoragePermission(context)) {
                cacheDir = CacheUtil.getExternalCacheDirectory(context);
            }

        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir == null) {
            String cacheDirPath = "%s%s/%s/";
            cacheDirPath = String.format(cacheDirPath, context.getFilesDir().getPath(),
                    context.getPackageName(), "cache");
            cacheDir = new File(cacheDirPath);
        }

        return cacheDir;
    }

    public static File getExternalCacheDirectory(Context context) {
        File androidDataDir = new File(
                new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(androidDataDir, context.getPackageName()), "cache");
        // The folder is created once; if mkdirs fails, null comes back and getCacheDirectory uses
        // internal storage instead.
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                return null;
            }
            try {
                // The .nomedia marker keeps media scanners out of the cache, and a failure to
                // create it is ignored.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
            }
        }
        return appCacheDir;
    }

    public static boolean hasWriteExternalStoragePermission(Context context) {
        return context.checkCallingPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

}
