/*
 * Checks how the app reacts to managed configuration set through RestrictionsManager. emmSets
 * replaces the app restrictions held by Robolectric's restrictions service. The test first signs
 * in with copy-paste disabled and key-1, then starts Main with a bootstrap carrying the same key.
 * It then sets key-2 and broadcasts ACTION_APPLICATION_RESTRICTIONS_CHANGED, expecting a sign-out,
 * a start of LauncherActivity and copy-paste allowed again.
 */
package com.weldatra.advodroid.restrictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import org.apache.commons.lang3.StringUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ManagedConfigurationTest extends BackendTest {

    static void emmSets(Bundle restrictions) {
        Application app = RuntimeEnvironment.getApplication();
        // The whole bundle is replaced each time, so a later call without isCopyPasteDisabled
        // leaves that setting absent.
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(restrictions);
    }

    @Test
    public void managedConfigurationDisablesCopyPasteAndAChangedKeySignsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle restrictions = new Bundle();
        restrictions.putBoolean("isCopyPasteDisabled", true);
        restrictions.putString("validationToken", "key-1");
        // Set before signIn, so the restrictions are present whenever the app first reads them.
        emmSets(restrictions);
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        // the app was bootstrapped on this managed device with the EMM key the backend gave it
        AppStateManger.setBootstrapJson("{\"mobile_app\":{\"is_multitenant\":false,\"mobile_app_verification_key\":\"key-1\"}}");
        // With key-1 both in the restrictions and in the bootstrap, starting Main must keep the
        // session and apply the copy-paste restriction.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(RestrictionSettings.isCopyPasteDisabled(app));
        assertTrue(StringUtils.isNotBlank(StateManager.getSessionId()));

        // the EMM console pushes another key: the running app signs out
        Bundle changed = new Bundle();
        changed.putString("validationToken", "key-2");
        emmSets(changed);
        // The running app reacts to this broadcast; changing the restrictions bundle does not send
        // it.
        app.sendBroadcast(new Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
        // Sign-out is not finished when the broadcast returns, so the session id is polled until
        // it is blank.
        waitFor(() -> StringUtils.isBlank(StateManager.getSessionId()));
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Copy-paste is allowed again because the new bundle has no isCopyPasteDisabled entry.
        assertTrue(!RestrictionSettings.isCopyPasteDisabled(app));
    }
}
