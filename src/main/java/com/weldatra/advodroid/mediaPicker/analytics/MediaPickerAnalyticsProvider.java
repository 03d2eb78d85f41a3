package com.weldatra.advodroid.mediaPicker.analytics;

/**
 * Receives the picker's user actions for tracking.
 */
public interface MediaPickerAnalyticsProvider {
    void trackAlbumSelected(int albumSize);

    void trackPhotoSelected();

    void trackCropDone();
}
