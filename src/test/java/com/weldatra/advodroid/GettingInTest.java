/*
 * Drives the sign-in screens end to end under Robolectric against the test server reached through
 * server.store(): launcher and bootstrap, program lists, log in, registration, SSO and
 * authorization. Each test builds activities with build, which records their controllers in built
 * so that closeActivities can tear them down after the test. started and next follow the start
 * intent one activity queued and build the target with that exact intent. shown reads the fragment
 * in root_container, and bootstrapAccepted gets past the privacy dialog. Server-side state such as
 * multitenant mode or a verification key is set before the first activity is built.
 */
package com.weldatra.advodroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.dh.android.googleplay.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Getting in from the start: bootstrap, program lists, log in, register, SSO and authorization. */
public class GettingInTest extends BackendTest {

    /**
     * Holds the controllers that build made during the current test, in build order; emptied after
     * each test so one test's activities are not torn down again in the next.
     */
    static final List<ActivityController<?>> built = new ArrayList<>();

    /** Builds and shows an activity; it is closed after the test, so that it leaves the event bus. */
    static <T extends Activity> T build(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, resume and visible, so the returned
        // activity is already on screen when the test touches it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        built.add(controller);
        return controller.get();
    }

    /**
     * Runs after every test, including failed ones, so activities from a failed test are closed
     * too.
     */
    @After
    public void closeActivities() {
        for (ActivityController<?> controller : built) {
            // Pause, then stop, then destroy follows the lifecycle order; destroy is what takes
            // the activity off the event bus, as the build comment notes.
            controller.pause().stop().destroy();
        }
        // Cleared so the next test does not try to tear down controllers that are already
        // destroyed.
        built.clear();
    }

    /**
     * The Robolectric application of the running test, used as the Context for state managers,
     * resources and intents.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits for the given activity to start one of the type, and returns the intent it built. */
    static Intent started(Activity from, Class<? extends Activity> type) throws Exception {
        // peek leaves the intent in the queue, so the condition can be checked again and again; an
        // intent for some other class keeps it false.
        waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            // Compares full class names, so a class with the same simple name in another package
            // does not match.
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        // get removes the intent that peek just matched, so a later started call on the same
        // activity sees the next intent in the queue.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Builds the activity the given one started, with the intent it built. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Building with the captured intent keeps the extras the previous screen attached, such as
        // the program or the url.
        return build(type, started(from, type));
    }

    static Fragment shown(AppCompatActivity activity) throws Exception {
        // The fragment may not be in root_container right after setup, so the wait comes before
        // reading it.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.root_container) != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.root_container);
    }

    /** The bootstrap of a fresh start, with the China privacy dialog accepted (always shown without Play services). */
    static LoginBootStrapActivity bootstrapAccepted() throws Exception {
        // No intent and no stored session, so the launcher goes on to the bootstrap, as
        // LauncherActivityTest checks.
        LauncherActivity launcher = build(LauncherActivity.class, null);
        LoginBootStrapActivity bootstrap = next(launcher, LoginBootStrapActivity.class);
        // The dialog lives in a DialogFragment tagged privacyPolicyPicker, not in root_container,
        // so it is found by tag.
        waitFor(() -> bootstrap.getSupportFragmentManager().findFragmentByTag("privacyPolicyPicker") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) bootstrap.getSupportFragmentManager()
                .findFragmentByTag("privacyPolicyPicker")).getDialog();
        ((CheckBox) dialog.findViewById(R.id.china_privacy_checkbox)).setChecked(true);
        // The positive button only accepts with the box ticked
        // (declinedPrivacyPolicyClosesWithoutStoringTheBootstrap checks this), so the checkbox is
        // set first.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return bootstrap;
    }

    @Test
    public void bootstrapDetectedAndContinuesToProgramList() throws Exception {
        LoginBootStrapActivity bootstrap = bootstrapAccepted();
        // Accepting stores the bootstrap JSON; the is_multitenant key being present shows the
        // server's bootstrap response was kept.
        assertTrue(AppStateManger.getBootStrapJson().contains("is_multitenant"));

        // Without setMultitenant(true), continuing from the bootstrap leads to the single-tenant
        // ProgramListActivity.
        bootstrap.viewModel.body.performClick();
        assertNotNull(next(bootstrap, ProgramListActivity.class));
    }

    @Test
    public void programListTapOpensNativeLoginOfThatProgram() throws Exception {
        ProgramListActivity list = build(ProgramListActivity.class, null);
        RecyclerView programs = list.binding.programList;
        // Two rows means both programs from the server are bound; the first row is the program
        // with id 1, as the assertions below check.
        waitFor(() -> programs.getChildCount() == 2);
        programs.getChildAt(0).performClick();

        // The tap goes through AssetsLoadingActivity, which starts LoginActivity only after the
        // program's login assets are in place.
        AssetsLoadingActivity loading = next(list, AssetsLoadingActivity.class);
        LoginActivity login = next(loading, LoginActivity.class);
        // The tapped program reaches LoginActivity in its intent and is also saved as the current
        // program.
        assertEquals("1", login.program.getId());
        assertEquals("1", AppStateManger.getCurrentProgramId());
        // A non-empty landing background file for program 1 shows the loading screen wrote that
        // asset to storage.
        assertTrue(AssetManager.getLoginAssetFile(app(), AssetManager.getLoginLandingBgFileName(), "1").length() > 0);
    }

    @Test
    public void multitenantLookupByEmailListsProgramsAndOpensOne() throws Exception {
        // Set before the bootstrap so its response carries the multitenant flag and continuing
        // opens MultiTenantLoginActivity instead of the plain list.
        server.store().setMultitenant(true);
        LoginBootStrapActivity bootstrap = bootstrapAccepted();
        bootstrap.viewModel.body.performClick();
        MultiTenantLoginActivity lookup = next(bootstrap, MultiTenantLoginActivity.class);

        MultitenantLoginRegistrationFragment form = (MultitenantLoginRegistrationFragment) shown(lookup);
        form.binding.email.setText(EMAIL);
        form.binding.emailSignInButton.performClick();

        MultitenantProgamListActivity list = next(lookup, MultitenantProgamListActivity.class);
        RecyclerView programs = list.binding2.programList;
        waitFor(() -> programs.getChildCount() == 2);
        // The second row is tapped so that the payload check below proves the tapped row's program
        // is passed on, not the first one.
        programs.getChildAt(1).performClick();

        // Only the intent is checked; the loading activity is not built.
        Intent loading = started(list, AssetsLoadingActivity.class);
        assertTrue(loading.getStringExtra("program_payload").contains("Weldatra Guest Lounge"));
    }

    static LoginRegistrationFragment loginForm() throws Exception {
        // The program JSON from the store is parsed with Gson into the Program that
        // createIntentWithProgram puts in the intent; PROGRAM_ID's program shows the e-mail form,
        // so the cast to LoginRegistrationFragment holds.
        Program program = new Gson().fromJson(server.store().programJsonById(PROGRAM_ID), Program.class);
        LoginActivity login = build(LoginActivity.class, LoginActivity.createIntentWithProgram(app(), program));
        return (LoginRegistrationFragment) shown(login);
    }

    @Test
    public void logInWithEmailAndPasswordOpensAuthorization() throws Exception {
        LoginRegistrationFragment form = loginForm();
        form.binding.email.setText(EMAIL);
        form.binding.password.setText("Welder2024!");
        form.binding.emailSignInButton.performClick();

        // The session type and id checked next are written by a successful sign-in before
        // AuthorizationActivity starts.
        started(form.getActivity(), AuthorizationActivity.class);
        assertEquals("email", StateManager.getSessionType(app()));
        // The store maps the session id back to the user it signed in, so the app's session is one
        // the server issued.
        assertEquals("501", server.store().sessionUser(StateManager.getSessionId()));
    }

    @Test
    public void registerShowsConfirmationAndCreatesAccount() throws Exception {
        LoginRegistrationFragment form = loginForm();
        form.binding.newuser.performClick();
        LoginActivity login = (LoginActivity) form.getActivity();
        // newuser swaps in a new instance of the same fragment class, so the wait compares
        // identity, not type.
        waitFor(() -> shown(login) != form);
        LoginRegistrationFragment register = (LoginRegistrationFragment) shown(login);
        register.binding.email.setText("sam.new@weldatra.example");
        register.binding.password.setText("Newcomer2024!");
        register.binding.emailSignInButton.performClick();

        // On success the form gives way to the notification fragment; the store then has the new
        // profile and a mailed link containing email_confirmations.
        waitFor(() -> shown(login) instanceof LoginNotificationFragment);
        assertNotNull(server.store().profile("sam.new@weldatra.example"));
        assertTrue(server.store().lastLinkTo("sam.new@weldatra.example").contains("email_confirmations"));
    }

    @Test
    public void ssoSessionCookieOnOnboardingSignsIn() throws Exception {
        // Program 2 is loaded by id; its welcome screen is a web view opened at the program's
        // path.
        AssetsLoadingActivity loading = build(AssetsLoadingActivity.class,
                AssetsLoadingActivity.newIntentWithProgramId(app(), "2"));
        WelcomeActivity welcome = next(loading, WelcomeActivity.class);
        String page = shadowOf(welcome.webView).getLastLoadedUrl();
        assertTrue(page.endsWith("/p/guest-lounge/"));

        // the web view's part: the stand-in's sign-in page sets the cookie and goes on to onboarding
        HttpURLConnection post = (HttpURLConnection) new URL(page + "sso").openConnection();
        // Redirects are not followed so the Location (the onboarding URL) and Set-Cookie headers
        // of the sign-in response can be read directly.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            // The form values are URL-encoded as the content type requires; for example, @ in the
            // e-mail becomes %40.
            out.write(("email=" + URLEncoder.encode(EMAIL, "UTF-8") + "&password="
                    + URLEncoder.encode("Welder2024!", "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        String onboarding = post.getHeaderField("Location");
        // The cookie is stored for the page's URL in the shared CookieManager, where the web
        // view's cookies are kept.
        CookieManager.getInstance().setCookie(page, post.getHeaderField("Set-Cookie"));
        WebViewClient client = shadowOf(welcome.webView).getWebViewClient();
        // The shadow web view loads nothing, so the client's callbacks are called by hand with the
        // onboarding URL, as a navigation would call them.
        client.shouldOverrideUrlLoading(welcome.webView, onboarding);
        client.onPageStarted(welcome.webView, onboarding, null);

        started(welcome, AuthorizationActivity.class);
        // The sign-in is recorded as an SSO session for the same user as the e-mail login, under
        // program 2.
        assertEquals("sso", StateManager.getSessionType(app()));
        assertEquals("501", server.store().sessionUser(StateManager.getSessionId()));
        assertEquals("2", AppStateManger.getCurrentProgramId());
    }

    @Test
    public void ssoProgramLoginOffersSingleSignOnAndGuestAccess() throws Exception {
        Program program = new Gson().fromJson(server.store().programJsonById("2"), Program.class);
        LoginActivity login = build(LoginActivity.class, LoginActivity.createIntentWithProgram(app(), program));
        // Program 2 signs in by SSO, so root_container holds SSORegistrationFragment rather than
        // the e-mail form.
        SSORegistrationFragment sso = (SSORegistrationFragment) shown(login);
        sso.binding.sso.performClick();
        Intent web = started(login, WelcomeActivity.class);
        // The SSO button opens WelcomeActivity at the program's root URL with sso appended.
        assertEquals(program.getRootUrl() + "sso", web.getStringExtra("url"));

        // Guest access is on the activity's view model, not on the fragment.
        login.loginViewModel.guestLogin.performClick();
        started(login, AuthorizationActivity.class);
        assertEquals("2", AppStateManger.getCurrentProgramId());
        // In the store, guest sessions belong to user ids that start with g.
        assertTrue(server.store().sessionUser(StateManager.getSessionId()).startsWith("g"));
    }

    @Test
    public void authorizationLoadsMembershipAndProfileThenMain() throws Exception {
        // signIn leaves a stored session; the membership id and status checked next are what
        // authorization saved to StateManager.
        signIn();
        assertEquals("11", StateManager.getProgramMembershipId(app()));
        assertEquals("active", StateManager.getProgramMembershipStatus(app()));
        // The profile reaches CacheManager separately from the membership, so it is waited for.
        waitFor(() -> CacheManager.getInstance().getProfileData() != null);
        assertEquals("Alex", CacheManager.getInstance().getProfileData().getFirstName());
    }

    @Test
    public void mdmVerificationKeyMustMatchTheManagedConfig() throws Exception {
        // From here the server's bootstrap requires this key, and the app compares it with the
        // managed configuration.
        server.store().setVerificationKey("K-77");
        RestrictionsManager restrictions = (RestrictionsManager) app().getSystemService(Context.RESTRICTIONS_SERVICE);
        shadowOf(restrictions).setApplicationRestrictions(new Bundle()); // a device without managed config
        LoginBootStrapActivity refused = build(LoginBootStrapActivity.class, null);
        // With no matching token the bootstrap finishes itself, shows the authentication failure
        // toast and stores no bootstrap JSON.
        waitFor(refused::isFinishing);
        assertEquals(app().getString(R.string.authentication_fail), ShadowToast.getTextOfLatestToast());
        assertNull(AppStateManger.getBootStrapJson());

        Bundle managed = new Bundle();
        // validationToken is the restriction the app reads; the same value as the server's key
        // lets the bootstrap reach the privacy dialog.
        managed.putString("validationToken", "K-77");
        shadowOf(restrictions).setApplicationRestrictions(managed);
        LoginBootStrapActivity accepted = build(LoginBootStrapActivity.class, null);
        waitFor(() -> accepted.getSupportFragmentManager().findFragmentByTag("privacyPolicyPicker") != null);
        assertFalse(accepted.isFinishing());
    }

    @Test
    public void declinedPrivacyPolicyClosesWithoutStoringTheBootstrap() throws Exception {
        LoginBootStrapActivity bootstrap = build(LoginBootStrapActivity.class, null);
        waitFor(() -> bootstrap.getSupportFragmentManager().findFragmentByTag("privacyPolicyPicker") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) bootstrap.getSupportFragmentManager()
                .findFragmentByTag("privacyPolicyPicker")).getDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog stays open because the checkbox was not ticked.
        assertTrue(dialog.isShowing()); // accepting needs the box ticked

        // Declining finishes the bootstrap before anything is stored.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(bootstrap::isFinishing);
        assertNull(AppStateManger.getBootStrapJson());
    }

    @Test
    public void loginFormRefusesEmptyFieldsAndWrongPassword() throws Exception {
        LoginRegistrationFragment form = loginForm();
        // Both fields empty gives invalid_input; with only the e-mail filled the next click gives
        // invalid_password, checked before any request.
        form.binding.emailSignInButton.performClick();
        waitFor(() -> app().getString(R.string.invalid_input).equals(form.binding.errorText.getText().toString()));

        form.binding.email.setText(EMAIL);
        form.binding.emailSignInButton.performClick();
        waitFor(() -> app().getString(R.string.invalid_password).equals(form.binding.errorText.getText().toString()));

        // A wrong but non-empty password reaches the server, whose message is shown as it arrives.
        form.binding.password.setText("Welder2023!");
        form.binding.emailSignInButton.performClick();
        waitFor(() -> "The e-mail or password is not right".equals(form.binding.errorText.getText().toString()));
        // A refused sign-in leaves no session id stored.
        assertNull(StateManager.getSessionId());
    }

    @Test
    public void multitenantLookupOfUnknownEmailShowsTheServerMessage() throws Exception {
        server.store().setMultitenant(true);
        // Built directly with createIntent's intent, without going through the bootstrap.
        MultiTenantLoginActivity lookup = build(MultiTenantLoginActivity.class,
                MultiTenantLoginActivity.createIntent(app(), "default", ""));
        MultitenantLoginRegistrationFragment form = (MultitenantLoginRegistrationFragment) shown(lookup);
        form.binding.email.setText("nobody@elsewhere.example");
        form.binding.emailSignInButton.performClick();
        waitFor(() -> form.binding.errorText.getText().toString().contains("find a community for nobody@elsewhere.example"));
        // peek checks that nothing was queued without taking anything out.
        assertNull(shadowOf(lookup).peekNextStartedActivity());
    }

    @Test
    public void multitenantOrganisationLookupNeedsANameThenListsItsPrograms() throws Exception {
        MultiTenantLoginActivity lookup = build(MultiTenantLoginActivity.class,
                MultiTenantLoginActivity.createIntent(app(), "default", ""));
        MultitenantLoginRegistrationFragment byEmail = (MultitenantLoginRegistrationFragment) shown(lookup);
        // orgCode swaps in a lookup-by-organisation form of the same class, so the wait compares
        // identity.
        byEmail.binding.orgCode.performClick();
        waitFor(() -> shown(lookup) != byEmail);
        MultitenantLoginRegistrationFragment byOrg = (MultitenantLoginRegistrationFragment) shown(lookup);
        Thread.sleep(600); // taps closer together than 550 ms count as one
        byOrg.binding.emailSignInButton.performClick();
        // An empty organisation name gives invalid_org_look_up.
        waitFor(() -> app().getString(R.string.invalid_org_look_up).equals(byOrg.binding.errorText.getText().toString()));

        // The organisation name goes into the same email field.
        byOrg.binding.email.setText("weldatra");
        Thread.sleep(600);
        byOrg.binding.emailSignInButton.performClick();
        MultitenantProgamListActivity list = next(lookup, MultitenantProgamListActivity.class);
        waitFor(() -> list.binding2.programList.getChildCount() == 2);
    }

    @Test
    public void authorizationWithoutMembershipReturnsToProgramList() throws Exception {
        // The session is made directly at the store and stored in the app, skipping the login
        // screens; for this user the authorization finds no membership in program 2.
        String sessionId = server.store().signIn("jordan.lee@weldatra.example", "1");
        AccountUtils.storeProgram(app(), new Gson().fromJson(server.store().programJsonById("2"), Program.class));
        StateManager.setSessionId(app(), sessionId);
        AuthorizationActivity authorization = build(AuthorizationActivity.class, null);

        // Authorization falls back to the program list, shows the login error toast and clears the
        // stored session.
        started(authorization, ProgramListActivity.class);
        assertEquals(app().getString(R.string.login_error_screen), ShadowToast.getTextOfLatestToast());
        assertNull(StateManager.getSessionId());
    }
}
