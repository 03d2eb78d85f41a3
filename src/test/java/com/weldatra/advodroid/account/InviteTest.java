/*
 * Checks that an invitation link leads to the invited program. For a visitor it opens asset
 * loading with that program as the payload and the switch flag set. For a signed-in member it
 * opens the main screen. A link whose invite id was changed is refused with a toast.
 */
package com.weldatra.advodroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.network.JsonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** An invitation link opens the invited program. */
public class InviteTest extends AccountTest {

    @Test
    public void inviteLinkOpensTheInvitedProgramsLogin() throws Exception {
        String link = server.store().invite(PROGRAM_ID, "sam.new@weldatra.example");
        // The store keeps the link it issued, so the link under test is the last one recorded for
        // that address.
        assertEquals(link, server.store().lastLinkTo("sam.new@weldatra.example"));
        AuthorizationActivity invite = openLink(link);
        waitFor(() -> opened(invite, AssetsLoadingActivity.class));
        // This is the AssetsLoadingActivity start. Its program_payload extra is JSON that is
        // decoded into a Program to compare ids.
        Intent loading = shadowOf(invite).getNextStartedActivity();
        assertEquals(PROGRAM_ID, JsonUtil.fromJson(loading.getStringExtra("program_payload"), Program.class).getId());
        // The default is false, so this only passes when the extra is present and true.
        assertTrue(loading.getBooleanExtra("program_switch", false));
        assertTrue(invite.isFinishing());
    }

    @Test
    public void memberOpensInvitedProgramInPlaceAndUnknownInviteIsRefused() throws Exception {
        signIn();
        AuthorizationActivity invite = openLink(server.store().invite(PROGRAM_ID, EMAIL));
        // A member invited at their own signed-in address is sent straight to the main screen, and
        // the authorization activity finishes.
        waitFor(invite::isFinishing);
        assertTrue(opened(invite, MainActivity.class));

        // replaceAll swaps everything from "invites/" to the end for "invites/0000". The link
        // keeps its form but carries an invite id that the test expects the backend to refuse.
        String unknown = server.store().invite(PROGRAM_ID, EMAIL).replaceAll("invites/.*", "invites/0000");
        AuthorizationActivity refused = openLink(unknown);
        waitFor(refused::isFinishing);
        assertEquals("This invitation is no longer valid", ShadowToast.getTextOfLatestToast());
    }
}
