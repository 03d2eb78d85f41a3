/*
 * Routes lifecycle events to ResetPasswordManager: ON_RESUME calls onActivityResumed, ON_PAUSE
 * calls onActivityPaused, and every other event is ignored. Calls flagged onAny return at once.
 * When a MethodCallsLogger is given, each handler runs only if the logger approves its method
 * name.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ResetPasswordManager_LifecycleAdapter implements GeneratedAdapter {

    public final ResetPasswordManager mReceiver;

    public ResetPasswordManager_LifecycleAdapter(ResetPasswordManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onActivityResumed", 1)) {
                mReceiver.onActivityResumed();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onActivityPaused", 1)) {
                mReceiver.onActivityPaused();
            }
            return;
        }
    }
}
