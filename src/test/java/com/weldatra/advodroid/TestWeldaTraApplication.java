package com.weldatra.advodroid;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.RestrictionsManager;
import android.os.Bundle;

import com.segment.analytics.Analytics;
import com.weldatra.advodroid.util.EventQueue;

import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The app as Robolectric starts it, with the install-time permissions a phone grants from the manifest, on a device
 * without managed configuration (an empty set of restrictions, where Robolectric would answer null). Each test is a new
 * process to the app, so Segment's per-process registry of clients and the double-tap guard's last taps start empty.
 */
public class TestWeldaTraApplication extends WeldaTraApplication {
    @Override
    public void onCreate() {
        // Robolectric grants nothing by default; the app needs these two to reach the server.
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        shadowOf(getSystemService(RestrictionsManager.class)).setApplicationRestrictions(new Bundle());
        ((List<?>) ReflectionHelpers.getStaticField(Analytics.class, "INSTANCES")).clear();
        ReflectionHelpers.setStaticField(Analytics.class, "singleton", null);
        EventQueue.instance = null;
        // All resets happen before super.onCreate(), so whatever it sets up starts from the
        // cleared state.
        super.onCreate();
    }
}
