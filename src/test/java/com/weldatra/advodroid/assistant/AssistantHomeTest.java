package com.weldatra.advodroid.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxFragment;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The assistant tab of Main loads the bootstrap and shows its pages. */
public class AssistantHomeTest extends BackendTest {

    /**
     * Main on its assistant tab, as a tap on the tab or its deep link opens it, on a device without managed
     * configuration.
     * The manifest's lifecycle-process provider is installed first, as Android does before the app starts (Robolectric
     * installs no providers), so the caches that observe the process lifecycle get their data.
     */
    static MainActivity openAssistantTab() {
        return Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntentForTab(RuntimeEnvironment.getApplication(), "assistant")).setup().get();
    }

    /** Waits as {@link #waitFor} does, letting a frame pass each turn. */
    static void waitFrames(Callable<Boolean> condition) throws Exception {
        // Each check first advances the main looper by 17 ms, about one frame at 60 Hz, so frame
        // callbacks and delayed posts run.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            return condition.call();
        });
    }

    static AssistantLandingFragment landing(MainActivity main) {
        // Returns null until Main has added the landing fragment; callers check for null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AssistantLandingFragment) return (AssistantLandingFragment) f;
        }
        return null;
    }

    /** Main's assistant tab with its pages built from the bootstrap. */
    static AssistantLandingFragment openLanding() throws Exception {
        // The process lifecycle is started before sign-in and before Main is built.
        startProcessLifecycle();
        signIn();
        MainActivity main = openAssistantTab();
        // the inbox and the notifications page beside it are in place
        waitFrames(() -> landing(main) != null && landing(main).pagerAdapter.getCount() == 3
                && landing(main).pagerAdapter.getItem(0).isResumed() && landing(main).pagerAdapter.getItem(1).isResumed());
        return landing(main);
    }

    @Test
    public void assistantTabShowsInboxNotificationsAndServices() throws Exception {
        AssistantLandingFragment landing = openLanding();
        assertEquals(0, landing.binding.multiState.getViewState());
        AssistantInboxFragment inbox = (AssistantInboxFragment) landing.pagerAdapter.getItem(0);
        // The inbox view model and its items arrive after the page resumes.
        waitFrames(() -> inbox.viewModel != null && !inbox.viewModel.inboxCard.items.isEmpty());
        List<String> texts = new ArrayList<>();
        for (AssistantInboxItem item : inbox.viewModel.inboxCard.items) texts.add(item.inboxItemText);
        // three unread notifications, the open to-do and the two open polls
        assertEquals(6, texts.size());
        assertTrue(texts.contains("Acknowledge the hot work permit procedure"));
        assertTrue(texts.contains("Which training should we run next month?"));
    }

    /** The app started again after the program changed on the server refreshes its assistant assets and wallpaper. */
    @Test
    public void programRefreshSyncsThePollButtonAssetsAndTheChangedWallpaper() throws Exception {
        startProcessLifecycle();
        // Signs in to PROGRAM_ID explicitly because the program is then changed on the server
        // under that id.
        signInTo(PROGRAM_ID);
        MainActivity main = openAssistantTab();
        waitFrames(() -> landing(main) != null && landing(main).pagerAdapter.getCount() == 3); // the bootstrap is stored
        // The wallpaper URL is changed only after the first bootstrap is stored, so the relaunch
        // sees a changed value.
        server.store().updateProgram(PROGRAM_ID, "theme.wallpaper_image_url", server.baseUrl() + "static/img/works-crew-header.png");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher's next intent is Main; building it replays a start with the program
        // refresh.
        Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        // Room queries may not run on the main thread, so the read is moved to the io scheduler
        // and blocked on.
        waitFor(() -> WeldaTraApplication.getInstance().mAppDb.getPollButtonsAssetDao().getButtons().subscribeOn(Schedulers.io()).blockingGet().size() == 2);
        // A non-empty file means the changed wallpaper was downloaded under PROGRAM_ID.
        waitFor(() -> AssetManager.getLoginAssetFile(main, AssetManager.getProgramLandingBgFileName(), PROGRAM_ID).length() > 0);
    }
}
