/*
 * Turns a list of onboarding questions into observable question models, shows them as data-bound
 * child views of a container, and submits every answer in one background job. The constructor
 * builds the models from each question's type. The static binding helpers inflate one row per
 * model and keep the container in step with the observable list through EntryChangeListener. On
 * submit, answers are checked locally, turned into Response objects and serialized with the
 * program id. Server errors come back through applyServerErrors, which also clears the loading
 * flag set at submit time.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ListenerUtil;
import androidx.fragment.app.FragmentManager;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;
import com.weldatra.advodroid.analytics.tracking.OnboardingAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.questions.OnboardingQuestionsResponses;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.api.model.questions.Response;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class OnboardingQuestionsCardDataModel extends BaseCardModel {

    /**
     * Filled once by initializeQuestions in the order of questions; it is observable so that a
     * listener attached by bindQuestionList can redraw rows when it changes.
     */
    public ObservableArrayList<QuestionModel> mQuestionCardModels = new ObservableArrayList<>();
    /**
     * Reused across submits: the program id is set once in the constructor, and the responses list
     * is replaced on each submit.
     */
    public OnboardingQuestionsResponses onboardingResponses = new OnboardingQuestionsResponses();
    public List<Questions> questions;
    public String errorMessage;

    public boolean loading;
    public FragmentManager fragmentManager;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    public FeedRepository mFeedRepository;
    public Feed mFeedItem;

    public OnboardingQuestionsCardDataModel(List<Questions> questions, FragmentManager fragmentManager) {
        this.questions = questions;
        this.fragmentManager = fragmentManager;
        // fragmentManager must already be assigned here, because date-picker models are built with
        // it; injection has not run yet, so the injected fields are still null during this call.
        initializeQuestions();
        onboardingResponses.setProgramId(AppStateManger.getProgramId());
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectOnboardingQuestionsCardDataModel(this);
    }

    public static void refreshViews(ViewGroup root, int layoutId, List list) {
        resetViews(root, layoutId, list);
    }

    /**
     * Rebuilds every child of root from list, with layoutId used only for plain QuestionModel
     * rows; a layoutId of 0 leaves root empty.
     */
    public static void resetViews(ViewGroup root, int layoutId, List list) {
        root.removeAllViews();
        if (layoutId == 0) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) root.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < list.size(); i++) {
            Object listData = list.get(i);
            ViewDataBinding binding = null;
            // Subtypes are tested before QuestionModel because both subtypes are QuestionModel
            // too; testing the base type first would give every row the text layout. Items of any
            // other type get no view.
            if (listData instanceof DropDownQuestionModel) {
                binding = createBinding(inflater, root, R.layout.question_dropdown, listData);
            }else if (listData instanceof DatePickerQuestionModel) {
                binding = createBinding(inflater, root, R.layout.question_date_picker, listData);
            }else if (listData instanceof QuestionModel) {
                binding = createBinding(inflater, root, layoutId, listData);
            }
            // Bindings are inflated detached from root, so each one has to be added here.
            if(binding !=null) root.addView(binding.getRoot());
        }
    }

    public void submitAnswers(View view) {
        Context context = view.getContext();
        // With no network, the method returns before any errors are cleared or the answers are
        // checked.
        if (!Util.isNetworkAvailable(context)) {
            EventBus.getDefault().post(new NoNetworkEvent());
            return;
        }
        // Old per-question failure text and the card error are reset first, so only the errors
        // from this attempt stay visible.
        clearAnswers();
        if (validateAnswers(context)) {
            UIUtil.hideKeyboardFromView(view);
            // Within this class, loading is turned off again only by applyServerErrors.
            setLoading(true);
            List<Response> responsesList = new ArrayList<>();
            // One Response per model, in list order; for example, three models give three
            // responses in the same order.
            for (int i = 0; i < mQuestionCardModels.size(); i++) {
                QuestionModel qCardModel = mQuestionCardModels.get(i);
                Response response = new Response();
                response.setQuestionId(qCardModel.getQuestionId());
                response.setAnswerText(qCardModel.getAnswerText());
                response.setQuestionTye(qCardModel.getQuestionType());
                responsesList.add(response);
            }
            onboardingResponses.setResponses(responsesList);
            // The payload is the whole onboardingResponses object as JSON, and the card id comes
            // from getFeedItemId2.
            mApiJobManagerHandler.getJobManager().addJobInBackground(new SubmitAnswerJob(StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance()),
                    getFeedItemId2(), JsonUtil.toJson(onboardingResponses),"submit_onboarding"));
            OnboardingAnalytics.track("ADV:ContentCard:Onboard:tap", getCardLocation());

        }
    }

    /**
     * Resets each question's failure text and the card-level error message to empty strings.
     */
    public final void clearAnswers() {
        for (int i = 0; i < mQuestionCardModels.size(); i++) {
            QuestionModel qCardModel = mQuestionCardModels.get(i);
            qCardModel.setFailureText(StringUtils.EMPTY);
        }
        setErrorMessage(StringUtils.EMPTY);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String error) {
        this.errorMessage = error;
        notifyPropertyChanged(25);
    }

    /**
     * Questions with a blank type, or a type other than the three listed, are logged and skipped,
     * so mQuestionCardModels can be shorter than questions.
     */
    public final void initializeQuestions() {
        for (Questions q : questions) {
            if(StringUtils.isNotBlank(q.getQuestionType())){
                switch (q.getQuestionType()) {
                    case "dropdown":
                        DropDownQuestionModel dropDownQuestionModel = new DropDownQuestionModel(q);
                        mQuestionCardModels.add(dropDownQuestionModel);
                        break;
                    case "text_answer":
                        QuestionModel textQuestionModel = new QuestionModel(q);
                        mQuestionCardModels.add(textQuestionModel);
                        break;
                    case "date_picker":
                        DatePickerQuestionModel datePickerQuestionModel = new DatePickerQuestionModel(q, fragmentManager);
                        mQuestionCardModels.add(datePickerQuestionModel);
                        break;
                    default:
                        Timber.e("initializeQuestions: no matching type");
                }}
            else{Timber.e("initializeQuestions: questiontype is null");}
        }
        // With no usable question, the card is put in the loading state instead of showing an
        // empty form.
        if (mQuestionCardModels == null || mQuestionCardModels.size() == 0) {
            setLoading(true);
        } else {
            // Only the last model gets the flag; for types [dropdown, "x", text_answer], two
            // models are built and the text model is marked.
            mQuestionCardModels.get(mQuestionCardModels.size() - 1).mEditTextButtonDone = true;
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public static ViewDataBinding inflateBinding(LayoutInflater inflater, ViewGroup root, int layoutId, Object listData) {
        return createBinding(inflater, root, layoutId, listData);
    }

    public void setLoading(boolean isLoading) {
        this.loading = isLoading;
        notifyPropertyChanged(97);
    }

    /**
     * Tints the alert_circle drawable with the post_submission_failure color and sets it as the
     * left compound drawable, with half_padding as the gap.
     */
    public static void styleErrorText(TextView tv, BaseCardModel model) {
        Drawable errorDrawable = ContextCompat.getDrawable(tv.getContext(), R.drawable.alert_circle);
        UIUtil.tintDrawable(errorDrawable, ContextCompat.getColor(tv.getContext(), R.color.post_submission_failure));
        int padding = (int) tv.getContext().getResources().getDimension(R.dimen.half_padding);
        tv.setCompoundDrawablesWithIntrinsicBounds(errorDrawable, null, null, null);
        tv.setCompoundDrawablePadding(padding);
    }

    /**
     * Keeps root showing newList, and keeps one EntryChangeListener per root that tracks the
     * current observable list.
     */
    public static <QuestionCardModel> void bindQuestionList(final ViewGroup root,
                                                            final List<QuestionCardModel> oldList,
                                                            final List<QuestionCardModel> newList) {
        if (oldList == newList) {
            return;
        }
        // The listener is stored on root under R.id.entryListener, so later calls for the same
        // root find and reuse it.
        EntryChangeListener entryChangeListener = (EntryChangeListener) ListenerUtil
                .getListener(root, R.id.entryListener);
        // Detaches the listener from the old list so changes to that list stop changing root.
        if (oldList != newList && entryChangeListener != null) {
            if (oldList instanceof ObservableList) {
                ((ObservableList)oldList).removeOnListChangedCallback(entryChangeListener);
            }
        }
        // A null list clears the container.
        if (newList == null) {
            root.removeAllViews();
        } else {
            // Only an ObservableList gets a listener; a plain List is drawn once by resetViews and
            // later changes to it are not shown.
            if (newList instanceof ObservableList) {
                if (entryChangeListener == null) {
                    entryChangeListener = new EntryChangeListener(root,R.layout.question_text);
                    ListenerUtil.trackListener(root, entryChangeListener, R.id.entryListener);
                } else {
                    entryChangeListener.setLayoutId(R.layout.question_text);
                }
                if (newList != oldList) {
                    ((ObservableList) newList).addOnListChangedCallback(entryChangeListener);
                }
            }
            // A full rebuild always follows, even when a listener was just attached.
            resetViews(root, R.layout.question_text, newList);
        }
    }


    public static ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup root,
                                                 int layoutId, Object listData) {
        // Inflated with attachToParent false; the caller adds the root view.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, root, false);
        // setVariable returns false when the layout has no variable for that id; that case is only
        // logged, and the binding is still returned.
        if (!binding.setVariable(91, listData)) {
            Timber.e("There is no variable 'data' in layout %s",
                    root.getResources().getResourceEntryName(layoutId));
        }
        return binding;
    }

    /**
     * Mirrors ObservableList changes onto parentView's children, one child per list item at the
     * same index; a layoutId of 0 makes every range callback do nothing.
     */
    public static class EntryChangeListener extends ObservableList.OnListChangedCallback {

        public final ViewGroup parentView;
        public int layoutId;

        public EntryChangeListener(ViewGroup parentView, int layoutId) {
            this.parentView = parentView;
            this.layoutId = layoutId;
        }

        public void setLayoutId(int layoutId) {
            this.layoutId = layoutId;
        }

        @Override
        public void onChanged(ObservableList observableList) {
            // A general change rebuilds all children.
            refreshViews(parentView, layoutId, observableList);
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int start, int count) {
            // Each changed item gets a new binding, which replaces the old child at the same
            // index.
            if (layoutId == 0) {
                return;
            }
            LayoutInflater inflater = (LayoutInflater) parentView.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int end = start + count;
            for (int i = start; i < end; i++) {
                Object listData = sender.get(i);
                ViewDataBinding binding = inflateBinding(inflater, parentView, layoutId, listData);
                binding.setVariable(91, sender.get(i));
                parentView.removeViewAt(i);
                parentView.addView(binding.getRoot(), i);
            }
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int start, int count) {
            // Items are inserted from last to first, each at start, so they end up in list order;
            // start 2, count 3 inserts item 4, then 3, then 2 at index 2, giving 2, 3, 4.
            if (layoutId == 0) {
                return;
            }
            LayoutInflater inflater = (LayoutInflater) parentView.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int end = start + count;
            for (int i = end - 1; i >= start; i--) {
                Object listData = sender.get(i);
                ViewDataBinding binding = inflateBinding(inflater, parentView, layoutId, listData);
                parentView.addView(binding.getRoot(), start);
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            if (layoutId == 0) {
                return;
            }
            // Moves the rows one at a time; moving two rows from index 5 to 2 takes child 5 to
            // index 2, then the next child at index 5 to index 3.
            for (int i = 0; i < itemCount; i++) {
                View rowView = parentView.getChildAt(fromPosition);
                parentView.removeViewAt(fromPosition);
                int newFromPosition = fromPosition > toPosition ? toPosition + i : toPosition;
                parentView.addView(rowView, newFromPosition);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            if (layoutId == 0) {
                return;
            }
            // Each removal shifts the later children left, so removing itemCount times at
            // positionStart removes the whole range.
            for (int i = 0; i < itemCount; i++) {
                parentView.removeViewAt(positionStart);
            }
        }
    }

    /**
     * Fails on the first blank answer (null, empty or whitespace) and sets the required_all
     * message; an empty question list counts as valid.
     */
    public boolean validateAnswers(Context context) {
        boolean isValid = true;
        for (int i = 0; i < mQuestionCardModels.size(); i++) {
            String answer = mQuestionCardModels.get(i).getAnswerText();
            if (StringUtils.isBlank(answer)) {
                isValid = false;
                break;
            }
        }
        if (!isValid) {
            setErrorMessage(context.getString(R.string.required_all));
        }
        return isValid;
    }

    /**
     * Always clears loading. When errors is not null, only the first question in list order whose
     * id is a key has its message shown, and message is ignored; if no id matches, the error text
     * stays as it was.
     */
    public void applyServerErrors(Map<String, String> errors, String message) {
        setLoading(false);
        if (errors != null) {
            for (int i = 0; i < mQuestionCardModels.size(); i++) {
                QuestionModel qCardModel = mQuestionCardModels.get(i);
                if (errors.containsKey(qCardModel.getQuestionId())) {
                    setErrorMessage(errors.get(qCardModel.getQuestionId()));
                    return;
                }
            }
            return;
        }
        setErrorMessage(message);
    }

    /**
     * Fixed id for this card, sent with the submit job instead of a feed item's id.
     */
    @Override
    public String getFeedItemId2() {
        return "-8";
    }

    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }
}
