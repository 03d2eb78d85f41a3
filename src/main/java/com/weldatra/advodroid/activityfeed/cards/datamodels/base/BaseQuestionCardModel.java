/*
 * Base model for a feed card that asks the user a question and sends the answer. The constructor
 * prepares a response holder tagged with the current program id, then has the application graph
 * inject a job manager handler and a feed repository. Views call submitAnswer or dismissQuestion.
 * With a network, each stores a single response for the card's feed item id, marks the submission
 * as in process, deletes the item from the local feed store and queues a background job carrying
 * the JSON. Subclasses decide when the card counts as answered and what answer text it holds.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.base;

import android.content.Context;
import android.view.View;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.analytics.tracking.OnboardingAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.questions.QuestionsResponse;
import com.weldatra.advodroid.api.model.questions.Response;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.Completable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseQuestionCardModel extends BaseCardModel {

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public FeedRepository mFeedRepository;

    public String title;
    public Feed mFeedItem;
    /**
     * One holder is reused for every submit or dismiss of this card, and each call sets its
     * response before the holder is serialized.
     */
    public QuestionsResponse mQuestionResponses;
    public String helpText;
    public boolean mIsRequiredQuestion;
    public String mFailureText;
    public boolean mSubmissionError;
    public boolean mSubmissionInProcess;

    /**
     * Injection runs last in construction, so both injected fields stay null until the graph call
     * returns; nothing earlier in the constructor may use them.
     */
    public BaseQuestionCardModel() {
        mQuestionResponses = new QuestionsResponse();
        mQuestionResponses.setProgramId(AppStateManger.getProgramId());
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectBaseQuestionCardModel(this);
    }

    public void setRequiredQuestion(boolean requiredQuestion) {
        mIsRequiredQuestion = requiredQuestion;
        notifyPropertyChanged(15);
    }

    public void setSubmissionError(boolean submissionError) {
        mSubmissionError = submissionError;
        notifyPropertyChanged(41);
    }

    public void setSubmissionInProcess(boolean submissionInProcess) {
        mSubmissionInProcess = submissionInProcess;
        notifyPropertyChanged(172);
    }

    public void setFailureText(String failureText) {
        mFailureText = failureText;
        notifyPropertyChanged(125);
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
        notifyPropertyChanged(167);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }

    public String getFailureText() {
        return mFailureText;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(153);
    }

    public String getHelpText() {
        return helpText;
    }

    public boolean isRequiredQuestion() {
        return mIsRequiredQuestion;
    }

    public boolean isSubmissionError() {
        return mSubmissionError;
    }

    public boolean isSubmissionInProcess() {
        return mSubmissionInProcess;
    }

    public void setFeedItem(Feed feedItem) {
        mFeedItem = feedItem;
    }

    /**
     * Dismissing sends the card's id with an empty answer text and the action "dismiss". Offline,
     * only a NoNetworkEvent is posted and no state changes.
     */
    public void dismissQuestion(View view){
        if(Util.isNetworkAvailable(view.getContext())) {
            Response response = new Response();
            response.setQuestionId(getFeedItemId2());
            response.setAnswerText("");
            mQuestionResponses.setResponse(response);
            setSubmissionInProcess(true);
            // Completable.fromAction with no scheduler runs the delete on the calling thread as
            // soon as it is subscribed, so the delete finishes before the job is queued.
            Completable.fromAction(() -> mFeedRepository.deleteFeeds(getFeedItemId2())).subscribe();
            mApiJobManagerHandler.getJobManager().addJobInBackground(
                    new SubmitAnswerJob(StateManager.getUserId(WeldaTraApplication.getInstance()), getFeedItemId2(), JsonUtil.toJson(mQuestionResponses), "dismiss"));
        }else{
            EventBus.getDefault().post(new NoNetworkEvent());
        }
    }

    public void submitAnswer(View v) {
        Context context = v.getContext();
        if(Util.isNetworkAvailable(context)) {
            // isAnswered gates the submit: an unanswered card shows the required-field error
            // instead, and nothing is deleted or sent.
            if(isAnswered()) {
                UIUtil.hideKeyboardFromView(v);
                Response response = new Response();
                response.setQuestionId(getFeedItemId2());
                response.setAnswerText(getAnswerText());
                mQuestionResponses.setResponse(response);
                setSubmissionInProcess(true);
                Completable.fromAction(() -> mFeedRepository.deleteFeeds(getFeedItemId2())).subscribe();
                mApiJobManagerHandler.getJobManager().addJobInBackground(
                        new SubmitAnswerJob(StateManager.getUserId(WeldaTraApplication.getInstance()), getFeedItemId2(), JsonUtil.toJson(mQuestionResponses), "submit"));
                // The tap is tracked only after the job is queued, using the card location that
                // was set through setCardLocation.
                OnboardingAnalytics.trackQuestion(getFeedItemId2(), "ADV:ContentCard:Question:tap", getCardLocation());
            } else {
                setSubmissionError(true);
                setFailureText(context.getString(R.string.required));
            }
        }else {
            EventBus.getDefault().post(new NoNetworkEvent());
        }
    }

    public abstract boolean isAnswered();

    public abstract String getAnswerText();

    @Override
    public String getFeedItemId2() {
        return mFeedItem.getId();
    }

}
