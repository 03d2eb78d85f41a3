package com.weldatra.advodroid.adapter.recycler.base;

/**
 * Callback a list row calls with its data when the user acts on it.
 */
public interface ActionCallback<T> {
    void onAction(T data);
}
