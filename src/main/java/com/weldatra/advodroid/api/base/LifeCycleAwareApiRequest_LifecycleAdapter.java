/*
 * Relays lifecycle events from a LifecycleOwner to a LifeCycleAwareApiRequest, calling its
 * onActivityDestroyed only for ON_DESTROY in the specific-event pass.
 */
package com.weldatra.advodroid.api.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LifeCycleAwareApiRequest_LifecycleAdapter implements GeneratedAdapter {
    public final LifeCycleAwareApiRequest mReceiver;

    public LifeCycleAwareApiRequest_LifecycleAdapter(LifeCycleAwareApiRequest receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The ON_ANY pass returns at once, so the receiver hears each destroy event only in the
        // specific-event pass.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With no logger the call always runs; with one, it runs only if the logger approves
            // this method name with call type 1.
            if (!hasLogger || logger.approveCall("onActivityDestroyed", 1)) {
                mReceiver.onActivityDestroyed();
                return;
            }
        }
    }
}
