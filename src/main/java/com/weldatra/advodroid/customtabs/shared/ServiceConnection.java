/*
 * Forwards Custom Tabs service connect and disconnect events to a ServiceConnectionCallback that
 * is held only through a weak reference, so this connection object does not keep the callback
 * reachable. Once the callback has been garbage collected, both events are dropped silently.
 */
package com.weldatra.advodroid.customtabs.shared;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

/**
 * Implementation for the CustomTabsServiceConnection that avoids leaking the
 * ServiceConnectionCallback
 */
public class ServiceConnection extends CustomTabsServiceConnection {
    /**
     * The garbage collector can clear this at any time. Each handler reads it once into a local
     * and checks that local for null, so a collection between the check and the call cannot cause
     * a null dereference.
     */
    public WeakReference<ServiceConnectionCallback> weakCallback;

    public ServiceConnection(ServiceConnectionCallback connectionCallback) {
        weakCallback = new WeakReference<>(connectionCallback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        ServiceConnectionCallback connectionCallback = weakCallback.get();
        if (connectionCallback != null) connectionCallback.onServiceConnected(customTabsClient);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        ServiceConnectionCallback connectionCallback = weakCallback.get();
        if (connectionCallback != null) connectionCallback.onServiceDisconnected();
    }
}
