/*
 * Tracks whether the device has a connected active network and announces each change on the
 * default EventBus. The constructor samples the state once. Each broadcast samples it again and
 * posts a ConnectivityChangeEvent only when the new value differs from the stored one, so
 * broadcasts that bring no real change post nothing.
 */
package com.weldatra.advodroid.api.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.weldatra.advodroid.events.ConnectivityChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class ConnectivityChangeBroadcastReceiver extends BroadcastReceiver {

    public ConnectivityState currentState;

    public ConnectivityChangeBroadcastReceiver(Context context) {
        currentState = getCurrentState(context);
    }


    /**
     * Returns only CONNECTED or DISCONNECTED, and a null active network counts as disconnected.
     */
    public final ConnectivityState getCurrentState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        return isConnected ? ConnectivityState.CONNECTED : ConnectivityState.DISCONNECTED;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityState newState = getCurrentState(context);
        if(currentState != newState) {
            ConnectivityState stateFrom = currentState;
            ConnectivityState stateTo = newState;
            // Stored before the post, so the next broadcast compares against the state just
            // announced.
            currentState = newState;

            EventBus.getDefault().post(new ConnectivityChangeEvent(stateFrom, stateTo));
        }
    }
}
