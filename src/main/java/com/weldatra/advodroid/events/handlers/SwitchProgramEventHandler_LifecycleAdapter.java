/*
 * Forwards lifecycle events from an observed owner to a SwitchProgramEventHandler. The any-event
 * pass is ignored, and the only event acted on is ON_DESTROY, which leads to a call to the
 * receiver's onActivityDestroy().
 */
package com.weldatra.advodroid.events.handlers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SwitchProgramEventHandler_LifecycleAdapter implements GeneratedAdapter {
    public final SwitchProgramEventHandler mReceiver;

    public SwitchProgramEventHandler_LifecycleAdapter(SwitchProgramEventHandler receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always runs. With a logger, it runs only when approveCall
            // accepts this method name with call type 1.
            if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                mReceiver.onActivityDestroy();
            }
            return;
        }
    }
}
