/*
 * Shows a bottom sheet where the user sets comment, translation and sharing options for a
 * submission. On view creation it fills a fragment-scoped view model from the passed-in settings
 * model, binds it to the layout, and observes the archive, draft and save clicks. Each toggle
 * change is sent to analytics. The toggles are copied back into the same settings model object
 * before it is handed to the callback, both on a button click and on dismissal.
 */
package com.weldatra.advodroid.submitcontent.submitprefrences

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.databinding.SubmitPreferencesBottomSheetBinding
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmissionPublishSettingsModel
import com.weldatra.advodroid.submitcontent.model.SubmissionPublishSettingsViewModel
import com.weldatra.dh.android.googleplay.R

/**
 * The settings model is edited in place, and the same instance is passed to every callback method.
 * contentType is used only for the analytics parameter.
 */
class SubmitPreferenceBottomSheet(
    val callback: SubmitPreferenceBottomSheetInterface,
    val contentViewModel: SubmissionPublishSettingsModel,
    val contentType: SubmitContentType
) : BottomSheetDialogFragment() {
    lateinit var viewModel: SubmissionPublishSettingsViewModel
    private lateinit var binding: SubmitPreferencesBottomSheetBinding

    companion object {
        fun newInstance(
            callback: SubmitPreferenceBottomSheetInterface,
            viewData: SubmissionPublishSettingsModel,
            contentType: SubmitContentType
        ): SubmitPreferenceBottomSheet {
            return SubmitPreferenceBottomSheet(callback, viewData, contentType)
        }
    }

    /**
     * Capability flags are copied one way only. pinned, embeddable and featured also require the
     * matching StateManager switch: a model with pinned true still hides the translate option when
     * translation is disabled.
     */
    fun bindViewModel() {
        viewModel.archivable = contentViewModel.archivable
        viewModel.draftable = contentViewModel.draftable
        viewModel.saveable = contentViewModel.saveable
        viewModel.publishable = contentViewModel.publishable
        viewModel.pinned = (contentViewModel.pinned && StateManager.isTranslationEnabled())
        viewModel.embeddable = (contentViewModel.embeddable && StateManager.isSharingEnabled())
        viewModel.featured =
            (contentViewModel.featured && StateManager.isCommentsEnabled())
        viewModel.scheduled = contentViewModel.scheduled
        viewModel.allowComments.set(contentViewModel.allowComments)
        viewModel.translatable.set(contentViewModel.translatable)
        viewModel.sharable.set(contentViewModel.sharable)
        // This runs after the sharing check, so embeddable ends true only if the model allows it,
        // sharing is enabled and the model's own contentType is not NOTE.
        viewModel.embeddable = !(contentViewModel.contentType == SubmitContentType.NOTE) && viewModel.embeddable
    }

    /**
     * Copies back only the three user toggles; the capability flags in the model are never changed
     * here.
     */
    fun saveSelectionsToModel() {
        contentViewModel.allowComments = viewModel.allowComments.get()
        contentViewModel.translatable = viewModel.translatable.get()
        contentViewModel.sharable = viewModel.sharable.get()
    }

    /**
     * One callback serves all three toggles and picks the event name by which toggle fired. It is
     * registered after bindViewModel, so the initial values set there are not tracked.
     */
    fun registerPropertyCallbacks() {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val eventName = when (sender) {
                    viewModel.allowComments -> "ADV:Submit:AllowComments:tap"
                    viewModel.translatable -> "ADV:Submit:Translatable:tap"
                    viewModel.sharable -> "ADV:Submit:Sharable:tap"
                    else -> ""
                }

                val params = BehaviorAnalytics.builder()
                params.put(
                    "type",
                    contentType.type
                ) // send in the type for custom content

                params.track(eventName)
            }
        }

        viewModel.allowComments.addOnPropertyChangedCallback(callback)
        viewModel.translatable.addOnPropertyChangedCallback(callback)
        viewModel.sharable.addOnPropertyChangedCallback(callback)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewModel =
            ViewModelProviders.of(this).get(SubmissionPublishSettingsViewModel::class.java)
        // Must run before the binding receives the view model, so the layout sees the copied flags
        // and toggle values.
        bindViewModel()
        binding =
            DataBindingUtil.inflate(inflater, R.layout.submit_preferences_bottom_sheet, container, false)
        binding.submissionViewModel = viewModel
        binding.setLifecycleOwner(this.viewLifecycleOwner)

        // Each click observer acts only on true: it copies the toggles into the model, calls the
        // matching callback and dismisses. Dismissing also runs onDismiss.
        viewModel.archiveClicked.observe(this.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(event: Boolean) {
                if (event) {
                    saveSelectionsToModel()
                    callback.onArchive(contentViewModel)
                    dismiss()
                }
            }
        })

        viewModel.draftClicked.observe(this.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(event: Boolean) {
                if (event) {
                    saveSelectionsToModel()
                    callback.onDraft(contentViewModel)
                    dismiss()
                }
            }
        })

        viewModel.saveClicked.observe(this.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(event: Boolean) {
                if (event) {
                    saveSelectionsToModel()
                    callback.onUpdate(contentViewModel)
                    dismiss()
                }
            }
        })

        registerPropertyCallbacks()

        return binding.root
    }

    /**
     * Runs on every dismissal, including the button paths, so a save, draft or archive callback is
     * followed by onSettingsDismissed with the same model.
     */
    override fun onDismiss(dialog: DialogInterface) {
        saveSelectionsToModel();
        callback.onSettingsDismissed(contentViewModel)
        super.onDismiss(dialog)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    interface SubmitPreferenceBottomSheetInterface {
        fun onUpdate(model: SubmissionPublishSettingsModel)
        fun onSettingsDismissed(model: SubmissionPublishSettingsModel)
        fun onDraft(model: SubmissionPublishSettingsModel)
        fun onArchive(model: SubmissionPublishSettingsModel)
    }
}
