/*
 * Covers the notices the server's flow stages bring up at sign-in. An unconfirmed user gets the
 * confirmation notice, whose button has a link mailed; the link, opened through the deep-link
 * handler, signs in and leads to MainActivity. After four wrong passwords that each show the plain
 * error, the fifth gives the locked notice, whose button returns to the form. The shared steps
 * come from AccountTest.
 */
package com.weldatra.advodroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The notices the server's flow codes bring up at sign-in, and the e-mail confirmation link. */
public class AccountNoticesTest extends AccountTest {
    /**
     * Signing in with this address gives the confirmation stage, so the store holds it as
     * unconfirmed.
     */
    static final String CASEY = "casey.new@weldatra.example";

    @Test
    public void unconfirmedUserIsAskedToConfirmAndTheLinkSignsIn() throws Exception {
        ActivityController<LoginActivity> login = openLogin();
        LoginRegistrationFragment form = (LoginRegistrationFragment) screen(login.get());
        form.binding.email.setText(CASEY);
        form.binding.password.setText("Confirm2024!");
        form.binding.emailSignInButton.performClick();
        LoginNotificationFragment confirm = notice(login.get(), "confirmation");
        assertEquals("Confirm your e-mail", confirm.binding.notificationTitle.getText().toString());
        confirm.binding.notificationButton.performClick();
        // Leaving the notice shows the button click was handled, and the store then holds a link
        // mailed to the address.
        waitFor(() -> screen(login.get()) != confirm);
        assertNotNull(server.store().lastLinkTo(CASEY));
        // The login is paused and stopped but not destroyed; AccountTest's cleanup takes its
        // subscribers off the event bus.
        login.pause().stop();

        AuthorizationActivity confirmed = openLink(server.store().lastLinkTo(CASEY));
        waitFor(() -> opened(confirmed, MainActivity.class));
        assertNotNull(server.store().sessionUser(StateManager.getSessionId()));
    }

    @Test
    public void fiveWrongPasswordsLockTheAccount() throws Exception {
        ActivityController<LoginActivity> login = openLogin();
        LoginRegistrationFragment form = (LoginRegistrationFragment) screen(login.get());
        form.binding.email.setText(EMAIL);
        for (int i = 0; i < 4; i++) {
            form.binding.password.setText("Wrong" + i + "Password");
            form.binding.emailSignInButton.performClick();
            // Waiting on dataModel's error text after each click makes sure one request has
            // finished before the next starts.
            waitFor(() -> "The e-mail or password is not right".equals(form.dataModel.getErrorText()));
        }
        // The fifth wrong password gives the locked stage instead of the plain error.
        form.binding.password.setText("Wrong4Password");
        form.binding.emailSignInButton.performClick();
        LoginNotificationFragment locked = notice(login.get(), "locked");
        assertEquals("Account locked", locked.binding.notificationTitle.getText().toString());
        assertEquals("Back to sign in", locked.binding.notificationButton.getText().toString());
        locked.binding.notificationButton.performClick();
        waitFor(() -> screen(login.get()) instanceof LoginRegistrationFragment);
    }
}
