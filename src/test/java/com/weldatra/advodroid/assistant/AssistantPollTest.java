/*
 * Answers assistant polls opened from deep links. openLink runs the link through DeeplinkHandler,
 * builds the AssistantContentActivity that this starts, and waits until the activity's root
 * container holds an AssistantDetailsFragment with a first card loaded. The controller is kept in
 * the static screen field so that a test can close one poll screen before opening another link.
 * Answers are read from the server's poll answers under "501".
 */
package com.weldatra.advodroid.assistant;

import static com.weldatra.advodroid.assistant.AssistantHomeTest.openLanding;
import static com.weldatra.advodroid.assistant.AssistantHomeTest.waitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A poll opened from its link, answered with a button. */
public class AssistantPollTest extends BackendTest {

    /**
     * Holds the controller from the latest openLink call, and each call replaces it.
     */
    static ActivityController<com.weldatra.advodroid.assistant.AssistantContentActivity> screen;

    /** The assistant screen a link opens through the app's DeeplinkHandler (the bootstrap already in the cache). */
    static AssistantDetailsFragment openLink(String link) throws Exception {
        DeeplinkHandler handler = Robolectric.buildActivity(DeeplinkHandler.class,
                DeeplinkHandler.createIntent(RuntimeEnvironment.getApplication(), Uri.parse(link))).setup().get();
        // peekNextStartedActivity leaves the intent in place while polling, so the get below can
        // still take it.
        waitFrames(() -> shadowOf(handler).peekNextStartedActivity() != null);
        Intent intent = shadowOf(handler).getNextStartedActivity();
        assertEquals(com.weldatra.advodroid.assistant.AssistantContentActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(com.weldatra.advodroid.assistant.AssistantContentActivity.class, intent).setup();
        com.weldatra.advodroid.assistant.AssistantContentActivity activity = screen.get();
        // The details fragment is added after the activity is set up, so the wait checks the
        // container's type before casting.
        waitFrames(() -> activity.getSupportFragmentManager().findFragmentById(com.weldatra.dh.android.googleplay.R.id.root_container)
                instanceof AssistantDetailsFragment);
        Fragment f = activity.getSupportFragmentManager().findFragmentById(com.weldatra.dh.android.googleplay.R.id.root_container);
        AssistantDetailsFragment details = (AssistantDetailsFragment) f;
        // The paged list can hold null entries before loading, so the first entry must be non-null
        // as well as present.
        waitFrames(() -> details.pagedListAdapter.getItemCount() > 0 && details.pagedListAdapter.getCurrentList().get(0) != null);
        return details;
    }

    @Test
    public void aPollOpenedFromItsLinkTakesAChosenAnswerAndShowsUnderAnsweredPolls() throws Exception {
        // openLanding signs in and stores the bootstrap that the deep link screens read from the
        // cache.
        openLanding();
        AssistantDetailsFragment details = openLink("sc://polls/p1");
        TodoPollCardModel poll = (TodoPollCardModel) details.pagedListAdapter.getCurrentList().get(0);
        // nothing chosen yet: the vote is not sent
        details.actionHandler.submitPoll(null, poll);
        // With no option chosen, the submit leaves the poll not processing, which shows that no
        // vote was sent.
        assertFalse(poll.isProcessing.get());
        ButtonItemModel first = (ButtonItemModel) poll.items.get(0);
        details.actionHandler.selectPollOption(null, first);
        details.actionHandler.submitPoll(null, poll);
        waitFrames(() -> server.store().pollAnswers("p1").has("501"));
        // The server stores the answer as a JSON array of the chosen option's text.
        assertEquals("[\"Forklift refresher\"]", server.store().pollAnswers("p1").get("501").toString());

        // Closing the poll screen through its lifecycle, as going back would, before the next link
        // builds a new screen.
        screen.pause().stop().destroy(); // back from the poll
        AssistantDetailsFragment answered = openLink("sc://answered_polls");
        BaseAssistantCardModel card = answered.pagedListAdapter.getCurrentList().get(0);
        assertEquals("p1poll", card.getObjectIdentifier());
        // The answered list holds only p1's card.
        assertEquals(1, answered.pagedListAdapter.getItemCount());
    }

    @Test
    public void aMultipleChoicePollTakesNoMoreAnswersThanItsMaximum() throws Exception {
        openLanding();
        AssistantDetailsFragment details = openLink("sc://polls/p2");
        TodoPollCardModel poll = (TodoPollCardModel) details.pagedListAdapter.getCurrentList().get(0);
        // Every option of p2 is selected, yet the stored answer must hold just two of them.
        for (Object option : poll.items) {
            details.actionHandler.selectPollOption(details.getView(), (ButtonItemModel) option);
        }
        details.actionHandler.submitPoll(null, poll);
        waitFrames(() -> server.store().pollAnswers("p2").has("501"));
        assertEquals("[\"Chili Monday\",\"Salad bar\"]", server.store().pollAnswers("p2").get("501").toString());
    }
}
