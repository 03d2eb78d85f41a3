/*
 * Sends an assistant poll or button action to an endpoint. Depending on useMessageResponse, it
 * either stores the returned message or only logs success. The constructors chain, so each longer
 * one adds tag, the response mode and the poll card on top of the shorter one. onRun injects the
 * service and repository, then makes one request with pollId, params and tag. On error it clears
 * the poll card's processing flag and shows a toast unless the error is a parse error. Jobs share
 * the group "button_action", so they run one after another.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.assistant.AssistantItemResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class AssistantActionJob extends Job {

    @Inject
    public transient AssistantService mAssistantService;
    @Inject
    public transient AssistantRepository mAssistantRepository;

    /**
     * Defaults to false, so the two-argument constructor takes the list-response path.
     */
    public boolean useMessageResponse = false;

    public String endpoint;
    public String pollId;
    public String tag;
    public com.weldatra.advodroid.assistantredux.models.TodoPollCardModel pollCard;
    /**
     * No constructor sets params, so it stays null unless a caller assigns it before the job runs.
     */
    public Map<String, String> params;

    public AssistantActionJob(String endPoint, String pollId) {
        super(createParams());
        this.endpoint = endPoint;
        this.pollId = pollId;
    }

    public AssistantActionJob(String endPoint, String pollId, String tag, boolean isUseMessageResponse) {
        // Delegating keeps endpoint and pollId assignment in one place for all three constructors.
        this(endPoint, pollId);
        this.tag = tag;
        this.useMessageResponse = isUseMessageResponse;
    }

    public AssistantActionJob(String endPoint, String pollId, String tag, boolean isUseMessageResponse, TodoPollCardModel pollCard) {
        this(endPoint, pollId, tag, isUseMessageResponse);
        this.pollCard = pollCard;
    }

    /**
     * Create required parameters for the Job.
     *
     * @return params
     */
    private static Params createParams() {
        Params params = new Params(Priority.HIGH);
        // No network requirement or persistence, so the job is tried even offline and exists only
        // in memory.
        params.groupBy("button_action");

        return params;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        if (useMessageResponse) {
            // Injection happens in each branch before the first service call; without it
            // mAssistantService is null.
            WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectAssistantActionJob(this);
            mAssistantService.fetchAssistantDataWithOptions(endpoint,
                    (com.android.volley.Response.Listener<AssistantItemResponse>) response -> {
                        Timber.d("request success");
                        // The message from response.data is flagged with updateViewBinderInPlace
                        // before saving. subscribe() starts the save, and its result is not used.
                        AssistantMessageApiModel item = response.data;
                        item.subject.updateViewBinderInPlace = true;
                        mAssistantRepository.saveMessage(item)
                                .subscribe();
                    }
                    , new ApiErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                            if (pollCard != null) {
                                // Resetting isProcessing lets the poll card leave its busy state
                                // after a failure.
                                pollCard.isProcessing.set(false);
                            }
                            // Parse errors are only logged. Every other error also shows the
                            // error_poll_result toast.
                            if (!(error instanceof ParseError)) {
                                ToastUtil.showShortToast(R.string.error_poll_result);
                            }
                            Timber.e("request error %s", error.getMessage());
                        }
                    }, pollId, AssistantItemResponse.class, params, tag);

        } else {
            WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectAssistantActionJob(this);
            mAssistantService.fetchAssistantDataWithOptions(endpoint,
                    (com.android.volley.Response.Listener<AssistantListResponse>) response -> Timber.d("request success"), new ApiErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                            if (pollCard != null) {
                                pollCard.isProcessing.set(false);
                            }
                            if (!(error instanceof ParseError)) {
                                ToastUtil.showShortToast(R.string.error_poll_result);
                            }
                            Timber.e("request error %s", error.getMessage());
                        }
                    }, pollId, AssistantListResponse.class, params, tag);
        }

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int i, int i1) {
        // Request failures arrive in the error listener rather than as a throwable from onRun.
        // Returning null leaves any retry choice to the job queue's default handling.
        return null;
    }

    @Override
    public void onCancel(int i, Throwable throwable) {

    }
}
