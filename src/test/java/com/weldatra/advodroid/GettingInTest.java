package com.weldatra.advodroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.dh.android.googleplay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Getting in from the start: bootstrap, program lists, log in, register, SSO and authorization. */
public class GettingInTest extends BackendTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Builds the activity the given one started last, with the intent it built. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static Fragment shown(AppCompatActivity activity) throws Exception {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.root_container) != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.root_container);
    }

    /** The bootstrap of a fresh start, with the China privacy dialog accepted (always shown without Play services). */
    static LoginBootStrapActivity bootstrapAccepted() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        LoginBootStrapActivity bootstrap = next(launcher, LoginBootStrapActivity.class);
        waitFor(() -> bootstrap.getSupportFragmentManager().findFragmentByTag("privacyPolicyPicker") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) bootstrap.getSupportFragmentManager()
                .findFragmentByTag("privacyPolicyPicker")).getDialog();
        ((CheckBox) dialog.findViewById(R.id.china_privacy_checkbox)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return bootstrap;
    }

    @Test
    public void bootstrapDetectedAndContinuesToProgramList() throws Exception {
        LoginBootStrapActivity bootstrap = bootstrapAccepted();
        assertTrue(AppStateManger.getBootStrapJson().contains("is_multitenant"));

        bootstrap.viewModel.body.performClick();
        assertNotNull(next(bootstrap, ProgramListActivity.class));
    }

    @Test
    public void programListTapOpensNativeLoginOfThatProgram() throws Exception {
        ProgramListActivity list = Robolectric.buildActivity(ProgramListActivity.class).setup().get();
        RecyclerView programs = list.binding.programList;
        waitFor(() -> programs.getAdapter() != null && programs.getAdapter().getItemCount() == 2);
        programs.measure(0, 0);
        programs.layout(0, 0, 1000, 2000);
        programs.getChildAt(0).findViewById(R.id.program_name).performClick();

        AssetsLoadingActivity loading = next(list, AssetsLoadingActivity.class);
        LoginActivity login = next(loading, LoginActivity.class);
        assertEquals("1", login.program.getId());
        assertEquals("1", AppStateManger.getCurrentProgramId());
    }

    @Test
    public void multitenantLookupByEmailListsProgramsAndOpensOne() throws Exception {
        server.store().setMultitenant(true);
        LoginBootStrapActivity bootstrap = bootstrapAccepted();
        bootstrap.viewModel.body.performClick();
        MultiTenantLoginActivity lookup = next(bootstrap, MultiTenantLoginActivity.class);

        MultitenantLoginRegistrationFragment form = (MultitenantLoginRegistrationFragment) shown(lookup);
        form.binding.email.setText(EMAIL);
        form.binding.emailSignInButton.performClick();

        MultitenantProgamListActivity list = next(lookup, MultitenantProgamListActivity.class);
        RecyclerView programs = list.binding2.programList;
        waitFor(() -> programs.getAdapter() != null && programs.getAdapter().getItemCount() == 2);
        programs.measure(0, 0);
        programs.layout(0, 0, 1000, 2000);
        programs.getChildAt(1).performClick();

        Intent loading = shadowOf(list).getNextStartedActivity();
        assertEquals(AssetsLoadingActivity.class.getName(), loading.getComponent().getClassName());
        assertTrue(loading.getStringExtra("program_payload").contains("Weldatra Guest Lounge"));
    }

    static LoginRegistrationFragment loginForm() throws Exception {
        Program program = new Gson().fromJson(server.store().programJsonById(PROGRAM_ID), Program.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntentWithProgram(app(), program)).setup().get();
        return (LoginRegistrationFragment) shown(login);
    }

    @Test
    public void logInWithEmailAndPasswordOpensAuthorization() throws Exception {
        LoginRegistrationFragment form = loginForm();
        form.binding.email.setText(EMAIL);
        form.binding.password.setText("Welder2024!");
        form.binding.emailSignInButton.performClick();

        next(form.getActivity(), AuthorizationActivity.class);
        assertEquals("email", StateManager.getSessionType(app()));
        assertEquals("501", server.store().sessionUser(StateManager.getSessionId()));
    }

    @Test
    public void registerShowsConfirmationAndCreatesAccount() throws Exception {
        LoginRegistrationFragment form = loginForm();
        form.binding.newuser.performClick();
        LoginActivity login = (LoginActivity) form.getActivity();
        waitFor(() -> shown(login) != form);
        LoginRegistrationFragment register = (LoginRegistrationFragment) shown(login);
        register.binding.email.setText("sam.new@weldatra.example");
        register.binding.password.setText("Newcomer2024!");
        register.binding.emailSignInButton.performClick();

        waitFor(() -> shown(login) instanceof LoginNotificationFragment);
        assertNotNull(server.store().profile("sam.new@weldatra.example"));
        assertTrue(server.store().lastLinkTo("sam.new@weldatra.example").contains("email_confirmations"));
    }

    @Test
    public void ssoSessionCookieOnOnboardingSignsIn() throws Exception {
        AssetsLoadingActivity loading = Robolectric.buildActivity(AssetsLoadingActivity.class,
                AssetsLoadingActivity.newIntentWithProgramId(app(), "2")).setup().get();
        WelcomeActivity welcome = next(loading, WelcomeActivity.class);
        String page = shadowOf(welcome.webView).getLastLoadedUrl();
        assertTrue(page.endsWith("/p/guest-lounge/"));

        // the web view's part: the stand-in's sign-in page sets the cookie and goes on to onboarding
        HttpURLConnection post = (HttpURLConnection) new URL(page + "sso").openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("email=" + URLEncoder.encode(EMAIL, "UTF-8") + "&password="
                    + URLEncoder.encode("Welder2024!", "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        String onboarding = post.getHeaderField("Location");
        CookieManager.getInstance().setCookie(page, post.getHeaderField("Set-Cookie"));
        WebViewClient client = shadowOf(welcome.webView).getWebViewClient();
        client.shouldOverrideUrlLoading(welcome.webView, onboarding);
        client.onPageStarted(welcome.webView, onboarding, null);

        next(welcome, AuthorizationActivity.class);
        assertEquals("sso", StateManager.getSessionType(app()));
        assertEquals("501", server.store().sessionUser(StateManager.getSessionId()));
        assertEquals("2", AppStateManger.getCurrentProgramId());
    }

    @Test
    public void authorizationLoadsMembershipAndProfileThenMain() throws Exception {
        signIn();
        assertEquals("11", StateManager.getProgramMembershipId(app()));
        assertEquals("active", StateManager.getProgramMembershipStatus(app()));
        waitFor(() -> CacheManager.getInstance().getProfileData() != null);
        assertEquals("Alex", CacheManager.getInstance().getProfileData().getFirstName());
    }
}
