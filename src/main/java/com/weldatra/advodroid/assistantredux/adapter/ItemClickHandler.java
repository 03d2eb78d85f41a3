package com.weldatra.advodroid.assistantredux.adapter;

/**
 * Click handler a carousel row binding calls with the item the user tapped.
 */
public interface ItemClickHandler<T> {
    void onItemClick(T item);
}
