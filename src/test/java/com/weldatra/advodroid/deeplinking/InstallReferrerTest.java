/*
 * Sets up a Play Store install referrer and checks that, on a first launch, the referred link is
 * kept and later replayed by MainActivity after sign-in. playStoreReferring installs a store
 * package and binds its referrer service to a stub that returns the given string. The test then
 * resets the first-launch flag, reruns install tracking, and waits for the link to be stored
 * before signing in.
 */
package com.weldatra.advodroid.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class InstallReferrerTest extends BackendTest {

    /**
     * The same string is handed to the referrer stub and is expected back verbatim, both as the
     * stored value and as the replayed intent's data.
     */
    static final String LINK = "https://weldatra.example/7/1/sc4?redirect=true#feed/101";

    /** The Play Store, whose install referrer service reports the link the user clicked before installing. */
    static void playStoreReferring(String referrer) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Any bindService call with an intent matching this action and component connects to the
        // Stub given below.
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle a(Bundle request) {
                        Bundle details = new Bundle();
                        details.putString("install_referrer", referrer);
                        return details;
                    }
                });
    }

    @Test
    public void firstLaunchKeepsTheReferrerLinkAndOpensItAfterLogin() throws Exception {
        playStoreReferring(LINK);
        waitFor(() -> !AppStateManger.isFirstLaunch()); // the start's own tracking has run
        // Setting the flag back to true makes the next initInstallTracking call treat this run as
        // a first launch, now with the store registered.
        AppStateManger.setFirstLaunch(true);
        WeldaTraApplication.getInstance().initInstallTracking();
        // The kept link is read back through mCachemanager.getUserId, and the wait holds once that
        // value equals LINK.
        waitFor(() -> LINK.equals(WeldaTraApplication.getInstance().mCachemanager.getUserId()));

        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first activity Main starts after the queue is cleared must be DeeplinkHandler,
        // carrying the kept link.
        Intent replay = shadowOf(main).getNextStartedActivity();
        assertEquals(DeeplinkHandler.class.getName(), replay.getComponent().getClassName());
        assertEquals(LINK, replay.getDataString());
    }
}
