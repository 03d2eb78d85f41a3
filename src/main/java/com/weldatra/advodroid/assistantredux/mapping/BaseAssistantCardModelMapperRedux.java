/*
 * Builds the cards for a bootstrap section's detail screen from one API message. For the services
 * type it returns a header card followed by a commands card whose chips come from the subject's
 * buttons. Every other type yields an empty list.
 */
package com.weldatra.advodroid.assistantredux.mapping;

import android.content.Context;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.assistantredux.models.HeaderCardModel;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The Base card model mapper redux
 */

public class BaseAssistantCardModelMapperRedux implements ItemMaper<
        List<BaseAssistantCardModel>,
        AssistantMessageApiModel,
        AssistantTypesRedux.BootstrapTypesEnum> {


    public BaseAssistantCardModelMapperRedux() {

    }

    public List<BaseAssistantCardModel> createCards(
            AssistantMessageApiModel apiItem,
            AssistantTypesRedux.BootstrapTypesEnum model) {

        List<BaseAssistantCardModel> cardsList = new ArrayList<>();
        // Only assigned in the services case, where it becomes the second card of the pair.
        BaseAssistantCardModel itemsToAdd = null;

        switch (model) {
            case SERVICES:
                // The header shows the banner, the message name and the description, with the
                // program icon standing in for a blank image URL.
                cardsList.add(
                        new HeaderCardModel(
                                apiItem.subject.bannerUrl,
                                apiItem.name,
                                apiItem.subject.description,
                                StringUtils.isNotBlank(apiItem.subject.imageUrl) ? apiItem.subject.imageUrl : StateManager.getProgramIcon()
                        )
                );
                // Add command list as separate card
                itemsToAdd = new BaseAssistantCardModel();
                itemsToAdd.setLayoutResId(R.layout.assistant_content_screen_commands_layout_item);
                // With valid subject buttons, the card is titled with the localized all-commands
                // string and gets one chip per button; otherwise it takes the subject title and
                // has no chips.
                if (apiItem.hasValidSubjectButtons()) {
                    Context context = WeldaTraApplication.getInstance();
                    String tempTitle = context.getString(R.string.assistant_summary_details_all_commands);
                    // The count is appended only when it is non-zero: with three buttons, the
                    // title becomes the localized text followed by " (3)".
                    if(apiItem.subject.getButtons().size() > 0) {
                        tempTitle = String.format("%s (%d)", tempTitle, apiItem.subject.getButtons().size());
                    }
                    itemsToAdd.getTitle().set(tempTitle);

                    // Add a chip for each command button
                    for (ApiButtonModel button : apiItem.subject.getButtons()) {
                        itemsToAdd.getItems().add(new ButtonItemModel(
                                AssistantTypesRedux.ButtonsTypeEnum.CHIP,
                                R.layout.item_assistant_landing_services_chip,
                                button.getButtonText(),
                                button
                        ));
                    }
                } else {
                    itemsToAdd.getTitle().set(apiItem.subject.getTitle());
                }
                cardsList.add(itemsToAdd);
                break;
        }
        return cardsList;
    }

}
