/*
 * Handles taps on feed cards: opening items, opening submitter profiles and toggling follows on
 * promoted channels, with analytics and background jobs attached. Card taps flow from openCard to
 * onCardClicked. That method checks archive state, network and a click throttle, optionally saves
 * the card image off the main thread, and then calls openFeedItem. openFeedItem opens the item
 * and, only after a successful open, records the tap and may queue a viewed job. Background work
 * goes into a CompositeDisposable supplied by the caller and shared with derived handlers. Four
 * collaborators are field-injected in the constructor.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activityfeed.DisplayFeedItemHelper;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity;
import com.weldatra.advodroid.deeplinking.DeepLinkingSingleFeedItemActivity;
import com.weldatra.advodroid.events.PostNotPublishedEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class BaseArticleCardClickHandler {
    public final String location;
    public final Activity activity;
    public final String channelId;
    /**
     * Not final because the short-list copy constructor overrides it after delegating. It selects
     * which list name openFeedItem reports.
     */
    public ApplicationConstants.ShortListType shortListType;
    public final String tabName;
    /**
     * Owned by the caller. Both copy constructors reuse the parent's instance, so disposing it
     * cancels work started by any handler derived from that parent.
     */
    public final CompositeDisposable disposables;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public EventQueue mEventQueue;

    @Inject
    public CacheManager mCacheManager;

    @Inject
    public ChannelRepository mChannelRepository;

    /**
     * Uses the profile id stored in StateManager as the tab name.
     */
    public BaseArticleCardClickHandler(Activity activity,
                                       String channelId,
                                       String location,
                                       CompositeDisposable disposables) {
        this(activity, channelId, location, StateManager.getProfileId(WeldaTraApplication.getInstance()), disposables);
    }

    public BaseArticleCardClickHandler(Activity activity,
                                       String channelId,
                                       String location,
                                       String tabName,
                                       CompositeDisposable disposables) {
        this.activity = activity;
        this.channelId = channelId;
        this.location = location;
        this.shortListType = ApplicationConstants.ShortListType.DEFAULT;
        this.tabName = tabName;
        this.disposables = disposables;
        // Injection runs at the end of the constructor chain, so the @Inject fields are set before
        // any handler method can run.
        WeldaTraApplication.from(activity).getGraph().injectBaseArticleCardClickHandler(this);
    }

    public Activity getActivity() {
        return activity;
    }

    public String getLocation() {
        return location;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTabName() {
        return tabName;
    }

    /**
     * Copies the parent but reports a different analytics location.
     */
    public BaseArticleCardClickHandler(BaseArticleCardClickHandler parent, String location) {
        this(parent.getActivity(), parent.getChannelId(), location, parent.getTabName(), parent.disposables);
    }

    /**
     * Copies the parent, keeping its location, but with a different short-list type.
     */
    public BaseArticleCardClickHandler(BaseArticleCardClickHandler parent, ApplicationConstants.ShortListType type) {
        this(parent.getActivity(), parent.getChannelId(), parent.getLocation(), parent.getTabName(), parent.disposables);
        this.shortListType = type;
    }

    /**
     * content_message items skip the click throttle and image saving in onCardClicked. Archived
     * ones post a not-published event, and others open through the single-item deep-link screen.
     * Every other type goes through onCardClicked.
     */
    public void openCard(View view, Feed feed, int position) {
        if (StringUtils.equals("content_message", feed.getType())) {
            if (StringUtils.equals("archived", feed.getAttributes().getPublicationState())) {
                EventBus.getDefault().post(new PostNotPublishedEvent(R.string.post_has_been_archived));
            } else {
                getActivity().startActivity(DeepLinkingSingleFeedItemActivity.createIntent(getActivity(),
                        feed));
            }
        } else {
            onCardClicked(view, feed, position);
        }
    }

    /**
     * Acts only for submitted content with a non-blank submitter id; anything else is ignored. The
     * intent is built from the application instance, so it carries FLAG_ACTIVITY_NEW_TASK before
     * the view's context starts it. The avatar tap is then tracked with the position as a string.
     */
    public void openSubmitterProfile(View view, Feed feed, String position) {
        if (StringUtils.equals("submitted", feed.getSourceType()) &&
                StringUtils.isNotBlank(feed.getAttributes().getSubmitterId())) {
            Intent intent = UserProfileActivity.createIntent(WeldaTraApplication.getInstance(),
                    feed.getAttributes().getSubmitterId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
            BehaviorAnalytics.Builder builder = BehaviorAnalytics.newBuilder();
            builder.put("location", location);
            builder.put("content_id", feed.getId());
            builder.put("feed_item_id", feed.getFeedItemId());
            builder.put("profile_id", feed.getAttributes().getSubmitterId());
            builder.put("position", position);
            builder.track("ADV:ContentCard:Avatar:tap");
        }
    }

    /**
     * Does nothing when no activity was given, when the network is unavailable, or when the
     * EventQueue throttles CARD_CLICK. Archived posts only post an event. Otherwise the item id is
     * recorded in the cache and the tab name is chosen from the host activity type, with an empty
     * string for any other host. The item then opens.
     */
    public void onCardClicked(@Nullable View view, Feed feed, int position) {
        if (activity != null) {
            Activity activity = getActivity();
            UIUtil.hideKeyboard(activity);
            if (StringUtils.equals("archived", feed.getAttributes().getPublicationState())) {
                EventBus.getDefault().post(new PostNotPublishedEvent(R.string.post_has_been_archived));
            } else if (Util.isNetworkAvailable(getActivity(), true, false) && mEventQueue.shouldFire(EventQueue.CARD_CLICK)) {
                mCacheManager.addUserData(feed.getAttributes().getId());
                String tab = "";
                if (getActivity() instanceof MainActivity) {
                    tab = ((MainActivity)getActivity()).getCurrentTab();

                }
                else if (getActivity() instanceof ChannelFeedActivity) {
                    tab = "channel";
                } else if (getActivity() instanceof DeepLinkingActivity) {
                    tab = "DEEPLINK_VIEW";
                }

                // note content doesn't require to generate background image
                if (feed.getAttributes().getContentType() == SubmitContentType.NOTE) {
                    openFeedItem(tab, position, feed);
                } else {
                    // save the displayed image off the main thread before opening the item
                    if (view != null && view.getVisibility() == View.VISIBLE) {
                        Drawable image = ((ImageView) view).getDrawable();
                        final String tabForLambda = tab;


                        // The saved file's URI is stored on the feed's attributes. The item opens
                        // on the UI thread whether saving succeeded or failed, so an error only
                        // loses the background image.
                        disposables.add(
                                Completable.fromAction(() -> {
                                    String imageUri = UIUtil.saveDrawableAsFileUrl(activity, image, feed.getFeedItemId());
                                    feed.getAttributes().setBackgroundImageUri(imageUri);

                                }).subscribeOn(Schedulers.io())
                                        .subscribe(() -> {
                                            activity.runOnUiThread(() -> openFeedItem(tabForLambda, position, feed));
                                        }, throwable -> {
                                            Timber.e(throwable);
                                            activity.runOnUiThread(() -> openFeedItem(tabForLambda, position, feed));
                                        }));

                    } else {
                        openFeedItem(tab, position, feed);
                    }
                }
            }
        }
    }

    /**
     * Resolves which list name to report and opens the item via DisplayFeedItemHelper. Only if
     * that returns true does it track the tap and possibly queue a viewed job.
     */
    public final void openFeedItem(String tabName, int position, Feed feed) {
        String actualListName = new String(location);

        // The list name changes only for a non-default short list shown at the profile location of
        // this handler's tab. For example, BOOKMARK at that location gives bookmarks and RECENT
        // gives recent_activity. Any other type or location keeps the location.
        if (shortListType != ApplicationConstants.ShortListType.DEFAULT) {
            if (StringUtils.equalsIgnoreCase(location, BehaviorAnalytics.getProfileLocation(this.tabName))) {
                if (shortListType == ApplicationConstants.ShortListType.RECENT) {
                    actualListName = "recent_activity";
                } else if (shortListType == ApplicationConstants.ShortListType.BOOKMARK) {
                    actualListName = "bookmarks";
                } else {
                    actualListName = location;
                }
            }
        }

        if (DisplayFeedItemHelper.openFeedItem(activity,
                tabName,
                position,
                feed,
                channelId,
                feed.getIsCurrentlyFeatured(),
                this.tabName, actualListName)) {

            // This local shadows the field. The tracking location is mapped back from the list
            // name: recent_activity becomes the tab's recent-activity location, and bookmarks
            // becomes personal_profile_bookmark.
            String location = this.location;

            if (!StringUtils.equalsIgnoreCase(actualListName, this.location)) {
                if (StringUtils.equalsIgnoreCase(actualListName, "recent_activity")) {
                    location = BehaviorAnalytics.getRecentActivityLocation(this.tabName);
                } else if (StringUtils.equalsIgnoreCase(actualListName, "bookmarks")) {
                    location = "personal_profile_bookmark";
                }
            }

            CommonTrackingUtil.trackFeedItemReaction(new FeedTrackEvent(location,
                    "ADV:ContentCard:tap",
                    feed.getId(),
                    feed.getFeedItemId(),
                    channelId,
                    null,
                    String.valueOf(position),
                    this.tabName,
                    feed.isFeatured()));
            // fire viewed job if not already viewed and only for published post status
            if (!feed.getAttributes().getIsViewed() && StringUtils.equals(
                    feed.getAttributes().getPublicationState(), "published")) {
                // The job carries the app state key and session id from the activity, along with
                // the feed serialized to JSON.
                mApiJobManagerHandler.getJobManager().addJobInBackground(new ContentViewedJob(
                        StateManager.getAppStateKeyFromContext(activity),
                        StateManager.getSessionIdFromContext(activity),
                        feed.getId(),
                        JsonUtil.toJson(feed)));
            }
        }
    }

    /**
     * Updates the card before the repository write and the queued job. The follow flag flips and
     * the count moves by one, so a followed card with 10 followers becomes unfollowed with 9 and
     * gets the unfollow event name. Carousel cards also animate the view, which must then be an
     * ImageView. The new state is written to the channel repository on an io thread, where errors
     * are only logged.
     */
    public void toggleChannelFollow(View view, CtaPromotedChannelCardModel cardModel) {
        boolean oldValue = cardModel.isFollowing();
        cardModel.setFollowing(!oldValue);

        FeedTrackEvent feedTrackEvent = new FeedTrackEvent(cardModel.getCardLocation(),
                cardModel.getCardPosition());
        feedTrackEvent.setContentChannelId(cardModel.getChannelId());
        feedTrackEvent.setCategory(cardModel.getProfileId());


        if (oldValue) {
            cardModel.setFollowerCount2(cardModel.getFollowerCount() - 1);
            feedTrackEvent.setEventName("ADV:ChannelCard:unfollow");
        } else {
            cardModel.setFollowerCount2(cardModel.getFollowerCount() + 1);
            feedTrackEvent.setEventName("ADV:ChannelCard:follow");
        }
        if(cardModel instanceof CarouselPromotedChannelCard) {
            ((CarouselPromotedChannelCard)cardModel).animateFollowImage((ImageView) view, cardModel.isFollowing());
        }

        disposables.add(
                Completable.fromAction(() -> {
                    mChannelRepository.setFollowing(cardModel.getFeedItem().getAttributes().getSubjectId(), !oldValue);
                }).subscribeOn(Schedulers.io())
                        .subscribe(() -> {

                        }, Timber::e)
        );

        // Queues the follow change with the card's tracking event, keyed by the same subject id
        // used for the repository write.
        mApiJobManagerHandler.getJobManager().addJobInBackground(new FollowChannelJob(cardModel.getFeedItem().getAttributes().getSubjectId(),
                StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance()),
                StateManager.getProgramMembershipId(WeldaTraApplication.getInstance()),
                !oldValue, false, feedTrackEvent));
    }
}
