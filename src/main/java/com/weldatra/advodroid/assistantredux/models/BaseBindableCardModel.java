package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * Generic holder for a card's bindable items and the layout used to render each item.
 */
public class BaseBindableCardModel<T> {
    /**
     * Holds list of items as a part of AssistantCardModel that is used to
     * To represent any list in the card UI much efficient way with help of Observable List / DataBinding <br>
     * Since properties in the CardModel are observable, this will easily give  card view holder to be smart enough
     * to bind the changes to the UI
     */
    public ObservableArrayList<T> items = new ObservableArrayList<>();
    /**
     * This is null unless assigned, so check it before calling.
     */
    public ListUpdateCallback updateCallback;
    public int itemLayoutResId;

    public ObservableArrayList<T> getItems() {
        return items;
    }

    public void setItemLayoutResId(int itemLayoutResId) {
        this.itemLayoutResId = itemLayoutResId;
    }
}
