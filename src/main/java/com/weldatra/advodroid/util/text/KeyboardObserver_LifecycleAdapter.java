/*
 * Routes lifecycle events to KeyboardObserver: the ON_ANY pass returns at once, and ON_DESTROY
 * calls onActivityDestroy, its only handler. When a logger is given, the call runs only if
 * approveCall accepts the method name with call type 1, so one event does not invoke it twice.
 */
package com.weldatra.advodroid.util.text;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class KeyboardObserver_LifecycleAdapter implements GeneratedAdapter {
    public final KeyboardObserver mReceiver;

    public KeyboardObserver_LifecycleAdapter(KeyboardObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                this.mReceiver.onActivityDestroy();
            }
            return;
        }
        return;
    }
}
