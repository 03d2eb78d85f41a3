/*
 * Checks that following a service link from the assistant's landing page shows a first card whose
 * buttons carry the service's two commands, in order. openLanding and openLink come from the
 * sibling assistant tests, and the landing page must be opened before the link is followed.
 */
package com.weldatra.advodroid.assistant;

import static com.weldatra.advodroid.assistant.AssistantHomeTest.openLanding;
import static com.weldatra.advodroid.assistant.AssistantPollTest.openLink;
import static org.junit.Assert.assertEquals;

import com.weldatra.advodroid.BackendTest;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** A service's landing page, opened from its link, lists the service's commands. */
public class AssistantServiceTest extends BackendTest {

    @Test
    public void aServiceLinkOpensThePageWithTheServicesCommands() throws Exception {
        openLanding();
        AssistantDetailsFragment service = openLink("sc://service/s1");
        BaseAssistantCardModel commands = service.pagedListAdapter.getCurrentList().get(0);
        List<String> chips = new ArrayList<>();
        // Each item of the first card is cast to ButtonItemModel, so an item of any other type
        // fails the test with a ClassCastException rather than an assertion.
        for (Object chip : commands.getItems()) chips.add(((ButtonItemModel) chip).buttonModel.getButtonText());
        // Comparing the list's toString output checks the button texts and their order in a single
        // assertion.
        assertEquals("[How much leave do I have?, When is the next pay day?]", chips.toString());
    }
}
