package com.weldatra.advodroid;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

/** The app as Robolectric starts it, with the install-time permissions a phone grants from the manifest. */
public class TestWeldaTraApplication extends WeldaTraApplication {
    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        super.onCreate();
    }
}
