package com.weldatra.advodroid.analytics

import com.weldatra.advodroid.mediaPicker.analytics.MediaPickerAnalyticsProvider

class MediaPickerAnalytics : MediaPickerAnalyticsProvider {
    override fun trackAlbumSelected(albumSize: Int) {
        val builder = BehaviorAnalytics.b()
        builder.a("count", albumSize)
        builder.a("ADV:Submit:AddPhoto:SelectAlbum:Next")
    }

    override fun trackPhotoSelected() {
        BehaviorAnalytics.b().a("ADV:Submit:AddPhoto:SelectPhoto:tap")
    }

    override fun trackCropDone() {
        BehaviorAnalytics.e("ADV:Submit:AddPhoto:SelectAulbum:Crop:Done:tap")
    }
}
