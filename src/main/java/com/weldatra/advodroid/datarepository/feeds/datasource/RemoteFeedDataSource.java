/*
 * Turns callback-based network services into RxJava Singles. Three request methods start their
 * call inside Single.create, read the session id and app state key from StateManager each time,
 * send the response's feed items to onSuccess and forward the error listener to onError. Because
 * Single.create runs its lambda once per subscriber, every subscription sends a new request. The
 * disposal checks drop callbacks that arrive after the subscriber has gone away.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import android.app.Application;
import android.content.res.Resources;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class RemoteFeedDataSource {

    /**
     * Serves requestFeeds, requestTranslatedFeed and requestFeedPage.
     */
    public final FeedActivityService feedActivityService;
    /**
     * Used only by requestChannelFeeds.
     */
    public final ContentService contentService;

    @Inject
    public RemoteFeedDataSource(FeedActivityService feedActivityService,
                                UserActionService userActionService,
                                ContentService contentService) {
        this.feedActivityService = feedActivityService;
        this.contentService = contentService;
    }

    /**
     * FeedDataSource passes a program id in the tagType position and null for any filter it does
     * not use.
     */
    public Single<List<Feed>> requestFeeds(String tagType,
                                           String channelId,
                                           String punchlistId,
                                           String language) {
        return Single.create(
                emitter -> {
                    try {

                        Application application = WeldaTraApplication.getInstance();
                        final Resources resources = application.getResources();
                        // The width is read in pixels from a dimension resource and sent as a
                        // decimal string, so 360 px is sent as "360".
                        final int width = resources.getDimensionPixelSize(R.dimen.default_phone_width);

                        // Arguments must follow fetchFeed's parameter order. StringUtils.equals is
                        // null-safe: a null channelId compared with a null home channel id gives
                        // true.
                        feedActivityService.fetchFeed(
                                StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance()),
                                StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()),
                                language,
                                punchlistId,
                                channelId,
                                tagType,
                                "20",
                                StringUtils.equals(tagType, "featured"),
                                StringUtils.equals(channelId, StateManager.getHomeChannelId(WeldaTraApplication.getInstance())),
                                Integer.toString(width),
                                (Response.Listener<FeedResponse>) feedResponse -> {
                                    // A response that arrives after disposal is dropped instead of
                                    // delivered.
                                    if (emitter != null && !emitter.isDisposed()) {
                                        emitter.onSuccess(feedResponse.getFeedItems());
                                    }
                                },
                                new ApiErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError volleyError) {
                                        // Runs ApiErrorListener's own error handling first, then
                                        // forwards the error to the subscriber.
                                        super.onErrorResponse(volleyError);

                                        if (emitter != null && !emitter.isDisposed()) {
                                            emitter.onError(volleyError);
                                        }
                                    }
                                }
                        );

                    } catch (Exception e) {
                        // Exceptions thrown while the request is being built, such as a failed
                        // resource lookup, become errors on the Single instead of escaping the
                        // lambda.
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }
                }
        );
    }

    public Single<List<Feed>> requestTranslatedFeed(String feedItemId, boolean isTranslated) {
        return Single.create(
                emitter -> {
                    try {
                        // The translation request is keyed by item id and sends isTranslated
                        // unchanged.
                        feedActivityService.fetchTranslatedContents(
                                feedItemId,
                                StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance()),
                                StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()),
                                isTranslated,
                                (Response.Listener<FeedResponse>) feedResponse -> {
                                    if (emitter != null && !emitter.isDisposed()) {
                                        emitter.onSuccess(feedResponse.getFeedItems());
                                    }
                                },
                                new ApiErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError volleyError) {
                                        super.onErrorResponse(volleyError);

                                        if (emitter != null && !emitter.isDisposed()) {
                                            emitter.onError(volleyError);
                                        }
                                    }
                                }
                        );
                    } catch (Exception e) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }
                });
    }

    public Single<List<Feed>> requestChannelFeeds(String contentChannelId) {
        return Single.create(
                emitter -> {
                    // No try block surrounds this call; Single.create's own handling passes any
                    // exception thrown here to the subscriber.
                    contentService.getFollowingContents(
                            StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance()),
                            contentChannelId,
                            StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()),
                            new Response.Listener<FeedResponse>() {
                                @Override
                                public void onResponse(FeedResponse feedResponse) {
                                    emitter.onSuccess(feedResponse.getFeedItems());
                                }
                            },
                            new ApiErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                    if (emitter != null && !emitter.isDisposed()) {
                                        emitter.onError(error);
                                    }
                                }
                            }
                    );
                }
        );
    }

    public Single<FeedResponse> requestFeedPage(int page) {
        // Returns the service's Single unchanged, without choosing a scheduler.
        return feedActivityService.fetchResourcesPage(page);
    }

}
