/*
 * Opens the assistant landing page, follows the resources link and checks the resulting details
 * fragment against the backend's feed data. openLanding must run before openLink, as in the
 * service test.
 */
package com.weldatra.advodroid.assistant;

import static com.weldatra.advodroid.assistant.AssistantHomeTest.openLanding;
import static com.weldatra.advodroid.assistant.AssistantPollTest.openLink;
import static org.junit.Assert.assertEquals;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;

import org.junit.Test;

/** The resource library, opened from its link, lists the program's resources from the feed. */
public class ResourceLibraryTest extends BackendTest {

    @Test
    public void theResourcesLinkListsTheProgramsResources() throws Exception {
        openLanding();
        AssistantDetailsFragment resources = openLink("sc://resources");
        // The adapter counts cards, so two cards are expected. The title is then read from the
        // first item of the first card, which must be a ResourcesCardItemModel for the cast to
        // hold.
        assertEquals(2, resources.pagedListAdapter.getItemCount());
        BaseAssistantCardModel first = resources.pagedListAdapter.getCurrentList().get(0);
        assertEquals("Employee handbook 2024", ((ResourcesCardItemModel) first.getItems().get(0)).feedItem.getTitle());
    }
}
