/*
 * Loads the first feed page of a channel into the list inherited from FeedFragment and drives the
 * pull-to-refresh spinner. onViewCreated wires pull-to-refresh to loadFirstPage and calls it once.
 * Each call turns the spinner on and asks the feed service for one page filtered by this
 * fragment's channel. A response or any of the three error callbacks turns the spinner off again.
 * A valid response replaces the adapter's feeds, while errors keep what is shown and may offer an
 * offline or timeout snackbar.
 */
package com.weldatra.advodroid.channeldetails.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.dh.android.googleplay.R;

/**
 * A channel's feed ({@code GET {V2}feed?program=&content_channel={id}&...}): the first page on start and on
 * pull-to-refresh; {@link FeedFragment} loads the older pages while scrolling. Arguments: "channel_id", "profile_id".
 */
public class ChannelFeedFragment extends FeedFragment {

    @Override
    public String getFeedType() {
        return "CHANNEL_VIEW";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh listener is attached only after super.onViewCreated has run.
        mViewBinder.swipeContainer.setOnRefreshListener(this::loadFirstPage);
        loadFirstPage();
    }

    public final void loadFirstPage() {
        // The page size and image width come from app resources and are sent as strings.
        int pageSize = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.feed_per_page_size);
        int imageWidth = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width);
        mViewBinder.swipeContainer.setRefreshing(true);
        Response.Listener<FeedResponse> listener = feedResponse -> {
            // The response can arrive after the activity has gone or is finishing; in that case
            // nothing is touched, not even the spinner.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            mViewBinder.swipeContainer.setRefreshing(false);
            // A null or invalid response only stops the spinner and leaves the current items in
            // place.
            if (feedResponse != null && feedResponse.isValidFeedResponse()) {
                mFeedAdapter.replaceFeeds(feedResponse.getFeedItems());
            }
        };
        mFeedActivityService.fetchFeedWithFilter(
                StateManager.getSessionIdFromContext(getActivity()),
                AppStateManger.getProgramId(),
                null,
                null,
                getFeedChannelId(),
                Integer.toString(pageSize),
                false,
                isCurrentUserChannel(),
                Integer.toString(imageWidth),
                listener,
                new ApiErrorListener() {
                    @Override
                    public void onNoConnection(ApiErrorResponse apiErrorResponse) {
                        // The base handling runs first, then the spinner stops and the offline
                        // snackbar is shown.
                        super.onNoConnection(apiErrorResponse);
                        mViewBinder.swipeContainer.setRefreshing(false);
                        SnackBarUtils.showOfflineSnackbar(getActivity(), true);
                    }

                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse apiErrorResponse) {
                        super.handleApiErrorResponse(apiErrorResponse);
                        mViewBinder.swipeContainer.setRefreshing(false);
                    }

                    @Override
                    public void onTimeout(ApiErrorResponse apiErrorResponse) {
                        // Unlike the other two overrides, this one does not call super; the retry
                        // action on its snackbar runs loadFirstPage again.
                        mViewBinder.swipeContainer.setRefreshing(false);
                        SnackBarUtils.showTimeoutSnackbar(getActivity(), mViewBinder.feedCoordinator, () -> loadFirstPage());
                    }
                });
    }
}
