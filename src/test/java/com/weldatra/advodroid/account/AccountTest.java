/*
 * Shared steps for the account tests. openLogin goes from the cached program list through asset
 * loading to the login form; screen reads the fragment in root_container; notice waits for a
 * notice fragment of one flow stage; openLink resolves an e-mail link through the package manager
 * to the deep-link handler and builds the AuthorizationActivity it starts. Activities here are
 * built with Robolectric and never destroyed, so after each test releaseSubscribers unregisters
 * each EventBus subscriber and drops sticky events.
 */
package com.weldatra.advodroid.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.dh.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/** The steps the account jobs share: the app's way to its login, its screens, and opening an e-mail link. */
public abstract class AccountTest extends BackendTest {

    /**
     * Robolectric keeps one process for all tests and never destroys a test's activities, so they would stay
     * registered on the app's EventBus and answer the next test's events.
     */
    @After
    public void releaseSubscribers() throws Exception {
        // EventBus has no public list of its subscribers, so the private typesBySubscriber map is
        // read by reflection; its keys are the registered objects.
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        // The keys are copied into a list first, because unregister removes entries from the same
        // map while it is being walked.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        // Sticky events left over would otherwise be delivered to the next test's subscribers when
        // they register.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The app's start: the program list (cached), then the program's loading screen opens its login. */
    static ActivityController<LoginActivity> openLogin() throws Exception {
        // The list is built only so it fetches and caches the programs; the wait makes sure the
        // cache is filled before findProgramById reads it.
        Robolectric.buildActivity(ProgramListActivity.class).setup();
        waitFor(() -> AppStateManger.getProgramResponse() != null);
        Activity loading = Robolectric.buildActivity(AssetsLoadingActivity.class, AssetsLoadingActivity.newIntentWithProgram(
                RuntimeEnvironment.getApplication(), ProgramsCacheUtil.findProgramById(PROGRAM_ID))).setup().get();
        // The loading screen starts the login itself; that intent is then used to build
        // LoginActivity.
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(loading).getNextStartedActivity()).setup();
        // The login is returned only once its e-mail form is showing.
        waitFor(() -> screen(login.get()) instanceof LoginRegistrationFragment);
        return login;
    }

    static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.root_container);
    }

    static LoginNotificationFragment notice(FragmentActivity activity, String stage) throws Exception {
        // Both the type and the flow stage must match, so a notice of another stage, such as
        // confirmation while waiting for locked, keeps waiting.
        waitFor(() -> screen(activity) instanceof LoginNotificationFragment
                && stage.equals(((LoginNotificationFragment) screen(activity)).flow.getStage()));
        return (LoginNotificationFragment) screen(activity);
    }

    /** Opens an e-mail link as the phone does (the activity the manifest routes it to), returning the screen it hands the link to. */
    static AuthorizationActivity openLink(String link) {
        // Empties the application's queue of started activities left by earlier steps.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolves the link from the manifest's filters, as the system would for a tapped link.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // The link is the failure message, so a failed run shows which link resolved to the wrong
        // activity or to none.
        assertEquals(link, DeeplinkHandler.class.getName(), target == null ? null : target.activityInfo.name);
        Activity handler = Robolectric.buildActivity(DeeplinkHandler.class,
                view.setClassName(target.activityInfo.packageName, target.activityInfo.name)).setup().get();
        Intent next = shadowOf(handler).getNextStartedActivity();
        assertEquals(AuthorizationActivity.class.getName(), next.getComponent().getClassName());
        // The handler's next start is built as the authorization screen the link leads to.
        return Robolectric.buildActivity(AuthorizationActivity.class, next).setup().get();
    }

    static boolean opened(Activity activity, Class<?> target) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        // An intent without a component counts as not opened.
        return next != null && next.getComponent() != null && target.getName().equals(next.getComponent().getClassName());
    }
}
