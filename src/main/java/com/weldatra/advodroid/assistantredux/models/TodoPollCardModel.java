/*
 * Models a poll card on the assistant landing screen, carrying poll text, image, attribution, time
 * left and selection options. For single-choice polls the constructor observes the options'
 * current selection position and deselects the other option buttons whenever that position
 * changes. Flags, selection type and the submit button are set after construction through plain
 * setters. Equality depends only on the in-place update flag, attribution and time left.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.dh.android.googleplay.R;

import java.util.Objects;

public class TodoPollCardModel<T> extends BaseAssistantLandingCardModel<T> {
    public String text;
    public String imageUrl;
    public String attribution;
    public String timeLeft;
    public SelectionOptions options;
    public boolean updateViewBinderInPlace = false;
    public boolean pollAnswered = false;
    public String selectionType;
    public ObservableBoolean isProcessing = new ObservableBoolean(false);
    public ButtonItemModel submitButton;

    /**
     * options must be non-null, since isMultiSelection() is called on it before anything else
     * reads it.
     */
    public TodoPollCardModel(String text, String message, String description, String imageUrl, String type, String attribution, String timeLeft, SelectionOptions options) {
        this.type = AssistantTypesRedux.AssistantModelType.POLL;
        this.layoutResId = R.layout.assistant_poll;
        this.text = text;
        this.title.set(message);
        this.imageUrl = imageUrl;
        this.attribution = attribution;
        this.timeLeft = timeLeft;
        this.options = options;

        if (!options.isMultiSelection()) {
            // single selection: deselect every option other than the current one
            this.options.currentSelectionPosition.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // Walks the card's items, which must be ButtonItemModel instances or the cast
                    // fails; e.g. with items at positions 0, 1 and 2 and the selection moved to 1,
                    // items 0 and 2 are deselected and item 1 is left as it is.
                    for (int i = 0; i < items.size(); i++) {
                        ButtonItemModel buttonItemModel = (ButtonItemModel) items.get(i);
                        // Here options is the constructor parameter, not the field, so a later
                        // setOptions call does not change which selection this listener compares
                        // against.
                        if (buttonItemModel.position != options.currentSelectionPosition.get()) {
                            buttonItemModel.setSelected(false);
                        }
                    }
                }
            });
        }
    }


    /**
     * Exact-class check; title, text, options, answered state and selection type are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TodoPollCardModel.class != o.getClass()) return false;
        TodoPollCardModel<?> that = (TodoPollCardModel<?>) o;
        return updateViewBinderInPlace == that.updateViewBinderInPlace && Objects.equals(attribution, that.attribution) && Objects.equals(timeLeft, that.timeLeft);
    }

    public String getSelectionType() {
        return selectionType;
    }

    public void setSelectionType(String selectionType) {
        this.selectionType = selectionType;
    }

    public void setUpdateViewBinderInPlace(boolean updateViewBinderInPlace) {
        this.updateViewBinderInPlace = updateViewBinderInPlace;
    }

    public void setPollAnswered(boolean pollAnswered) {
        this.pollAnswered = pollAnswered;
    }

    public void setSubmitButton(ButtonItemModel submitButton) {
        this.submitButton = submitButton;
    }

    /**
     * Replacing options neither adds nor removes the single-selection listener registered in the
     * constructor.
     */
    public void setOptions(SelectionOptions options) {
        this.options = options;
    }
}
