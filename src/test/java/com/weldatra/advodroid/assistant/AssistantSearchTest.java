/*
 * Robolectric tests of assistant search against the test backend. openSearch taps the landing's
 * command bar and checks which activity is started. It builds that activity from the captured
 * intent and waits until the search fragment and its view model's actions are in place. texts()
 * reads the message texts out of the view model's live data, and the tests poll it after
 * submitting queries or commands.
 */
package com.weldatra.advodroid.assistant;

import static com.weldatra.advodroid.assistant.AssistantHomeTest.openLanding;
import static com.weldatra.advodroid.assistant.AssistantHomeTest.waitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Assistant search, opened from the home's "run a command" bar. */
public class AssistantSearchTest extends BackendTest {

    static AssistantSearchFragment openSearch() throws Exception {
        AssistantLandingFragment landing = openLanding();
        landing.binding.runCommand.getRoot().performClick();
        // Started activities are only recorded, so the intent is read back and built into a real
        // activity.
        Intent intent = shadowOf(landing.requireActivity()).getNextStartedActivity();
        assertEquals(AssistantContentActivity.class.getName(), intent.getComponent().getClassName());
        AssistantContentActivity activity = Robolectric.buildActivity(AssistantContentActivity.class, intent).setup().get();
        // The fragment is added through a transaction, so the container is polled until it holds
        // the search fragment.
        waitFrames(() -> activity.getSupportFragmentManager().findFragmentById(com.weldatra.dh.android.googleplay.R.id.root_container)
                instanceof AssistantSearchFragment);
        AssistantSearchFragment search = (AssistantSearchFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.weldatra.dh.android.googleplay.R.id.root_container);
        // The view model and its actions are set up after the fragment appears, and the tests call
        // into both.
        waitFrames(() -> search.searchViewModel != null && search.searchViewModel.assistantActions != null);
        return search;
    }

    static List<String> texts(AssistantSearchFragment search) {
        List<String> out = new ArrayList<>();
        // Reads the current snapshot only; callers poll when they expect a later value.
        for (AssistantMessageModel m : search.searchViewModel.itemsLiveData.getValue()) out.add(m.text);
        return out;
    }

    @Test
    public void aQueryShowsWhatTheAssistantFound() throws Exception {
        AssistantSearchFragment search = openSearch();
        search.searchViewModel.submitQuery("weld");
        waitFrames(() -> texts(search).contains("Here is what I found for weld."));
        // The submitted query is itself shown as one of the messages.
        assertTrue(texts(search).contains("weld"));
    }

    @Test
    public void theSearchScreenKeepsItsPageThroughTwoRotations() throws Exception {
        Intent intent = openSearch().requireActivity().getIntent();
        // A fresh screen is built from the same intent, and two recreations check that the page
        // survives repeated restores.
        ActivityController<AssistantContentActivity> screen = Robolectric.buildActivity(AssistantContentActivity.class, intent).setup();
        screen.recreate();
        screen.recreate();
        assertFalse(screen.get().isFinishing());
        assertTrue(screen.get().getSupportFragmentManager().findFragmentById(com.weldatra.dh.android.googleplay.R.id.root_container)
                instanceof AssistantSearchFragment);
    }

    @Test
    public void aBlankQueryIsNotSentAndACommandFromTheListRuns() throws Exception {
        AssistantSearchFragment search = openSearch();
        waitFrames(() -> texts(search).contains("What are you looking for?"));
        // The message count before the blank query; an equal count afterward means nothing was
        // added.
        int shown = texts(search).size();
        search.searchViewModel.submitQuery("   ");
        assertEquals(shown, texts(search).size());
        // all commands are loaded into the command cache; one of them is run by its id
        search.searchViewModel.loadAllCommands();
        // The lookup is mapped to true on success and false on error, so the poll waits until the
        // command is in the cache before it is run.
        waitFrames(() -> search.searchViewModel.repository.getButtonModel("pay_day").subscribeOn(Schedulers.io()).map(b -> true)
                .onErrorReturnItem(false).blockingGet());
        search.searchViewModel.executeCommand("pay_day", search.requireActivity());
        waitFrames(() -> texts(search).contains("The next pay day is the last working day of the month."));
    }
}
