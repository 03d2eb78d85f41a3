/*
 * Adds observable display state to landing cards: a view state that starts at 3, an icon, a
 * see-all icon, and two counts that start at 0, which subclass constructors then overwrite.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableInt;

public abstract class BaseAssistantLandingCardModel<T> extends BaseAssistantCardModel<T> {
    public final ObservableInt viewState = new ObservableInt(3);
    public final ObservableInt iconResId = new ObservableInt();
    public final ObservableInt itemsCount = new ObservableInt(0);
    public final ObservableInt seeAllResId = new ObservableInt();
    public final ObservableInt totalItemCount = new ObservableInt(0);

    public ObservableInt getItemsCount() {
        return itemsCount;
    }
}
