package com.weldatra.advodroid.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class CacheUtil {
    /**
     * Returns the absolute path of the application cache directory. The directory is taken from SD card
     * ("/Android/data/[app_package_name]/cache") if card is mounted and app has appropriate permission,
     * otherwise from the device's file system.
     *
     * @param context Application context
     * @return Cache directory path
     */
    public static String getCachePath(Context context) {
        return getCacheDirectory(context).getAbsolutePath();
    }


    /**
     * Returns {@link File} of application's cache directory.<br />
     * Cache directory will be created on device's file system if none of external caches were created.
     *
     * @param context Application context
     * @return Cache file
     */
    public static File getCacheDirectory(Context context) {
        File appCacheDir = null;
        String externalStorageState;
        try {
            // A NullPointerException here is treated as storage not mounted.
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        }
        // External storage is used only when it is mounted and the permission check passes.
        if (Environment.MEDIA_MOUNTED.equals(externalStorageState) && hasExternalStoragePermission(context)) {
            appCacheDir = getExternalCacheDir(context);
        }
        // Falls back to internal cache, then to a path under the files directory. That last path
        // is only named, not created here.
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = String.format("%s%s/%s/", context.getFilesDir().getPath(), context.getPackageName(), "cache");
            Timber.e("Can't define system cache directory! '%s' will be used", cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    public static boolean hasExternalStoragePermission(Context context) {
        // checkCallingPermission checks the process making the current IPC call.
        int perm = context.checkCallingPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns application cache directory on SD card ("/Android/data/[app_package_name]/cache"),
     * creating it together with a ".nomedia" file if it does not exist yet.
     *
     * @param context Application context
     * @return Cache {@link File directory}. <b>Can be null</b> if "/Android/data/[app_package_name]/cache"
     * directory
     * on SD card fails to be created
     */
    public static File getExternalCacheDir(Context context) {
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        // .nomedia is written only when the directory is newly created. If writing it fails, this
        // is logged and the directory is still returned.
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                Timber.e("Unable to create external cache directory");
                return null;
            }
            try {
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                Timber.e(e, "Can't create \".nomedia\" file in application external cache directory");
            }
        }
        return appCacheDir;
    }
}
