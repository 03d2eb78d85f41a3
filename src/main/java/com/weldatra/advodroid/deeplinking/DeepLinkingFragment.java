/*
 * Narrows the feed screen to one request. onCreate injects the service and reads the id and the
 * contents flag. onViewCreated wires pull-to-refresh to the same loader and runs it once. The
 * loader picks the show-contents or single-item endpoint by the flag. It then either replaces the
 * adapter's items or, on an invalid response or API error, shows a toast and finishes the
 * activity.
 */
package com.weldatra.advodroid.deeplinking;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

/**
 * Feed showing the item a deep link points at: one feed item, or the contents of a content message.
 */
public class DeepLinkingFragment extends FeedFragment {

    @Inject
    public FeedActivityService feedActivityService;

    public String feedId;
    public boolean showContents;

    /**
     * Values go through the arguments Bundle so they survive recreation; onCreate reads them back
     * under the same keys.
     */
    public static DeepLinkingFragment newInstance(String feedId, boolean showContents) {
        DeepLinkingFragment fragment = new DeepLinkingFragment();
        Bundle arguments = new Bundle();
        arguments.putString("feed_id", feedId);
        arguments.putBoolean("show_contents", showContents);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getFeedType() {
        // Feed type reported to the FeedFragment base; the content dialog passes the same string
        // when it opens an item.
        return "DEEPLINK_VIEW";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.from(getActivity()).getGraph().injectDeepLinkingFragment(this);
        feedId = getArguments().getString("feed_id");
        showContents = getArguments().getBoolean("show_contents");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A refresh re-fetches the same item and replaces the list rather than appending to it.
        mViewBinder.swipeContainer.setOnRefreshListener(this::loadFeedItem);
        loadFeedItem();
    }

    /**
     * The linked item has no further pages.
     */
    @Override
    public void loadMoreItems() {
    }

    public final void loadFeedItem() {
        // The spinner stays on until a callback clears it. The API-error branch does not clear it
        // but finishes the activity instead.
        mViewBinder.swipeContainer.setRefreshing(true);
        Response.Listener<FeedResponse> listener = feedResponse -> {
            // A response that arrives after the activity is gone or finishing is dropped and the
            // views are left untouched.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            mViewBinder.swipeContainer.setRefreshing(false);
            // A null or invalid response is treated like a bad link.
            if (feedResponse != null && feedResponse.isValidFeedResponse()) {
                mFeedAdapter.replaceFeeds(feedResponse.getFeedItems());
            } else {
                ToastUtil.showLongToast(R.string.invalid_link);
                getActivity().finish();
            }
        };
        ApiErrorListener errorListener = new ApiErrorListener() {
            @Override
            public void onNoConnection(ApiErrorResponse apiErrorResponse) {
                super.onNoConnection(apiErrorResponse);
                // When offline the screen stays open, so pulling to refresh calls loadFeedItem
                // again.
                mViewBinder.swipeContainer.setRefreshing(false);
                SnackBarUtils.showOfflineSnackbar(getActivity(), true);
            }

            @Override
            public void handleApiErrorResponse(ApiErrorResponse apiErrorResponse) {
                super.handleApiErrorResponse(apiErrorResponse);
                if (getActivity() != null) {
                    ToastUtil.showLongToast(R.string.invalid_link);
                    getActivity().finish();
                }
            }
        };
        // The session id and app state key are read from the activity's context for each request,
        // so a refresh uses the current values.
        if (showContents) {
            feedActivityService.fetchFeedShowContents(feedId, StateManager.getSessionIdFromContext(getActivity()),
                    StateManager.getAppStateKeyFromContext(getActivity()), listener, errorListener);
        } else {
            feedActivityService.fetchFeedContent(feedId, StateManager.getSessionIdFromContext(getActivity()),
                    StateManager.getAppStateKeyFromContext(getActivity()), listener, errorListener);
        }
    }
}
