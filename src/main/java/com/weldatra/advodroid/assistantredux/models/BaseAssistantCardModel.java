/*
 * Common state for assistant cards on top of the bindable item list: an id, the layout resource
 * that inflates the card, a card type, an observable title and the URL the card's data comes from,
 * exposed through plain getters and setters.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableField;

import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;

public class BaseAssistantCardModel<T> extends BaseBindableCardModel<T> {
    public String id;
    public int layoutResId;
    public AssistantTypesRedux.AssistantModelType type;
    /**
     * Observable so a bound view refreshes on set(); the card subclasses call title.set() in their
     * constructors and keep this field instance.
     */
    public ObservableField<String> title = new ObservableField<>();
    public String assistantDataUrl;

    public String objectIdentifier;

    public String getObjectIdentifier() {
        return objectIdentifier;
    }

    public void setObjectIdentifier(String objectIdentifier) {
        this.objectIdentifier = objectIdentifier;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public AssistantTypesRedux.AssistantModelType getType() {
        return type;
    }
}
