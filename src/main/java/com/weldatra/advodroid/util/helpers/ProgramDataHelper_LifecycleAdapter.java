/*
 * Passes the owner's lifecycle events on to the wrapped ProgramDataHelper; only ON_DESTROY
 * triggers a call, to onDestroy.
 */
package com.weldatra.advodroid.util.helpers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ProgramDataHelper_LifecycleAdapter implements GeneratedAdapter {

    public final ProgramDataHelper mReceiver;

    public ProgramDataHelper_LifecycleAdapter(ProgramDataHelper receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The any-event pass does nothing, since the helper handles only destroy.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger present, onDestroy runs only if the logger approves the call.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
        }
    }
}
