/*
 * Bookmarks or unbookmarks a piece of content on the server and reports the result as a
 * BookmarkContentEvent on the EventBus. When the job is added, it first pushes custom-tab views
 * for the url. When it runs, the bookmarked flag picks postReaction or deleteReaction with the
 * reaction type "bookmark". On an API error it sets the feed item's stored bookmark state to the
 * opposite of the requested one and posts a failure event. Jobs are persisted, need a network and
 * share the group "content_bookmark_action", so toggles run in the order they were queued.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.BookmarkContentEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BookmarkContentJob extends BaseJob {
    @Inject
    public transient UserActionService mUserActionService;

    @Inject
    public transient FeedRepository mFeedRepository;

    /**
     * The requested state, taken from isFeedCollection: true adds the bookmark and false removes
     * it.
     */
    public boolean bookmarked;
    public String contentId;
    public String userId;
    public String feedItemId;
    public String url;
    public String tabTitle;
    public String tabUrl;
    public String tabColor;
    public String tabSource;

    public BookmarkContentJob(String contentId, String userId, String feedItemId, String url, boolean isFeedCollection,
                              String touchEventId, String tabTitle, String tabUrl, String tabColor, String tabSource) {
        super(createParams());
        this.contentId = contentId;
        this.bookmarked = isFeedCollection;
        this.userId = userId;
        this.feedItemId = feedItemId;
        this.url = url;
        this.tabTitle=tabTitle;
        this.tabColor=tabColor;
        this.tabSource=tabSource;
        this.tabUrl=tabUrl;
    }

    /**
     * Create required parameters for the Job.
     *
     * @return params
     */
    private static Params createParams() {
        Params params = new Params(Priority.HIGH);
        params.requireNetwork();
        params.persist();
        params.groupBy("content_bookmark_action");

        return params;
    }

    @Override
    public void onAdded() {
        // onAdded runs when the job enters the queue, before any network wait or onRun, so the
        // custom tab updates at once even if the request is delayed.
        CustomTabBroadcastReceiver.pushRemoteViewsToSession(url, tabSource, tabTitle, tabUrl, tabColor);
    }

    @Override
    public void onRun() {
        // Must precede the service calls. The injected fields are transient, so a persisted job
        // that is loaded again has them null until this line.
        WeldaTraApplication.from(WeldaTraApplication.getInstance())
                .getGraph().injectBookmarkContentJob(this);

        if (bookmarked) {
            mUserActionService.postReaction(userId, url, contentId, "bookmark",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            EventBus.getDefault().post(new BookmarkContentEvent(url, ApplicationConstants.Status.SUCCESS,
                                    ApplicationConstants.BookmarkType.BOOKMARKED));
                        }
                    }, new ApiErrorListener() {
                        @Override
                        public void handleApiErrorResponse(ApiErrorResponse response) {
                            super.handleApiErrorResponse(response);
                            // Example: when a bookmark request (bookmarked true) fails, it stores
                            // false for feedItemId and posts FAILURE with UNBOOKMARKED, so
                            // listeners see the item as unbookmarked again.
                            updateBookmark(BookmarkContentJob.this, !bookmarked);
                            EventBus.getDefault().post(new BookmarkContentEvent(url, ApplicationConstants.Status.FAILURE,
                                    ApplicationConstants.BookmarkType.UNBOOKMARKED));
                        }
                    });
        } else {
            mUserActionService.deleteReaction(userId, url, contentId, "bookmark",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            EventBus.getDefault().post(new BookmarkContentEvent(url, ApplicationConstants.Status.SUCCESS,
                                    ApplicationConstants.BookmarkType.UNBOOKMARKED));
                        }
                    }, new ApiErrorListener() {
                        @Override
                        public void handleApiErrorResponse(ApiErrorResponse response) {
                            super.handleApiErrorResponse(response);
                            // Mirror case: when an unbookmark request fails, it stores true and
                            // posts FAILURE with BOOKMARKED.
                            updateBookmark(BookmarkContentJob.this, !bookmarked);
                            EventBus.getDefault().post(new BookmarkContentEvent(url, ApplicationConstants.Status.FAILURE,
                                    ApplicationConstants.BookmarkType.BOOKMARKED));
                        }
                    });
        }
    }

    /**
     * Static entry the anonymous listeners use to reach the outer job's saveBookmarkState.
     */
    public static void updateBookmark(BookmarkContentJob job, boolean bookmarked) {
        job.saveBookmarkState(bookmarked);
    }

    public final void saveBookmarkState(final boolean bookmarked) {
        // subscribe() starts the repository update for feedItemId, and its result is not used.
        mFeedRepository.setBookmarked(feedItemId, bookmarked).subscribe();
    }


}
