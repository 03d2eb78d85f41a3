/* Stand-in for Fabric (the start-up of remote services such as Crashlytics, not reachable here): with() starts no kit,
   as there is no service to talk to. */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    /**
     * Ignores both arguments and returns nothing, unlike Fabric, which returns its instance.
     */
    public static void with(Context context, Object... kits) {
    }
}
