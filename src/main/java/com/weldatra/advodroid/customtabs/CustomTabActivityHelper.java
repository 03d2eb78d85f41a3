package com.weldatra.advodroid.customtabs;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customtabs.shared.CustomTabsHelper;
import com.weldatra.advodroid.customtabs.shared.ServiceConnection;
import com.weldatra.advodroid.customtabs.shared.ServiceConnectionCallback;

/**
 * This is a helper class to manage the connection to the Custom Tabs Service.
 */
public class CustomTabActivityHelper implements ServiceConnectionCallback {
    public CustomTabsSession session;
    public CustomTabsClient client;
    public CustomTabsServiceConnection serviceConnection;
    public ConnectionCallback connectionCallback;
    /**
     * Shared instance, created lazily by getInstance without locking.
     */
    public static CustomTabActivityHelper instance;

    public interface ConnectionCallback {
        /** Called when the service is connected. */
        void onConnected();
        /** Called when the service is disconnected. */
        void onDisconnected();
    }

    public interface CustomTabFallback {
        /**
         * Called when the item can't be opened in a Custom Tab.
         *
         * @param activity Activity to resolve the fallback.
         * @param uri  The feed item to be opened by the fallback.
         */
        void openUri(Activity activity, Feed uri, String source, String section, String title, String referrer);
    }

    /**
     * Opens the URL on a Custom Tab if possible, otherwise hands it to the fallback.
     *
     * @param activity The host activity.
     * @param customTabsIntent a CustomTabsIntent to be used if Custom Tabs is available.
     * @param uri the Uri to be opened.
     * @param fallback a CustomTabFallback to be used if Custom Tabs is not available.
     * @param backgroundControl when true, the fallback is always used.
     */
    public static void openCustomTab(Activity activity,
                                     CustomTabsIntent customTabsIntent,
                                     Uri uri,
                                     CustomTabFallback fallback,
                                     Feed uriItem, String source,
                                     String section,
                                     String title,
                                     String referrer,
                                     boolean backgroundControl) {
        String packageName = CustomTabsHelper.getPackageNameToUse(activity);
        // When backgroundControl is true the fallback is used even if a Custom Tabs package
        // exists. With no package and no fallback, nothing is opened.
        if (packageName != null && !backgroundControl) {
            // Pins the intent to the chosen Custom Tabs package.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        } else if (fallback != null) {
            fallback.openUri(activity, uriItem, source, section, title, referrer);
        }
    }

    public static CustomTabActivityHelper getInstance() {
        if (instance == null) {
            instance = new CustomTabActivityHelper();
        }
        return instance;
    }

    /**
     * Reuses the cached session while a client is connected. Without a client, any cached session
     * is dropped and null is returned.
     */
    public CustomTabsSession getOrCreateSession() {
        if (client == null) {
            session = null;
        } else if (session == null) {
            session = client.newSession(null);
        }
        return session;
    }

    public void bindCustomTabsService(Activity activity) {
        // No rebind while a client is connected. The client is only set in onServiceConnected, so
        // a call made before that binds again.
        if (client != null) return;

        String packageName = CustomTabsHelper.getPackageNameToUse(activity);
        if (packageName == null) return;

        serviceConnection = new ServiceConnection(this);

        CustomTabsClient.bindCustomTabsService(activity, packageName, serviceConnection);
    }

    public void unbindCustomTabsService(Activity activity) {
        // Clearing all three fields lets a later bindCustomTabsService connect again.
        if (serviceConnection == null) return;
        activity.unbindService(serviceConnection);
        client = null;
        session = null;
        serviceConnection = null;
    }

    /**
     * Creates a new CustomTabsSession.
     *
     * @return a CustomTabsSession, or null when no client is connected.
     */
    public CustomTabsSession createSession() {
        // Unlike getOrCreateSession, this always discards the cached session.
        session = null;
        if (client != null) {
            session = client.newSession(null);
        }
        return session;
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        this.client = client;
        // Warms up the browser with flags 0 as soon as the connection is made.
        this.client.warmup(0L);
        if (connectionCallback != null) connectionCallback.onConnected();
    }

    @Override
    public void onServiceDisconnected() {
        client = null;
        // A session from the lost client is cleared so it is not reused.
        session = null;
        if (connectionCallback != null) connectionCallback.onDisconnected();
    }
}
