/*
 * Sends a user's acknowledgement for an assistant item or notification and reports the outcome on
 * the EventBus as an AssistantEvent that carries the job's event type. The constructor used
 * decides which fields are set. onRun then picks one path in this order: a raw Request, then a
 * non-blank itemId, then a non-blank actionId. Every success ends in postEventResult, which also
 * pushes custom-tab views when a url is set. Jobs share the group
 * "acknowledge_notification_action", so they run one at a time in queue order.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.VolleyError;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class AcknowledgeNotificationJob extends BaseJob {
    /**
     * Holds a FeedsActionRepository despite its name, and unlike the other injected fields it is
     * not transient.
     */
    @Inject
    public FeedsActionRepository feedRepository;
    @Inject
    public transient UserActionService mUserActionService;

    @Inject
    public transient FeedRepository mFeedRepository;

    public String actionId;
    public String itemId;
    /**
     * Echoed back in every AssistantEvent this job posts, so listeners can tell which action a
     * result belongs to.
     */
    public AssistantEvent.EventType eventType;
    public Feed feed;

    /**
     * The url and the tab fields are set only by the eight-argument constructor. A non-blank url
     * sends the itemId path through refreshFeed and makes postEventResult push custom-tab views.
     */
    public String url;
    public String tabTitle;
    public String tabAction;
    public String tabExtra;
    public String tabSource;
    /**
     * Set only by the Request constructor. When present it takes priority over itemId and
     * actionId.
     */
    public Request request;

    public AcknowledgeNotificationJob(String actionId, AssistantEvent.EventType eventType) {
        super(createParams());
        this.actionId = actionId;
        this.eventType = eventType;
    }

    public AcknowledgeNotificationJob(Request request, AssistantEvent.EventType eventType) {
        super(createParams());
        this.request = request;
        this.eventType = eventType;
    }

    public AcknowledgeNotificationJob(String actionId, String itemId, AssistantEvent.EventType eventType, Feed feed) {
        super(createParams());
        this.actionId = actionId;
        this.itemId = itemId;
        this.eventType = eventType;
        this.feed = feed;
    }

    public AcknowledgeNotificationJob(String actionId, String itemId, AssistantEvent.EventType eventType, String url, String title,
                                      String action, String extra, String source) {
        super(createParams());

        this.url = url;
        this.tabTitle = title;
        this.tabAction = action;
        this.tabExtra = extra;
        this.tabSource = source;
        this.actionId = actionId;
        this.itemId = itemId;
        this.eventType = eventType;
    }

    /**
     * Create required parameters for the Job.
     *
     * @return params
     */
    private static Params createParams() {
        Params params = new Params(Priority.HIGH);
        // No network requirement and no persistence, so the job is tried even offline and lives
        // only in memory while queued.
        params.groupBy("acknowledge_notification_action");
        return params;
    }

    /**
     * Static wrapper that lets the anonymous error listeners post a result for the outer job.
     */
    public static void notifyResult(AcknowledgeNotificationJob job, boolean success) {
        job.postEventResult(success);
    }

    @Override
    public void onRun() {
        // Must run before any injected field is read; it fills them from the application's shared
        // graph.
        WeldaTraApplication.getSharedGraph().injectAcknowledgeNotificationJob(this);

        // If request is null and both itemId and actionId are blank, nothing is sent and no event
        // is posted.
        if (request != null) {
            // On success the response string is ignored and a success event is posted. On error
            // only a log line is written, so this path never posts a failure event.
            mUserActionService.fetchAssistantData(request.endpoint,
                    (String response) -> postEventResult(true),
                    new ApiErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                            Timber.e("request error %s", error.getMessage());
                        }
                    },
                    request.method,
                    String.class,
                    null,
                    request.payload);
        } else if (StringUtils.isNotBlank(itemId)) {
            // Perform Acknowledgement.
            mUserActionService.sendRequestWithMethod(actionId, itemId, response -> {
                // Example: for a feed whose enableAcknowledgeButton() is true, or for any
                // non-blank url, success is posted only after refreshFeed's fetch completes.
                // Otherwise it is posted at once.
                if ((feed != null && feed.enableAcknowledgeButton()) || StringUtils.isNotBlank(url)) {
                    refreshFeed();
                } else {
                    postEventResult(true);
                }
            }, new ApiErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    super.onErrorResponse(error);
                    // A failed acknowledgement posts a failure event with the same eventType.
                    notifyResult(AcknowledgeNotificationJob.this, false);
                }
            });

        } else if (StringUtils.isNotBlank(actionId)) {
            // Perform Acknowledgement.
            mUserActionService.postAssistantRequest(actionId, response -> {
                        // This path is used only when itemId is blank. The response content is not
                        // read.
                        postEventResult(true);
                    }, new ApiErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                            notifyResult(AcknowledgeNotificationJob.this,
                                    false);
                        }
                    });
        }
    }

    public final void refreshFeed() {
        // Uses the feed's attribute id when a feed is present, otherwise the url itself, as the
        // item to fetch. The fetch subscribes on the io scheduler; only success posts an event,
        // and a failure is just logged.
        mFeedRepository.fetchFeed(feed != null ? feed.getAttributes().getId() : url)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> postEventResult(true),
                        e -> Timber.e("Request failed with %s", e.getLocalizedMessage()));
    }

    public final void postEventResult(boolean success) {
        // The event is posted before the custom-tab update. With one argument, isNoneEmpty is true
        // only for a non-null, non-empty url.
        EventBus.getDefault().post(new AssistantEvent<>(eventType, success));
        if (StringUtils.isNoneEmpty(url)) {
            CustomTabBroadcastReceiver.pushRemoteViewsToSession(url, tabSource, tabTitle, tabAction, tabExtra);
        }
    }

}
