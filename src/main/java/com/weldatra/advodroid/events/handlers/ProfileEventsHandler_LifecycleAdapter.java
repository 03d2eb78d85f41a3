/*
 * Routes lifecycle events for a ProfileEventsHandler to its methods: ON_RESUME goes to
 * onActivityResume, ON_PAUSE to onActivityPause and ON_DESTROY to onActivityDestroy. The any-event
 * pass and all other events do nothing. Each branch returns at once because a single event can
 * match only one branch.
 */
package com.weldatra.advodroid.events.handlers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ProfileEventsHandler_LifecycleAdapter implements GeneratedAdapter {
    public final ProfileEventsHandler mReceiver;

    public ProfileEventsHandler_LifecycleAdapter(ProfileEventsHandler receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            // When a logger is present, it must approve the call by method name first; with no
            // logger the method is called directly.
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
