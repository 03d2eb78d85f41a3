/*
 * Backs the publish settings sheet. Its three ObservableBoolean toggles can be updated by two-way
 * binding, and its plain capability flags are copied in by the sheet. The visibility getters are
 * derived from those flags. Click events are exposed as read-only LiveData that only the trigger
 * methods write.
 */
package com.weldatra.advodroid.submitcontent.model

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SubmissionPublishSettingsViewModel : ViewModel() {
    var allowComments = ObservableBoolean(false)
    var translatable = ObservableBoolean(false)
    var sharable = ObservableBoolean(false)

    var archivable = false
    var draftable = false
    var saveable = false
    var featured = false
    var pinned = false
    var embeddable = false
    var publishable = false
    var scheduled = false

    // pinned, embeddable and featured carry the translate, share and comment publish options
    val isTranslatableVisible: Boolean get() = pinned
    val isShareableVisible: Boolean get() = embeddable
    val isCommentableVisible: Boolean get() = featured

    private val _archiveClicked = MutableLiveData<Boolean>()
    private val _draftClicked = MutableLiveData<Boolean>()
    private val _saveClicked = MutableLiveData<Boolean>()

    val archiveClicked: LiveData<Boolean> get() = _archiveClicked
    val draftClicked: LiveData<Boolean> get() = _draftClicked
    val saveClicked: LiveData<Boolean> get() = _saveClicked

    /**
     * Each trigger sets true with setValue, so it must run on the main thread. The value then
     * stays true, so an observer attached later still receives it.
     */
    fun triggerArchive() = _archiveClicked.setValue(true)
    fun triggerDraft() = _draftClicked.setValue(true)
    fun triggerSave() = _saveClicked.setValue(true)
}
