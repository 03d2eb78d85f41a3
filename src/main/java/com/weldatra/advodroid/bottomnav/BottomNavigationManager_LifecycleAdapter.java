/*
 * Forwards activity lifecycle events to the manager's resume, pause and destroy handlers and
 * ignores all other events. When a MethodCallsLogger is given, each call runs only if the logger
 * approves its method name; without a logger the calls go straight through.
 */
package com.weldatra.advodroid.bottomnav;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to BottomNavigationManager.
 */
public class BottomNavigationManager_LifecycleAdapter implements GeneratedAdapter {
    /**
     * Manager that receives the calls; set once at construction.
     */
    public final BottomNavigationManager mReceiver;

    public BottomNavigationManager_LifecycleAdapter(BottomNavigationManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // ON_ANY dispatch is skipped because the manager has no handler for it.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onActivityResume", 1)) {
                mReceiver.onActivityResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onActivityPause", 1)) {
                mReceiver.onActivityPause();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                mReceiver.onActivityDestroy();
            }
            return;
        }
    }
}
