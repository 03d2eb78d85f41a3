/*
 * Builds the item models shown inside assistant landing cards from API messages, one item per
 * message, for a single model type chosen by the caller. Notification and to-do items tolerate a
 * missing subject by falling back to the message text or empty strings. Services and quick-action
 * items are built from the subject's buttons. createLandingCards calls createLandingCard for each
 * message and numbers the resulting items.
 */
package com.weldatra.advodroid.assistantredux.mapping;

import android.content.Context;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel;
import com.weldatra.advodroid.assistantredux.models.QuickActionsItemModel;
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ToDoCardItemModel;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/****
 * This CardItemsMapper is used when mapping api data to card items
 */

public class AssistantLandingCardsItemsMapperRedux implements ItemMaper<
        BaseAssistantLandingCardItemModel, AssistantMessageApiModel, AssistantTypesRedux.AssistantModelType> {
    public AssistantLandingCardsItemsMapperRedux() {

    }


    /**
     * Maps one API message to a landing card item of the given type, or null for other types.
     */
    public BaseAssistantLandingCardItemModel createLandingCard(
            AssistantMessageApiModel message,
            AssistantTypesRedux.AssistantModelType modelType) {
        // Stays null for model types without a case, and createLandingCards then skips it.
        BaseAssistantLandingCardItemModel cardItem = null;
        AssistantSubjectModel subject = message.subject;
        switch (modelType) {
            case NOTIFICATION:
                // A null subject gives a null action and an empty image, background color and
                // endpoint.
                cardItem = new NotificationCardItemModel(
                        message.id,
                        subject != null ? subject.getAction() : null,
                        buildAttributionText(message),
                        message.text,
                        subject != null ? subject.getImageUrl() : "",
                        subject != null ? subject.getImageBackgroundColor() : "",
                        subject != null ? subject.getEndpoint() : ""
                );
                break;
            case TODO:
                // With no subject, the title falls back to the message text.
                cardItem = new ToDoCardItemModel(
                        buildAttributionText(message),
                        subject != null ? subject.getCardTitle() : message.text,
                        subject != null ? subject.getImageUrl() : "",
                        subject != null ? subject.getImageBackgroundColor() : ""
                );
                break;
            case SERVICES:
                List<ButtonItemModel> itemList = new ArrayList<>();
                // Services and quick actions read the subject and its buttons directly, so
                // messages of these types need a subject with a buttons list.
                for (ApiButtonModel button : subject.getButtons()) {
                    // Each button becomes a CHIP item with the services chip layout.
                    itemList.add(new ButtonItemModel(
                            AssistantTypesRedux.ButtonsTypeEnum.CHIP,
                            R.layout.item_assistant_landing_services_chip,
                            button.getButtonText(),
                            button
                    ));
                }
                // The image falls back to the program icon when the subject image URL is blank.
                cardItem = new ServicesCardItemModel(subject.getTitle(),
                        subject.getDescription(),
                        StringUtils.isNotBlank(subject.getImageUrl()) ? subject.getImageUrl() : StateManager.getProgramIcon(),
                        itemList,
                        message.id,
                        message.updatedAt
                );
                break;
            case QUICK_ACTIONS:
                List<ButtonItemModel> quickActionItems = new ArrayList<>();
                for (ApiButtonModel button : subject.getButtons()) {
                    ButtonItemModel buttonItemModel = new ButtonItemModel
                            (
                                    AssistantTypesRedux.ButtonsTypeEnum.COMMAND,
                                    R.layout.assistant_landing_item_quick_action,
                                    button.getButtonText(),
                                    button
                            );
                    // Quick actions are numbered from 0 in button order.
                    buttonItemModel.setPosition(quickActionItems.size());
                    quickActionItems.add(buttonItemModel);
                }

                cardItem = new QuickActionsItemModel(
                        quickActionItems,
                        message.id,
                        message.updatedAt

                );
                break;
        }
        return cardItem;
    }

    /**
     * Maps API messages to landing card items of the given type, numbering their positions.
     */
    public List<BaseAssistantLandingCardItemModel> createLandingCards(
            List<AssistantMessageApiModel> messages,
            AssistantTypesRedux.AssistantModelType modelType) {

        List<BaseAssistantLandingCardItemModel> landingCardItems = new ArrayList<>();
        // Every message is mapped with the same model type, so either every call returns null and
        // the result is empty, or none does and each message yields one item.
        for (AssistantMessageApiModel message : messages) {
            BaseAssistantLandingCardItemModel cardItem = createLandingCard(message, modelType);
            if (cardItem == null) continue;
            // The position is the count of items already added, so with three messages the items
            // get 0, 1 and 2.
            cardItem.setCardPosition(landingCardItems.size());
            landingCardItems.add(cardItem);
        }
        return landingCardItems;
    }


    /**
     * Formats the attribution string with the message's attribution text and its relative update
     * time, reading the string through the application's resources.
     */
    public final String buildAttributionText(AssistantMessageApiModel message) {
        Context context = WeldaTraApplication.getInstance();
        return String.format(context.getResources().getString(R.string.assistant_attribution_text),
                message.attributionText,
                DateUtil.getRelativeTime(context, message.updatedAt)
        );
    }
}
