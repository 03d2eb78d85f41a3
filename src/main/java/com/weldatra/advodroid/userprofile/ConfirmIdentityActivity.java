/*
 * Runs a screen where the user confirms a first name, last name and avatar image. onCreate injects
 * the dependencies, binds the layout, wires the listeners and picker, and fills the data model
 * from the cached profile. It then sets the Next button state, and later typing keeps that state
 * in step. Next sends the edited names through the user action service and, when the chosen avatar
 * differs from the cached one, queues a background upload job. The screen finishes with RESULT_OK
 * only when a cache-updated event for the user profile cache arrives while it is registered on the
 * event bus, which is between onResume and onPause.
 */
package com.weldatra.advodroid.userprofile;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Response;
import com.google.android.material.snackbar.Snackbar;
import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.Cache;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.ConfirmIdentityViewModel;
import com.weldatra.advodroid.events.CacheUpdatedEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.text.TextWatcherAdapter;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.HashMap;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfirmIdentityActivity extends AppCompatActivity {

    public ConfirmIdentityViewModel viewModel;
    public ProgressDialog progressDialog;
    public ContentPickerManager pickerManager;
    /**
     * Holds the editable names and avatar URI bound to the layout; initDataModel must run before
     * updateNextButtonState, submitProfile or the picker callbacks read it.
     */
    public ConfirmIdentityDataModel dataModel;

    @Inject
    public CacheManager mCacheManager;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public UserActionService mUserActionService;

    /**
     * Any earlier dialog is dismissed first, so the field holds at most one dialog. The dialog
     * cannot be cancelled, so it stays up until an error callback or onPause dismisses it.
     */
    public final void showProgressDialog() {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.awaiting_awesomeness));
        progressDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these three request codes are passed to the picker manager; any other result is
        // ignored here.
        if (requestCode == 8761 ||
                requestCode == 8762 ||
                requestCode == 8763) {
            pickerManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initDataModel, which reads the injected cache manager.
        WeldaTraApplication.getInstance().getGraph().injectConfirmIdentityActivity(this);
        viewModel = DataBindingUtil.setContentView(this, R.layout.activity_confirm_identity);
        setupViews();
        initDataModel();
        setupToolbar();
        // Runs after initDataModel so the button reflects the cached names, for example it starts
        // disabled when the cached last name is blank.
        updateNextButtonState();
    }

    @Subscribe
    public void onEvent(CacheUpdatedEvent e) {
        // Only the user profile cache counts; updates to any other cache leave the screen open.
        if (e.getCacheManagers() == Cache.CacheManagers.USER_PROFILE_CACHE_MANAGER) {
            BehaviorAnalytics.trackEvent("ADV:Submit:Profile:success");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            UIUtil.hideKeyboard(this);
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Pairs with the register in onResume, so events posted while the screen is paused are not
        // delivered and cannot finish it.
        EventBus.getDefault().unregister(this);
        // Dismisses any save dialog so none stays attached once the activity leaves the
        // foreground.
        dismissProgressDialog();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 is the code passed to PermissionManager in requestStoragePermission.
        if (requestCode == 0) {
            // Counts as granted only when exactly one result comes back and it is granted.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission accepted.
                pickerManager.showImagePicker(dataModel.getUserAvatarUri() != null);
                Snackbar.make(viewModel.getRoot(), R.string.permission_granted, Snackbar.LENGTH_SHORT)
                        .show();
            } else {
                // try to launch settings page on Snackbar action
                Snackbar snackbar = Snackbar.make(viewModel.getRoot(), R.string.permission_not_granted, Snackbar.LENGTH_LONG);
                snackbar.setAction("Launch", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Builds a package URI for this app so the settings screen opens on its
                        // details page.
                        i.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(i);
                    }
                });
                snackbar.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * Hides the keyboard before sending the names.
     */
    public final void submitProfile() {
        UIUtil.hideKeyboard(this);
        saveProfile();

        // --- Upload avatar image ---
        if ((dataModel.getUserAvatarUri() != null) &&
                !StringUtils.equals(mCacheManager.getProfileData().getAvatar().getUrl(), dataModel.getUserAvatarUri().toString())) {
            // upload image only if it differs from the cached avatar
            mApiJobManagerHandler.getJobManager().addJobInBackground(new UploadProfileImageJob(dataModel.getUserAvatarUri().toString(),
                    StateManager.getAppStateKeyFromContext(this),
                    StateManager.getSessionIdFromContext(this),
                    StateManager.getProfileId(this)));
        }
    }

    public final void saveProfile() {
        // The names are written onto the ProfileData returned by the cache, and that object is
        // sent as the request body.
        showProgressDialog();
        ProfileData userProfileData = mCacheManager.getProfileData();
        final String userId = StateManager.getProfileId(this);

        userProfileData.setFirstName(dataModel.getFirstName());
        userProfileData.setLastName(dataModel.getLastName());

        String sessionId = StateManager.getSessionIdFromContext(this);
        String appStateKey = StateManager.getAppStateKeyFromContext(this);

        mUserActionService.updateProfile(sessionId,
                userProfileData,
                userId,
                appStateKey,
                new Response.Listener<ProfileDataResponse>() {
                    @Override
                    public void onResponse(ProfileDataResponse response) {
                        // Stores the first profile in the response in the cache. The dialog stays
                        // up here; onPause dismisses it once the screen leaves the foreground, for
                        // example after onEvent finishes it.
                        mCacheManager.setProfileData(response.getProfileData().get(0));
                        FeedTrackEvent trackEvent = new FeedTrackEvent("personal_profile", "ADV:Profile:Edit:save", userId);
                        CommonTrackingUtil.trackFeedItemEvent(trackEvent);
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onNoConnection(ApiErrorResponse error) {
                        dismissProgressDialog();
                        SnackBarUtils.showOfflineSnackbar(ConfirmIdentityActivity.this, false, false);
                    }

                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse error) {
                        dismissProgressDialog();
                        // Every API error shows the same message string, whatever the status.
                        SnackBarUtils.showSnackbar(ConfirmIdentityActivity.this, R.string.api_404_error, false);
                        FeedTrackEvent trackEvent = new FeedTrackEvent("personal_profile", "ADV:Profile:Edit:error", userId);
                        CommonTrackingUtil.trackFeedItemEvent(trackEvent);
                        // Error details are added to the event after the track call.
                        CommonTrackingUtil.applyErrorToEvent(trackEvent, error);
                        super.handleApiErrorResponse(error);
                    }


                    @Override
                    public void onTimeout(ApiErrorResponse error) {
                        dismissProgressDialog();
                        SnackBarUtils.showTimeoutSnackbar(ConfirmIdentityActivity.this, new Runnable() {
                            @Override
                            public void run() {
                                // Retrying sends the profile again with the names in the data
                                // model at that moment and shows a new dialog. The avatar upload
                                // is not queued again, because only submitProfile does that.
                                saveProfile();
                            }
                        });
                    }
                }
        );
    }

    public final void updateNextButtonState() {
        // Both names must have a non-whitespace character. For example, first name "Ann" with last
        // name "  " leaves the button disabled.
        boolean enabled = StringUtils.isNotBlank(dataModel.getFirstName()) &&
                StringUtils.isNotBlank(dataModel.getLastName());
        int colorResId = enabled ? R.color.submit_post_active : R.color.submit_post_inactive;
        int color = getResources().getColor(colorResId);
        viewModel.next.setEnabled(enabled);
        // SRC mode replaces the background's pixels with the color, so the button shows the active
        // or inactive color.
        viewModel.next.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so a second dismiss call, for example from onPause after an error callback,
            // does nothing.
            progressDialog = null;
        }
    }

    public final void setupViews() {
        // Both fields share one watcher, so an edit in either one re-checks the button. The
        // watcher field is set in an initializer, so it already exists when onCreate calls this.
        viewModel.firstName.addTextChangedListener(textWatcher);
        viewModel.lastName.addTextChangedListener(textWatcher);
        viewModel.userAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the avatar goes through the permission check first; the picker only
                // opens from the grant callbacks.
                requestStoragePermission();
            }
        });
        viewModel.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitProfile();
            }
        });

        pickerManager = new ContentPickerManager(this, new ContentPickerProcessor() {
            @Override
            public void onContentReady(Uri uri) {
                if (uri != null) {
                    // A null URI from the picker keeps the previous avatar and shows a toast
                    // instead.
                    dataModel.setUserAvatarUri(uri);
                } else {
                    Toast.makeText(ConfirmIdentityActivity.this, R.string.error_loading_image, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onContentCleared() {
            }

            @Override
            public void launchForResult(Intent intent, int requestCode) {
                Util.prepareForPickerIntent();
                // Picker results return through onActivityResult, which sends the picker request
                // codes back to the picker manager.
                startActivityForResult(intent, requestCode);
            }
        });

        pickerManager.setContentType(SubmitContentType.IMAGE);
    }

    public final void requestStoragePermission() {
        HashMap<String, String> permissionsToRequest = new HashMap<>();
        permissionsToRequest.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.write_to_external_storage));
        // Request code 0 must match the check in onRequestPermissionsResult.
        PermissionManager.requestMissingPermissions(permissionsToRequest, null, 0, new PermissionManager.PermissionGrantedCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                // Passes whether an avatar URI is already set.
                pickerManager.showImagePicker(dataModel.getUserAvatarUri() != null);
            }

            @Override
            public void onPermissionsDenied(int requestCode) {
                SnackBarUtils.showSnackbar(ConfirmIdentityActivity.this, R.string.write_to_external_storage_denied, true);
            }
        }, this, false);
    }

    public final void initDataModel() {
        ProfileData profileData = mCacheManager.getProfileData();
        Uri userAvatarUri = null;

        // An empty cached URL leaves the avatar URI null, so submitProfile uploads nothing unless
        // the user picks an image.
        if (StringUtils.isNotEmpty(profileData.getAvatar().getUrl())) {
            userAvatarUri = Uri.parse(profileData.getAvatar().getUrl());
        }

        dataModel = new ConfirmIdentityDataModel(profileData.getFirstName(),
                profileData.getLastName(),
                userAvatarUri,
                profileData.getAvatar().getColor());
        // Binding the model lets the layout show the cached names and avatar.
        viewModel.setData(dataModel);
    }

    public final void setupToolbar() {
        setSupportActionBar(viewModel.toolbarConfirmIdentity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Sets an empty title, so the toolbar shows only the up arrow, which onOptionsItemSelected
        // handles as back.
        getSupportActionBar().setTitle("");
    }

    public TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            updateNextButtonState();
        }
    };
}
