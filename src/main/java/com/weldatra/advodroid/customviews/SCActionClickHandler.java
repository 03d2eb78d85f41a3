/*
 * Turns taps on a feed card's action controls into local state changes, tracking events, queued
 * API jobs and new screens. The constructor injects its collaborators from the application graph,
 * so every handler can use them as soon as an instance exists. Most handlers are gated by an
 * EventQueue throttle and often by a network or permission check. Like and bookmark update local
 * state through FeedsActionRepository and then queue a job. Share and overflow taps go through
 * handleCardClick, which may save the card's background image off the calling thread before it
 * launches the share screen. Rx subscriptions are added to a CompositeDisposable supplied by the
 * caller.
 */
package com.weldatra.advodroid.customviews;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob;
import com.weldatra.advodroid.job.useractions.LikeContentJob;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Handles actions for social card items
 */

public class SCActionClickHandler {

    /**
     * Filled by the injection call in the constructor; the card-click and share paths record the
     * feed's attribute id in it.
     */
    @Inject
    public CacheManager mCacheManager;

    /**
     * Throttle checked before most actions; CLICK and CARD_CLICK are checked separately.
     */
    @Inject
    public EventQueue mEventQueue;

    /**
     * Holds local like, bookmark and translate state; the results it returns are subscribed into
     * disposables.
     */
    @Inject
    public FeedsActionRepository mFeedsActionRepository;

    /**
     * Queues the like, bookmark and acknowledge jobs in the background.
     */
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public FeedActivityService service;

    // ------------------------------------------------------------------------------------
    // State
    // ------------------------------------------------------------------------------------

    public CompositeDisposable disposables;

    // Current Screen the action instance is nested in
    public String trackingScreen;

    // Tracking section that the card is nested in
    public String trackingSection;

    // Tracking source passed to tracking events and like api calls
    public String trackingSource;

    /**
     * Injection must come first because it fills the fields every handler uses. The disposable
     * container is passed in by the caller and is only added to here.
     */
    public SCActionClickHandler(String trackingScreen, String trackingSection, String trackingSource, boolean removeLikeCountAction, CompositeDisposable disposables) {
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectSCActionClickHandler(this);
        this.trackingScreen = trackingScreen;
        this.trackingSection = trackingSection;
        this.trackingSource = trackingSource;
        this.disposables = disposables;
    }

    public String getTrackingScreen() {
        return this.trackingScreen;
    }

    public String getTrackingSection() {
        return this.trackingSection;
    }

    public String getTrackingSource() {
        return this.trackingSource;
    }

    public void handleLikeClick(View v, ScBottomActionBar actionBar, int adapterPosition) {
        // Gated by the click throttle and the like permission; a skipped tap leaves the button
        // unchanged.
        if (mEventQueue.shouldFire(EventQueue.CLICK) && UserUtils.canPerformAction(ApplicationConstants.UpdateEventType.LIKE)) {
            // The clicked view must be a LikeButton, or the cast throws.
            final LikeButton likeButton = (LikeButton) v;

            // Toggled first so every later isLiked call, for the action bar, tracking, repository
            // and job, sees the new state.
            likeButton.toggleLike();
            actionBar.setFeedLiked(likeButton.isLiked());

            CommonTrackingUtil.trackFeedItemReaction(new FeedTrackEvent()
                    .setLocation(trackingSection)
                    .setEventName("ADV:Reaction:tap")
                    .setQuestionId(actionBar.mFeedItem.getId())
                    .setFeatured(actionBar.mFeedItem.isFeatured())
                    .setFeedItemId(actionBar.mFeedItem.getFeedItemId())
                    .setContentChannelId(trackingScreen)
                    .setPosition(String.valueOf(adapterPosition))
                    .setCategory(trackingSource)
                    .setReaction(likeButton.isLiked() ? "like" : "unlike")
                    .setLikeCount(String.valueOf(FeedDataUtil.getLikeCount(actionBar.mFeedItem))));

            // Local state changes at once; the API call runs later as a queued job that carries
            // the serialized feed.
            disposables.add(mFeedsActionRepository.setFeedsState(actionBar.mFeedItem.getAttributes().getFeedItemId(), likeButton.isLiked()).subscribe());

            mApiJobManagerHandler.getJobManager().addJobInBackground(new LikeContentJob(StateManager.getAppStateKeyFromContext(likeButton.getContext()),
                    StateManager.getSessionIdFromContext(likeButton.getContext()),
                    actionBar.mFeedItem.getAttributes().getFeedItemId(),
                    actionBar.mFeedItem.getAttributes().getId(),
                    likeButton.isLiked(),
                    JsonUtil.toJson(actionBar.mFeedItem),
                    adapterPosition,
                    trackingSection,
                    trackingSource,
                    trackingScreen));
        }
    }

    public void handleShareClick(View v, Feed feed, PercentRelativeLayout feedCard, int adapterPosition) {
        if (Util.isNetworkAvailable(v.getContext(), true, false) && UserUtils.canPerformAction(ApplicationConstants.UpdateEventType.SHARE)) {
            // Only the icon changes here; the feed's shared flag is not set.
            if (!feed.isSharedToSocialNetworks()) {
                // Show the shared icon if the feed hasn't been shared to social networks yet
                ((ImageView)v).setImageResource(R.drawable.ic_shared);
            }

            // Goes through the card-click path, which applies its own CARD_CLICK throttle.
            handleCardClick(v, feed, feedCard, ApplicationConstants.BottomSheetDialogType.SHARE_DRAWER, String.valueOf(adapterPosition));

            CommonTrackingUtil.trackFeedItemReaction(new FeedTrackEvent(trackingSection,
                    "ADV:ShareButton:tap",
                    feed.getId(),
                    feed.getFeedItemId(),
                    trackingScreen,
                    null,
                    String.valueOf(adapterPosition),
                    trackingSource,
                    feed.isFeatured()));
        }
    }


    public void handleOverflowClick(View v, Feed feed, PercentRelativeLayout feedCard, int adapterPosition) {
        // Unlike share, there is no network or permission check; only the CARD_CLICK throttle
        // inside handleCardClick applies, and the tracking below fires either way.
        handleCardClick(v, feed, feedCard, ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU, String.valueOf(adapterPosition));

        CommonTrackingUtil.trackFeedItemReaction(new FeedTrackEvent(trackingSection,
                "ADV:ContentCard:tap",
                feed.getId(),
                feed.getFeedItemId(),
                trackingScreen,
                null,
                String.valueOf(adapterPosition),
                trackingSource,
                feed.isFeatured()));
    }

    private void handleCardClick(View v, Feed feed, PercentRelativeLayout feedCard, ApplicationConstants.BottomSheetDialogType type, String adapterPosition) {
        // When throttled, neither the share screen nor the cache updates happen.
        if (mEventQueue.shouldFire(EventQueue.CARD_CLICK)) {
            // update background image
            prepareShare(feed, feedCard, type, adapterPosition);

            // Update local Cache
            updateCachedFeed(feed);

            mCacheManager.addUserData(feed.getAttributes().getId());
        }
    }

    private void updateCachedFeed(Feed feed) {
        // Blank ids are skipped, so nothing is stored under an empty key.
        if (!StringUtils.isBlank(feed.getAttributes().getId())) {
            // Replace previous version of feed
            Cache.getInstance().getLruCache().remove(feed.getAttributes().getId());
            Cache.getInstance().getLruCache().put(feed.getAttributes().getId(), feed);
        }
    }

    private void prepareShare(Feed feed, PercentRelativeLayout feedCard, ApplicationConstants.BottomSheetDialogType type, String adapterPosition) {
        // The card's parent and then its grandparent are searched for the background image,
        // nearest first.
        View flCard = (View) feedCard.getParent();
        View rtlCard = (View) flCard.getParent();

        ImageView feedCardBackgroundImageView = (ImageView) flCard.findViewById(R.id.background);

        if (feedCardBackgroundImageView == null) {
            feedCardBackgroundImageView = (ImageView) rtlCard.findViewById(R.id.background);
        }
        if (feedCardBackgroundImageView != null) {
            // The drawable is read here, on the calling thread, before the work moves to the io
            // scheduler.
            Drawable backgroundImageDrawable = feedCardBackgroundImageView.getDrawable();
            // The image is saved on the io scheduler. The share screen opens after success and
            // also after a logged failure, in which case this call sets no image uri.
            disposables.add(Completable.fromAction(() -> feed.setBackgroundImageUri(UIUtil.saveDrawableAsFileUrl(WeldaTraApplication.getInstance().getApplicationContext(),
                    backgroundImageDrawable, feed.getFeedItemId())))
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> launchShareIntent(feed, type, adapterPosition, feedCard.getContext()),
                            error -> {
                                Timber.e(error, "Failed to save card background image");
                                launchShareIntent(feed, type, adapterPosition, feedCard.getContext());
                            })
            );
        } else {
            // With no background image, the share screen opens at once on the calling thread.
            launchShareIntent(feed, type, adapterPosition, feedCard.getContext());
        }

    }

    public void launchShareIntent(Feed feed, ApplicationConstants.BottomSheetDialogType type, String adapterPosition, Context context) {

        // adapterPosition is already a string, so String.valueOf leaves it unchanged.
        CommonTrackingUtil.trackFeedItemReaction(new FeedTrackEvent(trackingSection,
                "ADV:ShareButton:tap",
                feed.getId(),
                feed.getFeedItemId(),
                trackingScreen,
                null,
                String.valueOf(adapterPosition),
                trackingSource,
                feed.isFeatured()));

        // The intent carries ids and tracking values, not the feed; the feed itself goes into the
        // shared LRU cache under its attribute id just below.
        Intent shareIntentForeground = ShareIntentBlankActivity.createIntent(context,
                feed.getId(),
                trackingScreen,
                type,
                trackingSection,
                String.valueOf(adapterPosition),
                trackingSource);

        // Fully update the cache
        Cache.getInstance().getLruCache().put(feed.getAttributes().getId(), feed);
        mCacheManager.addUserData(feed.getAttributes().getId());

        context.startActivity(shareIntentForeground);
    }

    public void handleLikesListClick(View v, Feed feed) {
        // Three gates apply: network availability, the CARD_CLICK throttle and the likes-list
        // permission.
        if (Util.isNetworkAvailable(v.getContext(), true, false) && mEventQueue.shouldFire(EventQueue.CARD_CLICK) && UserUtils.canPerformAction(ApplicationConstants.UpdateEventType.LIKES_LIST)) {
            // The like count is passed as a string, together with the profile id from
            // StateManager.
            Intent likesActivityIntent = ContentListActivity.createIntent(v.getContext(),
                    feed.getFeedItemId(),
                    feed.getId(),
                    ApplicationConstants.ContentListType.LIKE,
                    String.valueOf(FeedDataUtil.getLikeCount(feed)),
                    StateManager.getProfileId(v.getContext()));
            v.getContext().startActivity(likesActivityIntent);
        }
    }

    public void handleBookmarkClick(final View v, final Feed feed, final int shareColor, int adapterPosition) {
        // State before the tap; every value below uses its opposite as the new state.
        final boolean isEnabled = feed.getAttributes().getIsBookmarked();
        Animation anim = AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out);
        v.startAnimation(anim);
        // Chosen for the new state: a feed that was bookmarked gets the plain icon, and one that
        // was not gets the filled icon.
        final Drawable bookmarkedDrawable = isEnabled ? ContextCompat.getDrawable(v.getContext(), R.drawable.bookmark) : ContextCompat.getDrawable(v.getContext(), R.drawable.bookmark_on);
        // Flipped at once, with no throttle, network or permission check.
        feed.getAttributes().setIsBookmarked(!isEnabled);

        FeedTrackEvent event = new FeedTrackEvent(trackingSection,
                isEnabled ? "ADV:Unbookmark:tap" : "ADV:Bookmark:tap",
                feed.getId(),
                feed.getFeedItemId(),
                trackingScreen,
                null,
                String.valueOf(adapterPosition),
                trackingSource,
                feed.isFeatured());

        CommonTrackingUtil.trackFeedItemReaction(event);

        // mutate keeps the tint from reaching other drawables loaded from the same resource.
        UIUtil.tintDrawable(bookmarkedDrawable.mutate(), shareColor);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // The icon is swapped only when the fade-out ends.
            @Override
            public void onAnimationEnd(Animation animation) {
                ((ImageView) v).setImageDrawable(bookmarkedDrawable);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Local state changes first, then the API job is queued; this job takes the position as a
        // string, while the like job takes an int.
        disposables.add(mFeedsActionRepository.setBookmarked(feed.getAttributes().getFeedItemId(), !isEnabled).subscribe());

        mApiJobManagerHandler.getJobManager().addJobInBackground(new BookmarkContentJob(StateManager.getAppStateKeyFromContext(v.getContext()),
                StateManager.getSessionIdFromContext(v.getContext()),
                feed.getAttributes().getFeedItemId(),
                feed.getAttributes().getId(),
                !isEnabled,
                JsonUtil.toJson(feed),
                String.valueOf(adapterPosition),
                trackingSection,
                trackingSource,
                trackingScreen));
    }

    public void handleCommentsClick(View v, Feed feed, int adapterPosition) {
        if (mEventQueue.shouldFire(EventQueue.CLICK) && UserUtils.canPerformAction(ApplicationConstants.UpdateEventType.COMMENTS)) {
            // Cached under the attribute id before the comments screen is started with that same
            // id.
            Cache.getInstance().getLruCache().put(feed.getAttributes().getId(), feed);
            // The four empty strings fill the remaining intent arguments.
            v.getContext().startActivity(CommentsWebViewActivity.newIntent(v.getContext(), feed.getAttributes().getId(), "", "", "", ""));

            CommonTrackingUtil.trackFeedItemReaction(new FeedTrackEvent()
                    .setLocation(trackingSection)
                    .setEventName("ADV:Comment:tap")
                    .setQuestionId(feed.getId())
                    .setFeedItemId(feed.getFeedItemId())
                    .setContentChannelId(trackingScreen)
                    .setPosition(String.valueOf(adapterPosition))
                    .setCategory(trackingSource));
        }
    }


    public void handleTranslateClick(final ImageView v, Feed feed, int shareColor) {
        if (Util.isNetworkAvailable(v.getContext(), true, false) && mEventQueue.shouldFire(EventQueue.CLICK)) {
            // The dialog stays up until the request ends; both the success and the error callbacks
            // cancel it.
            final ProgressDialog pd = new ProgressDialog(v.getContext());
            pd.setMessage(v.getContext().getString(R.string.awaiting_awesomeness));
            pd.show();
            // Derived from the current state and written back below before the request is sent.
            final boolean willBeTranslated = !feed.getAttributes().isTranslated();

            CommonTrackingUtil.trackFeedItemReaction(new FeedTrackEvent()
                    .setLocation(trackingSection)
                    .setEventName(willBeTranslated ? "ADV:ContentCard:translate" : "ADV:ContentCard:untranslate")
                    .setQuestionId(feed.getId())
                    .setFeedItemId(feed.getFeedItemId())
                    .setContentChannelId(trackingScreen)
                    .setFeatured(feed.isFeatured())
                    .setCategory(trackingSource));

            feed.getAttributes().setTranslated(willBeTranslated);

            // Blue marks translated mode; going back to untranslated restores shareColor.
            if (willBeTranslated) {
                // switching to translated mode
                int newColor = ContextCompat.getColor(v.getContext(), R.color.blue_solid);
                UIUtil.tintDrawable(v.getDrawable().mutate(), newColor);
            } else {
                // switching back to untranslated
                UIUtil.tintDrawable(v.getDrawable().mutate(), Color.BLACK);
                UIUtil.tintDrawable(v.getDrawable().mutate(), shareColor);
            }

            // Results are observed on the main thread, where the dialog is cancelled and the
            // returned feed is posted on the EventBus as JSON.
            disposables.add(mFeedsActionRepository.translateFeed(feed.getAttributes().getId(), willBeTranslated)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(translatedFeed -> {
                                Timber.d("feed translated");
                                EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.TRANSLATE,
                                        JsonUtil.toJson(translatedFeed),
                                        true));
                                pd.cancel();
                            },
                            error -> {
                                pd.cancel();
                                // Any failure shows the same error message.
                                ToastUtil.showLongToast(R.string.api_404_error);
                            }
                    )
            );
        }
    }

    public void toggleVisibility(final TextView extraDetails, View card, View divider, boolean skipDivider) {
        // Shows the details only when they are hidden and hold non-blank text; every other case
        // hides them. For example, visible text becomes hidden, and hidden but blank text stays
        // hidden.
        extraDetails.setVisibility(extraDetails.getVisibility() == View.GONE && StringUtils.isNotBlank(extraDetails.getText()) ? View.VISIBLE : View.GONE);
        // this is used to determine if we want to leave the divider visible or not
        if (!skipDivider) {
            // Toggles the divider, then copies its new visibility to the card so both change
            // together.
            divider.setVisibility(divider.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
            card.setVisibility(divider.getVisibility());
        }
    }

    public void handleAcknowledgeClick(AppCompatButton btnAcknowledge, Feed feed) {
        // A null feed, a disabled acknowledge option or a throttled tap does nothing.
        if (feed != null) {
            if (feed.enableAcknowledgeButton()) {

                if (mEventQueue.shouldFire(EventQueue.CARD_CLICK)) {
                    // The button is greyed, relabelled and disabled before the job is queued, so
                    // further taps do nothing.
                    btnAcknowledge.setBackgroundResource(R.drawable.bg_rounded_6dp_grey);
                    btnAcknowledge.setText(feed.getAttributes().getAcknowledgement().getAckedLabel());
                    btnAcknowledge.setClickable(false);
                    btnAcknowledge.setEnabled(false);
                    btnAcknowledge.setTextColor(Color.BLACK);

                    final Request request = feed.getAttributes().getAcknowledgement().getAction().request;

                    // The job gets its endpoint and method from the acknowledgement action's
                    // request.
                    mApiJobManagerHandler.getJobManager().addJobInBackground(new AcknowledgeNotificationJob(request.endpoint, request.method, AssistantEvent.EventType.TODO, feed));
                }
            }
        }
    }
}
