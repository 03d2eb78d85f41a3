/*
 * Tests the assistant's notification actions against the server's notification state for the
 * signed-in email. Both tests start from AssistantHomeTest.openLanding, which signs in and waits
 * until the inbox and notifications pages are resumed. Clearing all must mark all three
 * notifications read. Dismissing the first inbox item must record it as dismissed and read and
 * drop it from the reloaded inbox.
 */
package com.weldatra.advodroid.assistant;

import static com.weldatra.advodroid.assistant.AssistantHomeTest.openLanding;
import static com.weldatra.advodroid.assistant.AssistantHomeTest.waitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonPrimitive;
import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxFragment;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment;
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsFragment;

import org.junit.Test;

/** The assistant's notifications page and inbox against the server's notification state. */
public class AssistantNotificationsTest extends BackendTest {

    @Test
    public void clearAllOnTheNotificationsPageMarksEveryNotificationRead() throws Exception {
        AssistantLandingFragment landing = openLanding();
        // Page 1 of the landing's pager is the notifications page.
        AssistantNotificationsFragment notifications = (AssistantNotificationsFragment) landing.pagerAdapter.getItem(1);
        notifications.acknowledgeAllNotifications();
        // The fixture holds three notifications, so all of them are read once the read list
        // reaches three.
        waitFrames(() -> server.store().notificationState(EMAIL).getAsJsonArray("read").size() == 3);
    }

    @Test
    public void aDismissedInboxNotificationLeavesTheInboxAndTheServersList() throws Exception {
        AssistantLandingFragment landing = openLanding();
        AssistantInboxFragment inbox = (AssistantInboxFragment) landing.pagerAdapter.getItem(0);
        waitFrames(() -> inbox.viewModel != null && !inbox.viewModel.inboxCard.items.isEmpty());
        AssistantInboxItem likes = inbox.viewModel.inboxCard.items.get(0);
        // The test relies on the first inbox item being the fixture notification n1.
        assertEquals("n1", likes.identifier);
        inbox.actionHandler.dismiss(likes);
        waitFrames(() -> server.store().notificationState(EMAIL).getAsJsonArray("dismissed").contains(new JsonPrimitive("n1")));
        // the swiped row collapses; the inbox, loaded again, no longer holds it
        inbox.refresh();
        // Waits for the refreshed view model's state to be 0 again before the items are counted.
        waitFrames(() -> inbox.viewModel.viewState.getValue() == 0);
        // Six inbox items before the dismissal, so one fewer leaves five.
        assertEquals(5, inbox.viewModel.inboxCard.items.size());
        assertTrue(server.store().notificationState(EMAIL).getAsJsonArray("read").contains(new JsonPrimitive("n1")));
    }
}
