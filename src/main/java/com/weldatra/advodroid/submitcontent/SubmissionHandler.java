/*
 * Runs a content-submission screen. It keeps one SubmitContentViewModel draft, fills it from
 * launch intents, pickers, a link dialog and an article editor, and re-renders a bound preview
 * after each change. Intents go to a create or edit flow, and the apply*Content methods put picked
 * content into the draft. refreshPreview and updateSubmitButton then recompute the preview and
 * whether Post is enabled. Submitting queues background jobs and finishes the activity.
 * onActivityResult and onRequestPermissionsResult are plain methods, not overrides, so results
 * reach them only when the activity passes them in.
 */
package com.weldatra.advodroid.submitcontent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.volley.VolleyError;
import com.even.mricheditor.RichEditorView;
import com.google.android.material.snackbar.Snackbar;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.MediaPickerAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.model.LinkPreviewResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.appconfiguration.configurationtypes.PublishConfigurationType;
import com.weldatra.advodroid.appconfiguration.configurationtypes.UserRoleConfigurationType;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.databinding.SubmitContentNewViewModel;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.ImageUploadJob;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.job.useractions.UpdateContentJob;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.mediaPicker.MediaPickerBuilder;
import com.weldatra.advodroid.mediaPicker.MimeType;
import com.weldatra.advodroid.mediaPicker.SelectionCreator;
import com.weldatra.advodroid.mediaPicker.engine.impl.GlideEngine;
import com.weldatra.advodroid.mediaPicker.internal.entity.Album;
import com.weldatra.advodroid.mediaPicker.internal.entity.CaptureStrategy;
import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection;
import com.weldatra.advodroid.mediaPicker.internal.ui.MediaSelectionFragment;
import com.weldatra.advodroid.mediaPicker.internal.utils.ContentSelectionMode;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.advodroid.model.UrlLinkModel;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;
import com.weldatra.advodroid.submitcontent.channelselection.SubmissionPublishChannelsModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionPublishSettingsModel;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.submitcontent.process.ContentPickerSheetView;
import com.weldatra.advodroid.submitcontent.submitprefrences.SubmitPreferenceBottomSheet;
import com.weldatra.advodroid.ui.common.UrlEntryDialogFragment;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.text.TextWatcherAdapter;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Implements the callback interfaces of the URL dialog, the media selection fragment and the
 * preference bottom sheet, so each of those calls straight back into this handler.
 */
public class SubmissionHandler implements
        LifecycleObserver,
        UrlEntryDialogFragment.OnLinkEnteredListener,
        MediaSelectionFragment.SelectionProvider,
        SubmitPreferenceBottomSheet.SubmitPreferenceBottomSheetInterface {
    /**
     * Set by the application graph injection in the constructor, like the other injected fields,
     * and null before that call.
     */
    @Inject
    public CacheManager cacheManager;
    /**
     * Channel cache used to check that channels exist, to map feed channel ids to ContentChannel
     * objects, and as the source list filtered in onChannelsSelected.
     */
    @Inject
    public ChannelCacheManager channelManager;
    @Inject
    public ConfigurationReader configurationReader;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    /**
     * Click debouncer: when shouldFire returns false the click handler drops the click.
     */
    @Inject
    public EventQueue mEventQueue;

    @Inject
    public UserActionService userActionService;

    @Inject
    public FeedsActionRepository feedsActionRepository;
    /**
     * Replaced each time showMediaSelectionFragment runs; onSelectionCancelled dismisses it only
     * when it is non-null.
     */
    public MediaSelectionFragment mediaSelectionFragment = null;
    /**
     * The draft being composed; the preview, the Post button state and every queued submit or
     * update job read from this one object.
     */
    public SubmitContentViewModel contentModel;
    public SubmitContentNewViewModel viewModel;
    public SubmitContentActivity activity;

    public ContentPickerManager pickerManager;
    public ContentPickerSheetView pickerSheetView;
    /**
     * Starts as MULTI; article flows switch it to SINGLE. openMediaPicker empties selectedItems
     * when the requested mode differs from this value.
     */
    public ContentSelectionMode selectionMode = ContentSelectionMode.MULTI;
    /**
     * Picker selection; it is restored from picker results and copied into
     * contentModel.mSelectedContentPaths by onImageSelectionChanged.
     */
    public SelectedItemCollection selectedItems;
    public RichEditorView richEditor;
    /**
     * Replaced with whatever model the bottom sheet hands back in its callbacks, so only the
     * latest settings object is kept.
     */
    public SubmissionPublishSettingsModel publishSettings;
    /**
     * Built from the draft's channel-id list; setSelectedChannels keeps it in step so the
     * selection screen opens with the current ids.
     */
    public SubmissionPublishChannelsModel publishChannels;
    /**
     * Holds only the latest feed-attribute update; saveFeedEdits disposes the previous one before
     * it subscribes again.
     */
    public Disposable saveDisposable;
    public ProgressDialog progressDialog;
    /**
     * On destroy this is cleared rather than disposed, which disposes its contents but leaves it
     * able to accept new subscriptions.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One shared watcher instance, so resetEditorInputs can detach exactly what the setup methods
     * attached; any edit re-evaluates the Post button.
     */
    public TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };

    /**
     * Steps run in a fixed order: the lifecycle observer is registered, injection runs, then the
     * models are built. setupListeners comes last because it reads the view model, the draft and
     * the activity, and it ends by computing the initial button state.
     */
    public SubmissionHandler(SubmitContentActivity activity, SubmitContentNewViewModel viewModel) {
        activity.getLifecycle().addObserver(this);
        WeldaTraApplication.getInstance().getGraph().injectSubmissionHandler(this);
        this.activity = activity;
        this.viewModel = viewModel;
        this.contentModel = new SubmitContentViewModel();
        // The rich text view is taken from the preview once; article methods and loadArticleBody
        // work on this same instance.
        this.richEditor = this.viewModel.submitPreview.getRichTextView();
        selectedItems = new SelectedItemCollection(activity);
        publishSettings = new SubmissionPublishSettingsModel();
        // Shares the draft's channel-id list as its starting selection.
        publishChannels = new SubmissionPublishChannelsModel(contentModel.mSelectedChannelIds);

        setupListeners();
    }

    // Static accessors for callers outside this class
    public static void accessShowImagePicker(SubmissionHandler handler) {
        handler.showImagePicker();
    }

    public static void accessShowVideoPicker(SubmissionHandler handler) {
        handler.showVideoPicker();
    }

    /**
     * openMediaPicker first configures the selection creator, which can reset the selection, and
     * only then is the fragment added with that state.
     */
    public final void showMultiAlbumPicker() {
        openMediaPicker(ContentSelectionMode.MULTI);
        showMediaSelectionFragment();

        BehaviorAnalytics.trackEvent("ADV:Submit:AddPhoto:SelectAlbum:tap");
    }

    public final void showSingleAlbumPicker() {
        openMediaPicker(ContentSelectionMode.SINGLE);
        showMediaSelectionFragment();
    }

    /**
     * Used by submitPost for every type that is not VIDEO, IMAGE or MULTIIMAGE. The job runs in
     * the background after the activity closes, so no result is awaited here.
     */
    public void submitContent() {
        mApiJobManagerHandler.getJobManager().addJobInBackground(new SubmitContentJob(contentModel));
        activity.finish();
    }

    public final void trackArticleImageTap() {
        if (contentModel.mContentType == SubmitContentType.ARTICLE) {
            BehaviorAnalytics.trackEvent("ADV:Submit:AddArticle:AddImage:tap");
        }
    }

    public final void trackSubmitTap() {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.addParam("type", contentModel.getContentType().type);
        builder.track("ADV:Submit:Submit:tap");
    }

    /**
     * The cached feed item is patched first so the feed shows the edit at once; the server update
     * is then queued as a job and the screen closes.
     */
    public final void saveEditedContent() {
        saveFeedEdits(contentModel);
        mApiJobManagerHandler.getJobManager().addJobInBackground(new UpdateContentJob(contentModel));

        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.addParam("type", contentModel.getContentType().type);
        builder.addParam("content_id", contentModel.contentId);
        builder.track("ADV:Submit:save");
        activity.finish();
    }

    /**
     * Draftable content gets the publishable flag, otherwise saveable content gets the scheduled
     * flag. Either flag is true only when the draft is submittable and channels are editable or
     * preselected. Example: draftable, submittable, channels not editable and none preselected
     * gives publishable false.
     */
    public final void updatePublishFlags() {
        if (publishSettings.getDraftable()) {
            publishSettings.setPublishable(contentModel.isSubmittable() && (contentModel.isAllowedToEditChannels || contentModel.hasPreSelectedChannels()));
        } else if (publishSettings.getSaveable()) {
            publishSettings.setScheduled(contentModel.isSubmittable() && (contentModel.isAllowedToEditChannels || contentModel.hasPreSelectedChannels()));
        }
    }

    /**
     * Pushes the draft into the preview and recomputes the channel label and button state; callers
     * use it after every model change.
     */
    public final void refreshPreview() {
        viewModel.submitPreview.setModel(contentModel);
        updateChannelsText(this.contentModel);
        updateSubmitButton();
    }

    /**
     * A fresh random UUID string is passed to each upload job. With no selected paths nothing is
     * queued, but the activity still finishes.
     */
    public void submitImageContent() {
        if (contentModel.mSelectedContentPaths != null && contentModel.mSelectedContentPaths.size() > 0) {
            mApiJobManagerHandler.getJobManager().addJobInBackground(new ImageUploadJob(contentModel.toSubmitContentModel(), UUID.randomUUID().toString(), false));
        }
        activity.finish();
    }

    /**
     * Same flow as image upload but queues a video job; the activity finishes whether or not a job
     * was queued.
     */
    public void submitVideoContent() {
        if (!contentModel.mSelectedContentPaths.isEmpty()) {
            mApiJobManagerHandler.getJobManager().addJobInBackground(new UploadVideoJob(contentModel.toSubmitContentModel(), null, UUID.randomUUID().toString(), false));
        }
        activity.finish();
    }

    /**
     * ensures loaded
     */
    public final void ensureChannelsLoaded(Feed feed) {
        channelManager.loadChannels(() -> {
            if (feed != null) {
                loadFeedChannels(feed);
            }
        }, () -> SnackBarUtils.showTimeoutSnackbar(activity, () -> ensureChannelsLoaded(feed)));
    }

    /**
     * Request code 9764 comes back through onActivityResult, where RESULT_OK re-runs
     * onSubmitClicked so the post goes through after the name is confirmed.
     */
    public final void promptProfileConfirmation() {
        BehaviorAnalytics.trackEvent("ADV:Submit:Profile:prompt");
        Toast.makeText(activity, R.string.submit_no_first_last_name, Toast.LENGTH_LONG).show();
        activity.startActivityForResult(new Intent(activity, ConfirmIdentityActivity.class), 9764);
    }

    public void onAddContentClicked() {
        // prevent multiple activities from launching during submit content process
        if (!mEventQueue.shouldFire(EventQueue.CLICK)) {
            return;
        }

        openContentPicker();
    }

    /**
     * Three outcomes in order: an open picker sheet is only dismissed, a draft with content asks
     * for confirmation, and an empty draft closes at once.
     */
    public void onCancelClicked() {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.addParam("type", contentModel.getContentType().type);
        builder.track("ADV:Submit:Cancel:tap");
        if (viewModel.contentPickerBottomsheet.isSheetShowing()) {
            viewModel.contentPickerBottomsheet.dismissSheet();
        } else if (contentModel.hasContent()) {
            // The confirm button label differs for editing and for a new post; the dialog text
            // itself is shared.
            int dialogTitleResId = contentModel.isEditing ? R.string.common_discard : R.string.submission_discard_post;
            new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                    .setTitle(R.string.submission_leaving_editor)
                    .setMessage(R.string.submission_discard_changes)
                    .setPositiveButton(dialogTitleResId, (dialog, which) -> {
                        BehaviorAnalytics.trackEvent("ADV:Submit:DiscardPost:Yes:tap");
                        // Files picked for the draft are deleted from disk before the screen
                        // closes.
                        clearSelectedFiles();
                        activity.finish();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        BehaviorAnalytics.trackEvent("ADV:Submit:DiscardPost:No:tap");
                    }).show();
        } else {
            activity.finish();
        }
    }

    /**
     * More than one selected item sets the "multiple images" attachment title, otherwise it is
     * blanked. Articles keep their type; other drafts take MULTIIMAGE or IMAGE from selectionMode.
     * Example: MULTI mode with one item gives type MULTIIMAGE and an empty title.
     */
    public final void onImageSelectionChanged() {
        if (selectedItems.count() > 1) {
            contentModel.mAttachmentTitle = activity.getString(R.string.multiple_images);
        } else {
            contentModel.mAttachmentTitle = "";
        }

        if (contentModel.getContentType() != SubmitContentType.ARTICLE) {
            contentModel.setContentType(selectionMode == ContentSelectionMode.MULTI ? SubmitContentType.MULTIIMAGE : SubmitContentType.IMAGE);
        }
        // Order matters here: clearSelectedFiles deletes the files named in mSelectedContentPaths,
        // so clearing the list first would leave the files on disk.
        if (selectedItems.isEmpty()) {
            clearSelectedFiles();
            contentModel.mSelectedContentPaths.clear();
        } else {
            // The path list is rebuilt from the selection rather than merged, so deselected items
            // drop out.
            contentModel.mSelectedContentPaths.clear();
            contentModel.mSelectedContentPaths.addAll(selectedItems.asListOfPaths());
        }
        refreshPreview();
        updateSubmitButton();
    }

    /**
     * Disposes the pending save, clears the composite, then unregisters, so no Rx callback touches
     * views of a destroyed activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }

        activity.getLifecycle().removeObserver(this);
    }

    /**
     * Resets the draft to an empty NOTE. The title becomes single-line and limited to 40
     * characters, and the description multi-line and limited to 500. The watcher goes on the
     * description because a note is submittable only when its description is not blank.
     */
    public final void setupNoteMode() {
        contentModel.resetContent();
        contentModel.mDescriptionHint = activity.getString(R.string.note_description);
        contentModel.setContentType(SubmitContentType.NOTE);
        refreshPreview();
        updateSubmitButton();

        EditText title = viewModel.submitPreview.getTitle();
        EditText description = viewModel.submitPreview.getDescription();

        title.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        title.setInputType(InputType.TYPE_CLASS_TEXT);
        title.setMaxLines(1);

        description.addTextChangedListener(textWatcher);
        description.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        description.setImeOptions(EditorInfo.IME_ACTION_DONE);

        title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        description.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
    }

    /**
     * Puts the editors back to a common baseline before each type applies its own setup: title two
     * lines and 150 characters, description with no length filter, watchers detached and default
     * IME actions.
     */
    public final void resetEditorInputs() {
        EditText title = viewModel.submitPreview.getTitle();
        EditText description = viewModel.submitPreview.getDescription();

        description.removeTextChangedListener(textWatcher);
        title.removeTextChangedListener(textWatcher);
        description.setFilters(new InputFilter[0]);
        description.setImeOptions(0);
        description.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        title.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        title.setMaxLines(2);
        title.setImeOptions(0);
        title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
    }

    /**
     * When the private-user dialog is hidden, a membership update carrying the private-profile
     * warning is queued first. The post is then checked for a full name and routed to the video,
     * image or generic job.
     */
    public final void submitPost() {
        trackSubmitTap();
        if (StateManager.isPrivateUserDialogHidden(activity)) {
            ProgramMembership p = new ProgramMembership();
            p.setPrivateProfileWarning(true);

            ProgramMembershipRequestResponse prmr = new ProgramMembershipRequestResponse();
            prmr.getProgramMemberships().add(p);

            mApiJobManagerHandler.getJobManager()
                    .addJobInBackground(new UpdateProgramMemberShipJob(StateManager.getSessionId(), "", "ignore",
                            JsonUtil.toJson(prmr), StateManager.getProgramMembershipId(activity)));
        }

        // A note without a chosen colour takes the colour currently shown in the preview.
        if (contentModel.getContentType() == SubmitContentType.NOTE) {
            // if color not selected yet - set default one
            if (contentModel.mSelectedColor == null) {
                contentModel.mSelectedColor = viewModel.submitPreview.getSelectedColor();
            }
        }


        // An empty first or last name, null included, opens the confirmation screen instead of
        // submitting; the submit resumes from onActivityResult on RESULT_OK.
        ProfileData profile = cacheManager.getProfileData();
        if (StringUtils.isEmpty(profile.getFirstName())
                || StringUtils.isEmpty(profile.getLastName())) {
            promptProfileConfirmation();
        } else {
            if (contentModel.getContentType() == SubmitContentType.VIDEO) {
                submitVideoContent();
            } else if (contentModel.getContentType() == SubmitContentType.MULTIIMAGE
                    || contentModel.getContentType() == SubmitContentType.IMAGE) {
                submitImageContent();
            } else {
                submitContent();
            }
        }
    }

    /**
     * Shared entry point for posting, used by the Post button, the private-user dialog, the
     * archive, draft and update callbacks, and the profile result. Edits save, new content with
     * valid files is posted, and otherwise an IMAGE_DELETED_ON_DEVICE event is posted on the
     * EventBus.
     */
    public final void onSubmitClicked() {

        // prevent multiple activities from launching during submit content process
        if (!mEventQueue.shouldFire(EventQueue.CLICK)) {
            return;
        }

        if (contentModel.isEditing) {
            saveEditedContent();
        } else if (contentModel.hasValidContentFiles()) {
            submitPost();
        } else {
            // Error - Need show toast
            EventBus.getDefault().post(new SubmitContentEvent(null,
                    SubmitContentEvent.Status.IMAGE_DELETED_ON_DEVICE));
        }
    }

    /**
     * Wires the preview, Post, publish-settings and channel views. It also creates the picker
     * manager up front, so methods that use the pickerManager field directly find it set.
     */
    public final void setupListeners() {
        viewModel.submitPreview.getDescription().setOnClickListener(v -> {
            BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
            builder.addParam("type", contentModel.getContentType().type);
            builder.track("ADV:Submit:Description:tap");
        });

        viewModel.submitPreview.setClickHandler(this);

        // Without preselected channels, Post opens channel selection instead of submitting. A
        // missing profile shows an error toast, and a private profile whose warning is not hidden
        // gets the dialog first.
        viewModel.contentPost.setOnClickListener(v -> {
            if (contentModel.hasPreSelectedChannels()) {
                ProfileData profile = cacheManager.getProfileData();
                if (profile == null) {
                    ToastUtil.showShortToast(R.string.api_404_error);
                } else if (profile.isPrivateProfile() && !StateManager.isPrivateUserDialogHidden(activity)) {
                    showPrivateUserDialog();
                } else {
                    onSubmitClicked();
                }
            } else {
                openChannelSelection();
                BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
                builder.addParam("type", contentModel.getContentType().type);
                builder.track("ADV:Submit:MissingChannels:load");
            }
        });

        ((GradientDrawable) ((GradientDrawable) viewModel.publishSettings.getBackground()).mutate())
                .setStroke(2, ContextCompat.getColor(activity, R.color.blue_solid));
        viewModel.publishSettings.setOnClickListener(v -> {
            // Flags are recomputed just before the sheet opens so it reflects the current draft.
            updatePublishFlags();
            SubmitPreferenceBottomSheet bottomsheet = SubmitPreferenceBottomSheet.Companion.newInstance(this, publishSettings, contentModel.getContentType());
            bottomsheet.show(activity.getSupportFragmentManager(), "SubmitPreferenceBottomSheet");
            BehaviorAnalytics.trackEvent("ADV:Submit:MoreMenu:Load");
        });

        viewModel.contentChannels.setOnClickListener(v -> {
            // Debounced through the shared EventQueue instance before opening channel selection.
            if (!EventQueue.getInstance().shouldFire(EventQueue.CLICK)) {
                return;
            }

            BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
            builder.addParam("type", contentModel.getContentType().type);
            builder.track("ADV:Submit:SelectChannels:tap");
            openChannelSelection();
        });

        // Creates the picker manager now and sets the initial Post button state for the starting
        // content type.
        getOrCreatePickerManager();
        updateSubmitButton();
    }

    /**
     * With an empty channel cache only a toast is shown. Otherwise the selection screen gets the
     * current channel model and content type, and its result comes back under 3453 to
     * onChannelsSelected.
     */
    public final void openChannelSelection() {
        UIUtil.hideKeyboard(activity);
        if (channelManager.getChannels().isEmpty()) {
            showToast(R.string.channel_not_found);
            return;
        }

        Intent intent = new Intent(activity, ChannelsSelectionActivity.class);
        intent.putExtra("args", publishChannels);
        intent.putExtra("content_type", contentModel.getContentType());
        activity.startActivityForResult(intent, 3453);
    }

    /**
     * Opens MediaSelectionFragment
     */
    public final void showMediaSelectionFragment() {
        Bundle queryArgs = selectedItems.toBundle();
        queryArgs.putParcelable("extra_album", new Album(Album.ALBUM_ID_ALL, null, "All", 1));

        mediaSelectionFragment = MediaSelectionFragment.newInstance(queryArgs)
                .setSelectionProvider(this);

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();

        fragmentTransaction.add(mediaSelectionFragment, null);

        fragmentTransaction.commit();
    }

    /**
     * Without storage permission a delayed request is made, and onRequestPermissionsResult reopens
     * the picker on grant; with permission the picker mode follows selectionMode.
     */
    public final void showImagePicker() {
        UIUtil.hideKeyboard(activity);
        if (!isPermissionGranted()) {
            requestStoragePermission(SubmitContentType.IMAGE);
        } else {
            if (selectionMode == ContentSelectionMode.MULTI) {
                showMultiAlbumPicker();
            } else {
                showSingleAlbumPicker();
            }
        }
    }

    /**
     * The dialog is prefilled with the draft's current link; onLinkEntered receives the result.
     */
    public final void showUrlEntryDialog() {
        UrlEntryDialogFragment.createWithUrl(contentModel.getAddLinkUrlString())
                .setOnLinkEnteredListener(this)
                .show(activity.getSupportFragmentManager(), UrlEntryDialogFragment.TAG);
    }

    /**
     * The checkbox writes the hidden flag each time it is toggled, and Cancel always resets it to
     * false. Post submits through onSubmitClicked. Once the flag is true, the Post button skips
     * this dialog and submitPost queues the warning update.
     */
    public final void showPrivateUserDialog() {
        LayoutInflater inflater = activity.getLayoutInflater();
        View checkDialogView = inflater.inflate(R.layout.dialog_checkbox_view, null);

        AppCompatCheckBox dontAskAgain = checkDialogView.findViewById(R.id.checkBox);
        dontAskAgain.setOnCheckedChangeListener((buttonView, isChecked) -> {
            StateManager.setPrivateUserDialogHidden(activity, isChecked);
        });

        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.submit_private_user_title)
                .setMessage(R.string.submit_private_user_message)
                .setView(checkDialogView)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    StateManager.setPrivateUserDialogHidden(activity, false);
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.post, (dialog, which) -> {
                    SubmissionHandler.this.onSubmitClicked();
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * The video bottom sheet is built once on first use and then only shown again. A tile closes
     * the sheet and opens the camera, the system picker, or processes that tile's Uri directly.
     */
    public final void showVideoPicker() {
        UIUtil.hideKeyboard(activity);
        if (!isPermissionGranted()) {
            requestStoragePermission(SubmitContentType.VIDEO);
        } else {
            if (pickerSheetView == null) {

                ContentPickerSheetView.Builder builder = new ContentPickerSheetView.Builder(activity);
                builder.setPickerType(100);
                builder.setShowCameraOption(true);
                builder.setShowPickerOption(true);
                builder.setCameraDrawable(R.drawable.video_selector);
                builder.setPickerDrawable(R.drawable.folder_small);
                builder.setTileBackground(R.color.content_picker_item_bg);
                builder.setSpacing(R.dimen.bottomsheet_grid_text_spacing);
                builder.setPadding(
                        R.dimen.bottomsheet_grid_text_spacing,
                        R.dimen.bottomsheet_grid_text_spacing,
                        R.dimen.bottomsheet_grid_text_spacing,
                        R.dimen.bottomsheet_grid_text_spacing);
                builder.setImageProvider((v, mUri, item_position) -> {
                    GlideLoader.loadInto(activity, mUri.toString(), v);
                });
                builder.setOnTileSelectedListener(tile -> {
                    // This only records the click in the event queue; its return value is not
                    // checked, so the tile action always runs.
                    mEventQueue.shouldFire(EventQueue.CLICK);
                    viewModel.contentPickerBottomsheet.dismissSheet();

                    if (tile.isCameraTile()) {
                        pickerManager.openCamera();
                    } else if (tile.isPickerTile()) {
                        pickerManager.openPicker();
                    } else if (tile.isImageTile()) {
                        pickerManager.getUriProcessor().process(tile.getImageUri());
                    }
                });
                builder.setTitle(activity.getResources().getString(R.string.select_video_to_upload));

                builder.setBottomSheetLayout(viewModel.contentPickerBottomsheet);
                pickerSheetView = builder.create(5);
            }
            pickerSheetView.showSheet();
        }
    }

    /**
     * Dispatches on the intent's MIME type. No type means an in-app launch carrying a content type
     * extra. text/ becomes a link, image/ and video/ streams go through the picker's Uri
     * processor, and any other type shows a share-failure toast. Publish settings for new content
     * and channel-edit rights follow in every non-null case.
     */
    public final void handleIncomingIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getType();
            dismissDialogFragments();
            ensureChannelsLoaded(null);

            if (action == null) {
                // The extra has to be present: applyContentType switches on it, and a switch on a
                // null enum throws NullPointerException.
                SubmitContentType contentType = (SubmitContentType) intent.getSerializableExtra("submit_content_type");
                getOrCreatePickerManager().setContentType(contentType);
                applyContentType(contentType, null);

                // Articles do not open a picker at launch and switch to single selection for their
                // one image; every other type opens its picker at once.
                if (contentType != SubmitContentType.ARTICLE) {
                    openContentPicker();
                } else {
                    selectionMode = ContentSelectionMode.SINGLE;
                }
            } else if (action.startsWith("text/")) {
                String url = extractSharedText(intent);
                // A null or empty shared text leaves the draft untouched.
                if (StringUtils.isNotEmpty(url)) {
                    applyLinkContent(url);
                }
            } else if (action.startsWith("image/")) {
                pickContentForType(SubmitContentType.IMAGE, intent.getParcelableExtra(Intent.EXTRA_STREAM));
            } else if (action.startsWith("video/")) {
                pickContentForType(SubmitContentType.VIDEO, intent.getParcelableExtra(Intent.EXTRA_STREAM));
            } else {
                showToast(R.string.share_fail);
            }

            // Null feed means new content, so the create-mode rules apply; the channel-edit flag
            // comes from whether the role is a non-publisher role.
            loadPublishSettings(null);
            contentModel.isAllowedToEditChannels = !UserRoleConfigurationType.Companion.isNonPublisherRole(configurationReader.getUserRole());
        } else {
            showToast(R.string.share_fail);
        }
    }

    /**
     * A missing action extra is treated as create; an unknown action throws
     * IllegalArgumentException instead of being ignored.
     */
    public void handleLaunchIntent(Intent intent) {
        if (intent == null) {
            showToast(R.string.share_fail);
            return;
        }

        String action = intent.getStringExtra("submit_action_type");
        if (action == null) {
            handleIncomingIntent(intent);
            return;
        }

        switch (action) {
            case "submit_action_type_create":
                handleIncomingIntent(intent);
                break;
            case "submit_action_type_edit":
                editExistingContent(intent);
                break;
            default:
                throw new IllegalArgumentException("Unknown action type - " + action);
        }
    }

    /**
     * Ids with no cached channel are skipped, so before the cache loads the list can come out
     * short; ensureChannelsLoaded runs this again once loading succeeds.
     */
    public final void loadFeedChannels(Feed feed) {
        ArrayList<ContentChannel> selected = new ArrayList<>();
        for (String id : feed.getContentChannelIds()) {
            ContentChannel channel = channelManager.getChannel(id);
            if (channel != null) {
                selected.add(channel);
            }
        }
        setSelectedChannels(selected);
    }

    /**
     * Debounced. When editing offline it sets an error hint and shows the offline dialog instead
     * of the editor. Otherwise the current HTML goes to the editor and returns under 3452 into the
     * rich editor.
     */
    public final void openArticleEditor() {
        // prevent multiple activities from launching during submit content process
        if (!EventQueue.getInstance().shouldFire(EventQueue.CLICK)) {
            return;
        }

        if (contentModel.isEditing && !Util.isNetworkAvailable(activity)) {
            richEditor.setHint(activity.getString(R.string.article_edit_error));
            UIUtil.showNetworkOfflineDialog(activity, false);
        } else {
            Intent intent = new Intent(activity, ActivityEditArticle.class);
            intent.putExtra("extra_html", richEditor.getHtml());
            activity.startActivityForResult(intent, 3452);
        }
    }

    /**
     * IMAGE and MULTIIMAGE pick with MULTI mode, ARTICLE with SINGLE for its one image. VIDEO
     * opens the video sheet and LINK the URL dialog. The change events are tracked only when
     * content is already present, and NOTE and any other type do nothing.
     */
    public final void openContentPicker() {
        UIUtil.hideKeyboard(activity);
        switch (contentModel.mContentType) {
            case IMAGE:
            case MULTIIMAGE:
                selectionMode = ContentSelectionMode.MULTI;
                trackArticleImageTap();
                showImagePicker();
                break;
            case ARTICLE:
                selectionMode = ContentSelectionMode.SINGLE;
                trackArticleImageTap();
                showImagePicker();
                break;
            case VIDEO:
                showVideoPicker();

                if (!contentModel.mSelectedContentPaths.isEmpty()) {
                    BehaviorAnalytics.trackEvent("ADV:Submit:AddVideo:Change:tap");
                }
                break;
            case LINK:
                showUrlEntryDialog();

                if (StringUtils.isNotBlank(contentModel.getAddLinkUrlString())) {
                    BehaviorAnalytics.trackEvent("ADV:Submit:AddLink:Change:tap");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The first matching branch wins and any unmatched result falls to the picker manager.
     * Example: request 8761 with RESULT_CANCELED reopens the image picker, while request 8761 with
     * any other result goes to the picker manager.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 23) {
            // The selection is applied only when the picker returns OK with the apply extra set to
            // true; other results leave it as it was.
            if (resultCode == Activity.RESULT_OK
                    && data.getBooleanExtra("extra_result_apply", false)) {
                MediaPickerBuilder.restoreSelection(selectedItems, data);
                onImageSelectionChanged();
            }
        } else if (requestCode == 8763 && resultCode == 8761) {
            showImagePicker();
        } else if (requestCode == 8762 && resultCode == Activity.RESULT_CANCELED) {
            // Non-article drafts go back to multi selection before the image picker reopens;
            // articles stay single.
            if (contentModel.getContentType() != SubmitContentType.ARTICLE) {
                selectionMode = ContentSelectionMode.MULTI;
            }
            showImagePicker();
        } else if (requestCode == 8767 && resultCode == 8765 ||
                requestCode == 8765 && resultCode == Activity.RESULT_CANCELED ||
                requestCode == 8766 && resultCode == Activity.RESULT_CANCELED) {
            showVideoPicker();
        } else if (requestCode == 9764) {
            if (resultCode == Activity.RESULT_OK) {
                // means users confirmed name, and we are clear to submit.
                onSubmitClicked();
            }
        } else if (requestCode == 3452 && resultCode == Activity.RESULT_OK) {
            richEditor.setText(data.getStringExtra("extra_html"));
        } else if (requestCode == 3453) {
            if (resultCode == Activity.RESULT_OK) {
                onChannelsSelected(data.getParcelableExtra("args"));
            }
        } else if (requestCode == 8761 && resultCode == Activity.RESULT_CANCELED) {
            showImagePicker();
        } else {
            getOrCreatePickerManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * On confirmation the draft is marked "archived" and sent through onSubmitClicked, so new
     * content goes through submitPost and edited content through saveEditedContent.
     */
    @Override
    public void onArchive(SubmissionPublishSettingsModel settings) {
        this.publishSettings = settings;

        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.addParam("type", contentModel.getContentType().type);
        builder.track("ADV:Submit:Archive:tap");

        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.common_archive)
                .setMessage(R.string.archive_content_description)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    BehaviorAnalytics.Builder builder2 = BehaviorAnalytics.builder();
                    builder2.addParam("type", contentModel.getContentType().type);
                    builder2.track("ADV:Submit:Archive:Archive:tap");
                    contentModel.publicationState = "archived";
                    onSubmitClicked();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    BehaviorAnalytics.Builder builder2 = BehaviorAnalytics.builder();
                    builder2.addParam("type", contentModel.getContentType().type);
                    builder2.track("ADV:Submit:Archive:Cancel:tap");
                }).show();
    }

    /**
     * Observes profile LiveData tied to the activity lifecycle, so the block runs on every
     * emission while the activity is active. The settings button shows only with a profile and
     * when shouldShowPublishSettings holds. The sharable flag is set in either case, and the flags
     * are copied into the draft at the end.
     */
    public final void loadPublishSettings(Feed feed) {
        cacheManager.getProfileDataLiveData().observe(activity, profileData -> {
            if (profileData != null && shouldShowPublishSettings(feed)) {
                viewModel.publishSettings.setVisibility(View.VISIBLE);

                publishSettings.setArchivable(isPublishEnabled(feed));
                publishSettings.setDraftable(canChangePublishState(feed));
                // && short-circuits, so with a new draft (isEditing false and feed null)
                // feed.getAttributes() is never called; only an edited draft in "draft" state is
                // saveable.
                publishSettings.setSaveable(contentModel.isEditing && StringUtils.equals(feed.getAttributes().getPublicationState(), "draft"));

                publishSettings.setEmbeddable(configurationReader.isContentTypeEnabled(PublishConfigurationType.SHARE));
                publishSettings.setFeatured(configurationReader.isContentTypeEnabled(PublishConfigurationType.COMMENT));
                publishSettings.setPinned(configurationReader.isContentTypeEnabled(PublishConfigurationType.TRANSLATE));

                // An existing item keeps its own commenting and translation settings; new content
                // starts from the global defaults.
                publishSettings.setAllowComments(feed != null ? feed.getPublicationSettings().getCommentable() : StateManager.isCommentingOnDefault());
                publishSettings.setTranslatable(feed != null ? feed.getPublicationSettings().getTranslatable() : StateManager.isTranslationEnabled());
                publishSettings.setContentType(contentModel.getContentType());
            } else {
                viewModel.publishSettings.setVisibility(View.GONE);
            }

            // New content is sharable by default only for a channel contributor posting a link, as
            // decided by canSubmitLinkAsContributor.
            publishSettings.setSharable(feed != null ? feed.getPublicationSettings().getShareable() : canSubmitLinkAsContributor());

            // Copying the flags here sets the draft's comment, share and translate fields even
            // when the user never opens the settings sheet.
            onSettingsDismissed(publishSettings);
        });
    }

    /**
     * Editors and hints are reset first so each type starts from the same baseline; MULTIIMAGE and
     * any unlisted type get only that reset.
     */
    public final void applyContentType(SubmitContentType type, Uri uri) {
        resetEditorInputs();
        contentModel.mDescriptionHint = activity.getString(R.string.edittext_description_hint);
        contentModel.mTitleHint = activity.getString(R.string.edittext_title_hint);
        switch (type) {
            case IMAGE:
                applyImageContent(uri);
                break;
            case ARTICLE:
                applyArticleContent(uri);
                break;
            case VIDEO:
                applyVideoContent(uri);
                break;
            case LINK:
                applyLinkContent((String) null);
                break;
            case NOTE:
                setupNoteMode();
                break;
            default:
                break;
        }
    }

    /**
     * Request code 0 counts as granted only when the results are non-empty and every entry is
     * granted; an empty array, as from an interrupted request, counts as denied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            boolean permissionGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = false;
                    break;
                }
            }

            // Only IMAGE, ARTICLE and VIDEO reopen a picker after the grant; other types just show
            // the granted snackbar.
            if (permissionGranted) {
                switch (contentModel.mContentType) {
                    case IMAGE:
                    case ARTICLE:
                        showImagePicker();
                        break;
                    case VIDEO:
                        showVideoPicker();
                        break;
                    default:
                        break;
                }
                SnackBarUtils.showSnackbar(activity, R.string.permission_granted, true);
            } else {
                // On denial the snackbar action opens this app's system details settings page,
                // built from a package: Uri of the app's own package name.
                Snackbar.make(viewModel.getRoot(), R.string.permission_not_granted,
                        Snackbar.LENGTH_LONG).setAction(R.string.common_launch, view -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                }).show();
            }
        }
    }

    /**
     * Resets the draft to IMAGE and adds the file path only when the Uri resolves to an existing
     * file. An earlier gallery selection is emptied when a Uri arrives, so it does not mix with
     * the new single image.
     */
    public final void applyImageContent(Uri uri) {
        contentModel.resetContent();
        File file = FileUtil.getFile(uri);
        if (null != file && file.exists()) {
            contentModel.mSelectedContentPaths.add(file.getPath());
        }

        contentModel.setContentType(SubmitContentType.IMAGE);
        if (uri != null && !selectedItems.isEmpty()) {
            selectedItems.restore((Bundle) null);
        }

        refreshPreview();

        updateSubmitButton();
    }

    /**
     * An empty preselected list shows only the label. Otherwise the names are joined with ", " and
     * shown coloured after the label and a space. Example: channels A and B give the label
     * followed by "A, B", with "A, B" in the active colour.
     */
    public final void updateChannelsText(SubmitContentViewModel model) {
        int textResId = model.isEditing ? R.string.sent_to : R.string.send_to;
        if (model.mPreSelectedChannels.isEmpty()) {
            viewModel.contentChannelsText.setText(activity.getString(textResId));
        } else {
            // General case - "send to" + channel names
            String sentTo = StringUtils.join(model.mPreSelectedChannels, ", ");
            SpannableStringBuilder ssb1 = new SpannableStringBuilder(activity.getString(textResId));
            SpannableStringBuilder ssb2 = new SpannableStringBuilder(sentTo);
            ssb2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.submit_post_active)),
                    0, ssb2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            Spanned both = (Spanned) TextUtils.concat(ssb1, " ", ssb2);
            ssb1 = new SpannableStringBuilder(both);
            viewModel.contentChannelsText.setText(ssb1);
        }
    }

    public void setPreviewLoading(boolean isLoading) {
        viewModel.submitPreview.setLoadingState(isLoading);
    }

    /**
     * When editing, archive is allowed only for an elevated role or a published, update or
     * scheduled item, and only when archiving edits is configured. New content depends only on the
     * create setting. Example: a non-elevated user editing a draft gets false. When editing, feed
     * must be non-null.
     */
    public final boolean isPublishEnabled(Feed feed) {
        if (contentModel.isEditing) {
            return (configurationReader.isElevatedRole()
                    || StringUtils.equals("published", feed.getAttributes().getPublicationState())
                    || StringUtils.equals("update", feed.getAttributes().getPublicationState())
                    || StringUtils.equals("scheduled", feed.getAttributes().getPublicationState()))
                    && configurationReader.isArchiveEditable();
        } else {
            return configurationReader.isArchiveCreatable();
        }
    }

    /**
     * PorterDuff SRC replaces the background's pixels with the solid colour, so the button shows
     * the active or inactive colour regardless of its drawable.
     */
    public final void setSubmitButtonEnabled(boolean enabled) {
        int colorId = enabled ? R.color.submit_post_active : R.color.submit_post_inactive;
        int color = activity.getResources().getColor(colorId);

        viewModel.contentPost.setEnabled(enabled);
        viewModel.contentPost.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
    }

    /**
     * An edit may change publish state only when the item is not already a draft and draft editing
     * is configured. New content follows the draft-create setting alone.
     */
    public final boolean canChangePublishState(Feed feed) {
        if (contentModel.isEditing) {
            return !StringUtils.equals("draft", feed.getAttributes().getPublicationState()) && configurationReader.isDraftEditable();
        } else {
            return configurationReader.isDraftCreatable();
        }
    }

    /**
     * True when any one of five rules holds: commenting or translation enabled both in config and
     * globally, sharing enabled for a non-note, or either publish-state rule above.
     */
    public final boolean shouldShowPublishSettings(Feed feed) {
        return (configurationReader.isContentTypeEnabled(PublishConfigurationType.COMMENT) && StateManager.isCommentsEnabled())
                || (configurationReader.isContentTypeEnabled(PublishConfigurationType.TRANSLATE) && StateManager.isTranslationEnabled())
                || (contentModel.getContentType() != SubmitContentType.NOTE && configurationReader.isContentTypeEnabled(PublishConfigurationType.SHARE) && StateManager.isSharingEnabled())
                || canChangePublishState(feed)
                || isPublishEnabled(feed);
    }

    /**
     * Each type has its own rule. Edited media needs an existing thumbnail instead of new files,
     * while new media needs at least one path. Articles need body HTML and a title, links a parsed
     * URL and a title, and notes a description. On top of that at least one channel must be set.
     * Example: a link with a URL but a blank title stays disabled.
     */
    public final void updateSubmitButton() {
        boolean canBeSubmitted;

        switch (contentModel.getContentType()) {
            case IMAGE:
                canBeSubmitted = (contentModel.isEditing ? contentModel.mLinkPreviewThumbNail != null : contentModel.mSelectedContentPaths.size() > 0);
                break;
            case ARTICLE:
                Editable articleTitle = viewModel.submitPreview.getTitle().getText();
                canBeSubmitted = (StringUtils.isNotBlank(richEditor.getHtml()) && StringUtils.isNotBlank(articleTitle));
                break;
            case VIDEO:
                canBeSubmitted = (contentModel.isEditing ? contentModel.mLinkPreviewThumbNail != null : !contentModel.mSelectedContentPaths.isEmpty());
                break;
            case LINK:
                Editable title = viewModel.submitPreview.getTitle().getText();
                canBeSubmitted = (contentModel.mAddLinkUrl != null && StringUtils.isNotBlank(title));
                break;
            case NOTE:
                Editable noteDescription = viewModel.submitPreview.getDescription().getText();
                canBeSubmitted = StringUtils.isNotBlank(noteDescription);
                break;
            case MULTIIMAGE:
                canBeSubmitted = (contentModel.isEditing ? contentModel.mLinkPreviewThumbNail != null : contentModel.mSelectedContentPaths != null && !contentModel.mSelectedContentPaths.isEmpty());
                break;
            default:
                canBeSubmitted = false;
        }
        // Channels are required for every type, so a complete draft with no channel still leaves
        // Post disabled.
        setSubmitButtonEnabled(canBeSubmitted && !contentModel.mContentChannels.isEmpty());
    }

    // NOTE: This method should be used for cases when pickerSheet is not fully initialized
    // for example from onCreate method (intent share case)
    public final void pickContentForType(SubmitContentType type, Uri uri) {
        applyContentType(type, null);
        pickerManager.setContentType(type);
        pickerManager.getUriProcessor().process(uri);
    }

    /**
     * Keeps everything except the path list, which is rebuilt from the Uri. The title becomes
     * required, single-line and limited to 150 characters, with the watcher attached. Rich editor
     * body changes are stored in the draft and re-evaluate the Post button.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void applyArticleContent(Uri uri) {
        contentModel.mSelectedContentPaths.clear();
        File file = FileUtil.getFile(uri);
        if (null != file && file.exists()) {
            contentModel.mSelectedContentPaths.add(file.getPath());
        }
        contentModel.mTitleHint = activity.getString(R.string.edittext_title_hint_required);
        contentModel.setContentType(SubmitContentType.ARTICLE);

        // An edited article gets no placeholder because its body is loaded from the feed.
        richEditor.setHint(contentModel.isEditing ? "" : activity.getString(R.string.submission_write_your_article));

        // handler body text change
        richEditor.setOnTextChangeListener(mDescriptionText -> {
            contentModel.mDescriptionText = mDescriptionText;
            updateSubmitButton();
        });

        EditText title = viewModel.submitPreview.getTitle();
        title.setMaxLines(1);
        title.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        title.setInputType(InputType.TYPE_CLASS_TEXT);
        title.addTextChangedListener(textWatcher);
        title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});

        // open editor when clicking on article body
        richEditor.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                openArticleEditor();
            }
            return true;
        });
        // Gaining focus by any route also opens the full editor.
        richEditor.setFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) openArticleEditor();
        });

        refreshPreview();
    }

    /**
     * The request runs 500 ms later on a Handler bound to the calling thread's Looper. It asks for
     * external storage write access with a rationale title and message built from string
     * resources.
     */
    public final void requestStoragePermission(SubmitContentType contentType) {
        new Handler().postDelayed(() -> {
            Map<String, String> permissions = new HashMap<>();

            permissions.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getString(R.string.write_to_external_storage));
            String permissionTitle = activity.getString(R.string.file_access);
            String permissionMessage = activity.getString(R.string.file_access_permission_description, activity.getString(R.string.app_name));
            PermissionManager.requestPermissionsWithRationale(permissions, permissionTitle, permissionMessage,
                    R.drawable.permissions_file, null, 0,
                    new SubmissionHandlerClosure4(this, contentType), activity);
        }, 500);
    }

    /**
     * Remove all html tags, if exists, and leave text only. This should be called before
     * event sent to Feed as description.
     */
    public final String stripHtml(String html) {
        try {
            String text;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST).toString();
            } else {
                text = Html.fromHtml(html).toString();
            }

            return text.replace("\n", "");
        } catch (RuntimeException ignore) {
            return "";
        }
    }

    /**
     * Resets the draft to VIDEO, keeping the file path only if the Uri resolves to an existing
     * file.
     */
    public final void applyVideoContent(Uri uri) {
        contentModel.resetContent();

        File file = FileUtil.getFile(uri);
        if (null != file && file.exists()) {
            contentModel.mSelectedContentPaths.add(file.getPath());
        }

        contentModel.setContentType(SubmitContentType.VIDEO);
        refreshPreview();

        updateSubmitButton();
    }

    /**
     * Copies the sheet's comment, share and translate flags into the draft; the other callbacks
     * rely on this to apply settings.
     */
    @Override
    public void onSettingsDismissed(SubmissionPublishSettingsModel settings) {
        this.publishSettings = settings;

        contentModel.isCommentsEnabled = publishSettings.getAllowComments();
        contentModel.isSharingEnabled = publishSettings.getSharable();
        contentModel.isTranslationEnabled = publishSettings.getTranslatable();
    }

    /**
     * On confirmation the draft is marked "draft" and sent through onSubmitClicked; cancelling
     * only records an analytics event.
     */
    @Override
    public void onDraft(SubmissionPublishSettingsModel settings) {
        this.publishSettings = settings;

        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.save_draft)
                .setMessage(R.string.draft_content_description)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
                    builder.addParam("type", contentModel.getContentType().type);
                    builder.track("ADV:Submit:SaveDraft:tap");
                    contentModel.publicationState = "draft";
                    onSubmitClicked();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    BehaviorAnalytics.trackEvent("ADV:Submit:DiscardPost:No:tap");
                }).show();
    }

    /**
     * Applies the returned settings and submits as "update" at once, with no confirmation dialog.
     */
    @Override
    public void onUpdate(SubmissionPublishSettingsModel settings) {
        this.publishSettings = settings;
        onSettingsDismissed(settings);
        contentModel.publicationState = "update";
        onSubmitClicked();
    }

    @Override
    public void onLinkEntered(UrlLinkModel link) {
        applyLinkContent(link.url);
    }

    /**
     * Cancelling the URL dialog leaves the current link as it is.
     */
    @Override
    public void onLinkCancelled() {
    }

    /**
     * dismissAllowingStateLoss lets this run even after the activity's state has been saved,
     * without an IllegalStateException.
     */
    public final void dismissDialogFragments() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }

        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Only text/ types are read; other types return "". When the text contains "http", everything
     * before its first occurrence is dropped and everything after is kept, so words following the
     * URL stay attached. A missing extra returns null.
     */
    public final String extractSharedText(Intent intent) {
        String action = intent.getType();

        if (action != null && action.startsWith("text/")) {
            String url = intent.getStringExtra(Intent.EXTRA_TEXT);
            // sometimes shared string contains some text. Extract url here in such case
            if (url != null && url.contains("http")) {
                return url.substring(url.indexOf("http"));
            }
            return url;
        }

        return "";
    }

    /**
     * The channel cache is filtered by the ids the user picked on an io thread and delivered on
     * the main thread. The resulting order follows the cache, not the user's picks. The
     * subscription is tracked so it is cleared on destroy.
     */
    public final void onChannelsSelected(SubmissionPublishChannelsModel model) {
        disposables.add(Observable.fromIterable(channelManager.getChannels()) // Get all channels
                .filter(channel -> model.getSelectedChannels().contains(channel.getId())) // Filter channels selected by user
                .toList() // For list of channels
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((channels, throwable) -> {
                    setSelectedChannels(channels);
                    Timber.e(throwable);
                }));
    }

    /**
     * Replaces the channel list rather than merging it, then syncs the selection-screen model to
     * the same ids.
     */
    public final void setSelectedChannels(List<ContentChannel> result) {
        contentModel.clearChannels();
        contentModel.addChannels(result);
        publishChannels.setSelectedChannels(contentModel.mSelectedChannelIds);

        refreshPreview();
        updateSubmitButton();
    }

    /**
     * Resets the draft to LINK and attaches the title watcher, since a link needs a title. The
     * preview is fetched only when the string parses to a URL.
     */
    public final void applyLinkContent(String link) {
        contentModel.resetContent();
        contentModel.setContentType(SubmitContentType.LINK);
        contentModel.mAddLinkUrl = Util.parseUrl(link);
        contentModel.mTitleHint = activity.getString(R.string.edittext_title_hint_required);
        viewModel.submitPreview.getTitle().addTextChangedListener(textWatcher);

        refreshPreview();

        if (contentModel.mAddLinkUrl != null) {
            fetchLinkPreview();
        }
    }

    /**
     * True only for the channel-contributor role while the draft is a link.
     */
    public final boolean canSubmitLinkAsContributor() {
        return configurationReader.getUserRole().equals(UserRoleConfigurationType.CHANNEL_CONTRIBUTOR)
                && contentModel.getContentType() == SubmitContentType.LINK;
    }

    /**
     * A response overwrites the draft's URL, thumbnail, title and description with the preview's
     * values. A null response shows an error and leaves the draft unchanged.
     */
    public final void onLinkPreviewLoaded(LinkPreviewResponse previewResponse) {
        if (previewResponse != null) {
            contentModel.mAddLinkUrl = Util.parseUrl(previewResponse.getUrl());
            contentModel.mLinkPreviewThumbNail = previewResponse.getImageUrl();
            contentModel.mPreviewCardTitle = previewResponse.getTitle();
            contentModel.mDescriptionText = previewResponse.getDescription();
            refreshPreview();
            updateSubmitButton();
        } else {
            showToast(R.string.error_loading_link);
        }
    }

    public final void showToast(int textRes) {
        ToastUtil.showToast(activity, textRes, Toast.LENGTH_LONG);
    }

    /**
     * Runs only when the item is still in the LRU cache. That cached Feed is changed in place with
     * the plain-text description and a colour when one is set. An edit event carrying its JSON is
     * posted, and a new attribute update replaces any pending one.
     */
    public final void saveFeedEdits(SubmitContentViewModel model) {
        Feed updatedFeed = (Feed) Cache.getInstance().getLruCache().get(model.contentId);
        if (updatedFeed != null) {
            updatedFeed.setTitle(model.mPreviewCardTitle);
            updatedFeed.setContentChannelIds(model.mSelectedChannelIds);
            // set plain text (without any html tags) description
            updatedFeed.setDescription(stripHtml(model.mDescriptionText));
            // save border color change for note (if changed)
            if (StringUtils.isNotBlank(model.mSelectedColor)) {
                updatedFeed.getAttributes().setBorderColor(model.mSelectedColor);
            }

            EventBus.getDefault()
                    .post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.EDIT, JsonUtil.toJson(updatedFeed), true));

            if (saveDisposable != null && !saveDisposable.isDisposed()) {
                saveDisposable.dispose();
            }

            saveDisposable = feedsActionRepository.updateFeedAttributes(updatedFeed).subscribe();
        }
    }

    /**
     * Each callback updates the UI only while the activity is not finishing. A 401 error shows a
     * toast and keeps the link. Any other API error resets the draft to an empty LINK and shows a
     * centred "invalid link" snackbar.
     */
    public final void fetchLinkPreview() {
        viewModel.submitPreview.setLoadingState(true);

        userActionService.fetchLinkPreview(
                StateManager.getSessionIdFromContext(activity),
                AppStateManger.getProgramId(),
                contentModel.mAddLinkUrl.toString(),
                response -> {
                    if (activity != null && !activity.isFinishing()) {
                        BehaviorAnalytics.trackEvent("ADV:Submit:LoadLinkPreview:success");
                        viewModel.submitPreview.setLoadingState(false);
                        onLinkPreviewLoaded(response);
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onNoConnection(ApiErrorResponse errorResponse) {
                        if (activity != null && !activity.isFinishing()) {
                            viewModel.submitPreview.setLoadingState(false);
                            UIUtil.showNetworkOfflineDialog(activity, false);

                            BehaviorAnalytics.trackEvent("ADV:Submit:LoadLinkPreview:failure");
                        }
                    }

                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse errorResponse) {
                        if (activity != null && !activity.isFinishing()) {
                            super.handleApiErrorResponse(errorResponse);

                            BehaviorAnalytics.trackEvent("ADV:Submit:LoadLinkPreview:error");
                            viewModel.submitPreview.setLoadingState(false);
                            if (errorResponse.errorCode == 401) {
                                showToast(R.string.error_loading_link);
                            } else {
                                contentModel.resetContent();
                                contentModel.setContentType(SubmitContentType.LINK);
                                refreshPreview();
                                updateSubmitButton();
                                Snackbar snackbar = Snackbar.make(viewModel.getRoot(), R.string.invalid_link, Snackbar.LENGTH_SHORT);
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(activity.getResources().getColor(R.color.post_submission_failure));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                                snackbar.show();
                            }
                        }
                    }

                    @Override
                    public void onTimeout(ApiErrorResponse errorResponse) {
                        if (activity != null && !activity.isFinishing()) {
                            viewModel.submitPreview.setLoadingState(false);
                            showToast(R.string.error_loading_link);
                        }
                    }
                });
    }

    /**
     * Deletes the files on disk but leaves the path list as it is; callers clear the list
     * themselves.
     */
    public final void clearSelectedFiles() {
        FileUtil.deleteFiles(contentModel.mSelectedContentPaths);
    }

    /**
     * Each precondition throws IllegalArgumentException: a view model, a feed item id extra, and
     * that item in the cache. Existing media is shown by its thumbnail rather than local paths,
     * which is why updateSubmitButton checks the thumbnail while editing.
     */
    public final void editExistingContent(Intent data) {
        if (viewModel == null) {
            throw new IllegalArgumentException("You must init view before to create UI");
        }

        String feedItemId = data.getStringExtra("feed_item_id");
        if (StringUtils.isEmpty(feedItemId)) {
            throw new IllegalArgumentException("You must provide feed item id in order to edit content");
        }

        Feed feed = (Feed) Cache.getInstance().getLruCache().get(feedItemId);
        if (feed == null) {
            throw new IllegalArgumentException("Feed item should be stored in cache");
        }

        // Channels are mapped once loading succeeds, and again below from whatever is already
        // cached.
        ensureChannelsLoaded(feed);

        switch (feed.getAttributes().getContentType()) {
            case IMAGE:
                applyContentType(SubmitContentType.IMAGE, null);
                viewModel.submitPreview.clearChangeContent();
                contentModel.mLinkPreviewThumbNail = feed.getBackgroundImageUrl();
                contentModel.mAttachmentTitle = activity.getString(R.string.submission_image_from, DateUtil.formatDate(feed.getUpdatedAt(), "d MMM"));
                break;

            case ARTICLE:
                // isEditing is still false here, so applyArticleContent sets the new-article
                // placeholder; the next call clears it.
                applyContentType(SubmitContentType.ARTICLE, null);
                richEditor.setHint("");
                // Once the editor page loads, the cached body is shown first, then a fresh copy is
                // fetched and replaces it.
                richEditor.setOnPageLoadedListener(() -> {
                    if (StringUtils.isNotBlank(feed.getAttributes().getBody())) {
                        richEditor.setText(feed.getAttributes().getBody());
                    }

                    loadArticleBody(feed.getId());
                });
                viewModel.submitPreview.clearChangeContent();

                // An article without a header image hides the media preview completely.
                if (StringUtils.isEmpty(feed.getBackgroundImageUrl())) {
                    contentModel.forceHideContentPreview = true;
                } else {
                    contentModel.mLinkPreviewThumbNail = feed.getBackgroundImageUrl();
                    contentModel.mAttachmentTitle = activity.getString(R.string.submission_image_from, DateUtil.formatDate(feed.getUpdatedAt(), "d MMM"));
                }
                break;

            case VIDEO:
                applyContentType(SubmitContentType.VIDEO, null);
                viewModel.submitPreview.clearChangeContent();
                contentModel.mLinkPreviewThumbNail = feed.getBackgroundImageUrl();
                contentModel.mAttachmentTitle = activity.getString(R.string.submission_video_from, DateUtil.formatDate(feed.getUpdatedAt(), "d MMM"));
                break;

            case LINK:
                applyContentType(SubmitContentType.LINK, null);
                viewModel.submitPreview.clearChangeContent();
                contentModel.mAddLinkUrl = Util.parseUrl(feed.getSourceUrl());
                contentModel.mLinkPreviewThumbNail = feed.getBackgroundImageUrl();
                contentModel.mContentInfo = activity.getString(R.string.submission_link_from, DateUtil.formatDate(feed.getUpdatedAt(), "d MMM"));
                break;

            case NOTE:
                applyContentType(SubmitContentType.NOTE, null);
                contentModel.mSelectedColor = feed.getAttributes().getBorderColor();
                break;
            default:
                break;
        }

        // Set after the type setup so later steps, such as loadPublishSettings and
        // updateChannelsText, use the edit rules. An elevated role editing an unscheduled item
        // publishes directly, and every other case sends "update". Example: elevated and scheduled
        // gives "update".
        contentModel.isEditing = true;
        contentModel.publicationState = configurationReader.isElevatedRole()
                && !StringUtils.equals("scheduled", feed.getAttributes().getPublicationState())
                ? "published"
                : "update";

        // Scheduled items show Save instead of Post on the button.
        viewModel.contentPost.setText(StringUtils.equals("scheduled",
                feed.getAttributes().getPublicationState())
                ? R.string.save
                : R.string.post);
        contentModel.mPreviewCardTitle = feed.getTitle();
        contentModel.mDescriptionText = feed.getDescription();
        contentModel.contentId = feed.getId();
        loadFeedChannels(feed);

        viewModel.contentState.setVisibility(View.VISIBLE);
        viewModel.contentState.setText(feed.getAttributes().getPublicationStateString());

        // hide/disable channels select icon if user not allowed to edit channels
        contentModel.isAllowedToEditChannels = !(UserRoleConfigurationType.Companion.isNonPublisherRole(configurationReader.getUserRole())
                || StringUtils.equals(feed.getAttributes().getPublicationState(), "published"));
        if (!contentModel.isAllowedToEditChannels) {
            viewModel.contentChannels.setOnClickListener(null);
            viewModel.contentChannels.setFocusable(false);
            viewModel.addChannelsIcon.setVisibility(View.INVISIBLE);
        } else {
            viewModel.contentChannels.setOnClickListener(v -> {
                BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
                builder.addParam("type", contentModel.getContentType().type);
                builder.track("ADV:Submit:SelectChannels:tap");
                openChannelSelection();
            });
        }

        // Runs last so the publish rules see isEditing set and the feed's state.
        loadPublishSettings(feed);
    }

    /**
     * Shows a non-cancelable progress dialog while the full item loads, and the success path
     * writes its body into the editor. A timeout offers a retry that calls this method again and
     * creates a new dialog. A general error dismisses the dialog and shows an error hint in the
     * editor.
     */
    public final void loadArticleBody(String feedItemId) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getResources().getString(R.string.awaiting_awesomeness));
        progressDialog.show();

        userActionService.fetchSubmissionFeed(activity, feedItemId,
                feed -> {
                    richEditor.setText(feed.getAttributes().getBody());
                    progressDialog.cancel();
                }, new ApiErrorListener() {
                    @Override
                    public void onNoConnection(ApiErrorResponse errorResponse) {
                        super.onNoConnection(errorResponse);

                        SnackBarUtils.showOfflineSnackbar(activity, true);
                    }

                    @Override
                    public void onTimeout(ApiErrorResponse errorResponse) {
                        super.onTimeout(errorResponse);

                        SnackBarUtils.showTimeoutSnackbar(
                                activity, () -> loadArticleBody(feedItemId));
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        super.onErrorResponse(volleyError);

                        progressDialog.dismiss();
                        progressDialog = null;
                        richEditor.setHint(activity.getString(R.string.article_edit_error));
                    }
                });
    }

    public final boolean isPermissionGranted() {
        return PermissionManager.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity);
    }

    /**
     * A change of mode empties the selection, and onImageSelectionChanged then deletes the draft's
     * picked files and clears its paths. Example: moving from MULTI to SINGLE with three images
     * picked leaves the draft with none. The creator then allows up to 10 counted items in MULTI
     * and 1 in SINGLE, and turns image mode on only for IMAGE and MULTIIMAGE.
     */
    public final void openMediaPicker(ContentSelectionMode contentSelectionMode) {
        if (selectionMode != contentSelectionMode) {
            // Selection mode changed - reset selected items and apply the new mode
            selectedItems.restore((Bundle) null);
            selectionMode = contentSelectionMode;

            onImageSelectionChanged();
        }

        MediaPickerBuilder builder = MediaPickerBuilder.from(activity);
        SelectionCreator selectionCreator = builder.createSelectionCreator(MimeType.ofImage(), false);
        selectionCreator.setCountable(contentSelectionMode == ContentSelectionMode.MULTI);
        selectionCreator.setCaptureEnabled(false);
        selectionCreator.setCaptureStrategy(new CaptureStrategy(true, "com.zhihu.matisse.sample.fileprovider", "test"));
        selectionCreator.setMaxSelectable(contentSelectionMode == ContentSelectionMode.MULTI ? 10 : 1);
        selectionCreator.setSpanCount(1);
        selectionCreator.setThumbnailScale(0.85f);
        selectionCreator.setImageEngine(new GlideEngine());
        selectionCreator.setOriginalEnabled(false);
        selectionCreator.setAutoHideToolbar(true);
        selectionCreator.setPreviewEnabled(true);
        selectionCreator.setAlbumsEnabled(true);
        selectionCreator.setImageMode(contentModel.mContentType == SubmitContentType.IMAGE
                || contentModel.mContentType == SubmitContentType.MULTIIMAGE);
        selectionCreator.setAnalytics(new MediaPickerAnalytics());
    }

    // NOTE: Las picker manager should be initialized on demand. This method guarantees
    // picker initialization before first usage.
    public final ContentPickerManager getOrCreatePickerManager() {
        if (pickerManager != null) return pickerManager;

        pickerManager = new ContentPickerManager(
                activity,
                new ContentPickerProcessor() {
                    @Override
                    public void onContentReady(Uri uri) {
                        if (uri != null) {
                            applyContentType(contentModel.getContentType(), uri);
                        } else {
                            ToastUtil.showShortToast(pickerManager.getErrorMessage());
                        }
                    }

                    @Override
                    public void onContentCleared() {
                    }

                    @Override
                    public void launchForResult(Intent intent, int requestCode) {
                        Util.prepareForExternalActivity();
                        activity.startActivityForResult(intent, requestCode);
                    }
                });

        return pickerManager;
    }

    /**
     * Cancelling the gallery closes the fragment, switches to single mode, turns any non-article
     * draft into IMAGE, and starts photo capture. It uses the pickerManager field, which
     * setupListeners creates.
     */
    @Override
    public void onSelectionCancelled() {
        if (mediaSelectionFragment != null)
            mediaSelectionFragment.dismiss();
        selectionMode = ContentSelectionMode.SINGLE;
        if (contentModel.getContentType() != SubmitContentType.ARTICLE) {
            contentModel.mContentType = SubmitContentType.IMAGE;
        }
        pickerManager.takePhoto();
    }
}
