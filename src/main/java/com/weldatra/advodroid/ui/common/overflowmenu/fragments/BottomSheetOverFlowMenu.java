/*
 * Shows a bottom-sheet overflow menu for one feed item and lists the users who liked it. The item
 * id and tracking context come from the fragment arguments on first creation, or from the saved
 * bundle after recreation. The Feed is then looked up in the shared LRU cache and bound through
 * OverFlowMenuDataModel. When the sheet is shown, the likes are requested, and the stats are
 * requested too when the viewer wrote the item. The likes are drawn as a row of avatar bubbles
 * sized to the screen width, with a trailing "more" bubble when they don't all fit. onCreateDialog
 * must fill the fields and inject the services before setupDialog and the request callbacks use
 * them.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.stats.model.StatsResponse;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.api.model.feed.ContentChannelInfo;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.ReactionCounts;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.databinding.OverFlowMenuViewModel;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.events.ShareDialogEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UpdateContentJob;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.ui.common.overflowmenu.datamodelInitializers.OverFlowModelInitializer;
import com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.dh.android.googleplay.R;

import java.util.Random;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Handles displaying the likes of an item
 */
public class BottomSheetOverFlowMenu extends BottomSheetDialogFragment {

    /**
     * Both sizes are read once from the application's resources when the class loads, so the
     * application instance must already exist. Every bubble's right padding starts from
     * SPACE_BETWEEN_ELEMENTS, and a bubble slot is MAX_WIDTH_ITEM plus that space wide.
     */
    public static final int SPACE_BETWEEN_ELEMENTS = WeldaTraApplication.getInstance().
            getResources().getDimensionPixelSize(R.dimen.like_drawer_padding);
    public static final int MAX_WIDTH_ITEM = WeldaTraApplication.getInstance().
            getResources().getDimensionPixelSize(R.dimen.like_drawer_image);

    /**
     * Set from the likes response or from the JSON string in the saved bundle, and written back to
     * the bundle as JSON in onSaveInstanceState.
     */
    public ReactionsResponse reactions; //like data returned by the server

    public String feedItemId; //feed item id

    public String profileId;

    public String position;

    public String location;

    public String contentChannelId;

    /**
     * Last bottom-sheet state seen by the sheet callback, reset to 0 in setupDialog; it decides
     * whether a drag snaps the sheet back to expanded.
     */
    public int sheetState;

    /**
     * Set in onCreateDialog; when true, setupDialog redraws the restored reactions and the show
     * listener skips the network requests.
     */
    public boolean hasSavedState;

    /**
     * Kept so onDetach can cancel the request; each stays unset when its load method never made
     * the call.
     */
    public ApiRequest likesRequest;

    public ApiRequest statsRequest;

    @Inject
    public CacheManager mCacheManager;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public ContentService mContentService;

    @Inject
    public EventQueue mEventQueue;

    /**
     * Data-binding object inflated in setupDialog; the request callbacks and render methods reach
     * the views through it, so they assume setupDialog has run.
     */
    public OverFlowMenuViewModel viewModel;

    public OverFlowMenuDataModel dataModel;

    public static BottomSheetOverFlowMenu newInstance() {
        return new BottomSheetOverFlowMenu();
    }

    /**
     * This class is used to store the amount of available bubbles that can exist and
     * percentage occupied of bubbles
     */
    public class UiData {

        /**
         * Number of bubble slots that fit across the sheet; when the likes overflow, the last slot
         * is kept for the "more" bubble.
         */
        public int amountWithPaddings;

        /**
         * Leftover width after the whole slots, as a percent of 80% of one slot, so it can exceed
         * 100; percentToLevel turns it into extra padding.
         */
        public int percent;

        public UiData(int amountWithPaddings, int percent) {
            this.amountWithPaddings = amountWithPaddings;
            this.percent = percent;
        }
    }


    /**
     * Calculates the number of available spaces on the page
     * @return UiData: the information about the available space
     */

    public final UiData computeLikeLayout() {
        //get the right padding -- would be same as left for now
        int rightPadding = Math.round(WeldaTraApplication.getInstance().getResources().getDimension(R.dimen.bottom_sheet_right_padding)) * 2;

        // The padding dimension is rounded first and then doubled, so both sides are taken off the
        // screen width.
        int screenWidth = Math.round(UIUtil.getScreenWidth((Context) getActivity()));

        int parentWidth = screenWidth - rightPadding;

        int width = MAX_WIDTH_ITEM + SPACE_BETWEEN_ELEMENTS;
        // For example, if the usable width were 984 px and a slot 144 px, this gives 6 slots with
        // 120 px left over. The percent is then 12000 / 115.2 ≈ 104, which rounds to 104.
        int amountWithPadding = parentWidth / width;
        int mod = parentWidth % width;
        // The multiplication is done in int before the float division, so mod * 100 must fit in an
        // int.
        float percent = (mod * 100) / (width * 0.8f);
        return new UiData(amountWithPadding, Math.round(percent));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        // Recorded here because setupDialog and the show listener use it to choose between
        // redrawing saved reactions and loading them fresh.
        hasSavedState = (savedInstanceState != null);

        if (hasSavedState) {

            restoreState(savedInstanceState);

            //handle the reactions response which had to be deserialized by
            //the normal json deserializers
            String reactionsResponseString = savedInstanceState.getString("reactions");
            ReactionsResponse reactionsResponse = JsonUtil.fromJson(reactionsResponseString,ReactionsResponse.class);
            reactions = reactionsResponse;

        } else {

            // The arguments must hold these keys as Strings; the values are read without checks,
            // so a missing bundle fails here.
            Bundle bundle = getArguments();

            feedItemId = (String) bundle.get("feed_item_id");
            location = (String) bundle.get("location");
            contentChannelId = (String) bundle.get("content_channel_id");
            profileId = (String) bundle.get("profile_id");
            position = (String) bundle.get("position");
            // Tracking runs only on first creation, so recreating the sheet after a configuration
            // change doesn't count a second menu tap.
            trackMenuTap();


        }

        // Injection must come before super.onCreateDialog, because setupDialog runs after this
        // method and its show listener uses mContentService.
        WeldaTraApplication.from(getActivity()).getGraph().injectBottomSheetOverFlowMenu(this);

        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public void onDetach() {

        //notify the feed fragment to change state
        EventBus.getDefault().post(new ShareDialogEvent(ApplicationConstants.ShareDialogEventType.CLOSE));

        // Stops the like and stats requests when the sheet goes away, since their listeners write
        // to viewModel and dataModel.
        ApiRequest.cancelSafely(likesRequest);
        ApiRequest.cancelSafely(statsRequest);

        super.onDetach();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // The reactions are stored as a JSON string and parsed back with JsonUtil in
        // onCreateDialog and restoreState.
        outState.putString("reactions", JsonUtil.toJson(reactions));
        outState.putString("feed_item_id", feedItemId);
        outState.putString("location", location);
        outState.putString("content_channel_id", contentChannelId);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Re-reads the saved fields after the view is restored; restoreState reads the bundle
        // without a null check.
        restoreState(savedInstanceState);

    }

    /**
     * Sends the menu-tap event only when the feed item is still in the LRU cache. The channel id
     * is attached only when location is exactly "channel".
     */
    public final void trackMenuTap() {
        FeedTrackEvent event =
                new FeedTrackEvent(location, "ADV:ContentCard:Menu:tap", profileId);
        Feed mFeed = (Feed) Cache.getInstance().getLruCache().get(feedItemId);

        if (mFeed != null) {
            event.setFeedItemId(mFeed.getFeedItemId());
            event.setQuestionId(mFeed.getId());
            event.setIndex(position);
            String channelId = (StringUtils.equals(location, "channel")) ? contentChannelId : null;
            event.setContentChannelId(channelId);
            CommonTrackingUtil.trackFeedItemView(event);
        }
    }

    /**
     * Initiates the event handling and data binding of the dialog
     *
     * @param dialog - the dialog object the content is set on
     * @param style  - style param
     */
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        // Starts the drag logic of the sheet callback from 0, which matches neither the expanded
        // nor the settling state.
        sheetState = 0;

        // Inflated with attachToRoot false and handed to dialog.setContentView below, so the
        // dialog owns the view hierarchy.
        viewModel = (OverFlowMenuViewModel) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.overflow_menu_fragment, (ViewGroup) dialog.getCurrentFocus(), false);

        //get the feed item
        Feed mFeed = (Feed) Cache.getInstance().getLruCache().get(this.feedItemId);

        // Sometimes, the view seems to disappear before it loads, in which case no bottom sheet
        // dialog is loaded (which is fine).  Thus to prevent any issues with pressing on the
        //  bottom sheet too quick we make this return
        if (mFeed == null) {
            dismissAllowingStateLoss();
            return;
        }

        String channelAttributionText = mFeed.getChannelAttributionText();

        // The data model wraps the cached Feed, which renderReactions later reads back through
        // viewModel.getData().
        dataModel = OverFlowModelInitializer.create(mFeed, channelAttributionText);

        viewModel.setData(dataModel);
        // Binding expressions in the layout can call this fragment's public handlers, such as
        // openSubmitContent, openChannel and onArchiveClicked.
        viewModel.setButtonHandler(this);

        dialog.setContentView(viewModel.getRoot());

        if (hasSavedState) {
            // After recreation the likes are redrawn from the restored response, and no new
            // request is made.
            handleReactions(reactions);
        }

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                // design_bottom_sheet is the Material container that wraps the content, and
                // BottomSheetBehavior is attached to it.
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                final BottomSheetBehavior behaviour = BottomSheetBehavior.from(bottomSheet);


                behaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {

                        // Any settled or settling state other than hidden turns hiding off. Hidden
                        // dismisses the dialog, and a drag that starts from expanded or settling
                        // is pushed back to expanded.
                        if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                            if (newState != BottomSheetBehavior.STATE_HIDDEN) {
                                behaviour.setHideable(false);
                            } else {
                                dialogInterface.dismiss();
                            }
                        } else if (sheetState == BottomSheetBehavior.STATE_EXPANDED || sheetState == BottomSheetBehavior.STATE_SETTLING) {
                            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }

                        // remember the last known state of the sheet
                        if (newState != -1) {
                            // Only states other than -1 are remembered, so sheetState always holds
                            // a real state for the next drag check.
                            sheetState = newState;
                        }

                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });

                // Loading waits until the dialog is shown, so the views the callbacks touch are
                // already attached.
                if (!hasSavedState) {
                    //load the like contentList

                    loadLikes(feedItemId);

                    //we don't want to show stats if the profile of the viewer is not the same
                    //as the author
                    if (mFeed.getAttributes() != null &&
                            StringUtils.equals(
                                    mFeed.getAttributes().getAuthorId(),
                                    StateManager.getProfileId(getActivity()))) {

                        // Stats are fetched only when the feed's author id equals the viewer's
                        // profile id; for other viewers the stats views are left as the layout
                        // sets them.
                        loadStats(feedItemId);

                    }


                }

            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits the add transaction itself and prints any IllegalStateException, such as one
        // from committing after state was saved, instead of letting it crash the caller.
        try {
            FragmentTransaction fragment = manager.beginTransaction();
            fragment.add(this, tag);
            fragment.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    //region load stats and display

    /**
     * Make the likes request
     */
    public final void loadLikes(final String feedItemId) {


        // Inactive sessions never reach the network; they get the locked message in the likes
        // list.
        if (SessionManager.isActive(getActivity())) {
            //make a like request
            likesRequest = mContentService.getContentReactions(
                    StateManager.getSessionIdFromContext(getActivity()),
                    feedItemId,
                    StateManager.getAppStateKeyFromContext(getActivity()),
                    "like",
                    null,
                    String.valueOf(10),
                    new Response.Listener<ReactionsResponse>() {
                        @Override
                        public void onResponse(ReactionsResponse response) {
                            // Stored before rendering so that onSaveInstanceState can persist the
                            // latest response.
                            reactions = response;

                            //turn off the loading view
                            viewModel.contentListMultistate.setViewState(0);

                            handleReactions(reactions);

                            // The empty image is shown when the response, its list, or the list
                            // itself is missing or empty.
                            if (reactions != null && reactions.getReactions() != null && reactions.getReactions().size() > 0) {
                                viewModel.emptyImageView.setVisibility(View.GONE);
                                viewModel.contentListMultistate.setVisibility(View.VISIBLE);
                            } else {
                                // making multistate view invisible causes the recyclerview to shift up over the loading indicator
                                // allowing the empty bottomsheet to meaningfully empty
                                viewModel.emptyImageView.setVisibility(View.VISIBLE);
                                viewModel.contentListMultistate.setVisibility(View.INVISIBLE);
                            }

                        }
                    }, new ApiErrorListener() {

                        @Override
                        public void onNoConnection(ApiErrorResponse mApiErrorResponse) {
                            // Each error path first runs the base listener's handling and then
                            // shows the empty image, as an empty response does.
                            super.onNoConnection(mApiErrorResponse);
                            viewModel.emptyImageView.setVisibility(View.VISIBLE);
                            viewModel.contentListMultistate.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void handleApiErrorResponse(ApiErrorResponse apiErrorResponse) {
                            super.handleApiErrorResponse(apiErrorResponse);
                            viewModel.emptyImageView.setVisibility(View.VISIBLE);
                            viewModel.contentListMultistate.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onTimeout(ApiErrorResponse apiErrorResponse) {
                            super.onTimeout(apiErrorResponse);
                            viewModel.emptyImageView.setVisibility(View.VISIBLE);
                            viewModel.contentListMultistate.setVisibility(View.INVISIBLE);
                        }
                    });
        } else
            showLockedMessage();

    }


    /**
     * Load the stats of the feed item using contentService
     *
     * @param feedItemId
     */
    public final void loadStats(String feedItemId) {

        // With no active session nothing is requested and the stats views stay unchanged.
        if (SessionManager.isActive(getActivity())) {
            viewModel.statsListMultistate.setVisibility(View.VISIBLE);
            viewModel.feedStats.setVisibility(View.VISIBLE);
            statsRequest = mContentService.getFeedStats(
                    StateManager.getSessionIdFromContext(getActivity()),
                    feedItemId,
                    StateManager.getAppStateKeyFromContext(getActivity()),
                    (StatsResponse response) -> {
                        //handle the stats returned from here
                        //turn off the loading view
                        viewModel.statsListMultistate.setViewState(0);
                        // Setting the stats on the bound data model is how the stats reach the
                        // screen; the response is not copied anywhere else.
                        dataModel.setStats(response.stats);
                    }, new ApiErrorListener() {

                        @Override
                        public void onNoConnection(ApiErrorResponse mApiErrorResponse) {
                            super.onNoConnection(mApiErrorResponse);
                            // All three failure kinds hide the stats section completely instead of
                            // leaving a spinner.
                            hideStatsViews();
                        }

                        @Override
                        public void handleApiErrorResponse(ApiErrorResponse apiErrorResponse) {
                            super.handleApiErrorResponse(apiErrorResponse);
                            hideStatsViews();
                        }

                        @Override
                        public void onTimeout(ApiErrorResponse apiErrorResponse) {
                            super.onTimeout(apiErrorResponse);
                            hideStatsViews();
                        }
                    });
        }
    }

    public final void hideStatsViews() {
        viewModel.feedStats.setVisibility(View.GONE);
        viewModel.statsListMultistate.setVisibility(View.GONE);
    }

    /**
     * Clears the like views
     */

    public final void clearLikeViews() {
        // Removes the existing bubbles so that rendering again replaces the row instead of adding
        // to it.
        if (viewModel.contentList.getChildCount() > 0) {
            viewModel.contentList.removeAllViewsInLayout();
        }
    }

    //endregion

    /**
     * Based on the user state:
     * guest mode - the content isn't loaded
     * <p>
     * Otherwise render the likes of the feed item
     */

    public final void handleReactions(ReactionsResponse reactions) {
        // A null response is skipped without any view change, which leaves the loading state as it
        // is.
        if (reactions == null) {
            return;
        }

        if (SessionManager.isActive(BottomSheetOverFlowMenu.this.getActivity())) {

            // Any exception while rendering bubbles is printed and swallowed, so one malformed
            // reaction can't crash the open sheet.
            try {
                renderReactions(reactions);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            showLockedMessage();


    }

    /**
     * Format the like count that appears to the user
     *
     * @param totalLikes
     * @return
     */

    public final String formatLikeCount(int totalLikes, int bubblesAmount) {

        // Example: 150 likes with 5 bubbles drawn leaves 145, which is over 99, so the
        // format_like_more string is filled with 99. With 8 likes and 5 bubbles the result is "3".
        int excess = totalLikes - bubblesAmount;

        if (excess > 99) {
            return String.format(
                    this.getString(R.string.format_like_more), 99);
        } else
            return String.valueOf(excess);
    }

    /**
     * Iterate through the reactions returned by the api and display in the bottom sheet
     *
     * @param reactions "a response from the server containing reaction data"
     * @see ReactionsResponse
     */
    public final void renderReactions(ReactionsResponse reactions) {

        if (reactions == null) return;
        //get the data model
        Feed mFeedItem = viewModel.getData().mFeedItem;
        // The feed's count defaults to 0 when reactionCounts is missing, so any positive server
        // total counts as a change.
        int currentLikes = (mFeedItem.getReactionCounts() == null) ? 0 : mFeedItem.getReactionCounts().getLikes();

        //find the count of likes returned by the server (not guaranteed to be the count of how many
        //REACTION objects exist in this returned JSON)
        int totalNoOfLikes =
                (reactions.getReactionInfo() == null) ? 0 : reactions.getReactionInfo().getTotal();


        //update the like count of the feed item
        updateLikeCount(totalNoOfLikes, mFeedItem, currentLikes);

        //clear out the likes & update with new view elements
        clearLikeViews();

        // The layout is recomputed on every render, so the bubble count follows the current screen
        // width.
        final UiData uiData = computeLikeLayout();

        addLikeViews(reactions, totalNoOfLikes, mFeedItem, uiData);

    }

    /**
     * The bundle must be non-null because every key is read straight from it; onCreateDialog calls
     * this only for a saved state.
     */
    public final void restoreState(@Nullable Bundle savedInstanceState) {

        String reactionsResponseString = savedInstanceState.getString("reactions");
        ReactionsResponse reactionsResponse = JsonUtil.fromJson(reactionsResponseString,ReactionsResponse.class);

        reactions = reactionsResponse;
        feedItemId = savedInstanceState.getString("feed_item_id");
        location = savedInstanceState.getString("location");
        position = savedInstanceState.getString("position");
        profileId = savedInstanceState.getString("profile_id");

    }

    /**
     * Edit button of the submission
     *
     * @param dataModel - the data model of the item
     */
    public void openSubmitContent(OverFlowMenuDataModel dataModel) {
        Feed feedItem = dataModel.mFeedItem;
        // Editing needs a feed with a non-null attributes id, and the launch also needs the event
        // queue to allow a CARD_CLICK.
        if (feedItem != null && feedItem.getAttributes().getId() != null) {
            if (mEventQueue.shouldFire(EventQueue.CARD_CLICK)) {
                SubmitContentActivity.launchEditSubmission(requireContext(), dataModel.mFeedItem);
            }
        }

    }



    /**
     * Updates the like count of the feed item and notifies listeners when it changed
     *
     * @param likesFound the total amount of likes on an item
     * @param feedItem   the feed item associated with the likes
     * @param oldLikes   the previous number of likes
     */

    public final void updateLikeCount(int likesFound, Feed feedItem, int oldLikes) {

        // Example: the card shows 3 likes and the server reports 5, so the count is set to 5 and
        // an event is posted; equal counts post nothing.
        if (likesFound != oldLikes) {

            //if there is no reactionCounts on the feed item create it
            if (feedItem.getReactionCounts() == null) {
                feedItem.setReactionCounts(new ReactionCounts(likesFound));

            } else
                feedItem.getReactionCounts().setLikes(likesFound);

            // The event carries a JSON copy of the updated feed, with the LIKE type, so other
            // screens holding this item can refresh its count.
            EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.LIKE, JsonUtil.toJson(feedItem), true));


        }

    }

    /**
     * Adds one bubble per visible reaction and, when there are more likes than slots, a final
     * "more" bubble.
     */
    public final void addLikeViews(ReactionsResponse reactions, int totalNoOfLikes, Feed feedItem, UiData uiData) {


        //we have an overflow situation when the computed amount < total no of likes
        boolean isOverflow = (uiData.amountWithPaddings - 1) < totalNoOfLikes;

        //between 33 & 40 = 2
        //between 40 & 50 = 3
        //between 50 and 75 = 4
        //between 75 and 90 = 5
        //greater than 90 = 6
        int paddingSize = percentToLevel(uiData);

        //random background for the elements
        Random r = new Random(System.currentTimeMillis());

        if (isOverflow || reactions.getReactions().size() > 0) {
            // With overflow the bubbles are capped at one less than the slots, otherwise at the
            // total likes, and never more than the reactions returned. Example: 6 slots, 8 likes
            // and 10 reactions give min(5, 10) = 5 bubbles plus the "more" bubble.
            int computedLimit = Math.min(isOverflow ? uiData.amountWithPaddings - 1 : totalNoOfLikes,
                    reactions.getReactions() == null ? 0 : reactions.getReactions().size());

            for (int i = 0; i < computedLimit; i++) {
                viewModel.contentList.addView(createLikeItemView(reactions, i, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (EventQueue.getInstance().shouldFire(EventQueue.CLICK)) {
                            // The clicked view's tag is the Reaction set in createLikeItemView; a
                            // view without one shows the 404 toast instead of opening a profile.
                            ReactionsResponse.Reaction reaction = (ReactionsResponse.Reaction) v.getTag();
                            if (reaction != null) {
                                BottomSheetOverFlowMenu.this.startActivity(UserProfileActivity.createIntent(getActivity(), reaction.getUserId()));

                                FeedTrackEvent event = new FeedTrackEvent(location, "ADV:ContentCard:Likes:Profile:tap", reaction.getUserId());
                                event.setFeedItemId(feedItem.getFeedItemId());
                                event.setQuestionId(feedItem.getId());
                                event.setIndex(position);
                                // The channel id goes into the event only when isChannelTrackable
                                // allows it, as in the "see all" handler below.
                                String channelId = isChannelTrackable() ? contentChannelId : null;
                                event.setContentChannelId(channelId);
                                CommonTrackingUtil.trackFeedItemView(event);
                            } else {
                                ToastUtil.showToast(getActivity(), BottomSheetOverFlowMenu.this.getString(R.string.api_404_error), Toast.LENGTH_SHORT);
                            }

                        }
                    }
                }, totalNoOfLikes, uiData.amountWithPaddings - 1, paddingSize, r));

            }
        }

        if (isOverflow) {
            //add a view that represents the remaining likes
            viewModel.contentList.addView(createLikeItemView(reactions, -1009, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (EventQueue.getInstance().shouldFire(EventQueue.CLICK)) {
                        // Opens the full like list with the feed's current like count and the
                        // viewer's profile id, then tracks the "see all" tap.
                        startActivity(ContentListActivity.createIntent(getActivity(), feedItem.getFeedItemId(), feedItem.getId(), ApplicationConstants.ContentListType.LIKE,
                                String.valueOf(FeedDataUtil.getLikesCount(feedItem)), StateManager.getProfileId(getActivity())));

                        FeedTrackEvent event = new FeedTrackEvent(location, "ADV:ContentCard:Likes:seeall", profileId);
                        event.setFeedItemId(feedItem.getFeedItemId());
                        event.setQuestionId(feedItem.getId());
                        event.setIndex(position);
                        String channelId = isChannelTrackable() ? contentChannelId : null;
                        event.setContentChannelId(channelId);
                        CommonTrackingUtil.trackFeedItemView(event);
                    }
                }
            }, totalNoOfLikes, uiData.amountWithPaddings - 1, paddingSize, r));
        }
    }

    public final boolean isChannelTrackable() {
        // A channel counts as trackable unless the sheet was opened from bookmarks or recent
        // activity, or the channel is the user's home channel.
        return !StringUtils.equals(location, "bookmarks") &&
                !StringUtils.equals(location, "recent_activity")
                && !StringUtils.equals(contentChannelId, StateManager.getHomeChannelId(getActivity()));
    }

    /**
     * Used to lookup the level the padding will reside at
     *
     * @param uiData - the computed UIData
     * @return the level that the percent is at
     */

    public final int percentToLevel(UiData uiData) {
        // Example: percent 104 gives 6, 80 gives 5, 75 gives 4, 45 gives 3, 35 gives 2, and 33 or
        // less gives 0. Exactly 90 falls in the first branch.
        if (uiData.percent >= 90)
            return 6;
        else if (uiData.percent > 75 && uiData.percent < 90)
            return 5;
        else if (uiData.percent > 50 && uiData.percent <= 75)
            return 4;
        else if (uiData.percent > 40 && uiData.percent <= 50)
            return 3;
        else if (uiData.percent > 33 && uiData.percent <= 40)
            return 2;
        else
            return 0;
    }

    /**
     * @param reactions      the results of the reactions api
     * @param index          the current likeItem view
     * @param onClickHandler the handler we attach to the item
     * @return
     */
    public final View createLikeItemView(ReactionsResponse reactions, int index, View.OnClickListener onClickHandler, int totalLikes, int computedAmountWithPaddings, int paddingSize, Random r) {

        View itemLikeView;

        // The -1009 sentinel marks the "more" bubble, which has no reaction, tag or avatar and
        // shows only the formatted remaining count.
        if (index == -1009) {
            itemLikeView =
                    getLayoutInflater().inflate(R.layout.item_like_more, null);

            TextView nameTextView = (TextView) itemLikeView.findViewById(R.id.name);
            nameTextView.setText(formatLikeCount(totalLikes, computedAmountWithPaddings));

        } else {

            itemLikeView =
                    getLayoutInflater().inflate(R.layout.item_like_drawer, null);

            final ImageView i = (ImageView) itemLikeView.findViewById(com.google.android.material.R.id.image);

            //get the reaction object response from the server
            final ReactionsResponse.Reaction reaction = reactions.getReactions().get(index);


            if (reaction.getUserAvatarInfo() != null) {

                // Glide is used only for a non-blank URL that passes Util.isValidUrl. A failed
                // load falls back to the same colored white box used for a missing URL.
                if (StringUtils.isNotBlank(reaction.getUserAvatarInfo().getUrl()) &&
                        Util.isValidUrl(reaction.getUserAvatarInfo().getUrl())) {
                    GlideLoader.loadDrawableWithListener(
                            getActivity(),
                            reaction.getUserAvatarInfo().getUrl(),
                            new BaseRequestListener<Drawable>() {
                                @Override
                                public void onLoadFailed() {
                                    // The fallback color comes from the avatar info, or
                                    // article_card_overlay when UtilColor finds no usable color.
                                    i.setImageDrawable(
                                            UserUtils.createWhiteBoxBackground
                                                    (getActivity(), UtilColor.getColorOrDefault(reaction.getUserAvatarInfo().getColor(), R.color.article_card_overlay, getActivity())));
                                }
                            })
                            .transform(new RoundedCorners(10)).into(i);
                } else {
                    //render whatever the default item is
                    i.setImageDrawable(UserUtils.createWhiteBoxBackground(getActivity(), UtilColor.getColorOrDefault(reaction.getUserAvatarInfo().getColor(), R.color.article_card_overlay, getActivity())));
                }

            } else
                //in case the user has no profile image
                i.setImageDrawable(UserUtils.createRandomColorBackground(getActivity(), r));


            final String reactionDisplayName = UserUtils.getReactionDisplayName(reaction, true);

            // The Reaction is stored as the tag so the shared click listener can tell which user
            // was tapped.
            itemLikeView.setTag(reaction);

            TextView nameTextView = (TextView) itemLikeView.findViewById(R.id.name);
            nameTextView.setText(reactionDisplayName);
        }//end else

        itemLikeView.setOnClickListener(onClickHandler);

        // Right padding is the base spacing plus the level from percentToLevel converted from dp
        // to pixels; the other sides stay 0.
        itemLikeView.setPadding(0, 0, SPACE_BETWEEN_ELEMENTS + UIUtil.dpToPx(paddingSize, getActivity()), 0);


        return itemLikeView;

    }

    public final void showLockedMessage() {

        // Turns off the loading state before adding the message, so the spinner doesn't stay over
        // it.
        viewModel.contentListMultistate.setViewState(0);

        //create a text view embedable
        TextView textItem = new TextView(getActivity());
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.lock);
        textItem.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textItem.setCompoundDrawablePadding((int) getActivity().getResources().getDimension(R.dimen.mini_half_padding));
        textItem.setPadding(0, (int) getActivity().getResources().getDimension(R.dimen.medium_padding), 0, (int) getActivity().getResources().getDimension(R.dimen.standard_padding));
        textItem.setTextColor(ContextCompat.getColor(getActivity(), R.color.bottom_menu_item_details_channel_text));
        textItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.text_size_extra_small));


        // The message view is added to the same container as the bubbles, so clearLikeViews
        // removes it on a later render.
        viewModel.contentList.addView(textItem);

        // Only guest and registering sessions get text; any other inactive session shows the lock
        // icon with no text.
        if (SessionManager.isGuest(getActivity())) {
            textItem.setText(R.string.guest_mode_likes_list);
        } else if (SessionManager.isRegistering(getActivity())) {
            textItem.setText(R.string.registering_mode_likes_list);
        }

    }

    /**
     * Opens an entire channel panel
     *
     * @param context   - context of the bottomSheet
     * @param channelId - the channel info
     */

    public void openChannel(Context context, ContentChannelInfo channelId) {

        if (mEventQueue.shouldFire(EventQueue.CARD_CLICK)) {

            Intent intent = DeeplinkHandler.createIntent(context);
            // The link is the EXPLORE route followed by "/" and the channel id, and it is opened
            // through DeeplinkHandler's intent.
            Uri uri = Uri.parse(
                    RouteHelper.buildRouteLink(Route.RouteType.EXPLORE, null) +
                            "/" + channelId.getId());
            intent.setData(uri);
            context.startActivity(intent);

            Feed mFeed = (Feed) Cache.getInstance().getLruCache().get(this.feedItemId);
            // The event is filled with the values shown: the position argument and setIndex get
            // this.position, setPosition gets the channel name, and setCategory gets the profile
            // id.
            FeedTrackEvent event = new FeedTrackEvent(this.location, "ADV:ContentCard:Menu:Channel:tap", position);
            event.setLocation(this.location);
            event.setContentChannelId(channelId.getId());
            event.setPosition(channelId.getName());
            event.setQuestionId(null);
            event.setIndex(this.position);
            event.setCategory(this.profileId);

            // Feed-specific fields are added only when the item is still cached; otherwise the
            // question id stays null.
            if (mFeed != null) {
                event.setFeedItemId(mFeed.getFeedItemId());
                event.setFeatured(mFeed.isFeatured());
                event.setQuestionId(mFeed.getId());
            }

            CommonTrackingUtil.trackFeedItemView(event);

        }
    }

    public void onArchiveClicked(OverFlowMenuDataModel dataModel) {
        Feed feed = dataModel.mFeedItem;
        // Queues a background update that copies the feed's current fields and sets the status to
        // "archived". The attributes and publication settings must be non-null.
        mApiJobManagerHandler.getJobManager().addJobInBackground(new UpdateContentJob(new SubmitContentModel(
                feed.getContentChannelIds(), feed.getAttributes().getContentType(), feed.getTitle(), feed.getDescription(),
                feed.getAttributes().getBorderColor(), feed.getId(), feed.getPublicationSettings().getCommentable(),
                feed.getPublicationSettings().getTranslatable(), feed.getPublicationSettings().getShareable(), "archived")));
        // The sheet closes right after queuing and doesn't wait for the job's result.
        dismiss();
    }

}
