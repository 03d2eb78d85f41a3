/*
 * Runs a queued background job that saves an edit to a content item and then refreshes the local
 * copies of that feed item. onRun injects the services and may first change the publication state,
 * for a draft or archived item, before calling submitContent. For a published item, submitContent
 * continues through sendUpdateRequest and loadFeedAndNotify before updateFeedCache. For other
 * states it goes straight to updateFeedCache. A single-count latch created in onRun is shared by
 * every callback, and onRun stays blocked until a completion or failure path counts it down.
 * Failures post a snackbar event whose retry action queues a new job with the same model.
 */
package com.weldatra.advodroid.job.useractions;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.SnackBarEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class UpdateContentJob extends BaseJob{

    /**
     * Not transient, so it is stored with the persisted job and is the only input the job needs
     * after a restart.
     */
    public SubmitContentModel contentModel;

    /**
     * Transient injected fields are not stored with the job, so they stay null until the injection
     * call in onRun fills them.
     */
    @Inject
    public transient UserActionService mUserActionService;

    @Inject
    public transient FeedRepository mFeedRepository;

    @Inject
    public transient FeedsActionRepository feedsActionRepository;

    @Inject
    public transient ApiJobManagerHandler apiJobManagerHandler;

    @Inject
    public transient ConfigurationReader configurationReader;

    /**
     * Read from resources when the job is constructed, which needs the application instance to
     * exist. submitContent overwrites it for each known publication state.
     */
    public String toastMessage = WeldaTraApplication.getInstance().getString(R.string.post_update_success);

    /**
     * Rebuilt on every run, so a deserialized job never carries a stale count.
     */
    public transient CountDownLatch latch;

    /**
     * The job waits for network, is kept across app restarts, and shares its group with other jobs
     * under the same tag so they run one after another.
     */
    private static Params createParams(int priority, String tag) {
        Params params = new Params(priority);
        params.requireNetwork();
        params.persist();
        params.groupBy(tag);
        return params;
    }

    public UpdateContentJob(SubmitContentModel model) {
        super(createParams(Priority.HIGH, "update_content_action"));
        this.contentModel = model;
    }

    /**
     * Copies the view model's fields into a SubmitContentModel so the job holds only the model.
     */
    public UpdateContentJob(SubmitContentViewModel viewModel) {
        super(createParams(Priority.HIGH, "update_content_action"));
        this.contentModel = new SubmitContentModel(viewModel.mSelectedChannelIds, viewModel.mContentType, viewModel.mPreviewCardTitle, viewModel.mDescriptionText
                , viewModel.mSelectedColor, viewModel.contentId, viewModel.isCommentsEnabled, viewModel.isTranslationEnabled, viewModel.isSharingEnabled, viewModel.publicationState);
    }

    @Override
    public void onRun() {

        // keeps the job running until the asynchronous requests have finished
        latch = new CountDownLatch(1);
        // Must come before any service call, because the transient fields are null at this point.
        WeldaTraApplication.getInstance().getGraph().injectUpdateContentJob(this);
        // Only "draft" and "archived" send the state change first and submit on its success. Any
        // other value, including "published" or null, submits directly.
        if (StringUtils.equals(contentModel.publicationState, "draft") ||
         StringUtils.equals(contentModel.publicationState, "archived")){
            mUserActionService.updatePublicationState(contentModel.contentId, contentModel.getPublicationAction(), configurationReader,
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {
                            submitContent();
                        }
                    }, new ApiErrorListener(){
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                            EventBus.getDefault().post(createFailureEvent());
                            // Releases onRun, since no later step will run on this path.
                            latch.countDown();
                        }
                    });
        }else{
            submitContent();
        }

        try {
            // Blocks the job thread until a callback counts down. An interrupt is only printed,
            // and the run then returns normally.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Submits the model and decides the follow-up from publication state. For a non-published item
     * the latch is released by updateFeedCache, or directly when there is nothing to cache. For a
     * published item it is released by the sendUpdateRequest chain.
     */
    public final void submitContent() {
        mUserActionService.submitContentOfType(configurationReader, contentModel, Feed.class,
                new Response.Listener<Feed>() {
                    @Override
                    public void onResponse(Feed response) {
                        // Example: state "draft" with a non-null Feed calls updateFeedCache and
                        // then shows "Post saved as Draft". The same state with a null Feed counts
                        // down at once, because no cache update will.
                        if(response != null && !StringUtils.equals(contentModel.publicationState, "published")){
                            updateFeedCache(response);
                        } else if (!StringUtils.equals(contentModel.publicationState, "published")) {
                            latch.countDown();
                        }
                        // A published item does not touch the latch here; sendUpdateRequest and
                        // loadFeedAndNotify finish the job.
                        if (StringUtils.equals(contentModel.publicationState, "published")) {
                            toastMessage = "Post has been published";
                            sendUpdateRequest();
                        } else {
                            if (StringUtils.equals(contentModel.publicationState, "draft"))
                                toastMessage = "Post saved as Draft";
                            else if (StringUtils.equals(contentModel.publicationState, "archived")) {
                                toastMessage = "Post archived";
                                // Runs after updateFeedCache has been started on another thread,
                                // so the two are not ordered against each other.
                                mFeedRepository.deleteFeeds(contentModel.contentId); // the feed no longer shows it
                            }
                            ToastUtil.showToast(getApplicationContext(), toastMessage, Toast.LENGTH_LONG);
                        }
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        EventBus.getDefault().post(createFailureEvent());
                        latch.countDown();
                    }
                });

    }

    /**
     * Sends the state change after a published submit; on success the item is fetched fresh, and
     * on failure the latch is released.
     */
    public final void sendUpdateRequest() {
        mUserActionService.updatePublicationState(contentModel.contentId, contentModel.getPublicationAction(),configurationReader,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        loadFeedAndNotify();
                    }
                }, new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        EventBus.getDefault().post(createFailureEvent());
                        latch.countDown();
                    }
                }
        );
    }

    /**
     * Fetches the item on the io scheduler, then shows the toast set in submitContent and passes
     * the fetched feed to updateFeedCache, which releases the latch.
     */
    public final void loadFeedAndNotify() {
        final Single<Feed> listeningSingle = mFeedRepository.fetchFeed(contentModel.contentId);
        listeningSingle.subscribeOn(Schedulers.io())
                .subscribe(feed -> {
                    ToastUtil.showToast(getApplicationContext(), toastMessage, Toast.LENGTH_LONG);
                    updateFeedCache(feed);
                }, e -> {
                    Timber.e("Request failed with %s", e.getLocalizedMessage());
                    EventBus.getDefault().post(createFailureEvent());
                    latch.countDown();
                });
    }

    /**
     * The retry action queues a new job built from the same contentModel rather than reusing this
     * instance.
     */
    public final SnackBarEvent createFailureEvent() {
        return new SnackBarEvent(R.string.post_update_failure,
                R.color.post_submission_failure,
                R.color.feed_bg_color,
                R.string.retry,
                -2, // indefinite duration
                () -> apiJobManagerHandler.getJobManager().addJobInBackground(new UpdateContentJob(contentModel)));
    }


    /**
     * On the io scheduler, prepares the response for the current user and merges its attributes
     * into the LRU-cached item keyed by contentId. If no cached item exists, the response itself
     * is used. It then posts an EDIT event with the item as JSON and copies the attributes onto
     * every stored feed with the same feed item id.
     */
    public final void updateFeedCache(Feed response) {
        Single.create((SingleOnSubscribe<Feed>) emitter -> {
            // update the cached copy of the feed item
            String userId = AppStateManger.getUserId();
            response.initializeFeedItem();
            FeedDataUtil.processFeed(response, false, null, null, userId);
            // The cached entry keeps its own fields and takes only the new attributes; a cache
            // miss falls back to the full response.
            Feed item = (Feed) Cache.getInstance().getLruCache().get(contentModel.contentId);
            if(item != null) {
                item.setAttributes(response.getAttributes());
            } else {
                item = response;
            }
            EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.EDIT, JsonUtil.toJson(item ), true));
            emitter.onSuccess(response);
        }).subscribeOn(Schedulers.io())
                .subscribe(feed -> feedsActionRepository.forEachFeed(feed.getFeedItemId(), f -> f.setAttributes(feed.getAttributes())).subscribe(() -> latch.countDown())
                ,e -> {
                    Timber.e(e);
                    latch.countDown();
                });
    }
}
