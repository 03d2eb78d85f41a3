/*
 * Converts assistant API messages into the card models shown in the assistant list, at most one
 * card per message. Messages with valid subject data are routed by the subject's type into to-do
 * approval, acknowledgement, notification or poll cards, each filled from the subject, its author
 * and its buttons or poll results. Other messages are routed by their name and can only yield a
 * short notification card. Messages whose type matches no case are dropped, so the result may be
 * shorter than the input. Attribution text for notification cards comes from buildAttributionText.
 */
package com.weldatra.advodroid.assistantredux.mapping;

import android.content.Context;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.assistantredux.models.NotificationFullListCardItem;
import com.weldatra.advodroid.assistantredux.models.PollResultItemModel;
import com.weldatra.advodroid.assistantredux.models.SelectionOptions;
import com.weldatra.advodroid.assistantredux.models.ToDoAcknowledgeCardModel;
import com.weldatra.advodroid.assistantredux.models.ToDoCardFullModel;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AssistantCardsModelListMapperRedux implements ItemMaper<BaseAssistantCardModel, AssistantMessageApiModel, Object> {

    public AssistantCardsModelListMapperRedux() {

    }

    /**
     * Cards keep the order of the input messages, and unmapped messages leave no gap.
     */
    public List<BaseAssistantCardModel> toCardModels(List<AssistantMessageApiModel> messages) {
        List<BaseAssistantCardModel> cards = new ArrayList<>();

        for (AssistantMessageApiModel message : messages) {
            if (message.hasValidSubjectData()) {
                AssistantTypesRedux.AssistantCardTypesEnum type = AssistantTypesRedux.AssistantCardTypesEnum
                        .fromKey(message.getSubject().getType());

                // Despite its name, this starts as the message's attribution text and becomes the
                // author's name when an author is present; it is the attribution shown on
                // approval, acknowledgement and poll cards.
                String avatarUrl = message.attributionText;
                // Icon fallback chain: the program icon, replaced by the author's avatar URL when
                // that is non-blank, and for polls replaced again by the message's own avatar URL
                // when that is non-blank.
                String pollImage = StateManager.getProgramIcon();
                if (message.subject.getAuthor() != null) {
                    avatarUrl = message.subject.getAuthor().getName();
                    // Both an avatar object and a non-blank URL are required, so an author with an
                    // empty avatar URL keeps the program icon.
                    if (message.subject.getAuthor().getAvatar() != null &&
                            StringUtils.isNotBlank(message.subject.getAuthor().getAvatar().getUrl())) {
                        pollImage = message.subject.getAuthor().getAvatar().getUrl();
                    }
                }

                // Subject types without a case here add no card for this message.
                switch (type) {
                    case CONTENT_APPROVAL:
                        ToDoCardFullModel todoCard = new ToDoCardFullModel();
                        todoCard.setId(message.id);
                        todoCard.setObjectIdentifier(message.getObjectIdentifier());
                        todoCard.setLayoutResId(R.layout.item_assistant_todo);
                        todoCard.setAttribution(avatarUrl);
                        todoCard.setImageUrl(message.subject.getImageUrl());
                        todoCard.setBackgroundColor(message.subject.getImageBackgroundColor());
                        todoCard.setTappedRedirectUrl(message.subject.getEndpoint());
                        todoCard.setIconUrl(pollImage);
                        todoCard.setPrimaryText(message.subject.getCardTitle());
                        todoCard.setAction(message.subject.getAction());

                        // Each subject button becomes an ACTION item in server order, built
                        // without a layout resource, and the list is then set as the card's
                        // buttons.
                        List<ButtonItemModel> buttons = new ArrayList<>();

                        for (ApiButtonModel buttonApi : message.subject.getButtons()) {
                            ButtonItemModel apiButton = new ButtonItemModel
                                    (AssistantTypesRedux.ButtonsTypeEnum.ACTION, buttonApi);
                            buttons.add(apiButton);
                        }
                        todoCard.setButtons(buttons);
                        cards.add(todoCard);
                        break;
                    case CONTENT_ACKNOWLEDGEMENT:
                        ToDoAcknowledgeCardModel acknowledgeCard = new ToDoAcknowledgeCardModel();
                        acknowledgeCard.setId(message.id);
                        acknowledgeCard.setObjectIdentifier(message.getObjectIdentifier());
                        acknowledgeCard.setLayoutResId(R.layout.item_assistant_content_acknowledg);
                        acknowledgeCard.setAttribution(avatarUrl);
                        // Unlike the approval card, this card shows the subject description as
                        // extra text and carries no buttons.
                        acknowledgeCard.setAdditionalText(message.subject.getDescription());
                        acknowledgeCard.setImageUrl(message.subject.getImageUrl());
                        acknowledgeCard.setBackgroundColor(message.subject.getImageBackgroundColor());
                        acknowledgeCard.setTappedRedirectUrl(message.subject.getEndpoint());
                        acknowledgeCard.setIconUrl(pollImage);
                        acknowledgeCard.setPrimaryText(message.subject.getCardTitle());
                        acknowledgeCard.setAction(message.subject.getAction());
                        cards.add(acknowledgeCard);
                        break;

                    case NOTIFICATION:
                        // The notification card uses the message's avatar field rather than the
                        // icon chosen above, and the parsed form of the image background color.
                        AssistantSubjectModel subject = message.subject;

                        NotificationFullListCardItem cardItem = new NotificationFullListCardItem(
                                message.text,
                                buildAttributionText(message),
                                message.subject.getCardTitle(),
                                message.subject.getCardDescription(),
                                subject.getImageUrl(),
                                subject.getEndpoint(),
                                subject.getParsedImageBgColor(),
                                message.avatar,
                                message.subject.getAction()
                        );
                        cardItem.setId(message.id);
                        cards.add(cardItem);
                        break;
                    case POLL:
                        List<ButtonItemModel> pollItems = new ArrayList<>();
                        // The same SelectionOptions object is passed to the poll card, to every
                        // option item and to the submit button, and it is set on the card again at
                        // the end.
                        SelectionOptions options = new SelectionOptions(
                                message.subject.getSelection(),
                                message.subject.getMaxSelections()
                        );
                        // When no time-left text comes back for the expiry date, the card shows
                        // the poll-closed status string instead.
                        String expirationMsg = DateUtil.getTimeLeftText(message.subject.getExpiredAt());
                        if (StringUtils.isBlank(expirationMsg)) {
                            expirationMsg = WeldaTraApplication.getInstance().getString(R.string.status_poll_closed);
                        }
                        // Example: with a program icon, a non-blank author avatar URL and a
                        // non-blank message avatar URL, the poll uses the message avatar; with a
                        // blank message avatar it keeps the author avatar.
                        if(!StringUtils.isBlank(message.avatarUrl)) {
                            pollImage = message.avatarUrl;
                        }
                        // The attribution, built from the author's name or the attribution text,
                        // goes in the second slot, and two empty strings are passed for arguments
                        // this mapper leaves unfilled.
                        TodoPollCardModel pollCard = new TodoPollCardModel(
                                message.subject.getTitle(),
                                avatarUrl,
                                "",
                                pollImage,
                                "",
                                message.subject.getDescription(),
                                expirationMsg,
                                options
                        );
                        pollCard.setId(message.id);
                        pollCard.setObjectIdentifier(message.getObjectIdentifier());

                        // Default item layout; the branches below may switch it to the image
                        // layout, and it is stored on the card after them.
                        int pollItemLayout = R.layout.assistant_poll_button;
                        // New Poll Results vs the new button model from the web
                        if (message.subject.getPollResults() != null) {
                            // Present poll results mean the poll has been answered, so results are
                            // shown instead of selectable options.
                            pollCard.setSelectionType(message.subject.getSelectionType());
                            pollCard.setUpdateViewBinderInPlace(message.subject.getUpdateViewBinderInPlace());
                            pollCard.setPollAnswered(true);
                            // Both the "image" and "star" selection types show results with the
                            // image layout; the first check reads the value just copied to the
                            // card, the second reads the subject directly.
                            if (StringUtils.equals(pollCard.getSelectionType(), "image")) {
                                pollItemLayout = R.layout.assistant_poll_button_with_image;
                            }

                            if (StringUtils.equals(message.subject.getSelectionType(), "star")) {
                                pollItemLayout = R.layout.assistant_poll_button_with_image;
                            }

                            // Each result becomes a RESULT item labeled with its question text and
                            // carrying the subject's update-in-place flag.
                            for (int j = 0; j < message.subject.getPollResults().size(); j++) {
                                AssistantPollResult button = message.subject.getPollResults().get(j);

                                PollResultItemModel buttonItem = new PollResultItemModel(
                                        AssistantTypesRedux.ButtonsTypeEnum.RESULT,
                                        pollItemLayout,
                                        button.getQuestionText(),
                                        button,
                                        message.subject.getUpdateViewBinderInPlace());
                                // The same asset key is set as both the normal and the selected
                                // icon type of the result item.
                                if (button.getPollIcon() != null) {
                                    buttonItem.setIconUrl(button.getPollIcon().getUrl());
                                    buttonItem.setAssetIconType(button.getPollIcon().getAssetKey());
                                    buttonItem.setSelectedAssetIconType(button.getPollIcon().getAssetKey());
                                }
                                pollItems.add(buttonItem);
                            }
                        } else if (message.subject.getButtons() != null) {
                            // Without results but with buttons, the poll is not marked answered,
                            // and its buttons become options.
                            pollCard.setSelectionType(message.subject.getSelectionType());

                            if (StringUtils.equals(pollCard.getSelectionType(), "image")) {
                                pollItemLayout = R.layout.assistant_poll_button_with_image;
                            }
                            // For "star" polls the whole card switches to the stars layout, while
                            // the item layout stays as chosen above.
                            if(StringUtils.equals(message.subject.getSelectionType(), "star")) {
                                pollCard.setLayoutResId(R.layout.assistant_poll_stars);
                            }
                            // j indexes the full button list, so skipped buttons still use up an
                            // index; with buttons [poll_option, request, poll_option], the two
                            // options get 0 and 2 and the submit button gets 1.
                            for (int j = 0; j < message.subject.getButtons().size(); j++) {
                                ApiButtonModel button = message.subject.getButtons().get(j);
                                // Only "poll_option" and "request" buttons are mapped; buttons of
                                // any other type are ignored.
                                if (StringUtils.equals(button.getType(), "poll_option")) {
                                    ButtonItemModel buttonItem =
                                            new ButtonItemModel(
                                                    AssistantTypesRedux.ButtonsTypeEnum.RADIO,
                                                    pollItemLayout,
                                                    button.getButtonText(),
                                                    button,
                                                    options,
                                                    message.id,
                                                    j
                                            );
                                    // needed for image.
                                    if (!StringUtils.equals(message.subject.getSelectionType(), "text")) {
                                        // For any selection type other than "text", normal and
                                        // selected image asset keys and URLs are copied when
                                        // present; the selected image is read one level deeper,
                                        // through its own nested poll button image.
                                        if (button.getPollButtonImage() != null) {
                                            buttonItem.setAssetIconType(button.getPollButtonImage().getAssetKey());
                                            buttonItem.setIconUrl(button.getPollButtonImage().getUrl());
                                        }
                                        if (button.getPollSelectedButtonImage() != null) {
                                            buttonItem.setSelectedAssetIconType(button.getPollSelectedButtonImage().getPollButtonImage().getAssetKey());
                                            buttonItem.setSelectedIconUrl(button.getPollSelectedButtonImage().getPollButtonImage().getUrl());
                                        }
                                    }
                                    pollItems.add(buttonItem);
                                } else if (StringUtils.equals(button.getType(), "request")) {
                                    // A "request" button becomes the card's submit button of BASE
                                    // type and is given the object identifier where option items
                                    // get the message id; if several request buttons exist, the
                                    // last one is kept.
                                    pollCard.setSubmitButton(
                                            new ButtonItemModel(
                                                    AssistantTypesRedux.ButtonsTypeEnum.BASE,
                                                    pollItemLayout,
                                                    button.getButtonText(),
                                                    button,
                                                    options,
                                                    pollCard.getObjectIdentifier(),
                                                    j
                                            )
                                    );
                                }
                            }
                        } else {
                            // With neither results nor buttons, the poll is marked answered and
                            // gets no items.
                            pollCard.setUpdateViewBinderInPlace(message.subject.getUpdateViewBinderInPlace());
                            pollCard.setPollAnswered(true);
                        }


                        // The item layout is stored whichever branch ran, and the item count
                        // mirrors the number of items added, which is zero in the last branch.
                        pollCard.setItemLayoutResId(pollItemLayout);
                        pollCard.getItems().addAll(pollItems);
                        pollCard.getItemsCount().set(pollItems.size());
                        pollCard.setOptions(options);

                        cards.add(pollCard);
                        break;
                }
            } else {
                // Without valid subject data, the message name picks the type, and only a
                // notification produces a card, carrying just text and attribution.
                AssistantTypesRedux.AssistantCardTypesEnum type = AssistantTypesRedux.AssistantCardTypesEnum.fromKey(message.name);
                switch (type) {
                    case NOTIFICATION:
                        NotificationFullListCardItem cardItem = new NotificationFullListCardItem(message
                                .text,
                                buildAttributionText(message)
                        );
                        cardItem.setId(message.id);
                        cards.add(cardItem);
                        break;
                    default:
                        break;
                }
            }
        }
        return cards;
    }

    /**
     * Fills the attribution format string with the message's attribution text and its update time
     * rendered relative to now, using the application instance as context so callers need not pass
     * one.
     */
    public final String buildAttributionText(AssistantMessageApiModel message) {
        Context context = WeldaTraApplication.getInstance();
        return String.format(context.getString(R.string.assistant_attribution_text),
                message.attributionText,
                DateUtil.getRelativeTime(context, message.updatedAt)
        );
    }
}
