/*
 * Runs the password flows end to end against the test server: a forgot-password request from the
 * login screen, the reset link taken from the server's store, the new-password form, and the
 * update-password link for a signed-in user. Each step types into a fragment's binding and clicks
 * its button. It then waits on the form's error text or on the activity the flow opens. Finally it
 * checks the server store for the stored password and the session.
 */
package com.weldatra.advodroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.dh.android.googleplay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Forgot, reset and update password, through the flow screens and the e-mail links. */
public class PasswordFlowsTest extends AccountTest {

    @Test
    public void forgotPasswordLinkSetsNewPasswordAndSignsIn() throws Exception {
        ActivityController<LoginActivity> login = openLogin();
        ((LoginRegistrationFragment) screen(login.get())).binding.forgotPassword.performClick();
        LoginNotificationFragment forgot = notice(login.get(), "reset_password");
        forgot.binding.emailEditor.setText(EMAIL);
        forgot.binding.notificationButton.performClick();
        LoginNotificationFragment sent = notice(login.get(), "reset_password_sent");
        assertEquals("Check your inbox", sent.binding.notificationTitle.getText().toString());
        String link = server.store().lastLinkTo(EMAIL);
        assertNotNull(link);
        // The login screen is paused and stopped before the link is opened, so the reset continues
        // in a separate AuthorizationActivity.
        login.pause().stop();

        AuthorizationActivity reset = openLink(link);
        LoginNotificationFragment choose = notice(reset, "set_new_password");
        // "short" has 5 characters, under the 8 the error text asks for, so the form refuses it
        // and stays open.
        choose.binding.password.setText("short");
        choose.binding.notificationButton.performClick();
        waitFor(() -> "Passwords need at least 8 characters".equals(choose.dataModel.getErrorText()));
        choose.binding.password.setText("NewWelder2025!");
        choose.binding.notificationButton.performClick();
        waitFor(() -> opened(reset, MainActivity.class));
        // hasPassword confirms the server stored the new password. The next line checks that the
        // session id the app now holds maps to a user on the server.
        assertTrue(server.store().hasPassword(EMAIL, "NewWelder2025!"));
        assertNotNull(server.store().sessionUser(StateManager.getSessionId()));

        // the link is spent: opening it again is refused with the server's message
        AuthorizationActivity again = openLink(link);
        waitFor(again::isFinishing);
        assertEquals("This reset link has expired. Ask for a new one.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updatePasswordLinkRefusesWrongCurrentPasswordThenChangesIt() throws Exception {
        Robolectric.buildActivity(ProgramListActivity.class).setup();
        // Signing in happens only after the program list has loaded the program response.
        waitFor(() -> AppStateManger.getProgramResponse() != null);
        signIn();

        AuthorizationActivity update = openLink("sc://update_password?program=" + PROGRAM_ID);
        LoginNotificationFragment form = notice(update, "update_password");
        // the first field (its hint) takes the new password, the second the current one; swapped, they are refused
        assertEquals("New password", form.dataModel.mInput.getHelpText());
        form.binding.password.setText("NewWelder2025!");
        form.binding.notificationButton.performClick();
        // This is asserted at once rather than waited for, so the empty second field is caught
        // before any answer from the server is needed.
        assertEquals("Please fill in the empty field", form.dataModel.getErrorText());
        form.binding.password.setText("Welder2024!");
        form.binding.updatePassword.setText("NewWelder2025!");
        form.binding.notificationButton.performClick();
        // Here the fields are swapped: the current password is in the first field and the new one
        // in the second. The server rejects the current-password check, and the screen stays open.
        waitFor(() -> "Your current password is not right".equals(form.dataModel.getErrorText()));
        assertFalse(update.isFinishing());

        form.binding.password.setText("NewWelder2025!");
        form.binding.updatePassword.setText("Welder2024!");
        form.binding.notificationButton.performClick();
        // With the fields in the right order the update succeeds. The activity finishes and shows
        // the success string as a toast.
        waitFor(update::isFinishing);
        assertEquals(update.getString(R.string.password_update_success), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().hasPassword(EMAIL, "NewWelder2025!"));
    }
}
