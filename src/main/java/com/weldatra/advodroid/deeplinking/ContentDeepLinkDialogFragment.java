/*
 * Shows a cancelable progress dialog while the content named in its arguments is fetched, then
 * opens that content and finishes the hosting activity. onCreate injects the services, reads the
 * arguments and starts the request, so the fetch begins before the dialog is built. The callbacks
 * guard their uses of the activity with null checks because a response may arrive after the
 * fragment is detached. A view job is queued in the background only when the item opens and is
 * published and unviewed.
 */
package com.weldatra.advodroid.deeplinking;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.DisplayFeedItemHelper;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Loading dialog for a content deep link: fetches the program content, opens it and records the view.
 */
public class ContentDeepLinkDialogFragment extends DialogFragment {

    @Inject
    public FeedActivityService mFeedActivityService;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    public String contentId;
    public String location;

    /**
     * Arguments go through a Bundle so they survive the fragment being recreated; onCreate reads
     * them back under the same keys.
     */
    public static ContentDeepLinkDialogFragment newInstance(String contentId, String location) {
        ContentDeepLinkDialogFragment fragment = new ContentDeepLinkDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("content_id", contentId);
        arguments.putString("location", location);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before loadContent, which calls the injected feed service.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectContentDeepLinkDialogFragment(this);
        contentId = getArguments().getString("content_id");
        location = getArguments().getString("location");
        setCancelable(true);
        // The request starts here rather than when the dialog is shown, and it starts again
        // whenever the fragment is recreated and onCreate runs anew.
        loadContent();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.awaiting_awesomeness));
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        finishHost();
    }

    public final void loadContent() {
        mFeedActivityService.fetchProgramContent(contentId, feed -> {
            // When the fragment is already detached, the fetched content is neither opened nor
            // recorded.
            if (getActivity() == null) {
                return;
            }
            openContent(feed);
            finishHost();
        }, new ApiErrorListener() {
            @Override
            public void onNoConnection(ApiErrorResponse apiErrorResponse) {
                // When offline, this branch only shows the offline snackbar; the dialog and
                // activity stay open.
                super.onNoConnection(apiErrorResponse);
                if (getActivity() != null) {
                    SnackBarUtils.showOfflineSnackbar(getActivity(), true);
                }
            }

            @Override
            public void handleApiErrorResponse(ApiErrorResponse apiErrorResponse) {
                super.handleApiErrorResponse(apiErrorResponse);
                // Any other API error shows the invalid-link toast, then closes the dialog and
                // activity.
                ToastUtil.showLongToast(R.string.invalid_link);
                finishHost();
            }
        });
    }

    public final void openContent(Feed feed) {
        // The view job is queued only when all three hold: openFeedItem returns true, the item is
        // not marked as viewed, and its publication state equals "published". A null location is
        // passed as "deep_link".
        if (DisplayFeedItemHelper.openFeedItem(getActivity(), "DEEPLINK_VIEW", 0, feed, null, false,
                StateManager.getProfileId(getActivity()), StringUtils.defaultString(location, "deep_link"))
                && !feed.getAttributes().getIsViewed()
                && StringUtils.equals(feed.getAttributes().getPublicationState(), "published")) {
            mApiJobManagerHandler.getJobManager().addJobInBackground(new ContentViewedJob(
                    StateManager.getAppStateKeyFromContext(getActivity()),
                    StateManager.getSessionIdFromContext(getActivity()),
                    feed.getId(),
                    JsonUtil.toJson(feed)));
        }
    }

    public final void finishHost() {
        // Does nothing once detached. dismissAllowingStateLoss avoids the exception a plain
        // dismiss would raise after the activity has saved its state.
        if (getActivity() != null) {
            dismissAllowingStateLoss();
            getActivity().finish();
        }
    }
}
