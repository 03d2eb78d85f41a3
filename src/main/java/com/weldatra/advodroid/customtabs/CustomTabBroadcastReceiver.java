/*
 * Handles taps on the secondary toolbar that the app attaches to a Custom Tabs session, and builds
 * that toolbar. pushRemoteViewsToSession looks up a Feed in the shared LRU cache and renders it
 * with buildRemoteViews. It registers the ids from getRemoteViewClickIds together with a broadcast
 * PendingIntent from createActionPendingIntent that targets this receiver. When a button is
 * tapped, onReceive resolves the same Feed and injects its dependencies. Likes and bookmarks then
 * flip local state, post an UpdateFeedItemEvent, persist through FeedRepository and queue a
 * background job; an acknowledge tap marks the Feed and queues a job; the other buttons open an
 * activity. The static remoteViews field is overwritten on every build and shared by all callers.
 */
package com.weldatra.advodroid.customtabs;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.browser.customtabs.CustomTabsSession;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.ReactionCounts;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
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
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CustomTabBroadcastReceiver extends BroadcastReceiver {
    @Inject
    public CacheManager mCacheManager;
    @Inject
    public FeedRepository mFeedRepository;
    @Inject
    public CompositeDisposable mGlobalCompositeDisposable;
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    public EventQueue mEventQueue;

    /**
     * Feed resolved for the current broadcast; once it is non-null, getFeedFromIntent returns it
     * without a new cache lookup.
     */
    public Feed feed = null;

    /**
     * Looks up the Feed by the FEED_ID extra in the LRU cache only while the feed field is null,
     * then returns the field. The intent must carry extras, since the bundle is dereferenced; a
     * cache miss leaves the field null, so a later call tries again.
     */
    public final Feed getFeedFromIntent(Intent i) {
        Bundle bundle = i.getExtras();
        if (feed == null) {
            String feedId = bundle.getString("com.weldatra.advodroid.customtabs.FEED_ID");
            feed = (Feed) Cache.getInstance().getLruCache().get(feedId);
        }
        return feed;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Every branch below reads extras, and getFeedFromIntent dereferences the bundle, so an
        // intent without extras is dropped before either runs.
        if(intent == null || intent.getExtras() == null){
            return;
        }

        String dataStringB = intent.getDataString();
        feed = getFeedFromIntent(intent);
        Bundle bun = intent.getExtras();
        // Fills the @Inject fields through the dependency graph; the repository, job manager,
        // event queue, cache manager and disposable are used only after this call.
        WeldaTraApplication.from(context).getGraph().injectCustomTabBroadcastReceiver(this);

        String location = intent.getStringExtra("location");
        String index = intent.getStringExtra("position");
        String category = intent.getStringExtra("profile_id");
        // Defaults to -1 when absent, which matches neither branch below, so such a broadcast is
        // ignored; value 2 only re-pushes the toolbar to the session.
        int actionSource = intent.getIntExtra("com.weldatra.advodroid.customtabs.ACTION_SOURCE", -1);
        // Custom Tabs puts the id of the tapped secondary-toolbar view in this extra; it is -1
        // when missing.
        int clickedViewId = intent.getIntExtra("android.support.customtabs.extra.EXTRA_REMOTEVIEWS_CLICKED_ID", -1);

        // action source 1 is a click on one of the remote view buttons
        if(feed != null && CustomTabActivityHelper.getInstance().getOrCreateSession() != null && actionSource == 2) {
            // Rebuilds the toolbar from the cached Feed keyed by its attributes id, so the session
            // shows that Feed's current like, bookmark and acknowledge state.
            pushRemoteViewsToSession(feed.getAttributes().getId(),bun.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID"), index, location, category);
        } else if (feed != null && dataStringB != null && actionSource == 1) {
            if (clickedViewId == R.id.heart_icon && UserUtils.canPerformAction(ApplicationConstants.UpdateEventType.LIKE)) {
                // Toggle with the counter kept in step: with 5 likes and isLiked true, the count
                // becomes 4 and isLiked false. With no ReactionCounts, the count starts from 0 and
                // a fresh ReactionCounts is attached before it is written, so a first like goes
                // from 0 to 1.
                int likes = 0;
                if (feed.getAttributes().getReactionCounts() != null) {
                    likes = feed.getAttributes().getReactionCounts().getLikes();
                } else {
                    feed.getAttributes().setReactionCounts(new ReactionCounts());
                }
                if (feed.getAttributes().getIsLiked()) {
                    feed.getAttributes().getReactionCounts().setLikes(likes - 1);
                    feed.getAttributes().setIsLiked(false);
                } else {
                    feed.getAttributes().getReactionCounts().setLikes(likes + 1);
                    feed.getAttributes().setIsLiked(true);
                }

                // Tracked after the toggle, so the detail is the new state and the variant is the
                // updated like count.
                CommonTrackingUtil.trackFeedItemReaction(new FeedTrackEvent()
                        .setLocation(location)
                        .setEventName("ADV:Reaction:tap")
                        .setQuestionId(feed.getId())
                        .setFeatured(feed.isFeatured())
                        .setFeedItemId(feed.getFeedItemId())
                        .setContentChannelId(intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID"))
                        .setIndex(String.valueOf(-1))
                        .setCategory(category)
                        .setDetail(feed.getAttributes().getIsLiked() ? "like" : "unlike")
                        .setVariant(String.valueOf(FeedDataUtil.getLikeCount(feed))));

                EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.LIKE, JsonUtil.toJson(feed), true));
                // The job needs an int position. A null or non-numeric index makes parseInt throw
                // NumberFormatException, which is swallowed so the position stays 0, while "3"
                // gives 3.
                int recyclerPosition = 0;
                try {
                    recyclerPosition = Integer.parseInt(index);
                } catch (NumberFormatException e) {
                }
                // The local write is added to the global CompositeDisposable so it can be disposed
                // with the app's other subscriptions; its result is not observed.
                mGlobalCompositeDisposable.add(
                        mFeedRepository.setFeedsState(feed.getAttributes().getFeedItemId(), feed.getAttributes().getIsLiked())
                                .subscribe());
                // addJobInBackground hands the job to the job manager, so the network call does
                // not run inside onReceive; the job carries the new isLiked value and the Feed as
                // JSON.
                LikeContentJob likeContentJob = new LikeContentJob(
                        StateManager.getAppStateKeyFromContext(context),
                        StateManager.getSessionIdFromContext(context),
                        feed.getAttributes().getFeedItemId(),
                        feed.getAttributes().getId(),
                        feed.getAttributes().getIsLiked(),
                        JsonUtil.toJson(feed),
                        recyclerPosition,
                        location,
                        category,
                        intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID")
                );
                mApiJobManagerHandler.getJobManager().addJobInBackground(likeContentJob);
            } else if (clickedViewId == R.id.bookmark_icon) {
                // current holds the state before the toggle, so !current is the new bookmark state
                // passed to tracking and to the job.
                boolean current = feed.getAttributes().getIsBookmarked();
                if (!current) {
                    feed.getAttributes().setIsBookmarked(true);
                } else {
                    feed.getAttributes().setIsBookmarked(false);
                }
                String channelId = intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID");
                CommonTrackingUtil.trackBookmark(!current,
                        location,
                        channelId,
                        feed.getAttributes().getSubjectId(),
                        feed.getId(),
                        feed.getAttributes().getFeedItemId(),
                        index,
                        category,
                        feed.isFeatured(),
                        mCacheManager.getChannelName(channelId));
                EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.BOOKMARK, JsonUtil.toJson(feed), true));

                // Persists the new bookmark flag locally; the subscription is not kept in the
                // disposable.
                mFeedRepository.setBookmarked(feed.getAttributes().getFeedItemId(), feed.getAttributes().getIsBookmarked()).subscribe();

                mApiJobManagerHandler.getJobManager().addJobInBackground(new BookmarkContentJob(
                        StateManager.getAppStateKeyFromContext(context),
                        StateManager.getSessionIdFromContext(context),
                        feed.getAttributes().getFeedItemId(),
                        feed.getAttributes().getId(),
                        !current,
                        JsonUtil.toJson(feed),
                        index,
                        location,
                        category,
                        intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID")
                ));
            } else if (clickedViewId == R.id.share_icon && UserUtils.canPerformAction(ApplicationConstants.UpdateEventType.SHARE)) {
                // The share tap does nothing unless the network check passes.
                if (Util.isNetworkAvailable(context, true, false)) {
                    List<String> sharedTo = feed.getSharedToSocialNetworks();

                    if (sharedTo == null) {
                        sharedTo = new ArrayList<>();
                    }
                    sharedTo.add(0, ""); //add empty string to shared to list so the pushed remote views show the shared icon
                    feed.setSharedToSocialNetworks(sharedTo);
                    // pushRemoteViewsToSession reads the Feed from the cache by attributes id, so
                    // the temporary entry shows up only if that lookup returns this same object.
                    pushRemoteViewsToSession(
                            feed.getAttributes().getId(),
                            bun.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID"),
                            index,
                            location,
                            category
                    );
                    //remove the empty string from shared to list again
                    feed.getSharedToSocialNetworks().remove(0);

                    CommonTrackingUtil.trackFeedItemReaction(new FeedTrackEvent(
                            location,
                            "ADV:ShareButton:tap",
                            feed.getId(),
                            feed.getFeedItemId(),
                            intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID"),
                            null,
                            String.valueOf(-1),
                            category,
                            feed.isFeatured()
                    ));

                    // The share drawer opens in a separate activity, with FEED_ID and CHANNEL_ID
                    // passed straight from the extras.
                    Intent bottomSheetDialogActivityIntent = ShareIntentBlankActivity.createIntentWithFlags(
                            context,
                            bun.getString("com.weldatra.advodroid.customtabs.FEED_ID"),
                            bun.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID"),
                            ApplicationConstants.BottomSheetDialogType.SHARE_DRAWER,
                            true,
                            true,
                            location,
                            String.valueOf(-1),
                            category
                    );
                    // setFlags replaces any flags the factory set with NEW_TASK alone, which is
                    // required to start an activity from a receiver's context.
                    bottomSheetDialogActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(bottomSheetDialogActivityIntent);
                }
            } else if (clickedViewId == R.id.overflow_icon) {
                // Opens the overflow menu only when the event queue lets a CARD_CLICK fire. The
                // application-wide skipKeyguardLogin flag is raised before the launch and is not
                // reset here.
                if (mEventQueue.shouldFire(EventQueue.CARD_CLICK)) {
                    WeldaTraApplication.getInstance().skipKeyguardLogin = true;
                    Intent intent2 = ShareIntentBlankActivity.createIntentWithFlags(
                            context,
                            feed.getId(),
                            bun.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID"),
                            ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU,
                            false,
                            false,
                            location,
                            String.valueOf(-1),
                            category);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                }
            } else if (clickedViewId == R.id.like_count) {
                // Needs both the CARD_CLICK gate and LIKES_LIST permission; the like count string
                // comes from FeedDataUtil, as in the reaction tracking.
                if (mEventQueue.shouldFire(EventQueue.CARD_CLICK) && UserUtils.canPerformAction(ApplicationConstants.UpdateEventType.LIKES_LIST)) {

                    Intent intent2 = ContentListActivity.newIntent(context, feed.getFeedItemId(),
                            feed.getId(), ApplicationConstants.ContentListType.LIKE, String.valueOf(FeedDataUtil.getLikeCount(feed)), StateManager.getProfileId(context));
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                }
            } else if (clickedViewId == R.id.comment_icon) {
                CommonTrackingUtil.trackFeedItemReaction(new FeedTrackEvent()
                        .setLocation(location)
                        .setEventName("ADV:Comment:tap")
                        .setQuestionId(feed.getId())
                        .setFeedItemId(feed.getFeedItemId())
                        .setContentChannelId(intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID"))
                        .setIndex(index)
                        .setCategory(category)
                );
                // The comments screen gets the attributes id and empty strings for its four other
                // parameters.
                Intent activityIntent = CommentsWebViewActivity.newIntent(context, feed.getAttributes().getId(), "", "", "", "");
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(activityIntent);
            } else if (clickedViewId == R.id.acknowledge_custom_tabs_layout) {
                if(mEventQueue.shouldFire(EventQueue.CARD_CLICK)) {
                    // Gated by CARD_CLICK and enableAcknowledgeButton; the request endpoint and
                    // method are read before the acknowledgement is marked.
                    if (feed.enableAcknowledgeButton()) {
                        final Request acknowledgeRequest = feed.getAttributes().getAcknowledgement().getAction().request;
                        feed.getAttributes().getAcknowledgement().setAcknowledgedAt("1");
                        // Written back under the attributes id, the key that
                        // pushRemoteViewsToSession reads, so a rebuilt toolbar uses this updated
                        // Feed.
                        Cache.getInstance().getLruCache().put(feed.getAttributes().getId(),feed);
                        mApiJobManagerHandler.getJobManager().addJobInBackground(
                                new AcknowledgeNotificationJob(acknowledgeRequest.endpoint,
                                        acknowledgeRequest.method,
                                        AssistantEvent.EventType.TODO,
                                        feed.getAttributes().getId(),
                                        index,
                                        location,
                                        category,
                                        bun.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID")));
                    }
                }
            }
        }
    }

    /**
     * Builds the toolbar for one Feed from R.layout.remote_view and stores it in the static
     * remoteViews field before returning it, so each call replaces the previous one. It
     * dereferences feed.getAttributes() throughout, so the Feed must have attributes.
     */
    public static RemoteViews buildRemoteViews(Context context, Feed feed) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.remote_view);

        // Share button
        if (!feed.getCanShare()) {
            remoteViews.setViewVisibility(R.id.share_icon, View.GONE);
        } else {
            remoteViews.setImageViewResource(R.id.share_icon, feed.isSharedToSocialNetworks() ? R.drawable.ic_shared : R.drawable.share);
        }

        // Like Button
        remoteViews.setImageViewResource(R.id.heart_icon, feed.getAttributes().getIsLiked() ? R.drawable.heart_on : R.drawable.heart);
        // A like count of 0, or missing ReactionCounts, shows empty text rather than "0"; 12 shows
        // "12".
        int likes = 0;
        if (feed.getAttributes().getReactionCounts() != null) {
            likes = feed.getAttributes().getReactionCounts().getLikes();
        }
        remoteViews.setTextViewText(R.id.like_count, likes == 0 ? "" : String.valueOf(likes));

        // Bookmark Button
        remoteViews.setImageViewResource(R.id.bookmark_icon, feed.getAttributes().getIsBookmarked() ? R.drawable.bookmark_on : R.drawable.bookmark);

        // Comments Button
        boolean displayCommentIcon = feed.getAttributes() != null &&
                feed.getCommentable();
        // When comments are off, both the icon and the count are hidden.
        if (displayCommentIcon) {
            remoteViews.setTextViewText(R.id.comment_count, feed.getCommentCount());
        } else {
            remoteViews.setViewVisibility(R.id.comment_icon, View.GONE);
            remoteViews.setViewVisibility(R.id.comment_count, View.GONE);
        }

        // Acknowledge Button
        if (feed.getAttributes().getAcknowledgement() != null) {
            remoteViews.setViewVisibility(R.id.acknowledge_custom_tabs_layout, View.VISIBLE);

            // set custom tint color on the acknowledgement button
            Bitmap ackBackground = BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.bg_ack_button_white);
            // Both states tint the same white background bitmap. The enabled button uses the
            // program tint color and the action label; the acknowledged one uses the
            // acknowledge_selected color, black text and the acked label.
            if (feed.enableAcknowledgeButton()) {
                remoteViews.setTextViewText(R.id.acknowledge_custom_tabs_text, feed.getAttributes().getAcknowledgement().getLabel());
                // program tint color
                int ack_tintColor = AssetManager.getProgramTintColor(context);
                Bitmap tinted = tintBitmap(ackBackground, ack_tintColor);
                remoteViews.setImageViewBitmap(R.id.acknowledge_custom_tabs_button, tinted);
            } else {
                remoteViews.setTextViewText(R.id.acknowledge_custom_tabs_text, feed.getAttributes().getAcknowledgement().getAckedLabel());
                remoteViews.setTextColor(R.id.acknowledge_custom_tabs_text, Color.BLACK);
                int color = context.getResources().getColor(R.color.acknowledge_selected);
                Bitmap tinted = tintBitmap(ackBackground, color);
                remoteViews.setImageViewBitmap(R.id.acknowledge_custom_tabs_button, tinted);
            }
        }

        return remoteViews;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size and leaves the input unchanged. With SRC_IN
     * and an opaque color, each pixel takes the color but keeps the source alpha: a pixel at alpha
     * 128 becomes the color at half opacity, and transparent pixels stay transparent.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * Custom Tabs reports taps only for the ids in this array. Each id must also be handled in
     * onReceive, and a layout view left out of the array sends no broadcast.
     */
    public static int[] getRemoteViewClickIds() {
        return new int[]{
                R.id.heart_icon,    // 0
                R.id.comment_icon,  // 1
                R.id.bookmark_icon, // 2
                R.id.share_icon,    // 3
                R.id.overflow_icon, // 4
                R.id.like_count,    // 5
                R.id.acknowledge_custom_tabs_layout //6

        };
    }

    /**
     * requestCode serves as both the ACTION_SOURCE extra and the PendingIntent request code. With
     * FLAG_UPDATE_CURRENT, a later call with the same code reuses the PendingIntent and replaces
     * its extras, so toolbars built earlier with that code also deliver the newest feed, index and
     * location. pushRemoteViewsToSession passes 1.
     */
    public static PendingIntent createActionPendingIntent(Context context, int requestCode, String feedId, String channelId, String index, String location, String category) {
        Intent actionIntent = new Intent(context, CustomTabBroadcastReceiver.class);
        actionIntent.putExtra("com.weldatra.advodroid.customtabs.ACTION_SOURCE", requestCode);
        actionIntent.putExtra("com.weldatra.advodroid.customtabs.FEED_ID", feedId);
        actionIntent.putExtra("position", index);
        actionIntent.putExtra("location", location);
        actionIntent.putExtra("profile_id", category);
        actionIntent.putExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID", channelId);
        return PendingIntent.getBroadcast(context, requestCode, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Returns without effect when the Feed is not in the LRU cache or no session can be obtained.
     * It uses the application instance as context, so it needs no caller context. The FEED_ID put
     * on the click intent is feed.getId(), while the lookup here uses the feedId argument.
     */
    public static void pushRemoteViewsToSession(String feedId, String channelId, String index, String location, String category) {
        CustomTabsSession mSession = CustomTabActivityHelper.getInstance().getOrCreateSession();
        Feed feed = (Feed) Cache.getInstance().getLruCache().get(feedId);
        if (feed == null || mSession == null)
            return;
        mSession.setSecondaryToolbarViews(
                buildRemoteViews(WeldaTraApplication.getInstance(), feed),
                getRemoteViewClickIds(),
                createActionPendingIntent(
                        WeldaTraApplication.getInstance(),
                        1,
                        feed.getId(),
                        channelId,
                        index,
                        location,
                        category
                )
        );
    }

    /**
     * Holds the last toolbar built by buildRemoteViews; every build overwrites it, so it is shared
     * across all sessions and feeds.
     */
    public static RemoteViews remoteViews;

}
