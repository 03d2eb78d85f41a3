/*
 * Checks how a deep link naming another program is handled while signed in. DeeplinkHandler
 * forwards it to MainActivity. That either asks for confirmation and reloads assets for the new
 * program, or switches at once when a session for that program is already stored. A last test
 * checks that both signed-in programs are listed in the switcher.
 */
package com.weldatra.advodroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.network.JsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A link of another program switches to it, in place when the user has an account there. */
public class SwitchProgramTest extends AccountTest {


    /**
     * Builds DeeplinkHandler with a VIEW intent for the link and requires that its first start is
     * MainActivity.
     */
    static void openLinkInMain(String link) {
        Activity handler = Robolectric.buildActivity(DeeplinkHandler.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(handler).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linkOfAnotherProgramConfirmsAndOpensIt() throws Exception {
        // Only program "2" has a session here, so the link to PROGRAM_ID needs the confirm dialog
        // and a full switch through asset loading.
        signInTo("2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starts recorded during sign-in and main setup are cleared, so the next start read comes
        // from the link.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        openLinkInMain("sc://feed?program=" + PROGRAM_ID);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> opened(main, AssetsLoadingActivity.class));
        Intent loading = shadowOf(main).getNextStartedActivity();
        assertEquals(PROGRAM_ID, JsonUtil.fromJson(loading.getStringExtra("program_payload"), Program.class).getId());
        // The default is false, so the extra must be present and true.
        assertTrue(loading.getBooleanExtra("program_switch", false));
    }

    @Test
    public void programWithAnAccountSwitchesInPlace() throws Exception {
        // signIn returns the session for PROGRAM_ID and signInTo the one for "2". After the link
        // the current program becomes PROGRAM_ID and the app's session id is the first one again.
        // The second session stays valid on the server.
        String first = signIn();
        String second = signInTo("2");
        Robolectric.buildActivity(MainActivity.class).setup();
        openLinkInMain("sc://feed?program=" + PROGRAM_ID);
        waitFor(() -> PROGRAM_ID.equals(AppStateManger.getCurrentProgramId()));
        assertEquals(first, StateManager.getSessionId());
        assertNotNull(server.store().sessionUser(second));
    }

    @Test
    public void bothSignedInProgramsAreListedInTheSwitcher() throws Exception {
        signInTo(PROGRAM_ID);
        signInTo("2");
        MultitenantProgamListActivity switcher = Robolectric.buildActivity(MultitenantProgamListActivity.class,
                MultitenantProgamListActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        waitFor(() -> switcher.binding2.programListLogged.getAdapter() != null);
        // One entry per signed-in program: PROGRAM_ID and "2" give 2.
        assertEquals(2, switcher.binding2.programListLogged.getAdapter().getItemCount());
    }
}
