package com.weldatra.advodroid.activityfeed.paging;

/**
 * Receives the items a loading manager loaded, or the error that stopped it.
 */
public interface ItemsLoadListener<T> {
    void onItemsLoaded(T items);

    void onLoadError(String errorMessage);
}
