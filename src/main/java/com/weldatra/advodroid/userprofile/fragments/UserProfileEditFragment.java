/*
 * Lets the user edit their profile. onCreateView fills a UserEditProfileDataModel from the cached
 * ProfileData, or from a new one built with the stored profile id, and binds it to the layout.
 * Date-picker events, the image picker and text input then change that model in place. Picker
 * callbacks set mImageUri or photoCleared, and hasAvatarImage, hasUnsavedChanges and saveProfile
 * read those two fields. submitProfile validates, sends the model through UserActionService, and
 * queues a separate upload job for a newly picked image. onCreate must run before onCreateView so
 * the spring and picker exist when the listeners are attached.
 */
package com.weldatra.advodroid.userprofile.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.google.android.material.snackbar.Snackbar;
import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.ProfileEditFragmentViewModel;
import com.weldatra.advodroid.events.DatePickerEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.Calendar;
import java.util.HashMap;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Back presses reach onBackPressed through BaseFragment, which can show a discard prompt when
 * edits are pending.
 */
public class UserProfileEditFragment extends BaseFragment {

    /**
     * Created anew in each onCreateView; its ProfileData is the object that edits change and that
     * saveProfile sends.
     */
    public UserEditProfileDataModel editProfileDataModel;
    public SpringSystem springSystem;
    public Spring avatarSpring;
    /**
     * Read only in setupSpring, so a change affects only springs configured afterwards.
     */
    public static double springTension = 200;
    public static double springFriction = 30;

    /**
     * Non-null only while a save request is showing progress; dismissProgress sets it back to
     * null.
     */
    public ProgressDialog progressDialog;

    @Inject
    public CacheManager mCacheManager;

    @Inject
    public UserActionService mUserActionService;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    //Permission fragment
    public UserProfileEditFragment permissionFragment = null;

    public ProfileEditFragmentViewModel mViewBinder;

    /**
     * Local image chosen through the picker, or null when none was picked or the photo was
     * cleared; a non-null value counts as an unsaved change and triggers the upload job on submit.
     */
    public Uri mImageUri;

    /**
     * Set to true when the picker clears the photo or showAvatar gets a blank path, and to false
     * after a non-blank path is shown.
     */
    public boolean photoCleared;

    public ContentPickerManager contentPickerManager;

    public UserProfileEditFragment() {
    }

    public static UserProfileEditFragment newInstance() {
        return new UserProfileEditFragment();
    }

    /**
     * Holds the most recently shown discard prompt so onPause can dismiss it.
     */
    public AlertDialog discardDialog = null;

    /**
     * Returns true to consume the back press while the prompt decides; Yes finishes the activity
     * without saving, and No only closes the dialog. Returns false when nothing changed, so the
     * caller handles back normally.
     */
    @Override
    public boolean onBackPressed() {
        if (hasUnsavedChanges()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setTitle(R.string.discard_edit_profile);
            builder.setMessage(R.string.discard_edit_profile_text);
            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    getActivity().finish();
                }
            });
            builder.setNeutralButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            discardDialog = builder.show();
            return true;
        }
        return false;
    }

    /**
     * Uses request code 0, the same code onRequestPermissionsResult handles. A grant opens the
     * image picker and passes it whether an avatar is currently present.
     */
    public final void requestWriteStoragePermission() {
        HashMap<String, String> permissionMap = new HashMap<>();
        permissionMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, getResources().getString(R.string.write_to_external_storage));

        PermissionManager.requestMissingPermissions(permissionMap, permissionFragment, 0, new PermissionManager.PermissionGrantedCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                contentPickerManager.showImagePicker(hasAvatarImage());
            }

            @Override
            public void onPermissionsDenied(int requestCode) {
                Snackbar snackbar = Snackbar.make(mViewBinder.editProfileCoordinator, getResources().getString(R.string.write_to_external_storage_denied), Snackbar.LENGTH_SHORT);
                snackbar.show();
            }
        }, getActivity(), false);
    }

    /**
     * Needs mViewBinder and avatarSpring to exist, so it runs from onCreateView after binding and
     * after onCreate has called setupSpring.
     */
    public final void setupListeners() {
        mViewBinder.addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestWriteStoragePermission();
            }
        });
        mViewBinder.addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestWriteStoragePermission();
            }
        });
        // Returning true on ACTION_DOWN is required for the view to go on receiving the matching
        // ACTION_UP. Any other action returns false and leaves the spring as it is.
        mViewBinder.userAvatar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Spring toward 1 on press and back to 0 on release
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        avatarSpring.setEndValue(1);
                        return true;
                    case MotionEvent.ACTION_UP:
                        avatarSpring.setEndValue(0);
                        UIUtil.hideKeyboard(getActivity());
                        return true;
                }
                return false;
            }
        });
        mViewBinder.userAvatar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Spring toward 1 on press and back to 0 on release
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        avatarSpring.setEndValue(1);
                        return true;
                    case MotionEvent.ACTION_UP:
                        avatarSpring.setEndValue(0);
                        UIUtil.hideKeyboard(getActivity());
                        return true;
                }
                return false;
            }
        });
        // Every edit to the display-name field passes through displayNameFilter.
        mViewBinder.inputDisplayName.setFilters(new InputFilter[]{displayNameFilter});
    }

    /**
     * Rejects the whole inserted chunk if any character is not a letter, digit, underscore or dot.
     * Pasting "ab-c" stops at '-', shows a toast and returns "", so none of it is inserted.
     * "a_b.c" returns null and is kept. Deletions have start equal to end, so the loop never runs
     * for them.
     */
    public InputFilter displayNameFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("_")
                        && !Character.toString(source.charAt(i)).equals(".")) {
                    ToastUtil.showShortToast(R.string.error_filter_display_name);
                    return ""; // empty string to remove invalid characters
                }
            }
            return null; // null to keep the new input as it is
        }

    };

    /**
     * Loads the image at path with the avatar's color; a failure is logged and shown as a toast.
     * photoCleared is still updated afterwards, so a null or blank path marks the photo as
     * cleared.
     */
    public final void showAvatar(String path) {
        try {
            UserEditProfileDataModel.loadAvatarImage(path, editProfileDataModel.getProfileData().getAvatar().getColor(), mViewBinder.userAvatar);
        } catch (Exception e) {
            e.printStackTrace();
            showPhotoLoadError();
        }
        photoCleared = StringUtils.isBlank(path);
    }

    public final void showPhotoLoadError() {
        Toast.makeText(getActivity(), R.string.could_not_retrieve_photo_, Toast.LENGTH_SHORT).show();
    }

    /**
     * The null check makes repeated calls do nothing, so both the success path and the error paths
     * can call it.
     */
    public final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for DatePickerEvent delivery to onDatePicker; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only these three request codes are forwarded to the picker; results with any other code
        // are ignored.
        switch (requestCode) {
            case 8761:
            case 8762:
            case 8763:
                contentPickerManager.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PermissionManager gets this fragment as the receiver of the permission request.
        permissionFragment = this;
        contentPickerManager = new ContentPickerManager(getContext(), new ContentPickerProcessor() {
            @Override
            public void onContentReady(Uri fileUri) {
                // A null URI means the picker produced no file, so the model is left untouched and
                // only an error toast appears.
                if (fileUri != null) {
                    UserProfileEditFragment.this.mImageUri = fileUri;
                    showAvatar(mImageUri.getPath());
                } else {
                    Toast.makeText(getActivity(), R.string.error_loading_image, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onContentCleared() {
                // Clearing drops any pending pick, so hasAvatarImage and saveProfile treat the
                // avatar as removed.
                photoCleared = true;
                UserProfileEditFragment.this.mImageUri = null;
                showAvatar(null);
            }

            @Override
            public void launchForResult(Intent intent, int requestCode) {
                // Launching through the fragment sends the result back to this fragment's
                // onActivityResult, which passes it to the picker.
                startActivityForResult(intent, requestCode);
            }
        });
        contentPickerManager.setContentType(SubmitContentType.IMAGE);
        // Builds the spring here so it exists before setupListeners attaches the avatar touch
        // listener.
        setupSpring();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection must come first, because mCacheManager is read a few lines below.
        WeldaTraApplication.from(getActivity()).getGraph().injectUserProfileEditFragment(this);
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_user_profile, container, false);
        editProfileDataModel = new UserEditProfileDataModel();

        ProfileData data = mCacheManager.getProfileData();
        // With no cached profile, editing starts from an empty ProfileData for the stored profile
        // id; hasUnsavedChanges then compares against emptiness.
        if (data == null) {
            data = new ProfileData(StateManager.getProfileId(getActivity()));
        }
        editProfileDataModel.setProfileData(data);
        editProfileDataModel.setStartDate(data.getFormattedStartDate());
        editProfileDataModel.setBirthDay(data.getFormattedBirthdate());
        editProfileDataModel.setHiddenFields(StateManager.getProfileHiddenFields(getContext()));
        FeedTrackEvent trackEvent = new FeedTrackEvent("personal_profile",
                "ADV:Profile:Edit:tap", editProfileDataModel.getProfileData().getUserId());
        CommonTrackingUtil.trackFeedItemEvent(trackEvent);
        mViewBinder.setData(editProfileDataModel);
        // The binding gets the activity's fragment manager, for use by the bound layout.
        mViewBinder.setFragmentManager(getActivity().getSupportFragmentManager());
        setupListeners();
        return mViewBinder.getRoot();
    }

    /**
     * Runs on the main thread because it updates bound model fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatePicker(DatePickerEvent event) {
        Calendar cal = Calendar.getInstance();
        // This setter zeroes hour and minute, and the next line zeroes seconds. Calendar months
        // count from 0, so year 2000, month 4, day 9 is stored as "2000-05-09T00:00:00Z".
        cal.set(event.getYear(), event.getMonth(), event.getDayOfMonth(), 0, 0);
        cal.set(Calendar.SECOND, 0);
        String formattedDate = DateUtil.formatDate(cal.getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        String localizedDate = "";
        // Limit 1001 updates the birthday fields and 1000 the start-date fields; other limits
        // change nothing. When the event is enabled, both the stored and the shown strings become
        // "". Otherwise the same date is shown as "9 May" for a birthday and "May 2000" for a
        // start date, with month names following the default locale.
        if (1001 == event.getLimit()) {
            if (event.isEnabled()) {
                formattedDate = "";
            } else {
                localizedDate = DateUtil.formatDate(cal.getTime(), "d MMM");
            }
            editProfileDataModel.setBirthDay(localizedDate);
            editProfileDataModel.getProfileData().setBirthdate(formattedDate);

        } else if (1000 == event.getLimit()) {
            if (event.isEnabled()) {
                formattedDate = "";
            } else {
                localizedDate = DateUtil.formatDate(cal.getTime(), "MMMM yyyy");
            }
            editProfileDataModel.setStartDate(localizedDate);
            editProfileDataModel.getProfileData().setStartDate(formattedDate);
        }

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (discardDialog != null) {
            // Closes any discard prompt that is still open when the fragment pauses.
            discardDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // A grant counts only when exactly one result came back and it is
                // PERMISSION_GRANTED.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    contentPickerManager.showImagePicker(hasAvatarImage());
                    Snackbar snackbar = Snackbar.make(mViewBinder.editProfileCoordinator, R.string.permission_granted, Snackbar.LENGTH_SHORT);
                    snackbar.show();
                } else {
                    Snackbar snackbar = Snackbar.make(mViewBinder.editProfileCoordinator, R.string.permission_not_granted, Snackbar.LENGTH_LONG);
                    // The action opens this app's system settings page, where the user can grant
                    // the denied permission by hand.
                    snackbar.setAction("Launch", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final Intent i = new Intent();
                            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            i.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            getActivity().startActivity(i);
                        }
                    });
                    snackbar.show();
                }
        }
    }

    /**
     * A new local pick counts as an avatar even without a server URL, but photoCleared overrides
     * both. With a server URL, no pick and photoCleared true, the result is false.
     */
    public final boolean hasAvatarImage() {
        boolean hasServerAvatar = editProfileDataModel.getProfileData().getAvatar() != null &&
                StringUtils.isNotBlank(editProfileDataModel.getProfileData().getAvatar().getUrl());
        boolean avatarImagePresent = mImageUri != null ? true : hasServerAvatar;
        if (photoCleared) {
            avatarImagePresent = false;
        }
        return avatarImagePresent;
    }

    public final boolean hasUnsavedChanges() {
        ProfileData serverData = mCacheManager.getProfileData();
        ProfileData editedData = editProfileDataModel.getProfileData();

        // && binds tighter than ||, so this reads as (cleared and a server URL exists) or a new
        // pick exists or the profile fields differ. Without a cached profile, any non-empty edited
        // data counts as a change.
        boolean unsavedChanges =
                // Check if image was cleared
                photoCleared && (editProfileDataModel.getProfileData().getAvatar() != null &&
                        !StringUtils.isBlank(editProfileDataModel.getProfileData().getAvatar().getUrl())) ||
                        // Check if new image was added
                        mImageUri != null ||
                        // Check if saved data is different than edited
                        (serverData == null ? !editedData.isEmpty() : serverData.differsFrom(editedData));

        return unsavedChanges;
    }

    /**
     * The upload job is queued right after the update request starts, not after it succeeds. It
     * carries its own session, app-state key and profile id. A failed validation sends an error
     * tracking event and nothing else.
     */
    public void submitProfile() {
        if (validateAll()) {
            saveProfile();
            if (mImageUri != null) {
                mApiJobManagerHandler.getJobManager().addJobInBackground(new UploadProfileImageJob(mImageUri.toString(), StateManager.getAppStateKeyFromContext(getActivity()), StateManager.getSessionIdFromContext(getActivity()), StateManager.getProfileId(getActivity())));
            }
        } else {
            FeedTrackEvent trackEvent = new FeedTrackEvent("personal_profile",
                    "ADV:Profile:Edit:error", StateManager.getProfileId(getActivity()));
            trackEvent.setContentType("validateAll error");
            trackEvent.setSource("missing field or wrong format of input");
            CommonTrackingUtil.trackFeedItemEvent(trackEvent);
        }
    }

    public final void saveProfile() {
        // The dialog is not cancelable, so input stays blocked until a callback dismisses it.
        showProgress();
        String sessionId = StateManager.getSessionIdFromContext(getActivity());
        final String appStateKey = StateManager.getAppStateKeyFromContext(getActivity());
        final String userId = StateManager.getProfileId(getActivity());

        if (photoCleared) {
            // A cleared photo is sent as an empty avatar URL; this expects getAvatar() to return a
            // non-null avatar.
            editProfileDataModel.getProfileData().getAvatar().setUrl("");
        }

        UIUtil.hideKeyboard(getActivity());

        mUserActionService.updateProfile(sessionId, editProfileDataModel.getProfileData(), userId, appStateKey,
                (ProfileDataResponse response) -> {
                    // Only the first profile in the response is cached. This makes a later
                    // hasUnsavedChanges compare against what the server returned.
                    mCacheManager.setProfileData(response.getProfileData().get(0));
                    FeedTrackEvent trackEvent = new FeedTrackEvent("personal_profile",
                            "ADV:Profile:Edit:save", userId);
                    CommonTrackingUtil.trackFeedItemEvent(trackEvent);
                    dismissProgress();
                    getActivity().finish();
                }, new ApiErrorListener() {
                    @Override
                    public void onNoConnection(ApiErrorResponse response) {
                        dismissProgress();
                        SnackBarUtils.showOfflineSnackbar(getActivity(), false, false);
                    }

                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse response) {
                        dismissProgress();
                        if (response.hasErrors()) {
                            // Shows the title of the first server error, or a generic message when
                            // the response lists no errors.
                            SnackBarUtils.showSnackbar(getActivity(), response.getErrors().get(0).getTitle(), false);
                        } else {
                            ToastUtil.showShortToast(R.string.api_404_error);
                        }
                        FeedTrackEvent trackEvent = new FeedTrackEvent("personal_profile",
                                "ADV:Profile:Edit:error", userId);
                        CommonTrackingUtil.trackFeedItemEvent(trackEvent);
                        CommonTrackingUtil.applyErrorToEvent(trackEvent, response);
                        // Runs the base listener's handling after this fragment's own feedback.
                        super.handleApiErrorResponse(response);
                    }

                    @Override
                    public void onTimeout(ApiErrorResponse response) {
                        dismissProgress();
                        SnackBarUtils.showTimeoutSnackbar(getActivity(), new Runnable() {
                            @Override
                            public void run() {
                                // A retry re-runs the whole save, including showProgress and the
                                // photoCleared step.
                                saveProfile();
                            }
                        });
                    }
                });
    }

    public final void setupSpring() {
        springSystem = SpringSystem.create();
        avatarSpring = springSystem.createSpring();
        avatarSpring.addListener(new SpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {

                // Shrink the avatar by up to 20% as the spring moves toward 1
                float value = (float) spring.getCurrentValue();
                // Value 0 gives scale 1.0, value 1 gives 0.8, and the midpoint 0.5 gives 0.9.
                float scale = 1 - (value * 0.2f);
                mViewBinder.userAvatar.setScaleX(scale);
                mViewBinder.userAvatar.setScaleY(scale);
            }

            @Override
            public void onSpringAtRest(Spring spring) {

            }

            @Override
            public void onSpringActivate(Spring spring) {
            }

            @Override
            public void onSpringEndStateChange(Spring spring) {

            }
        });

        SpringConfig springConfig;
        // The spring takes its tension and friction from the two static fields.
        springConfig = new SpringConfig(springTension, springFriction);
        avatarSpring.setSpringConfig(springConfig);
    }

    public final void showProgress() {
        // Dismissing first keeps at most one dialog referenced, so a retry never stacks a second
        // dialog.
        dismissProgress();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.awaiting_awesomeness));
        progressDialog.show();
    }

    public final boolean validateAll() {
        // Only the display name is checked before saving.
        return
                validateDisplayName();
    }

    public final boolean validateDisplayName() {
        boolean valid = true;
        // A null, empty or whitespace-only name fails: the field shows an error and takes focus. A
        // valid name clears any earlier error.
        if (StringUtils.isBlank(editProfileDataModel.getProfileData().getDisplayName())) {
            valid = false;
            mViewBinder.inputDisplayName.setError(getString(R.string.error_required_display_name));
            focusAndShowKeyboard(mViewBinder.inputDisplayName);
        } else {
            mViewBinder.inputDisplayName.setError(null);
        }
        return valid;
    }

    public final void focusAndShowKeyboard(View view) {
        // The keyboard mode is changed only if the view actually took focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
