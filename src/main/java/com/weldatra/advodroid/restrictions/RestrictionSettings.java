/*
 * Persists the copy-paste restriction in a private preferences file named restrictions, so other
 * code can read it later without querying the restrictions service. Writes use apply, which
 * updates memory at once and writes to disk in the background; reads return false when nothing has
 * been stored.
 */
package com.weldatra.advodroid.restrictions;

import android.content.Context;
import android.content.SharedPreferences;

public class RestrictionSettings {

    public static void setCopyPasteDisabled(Context context, boolean isCopyPasteDisabled) {
        getEditor(context)
                .putBoolean("cp_disabled", isCopyPasteDisabled)
                .apply();
    }

    public static boolean isCopyPasteDisabled(Context context) {
        return getPreferences(context).getBoolean("cp_disabled", false);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("restrictions", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

}
