/*
 * Turns stored bootstrap entries into the landing card shells of the assistant home screen, one
 * per entry, in stored order. Each entry's key selects the card kind, and its item supplies the
 * endpoint and title. After mapping, a lone non-services card gets a larger initial item count.
 */
package com.weldatra.advodroid.assistantredux.mapping;

import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.assistantredux.models.NotificationCardModel;
import com.weldatra.advodroid.assistantredux.models.QuickActionsCardModel;
import com.weldatra.advodroid.assistantredux.models.ServicesCardModel;
import com.weldatra.advodroid.assistantredux.models.ToDoCardModel;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import java.util.ArrayList;
import java.util.List;

/***
 * This is the mapper for bootstrap
 */

public class BootstrapItemsMapperRedux implements ItemMaper<BaseAssistantLandingCardModel,
        AssistantBootstrapEntityRedux, Object> {
    public BootstrapItemsMapperRedux() {

    }


    /**
     * Each case passes only the endpoint and title to the card model; kinds without a case return
     * null.
     */
    public BaseAssistantLandingCardModel createLandingCard(AssistantBootStrapItem bootstrapItemApi, AssistantTypesRedux.BootstrapTypesEnum modelType) {
        BaseAssistantLandingCardModel cardModel = null;
        switch (modelType) {
            case NOTIFICATIONS:
                cardModel = new NotificationCardModel(bootstrapItemApi.endpoint, bootstrapItemApi.title);
                break;
            case TODOS:
                cardModel = new ToDoCardModel(bootstrapItemApi.endpoint, bootstrapItemApi.title);
                break;
            case SERVICES:
                cardModel = new ServicesCardModel(bootstrapItemApi.endpoint, bootstrapItemApi.title);
                break;
            case QUICK_ACTIONS:
                cardModel = new QuickActionsCardModel(bootstrapItemApi.endpoint, bootstrapItemApi.title);
                break;
        }

        return cardModel;
    }


    public List<BaseAssistantLandingCardModel> mapBootstrapCards(List<AssistantBootstrapEntityRedux> bootstrapApiItems) {
        List<BaseAssistantLandingCardModel> cards = new ArrayList<>();
        for (AssistantBootstrapEntityRedux entity : bootstrapApiItems) {
            // The result of createLandingCard is added as returned, so the list has one element
            // per entity.
            cards.add(createLandingCard(entity.getItem(), AssistantTypesRedux.BootstrapTypesEnum.fromValue(entity.getKey())));
        }
        // Set the initial size of the card.
        if (cards.size() == 1) {
            // Applies only when exactly one card exists: unless it is a services card, its item
            // count starts at 5. Example: a single to-do entry gets 5, while a single services
            // entry, or any list of two or more cards, keeps its defaults.
            if(cards.get(0).getType() != AssistantTypesRedux.AssistantModelType.SERVICES) {
                cards.get(0).getItemsCount().set(5);
            }
        }
        return cards;
    }
}
