package com.weldatra.advodroid.dataprovider.dao

import android.annotation.SuppressLint
import com.weldatra.advodroid.api.model.PollButtonAsset
import io.reactivex.Single

abstract class PollButtonsAssetDao : BaseDao<PollButtonAsset> {

    abstract fun getButtons(): Single<List<PollButtonAsset>>

    abstract fun clearButtons()

    abstract fun fetchButtonsNow(): List<PollButtonAsset>

    @SuppressLint("CheckResult")
    open fun replaceButtons(buttons: List<PollButtonAsset>?) {
        // Reads the stored buttons before clearing them; the result is not used
        fetchButtonsNow()
        // Clearing before inserting makes the stored set exactly the given list, not a merge with
        // older buttons.
        clearButtons()
        insert(buttons)
    }
}
