/*
 * Submits a user's answer as a queued job and reports the result through EventBus. For the
 * "submit_onboarding" action type it authorizes onboarding; on success it deletes the feeds for
 * the content id and requests a feed refresh. Any other action type posts the answer as a response
 * and requests a refresh on success. Failures on both paths post a SubmitAnswerEvent with FAILURE
 * and a message, plus per-question errors for onboarding. A timeout also triggers a feed refresh.
 */
package com.weldatra.advodroid.job.useractions;

import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.SubmitAnswerEvent;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.dh.android.googleplay.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SubmitAnswerJob extends BaseJob {
    @Inject
    public transient UserActionService mUserActionService;
    @Inject
    public transient AuthenticationService mAuthenticationService;
    @Inject
    public transient FeedRepository mFeedRepository;

    public String answer;
    public String actionType;
    public String userId;
    public String contentId;


    public SubmitAnswerJob(String userId, String contentId, String answer, String actionType) {
        super(createParams("submit_answer_action"));
        this.userId = userId;
        this.contentId = contentId;
        this.answer = answer;
        this.actionType = actionType;
    }

    @Override
    public void onRun() {
        // Must come first, since all three services are transient.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectSubmitAnswerJob(this);
        // StringUtils.equals is null-safe, so a null action type falls through to the plain
        // response path.
        if (StringUtils.equals("submit_onboarding", actionType)) {
            mAuthenticationService.authorizeOnboarding(userId, answer, response -> {
                // Deletes before posting the update, so listeners that reload feeds no longer see
                // the onboarding content.
                mFeedRepository.deleteFeeds(contentId);
                postFeedUpdate();
            }, new ApiErrorListener() {
                @Override
                public void onNoConnection(ApiErrorResponse apiErrorResponse) {
                    postFailureEvent(getApplicationContext().getString(R.string.network_offline), null);
                }

                @Override
                public void handleApiErrorResponse(ApiErrorResponse apiErrorResponse) {
                    super.handleApiErrorResponse(apiErrorResponse);
                    String message;
                    Map<String, String> errors = new HashMap<>();
                    if (apiErrorResponse.hasErrors()) {
                        // Only the first error's details are read. Each detail maps its question
                        // id to its own error text, or to the first error's title when that text
                        // is blank. For example, details q1 "Required" and q2 "" under the title
                        // "Invalid" give {q1: "Required", q2: "Invalid"}; a repeated question id
                        // keeps the last message.
                        for (ApiErrorResponse.Detail detail : apiErrorResponse.getErrors().get(0).getDetails()) {
                            if (StringUtils.isNotBlank(detail.getError())) {
                                message = detail.getError();
                            } else {
                                message = apiErrorResponse.getErrors().get(0).getTitle();
                            }
                            errors.put(detail.getQuestionId(), message);
                        }
                    }

                    // The loop's message is reassigned here. With field errors the event carries
                    // an empty message and relies on the map; without them it carries the generic
                    // API error text and an empty map.
                    message = apiErrorResponse.hasErrors() ? "" : getApplicationContext().getString(R.string.api_404_error);
                    postFailureEvent(message, errors);
                }

                @Override
                public void onTimeout(ApiErrorResponse apiErrorResponse) {
                    onSubmitFailed();
                }
            });
        } else {
            mUserActionService.postResponse(userId, answer, response -> postFeedUpdate(), new ApiErrorListener() {
                @Override
                public void onNoConnection(ApiErrorResponse apiErrorResponse) {
                    postFailureEvent(getApplicationContext().getString(R.string.network_offline), null);
                }

                @Override
                public void handleApiErrorResponse(ApiErrorResponse apiErrorResponse) {
                    super.handleApiErrorResponse(apiErrorResponse);
                    // This path uses only the first error's title and builds no per-question map.
                    String message = apiErrorResponse.hasErrors() ? apiErrorResponse.getErrors().get(0).getTitle() : getApplicationContext().getString(R.string.api_404_error);
                    postFailureEvent(message, null);
                }

                @Override
                public void onTimeout(ApiErrorResponse apiErrorResponse) {
                    onSubmitFailed();
                }
            });
        }
    }

    /**
     * Handles a timeout by refreshing the feed first, then posting the generic failure text with
     * no field errors.
     */
    public final void onSubmitFailed() {
        postFeedUpdate();
        postFailureEvent(getApplicationContext().getString(R.string.api_404_error), null);
    }

    public final void postFeedUpdate() {
        EventBus.getDefault().post(new UpdateFeedEvent(true, true));
    }

    public final void postFailureEvent(String errorMessage, Map<String, String> errors) {
        EventBus.getDefault().post(new SubmitAnswerEvent(contentId, ApplicationConstants.Status.FAILURE, actionType, errorMessage, errors));
    }

    private static Params createParams(String groupId) {
        // Only priority and group are set, so the job is not persisted and does not wait for
        // network. It runs while offline and relies on the onNoConnection handlers for that case.
        return new Params(Priority.HIGH).groupBy(groupId);
    }
}
