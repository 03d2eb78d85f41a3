/*
 * Implements the media picker's analytics callbacks by sending fixed event names through
 * BehaviorAnalytics; only album selection attaches a value, the album size under "count".
 */
package com.weldatra.advodroid.analytics

import com.weldatra.advodroid.mediaPicker.analytics.MediaPickerAnalyticsProvider

class MediaPickerAnalytics : MediaPickerAnalyticsProvider {
    override fun trackAlbumSelected(albumSize: Int) {
        val builder = BehaviorAnalytics.builder()
        builder.put("count", albumSize)
        builder.track("ADV:Submit:AddPhoto:SelectAlbum:Next")
    }

    override fun trackPhotoSelected() {
        BehaviorAnalytics.builder().track("ADV:Submit:AddPhoto:SelectPhoto:tap")
    }

    override fun trackCropDone() {
        BehaviorAnalytics.trackEvent("ADV:Submit:AddPhoto:SelectAulbum:Crop:Done:tap")
    }
}
