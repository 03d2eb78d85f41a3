/*
 * Checks that network changes reach EventBus subscribers as ConnectivityChangeEvent, and only when
 * the connected state actually changes. The network helper sets the shadow's active network,
 * broadcasts CONNECTIVITY_ACTION and idles the main looper, so that the app's receiver has run
 * before it returns. The test registers a Screen recorder on the default bus around three such
 * calls.
 */
package com.weldatra.advodroid.api.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class ConnectivityChangeTest extends BackendTest {

    /**
     * Records every event it is given; the class and the method are public, as EventBus needs in
     * order to call the subscriber.
     */
    public static class Screen {
        public final List<ConnectivityChangeEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(ConnectivityChangeEvent event) {
            events.add(event);
        }
    }

    static void network(boolean connected) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A Wi-Fi network whose detailed state and state both follow the connected flag.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast now, so the events are in place when the
        // caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void losingAndRegainingTheNetworkTellsTheScreens() throws Exception {
        waitFor(() -> !AppStateManger.isFirstLaunch()); // the start's background set-up (analytics) has run
        // CONNECTIVITY_ACTION comes from the system, which holds the permission the app's receiver asks of senders
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("permission.ALLOW_BROADCAST");
        Screen screen = new Screen();
        EventBus.getDefault().register(screen);
        // The finally block takes the recorder off the shared default bus even if a network call
        // throws, so that it does not collect events in later tests.
        try {
            network(false);
            network(false); // no change, no news
            network(true);
        } finally {
            EventBus.getDefault().unregister(screen);
        }
        // Disconnected, disconnected again, then connected: the repeat adds nothing, which leaves
        // two events, a loss followed by a reconnection.
        assertEquals(2, screen.events.size());
        assertFalse(screen.events.get(0).isReconnected());
        assertTrue(screen.events.get(1).isReconnected());
    }
}
