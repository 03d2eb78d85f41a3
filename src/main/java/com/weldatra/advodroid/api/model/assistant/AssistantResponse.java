/*
 * Wraps a page of assistant messages from the API and lazily turns them into display models.
 * items() runs convertItems once and caches the result. convertItems walks each API message and
 * may add several display models for it: a text bubble for system-authored text, then one model
 * per recognised subject type, with carousels handled by populateCarouselItems. A message that no
 * branch marks as handled becomes a notification model.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AssistantResponse {

    /**
     * Gson fills this list from whichever of the search, assistant or data keys the payload uses.
     */
    @SerializedName(value = "search", alternate = {"assistant", "data"})
    public final List<AssistantMessageApiModel> items;

    public final Meta meta;

    /**
     * Cache of converted display models; null until items() first runs.
     */
    public List<AssistantMessageModel> convertedItems;

    public static final String ASSISTANT_AUTHOR_TYPE_SYSTEM = "system";

    // Specifies what we display in each card in carousel
    public static final String ASSISTANT_KEY_CONTENT = "content";
    public static final String ASSISTANT_KEY_PERSON = "person";
    public static final String ASSISTANT_KEY_CHANNEL = "channel";
    public static final String ASSISTANT_KEY_SUMMARY = "summary";
    public static final String ASSISTANT_KEY_LINK = "link";
    public static final String ASSISTANT_KEY_POLL = "poll";

    public static final String ASSISTANT_SUBJECT_TYPE_SUMMARY = "summary";
    public static final String ASSISTANT_SUBJECT_TYPE_HTMLBLOB = "html_blob";
    public static final String ASSISTANT_SUBJECT_TYPE_CAROUSEL =  "carousel";
    public static final String ASSISTANT_SUBJECT_TYPE_BUTTONLIST = "button_list";

    /**
     * Gives Gson a no-arg constructor; with items left null, items() yields an empty list.
     */
    public AssistantResponse() {
        this.items = null;
        this.meta = null;
    }

    public AssistantResponse(List<AssistantMessageApiModel> items, Meta meta) {
        this.items = items;
        this.meta = meta;
    }

    public List<AssistantMessageModel> items() {
        // Converts only on the first call; later calls return the same list instance, so changes a
        // caller makes to it persist.
        if (convertedItems == null) {
            convertItems();
        }
        return convertedItems;
    }

    private void convertItems() {
        // Created before the null check so that a response without items still yields an empty,
        // non-null list.
        convertedItems = new ArrayList<>();

        if(items == null) {
            return;
        }

        for (AssistantMessageApiModel item : items) {
            // Tracks whether any branch produced a model for this message; one message may produce
            // several, e.g. a system text with a carousel subject gives a text model followed by
            // an items model.
            boolean consumed = false;

            //Process regular text messages
            if (StringUtils.isNotBlank(item.text) &&
                    StringUtils.isNotBlank(item.authorType) &&
                    StringUtils.equals(item.authorType, ASSISTANT_AUTHOR_TYPE_SYSTEM)) {

                AssistantMessageModel model = new AssistantMessageModel(item.text, AssistantMessageModel.Type.ASSISTANT);
                model.messageModelV3 = item;
                convertedItems.add(model);
                consumed = true;
            }

            // Every subject branch needs a non-null subject with a non-blank type; a message whose
            // subject type is blank skips them all.
            if (item.hasValidSubjectData()) {
                //Process carousels
                if (StringUtils.equals(item.subject.type, ASSISTANT_SUBJECT_TYPE_CAROUSEL)) {
                    populateCarouselItems(convertedItems, item);
                    // A carousel counts as handled even when populateCarouselItems adds nothing
                    // because its item list is empty or missing, so it never falls back to a
                    // notification.
                    consumed = true;
                }

                //Process html blobs
                if (StringUtils.equals(item.subject.type, ASSISTANT_SUBJECT_TYPE_HTMLBLOB)) {
                    AssistantMessageModel model = new AssistantMessageModel(AssistantMessageModel.Type.ASSISTANT_HTML_BLOB);
                    model.messageModelV3 = item;
                    model.displayAvatar = false;
                    convertedItems.add(model);
                    consumed = true;
                }

                //Process summary
                if (StringUtils.equals(item.subject.type, ASSISTANT_SUBJECT_TYPE_SUMMARY)) {
                    AssistantMessageModel model = new AssistantMessageModel(AssistantMessageModel.Type.ASSISTANT_SUMMARY);
                    model.messageModelV3 = item;
                    model.displayAvatar = false;
                    convertedItems.add(model);
                    consumed = true;
                }

                //Process Last searches
                if (StringUtils.equals(item.subject.type, ASSISTANT_SUBJECT_TYPE_BUTTONLIST) &&
                        item.subject.buttons != null && !item.subject.buttons.isEmpty()) {
                    // A button_list subject becomes a last-searches model only with at least one
                    // button; the model shares the subject's button list.
                    final AssistantMessageModel model = new AssistantMessageModel(
                            AssistantMessageModel.Type.ASSISTANT_LAST_SERCHES);
                    model.lastSearches = item.subject.buttons;
                    model.messageModelV3 = item;
                    convertedItems.add(model);
                    consumed = true;
                } else if (item.subject != null && item.subject.buttons != null && !item.subject.buttons.isEmpty()) {
                    //Process categories
                    final AssistantMessageModel model = new AssistantMessageModel(AssistantMessageModel.Type.ASSISTANT_CATEGORIES);
                    // Reached for any subject that is not button_list but has at least one button,
                    // whatever else it matched above; this model holds only the buttons.
                    model.categories = item.subject.buttons;
                    convertedItems.add(model);
                }
            }

            //Anything not handled above is shown as a notification message
            if (!consumed) {
                AssistantMessageModel model = new AssistantMessageModel(AssistantMessageModel.Type.ASSISTANT_NOTIFICATION);
                model.messageModelV3 = item;
                convertedItems.add(model);
            }
        }
    }

    private void populateCarouselItems(List<AssistantMessageModel> items, AssistantMessageApiModel item) {
        // Adds nothing when the subject has no item list or an empty one; otherwise exactly one
        // items model is added for the whole carousel.
        if (item.hasValidItems() && !item.subject.items.isEmpty()) {
            final AssistantMessageModel model = new AssistantMessageModel(AssistantMessageModel.Type.ASSISTANT_ITEMS);
            item.getViewAllEndpoint();
            model.messageModelV3 = item;

            // The first item's type decides which list receives all items, so a mixed carousel is
            // filed under its first item's kind; e.g. items typed person, content, content all go
            // to profiles.
            String type = item.subject.items.get(0).type;
            switch (type) {
                case ASSISTANT_KEY_CONTENT:
                    model.contents = item.subject.items;
                    break;
                // Summary and link items share the contenttext list.
                case ASSISTANT_KEY_SUMMARY:
                case ASSISTANT_KEY_LINK:
                    model.contenttext = item.subject.items;
                    break;
                case ASSISTANT_KEY_PERSON:
                    model.profiles = item.subject.items;
                    break;
                case ASSISTANT_KEY_CHANNEL:
                    model.channels = item.subject.items;
                    break;
                case ASSISTANT_KEY_POLL:
                    model.polls = item.subject.items;
                    break;
                default:
                    // For an unknown type the model is still added after logging, with no item
                    // list set.
                    Timber.e("Not supported assistant content type: %s", type);
                    break;
            }
            items.add(model);
        }
    }
}
