/*
 * Checks that the invite flow opens the share sheet with an invite link from the backend. A mail
 * activity that accepts plain text is registered with the package manager first, so sharing has a
 * target. The user then signs in, and ShareIntentBlankActivity is started with the intent for the
 * invite dialog type. The test waits for the sheet fragment by tag and reads the link from its
 * arguments.
 */
package com.weldatra.advodroid.preferences;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;

import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class InviteColleaguesTest extends BackendTest {

    @Test
    public void inviteFetchesAnInviteLinkAndOffersToShareIt() throws Exception {
        // a mail app that takes shared text
        ComponentName compose = new ComponentName("com.example.mail", "com.example.mail.Compose");
        // The activity and its ACTION_SEND text/plain filter give the share flow an installed app
        // that can take the text.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(compose);
        IntentFilter sharesText = new IntentFilter(Intent.ACTION_SEND);
        sharesText.addCategory(Intent.CATEGORY_DEFAULT);
        sharesText.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(compose, sharesText);
        signIn();
        // Clearing the recorded starts means no later read of started activities returns the Main
        // screen the sign-in opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // drop Main, which the sign-in opened
        // the intent the menu's "Invite colleagues" entry starts
        Intent invite = ShareIntentBlankActivity.createDialogIntent(Robolectric.buildActivity(android.app.Activity.class).get(),
                ApplicationConstants.BottomSheetDialogType.INVITE_FRIENDS);

        ShareIntentBlankActivity share = Robolectric.buildActivity(ShareIntentBlankActivity.class, invite).setup().get();
        // The link is fetched from the test backend, so the sheet fragment is polled for by tag
        // rather than expected at once.
        waitFor(() -> share.getSupportFragmentManager().findFragmentByTag("BottomSheetShareDialog") != null);
        DialogFragment sheet = (DialogFragment) share.getSupportFragmentManager().findFragmentByTag("BottomSheetShareDialog");
        String link = sheet.getArguments().getString("share_invite_friends_url");
        // The link is also the assertion message, so a wrong value is printed in the failure
        // report.
        assertTrue(link, link.startsWith("https://weldatra.example/works-crew/invites/"));
    }
}
