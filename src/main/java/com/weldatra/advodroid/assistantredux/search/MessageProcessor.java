/*
 * Keeps the ordered message list of a search screen and posts a copy to LiveData after every
 * change. A search start adds the user text plus a shared progress placeholder; results replace
 * the placeholder, and an error replaces both the placeholder and any earlier error. Categories
 * cards are diverted into the shared categories list instead of the messages. Every change calls
 * setValue, so every method must run on the main thread.
 */
package com.weldatra.advodroid.assistantredux.search;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.lang3.StringUtils;

// This class processes the response for search api call
public class MessageProcessor {
    public final MutableLiveData<List<AssistantMessageModel>> liveData;
    public final ArrayList<AssistantMessageModel> messages = new ArrayList<>();
    /**
     * The same instance is added for every search so that addResults and removeProgressMessages
     * can find and remove it.
     */
    public final AssistantMessageModel progressMessage = new AssistantMessageModel(AssistantMessageModel.Type.PROGRESS_SEARCH);
    public final ObservableArrayList<ApiButtonModel> categories;
    public String query;

    public MessageProcessor(MutableLiveData<List<AssistantMessageModel>> liveData, ObservableArrayList<ApiButtonModel> categories, String query) {
        this.liveData = liveData;
        this.categories = categories;
        this.query = query;
        // The avatar is applied once here because the same placeholder instance is reused for
        // every search.
        applyAvatar(progressMessage);
    }

    public void addUserMessage(String query) {
        if (StringUtils.isNotBlank(query)) {
            // Clearing old placeholders and errors first means the list holds at most one
            // placeholder, which addResults then removes.
            removeProgressMessages();
            messages.add(new AssistantMessageModel(query, AssistantMessageModel.Type.USER));
            messages.add(progressMessage);
            categories.clear();
            notifyObservers();
        }
    }

    public final void applyAvatar(AssistantMessageModel model) {
        // In search mode, messages without their own avatar get the default one
        if ("search".equalsIgnoreCase(query)) {
            if (model.messageModelV3 == null || model.messageModelV3.avatar == null) {
                model.setAvatarInfo(new AvatarInfo(StateManager.getAssistantAvatarImageUrl()));
            }
        }
    }

    public final void notifyObservers() {
        // A copy is posted so observers never see later changes made to messages.
        liveData.setValue(new ArrayList<>(messages));
    }

    /**
     * The caller's list is changed in place: categories cards are removed from it before the rest
     * is appended.
     */
    public void addResults(List<AssistantMessageModel> results) {
        // A non-empty categories card goes to the categories list instead of the messages
        Iterator<AssistantMessageModel> iterator = results.iterator();
        while (iterator.hasNext()) {
            AssistantMessageModel model = iterator.next();
            if (model.type == AssistantMessageModel.Type.ASSISTANT_CATEGORIES && model.categories != null && !model.categories.isEmpty()) {
                categories.clear();
                categories.addAll(model.categories);
                iterator.remove();
            }
            applyAvatar(model);
        }
        messages.addAll(results);
        // Removes the single placeholder added by addUserMessage; if there is none, the list is
        // unchanged.
        messages.remove(progressMessage);
        notifyObservers();
    }

    public void addMessage(AssistantMessageModel model) {
        applyAvatar(model);
        // Clears any placeholder or earlier error before the new message is appended.
        removeProgressMessages();
        messages.add(model);
        notifyObservers();
    }

    public final void removeProgressMessages() {
        // delete all error & progress search messages in reverse order, together with the message before each error
        boolean wasError = false;
        AssistantMessageModel deleteItem;
        // Example: [U1, E1, U2, P] read backwards removes P, keeps U2, removes E1 and then U1,
        // leaving [U2].
        ListIterator<AssistantMessageModel> li = messages.listIterator(messages.size());
        while (li.hasPrevious()) {
            deleteItem = li.previous();
            if (wasError) {
                li.remove();
                wasError = false;
            } else if (deleteItem.type == AssistantMessageModel.Type.ERROR || deleteItem.type == AssistantMessageModel.Type.PROGRESS_SEARCH) {
                li.remove();
                wasError = deleteItem.type == AssistantMessageModel.Type.ERROR;
            }
        }
    }
}
