/*
 * Keeps one app version code in private shared preferences; reads default to 40100 and updates
 * always write 40100, so callers read before updating.
 */
package com.weldatra.advodroid.upgrade;

import android.content.Context;

import androidx.annotation.NonNull;

public class VersionRepository {

    public static final String NAME    = "version_prefs";
    public static final String VERSION = "version";

    /**
     * With no stored entry, as on a fresh install, this returns 40100, matching what
     * updateVersionCode writes.
     */
    public static int getVersionCode(@NonNull Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .getInt(VERSION, 40100);
    }

    /**
     * apply() persists asynchronously, though later reads in this process already see the new
     * value.
     */
    public static void updateVersionCode(@NonNull Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(VERSION, 40100)
                .apply();
    }
}
