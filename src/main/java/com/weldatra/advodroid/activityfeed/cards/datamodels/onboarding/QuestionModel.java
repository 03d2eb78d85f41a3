/*
 * Observable model for one onboarding question, built from a Questions object. The constructor
 * copies the question text and help text, clears the failure text and sets the type to
 * text_answer. Subclasses then overwrite the type and supply their own way of producing the
 * answer. Each setter for a shown value calls notifyPropertyChanged with its own binding id so
 * bound views refresh, and any edit to the text clears the failure message.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

public class QuestionModel extends BaseObservable {

    public String mFailureText;

    public String mAnswerText;
    public String mQuestionType;
    public Questions mQuestionObject;
    public String mTitle;
    public String mHelpText;

    public QuestionModel(Questions questionObject) {
        setTitle(questionObject.getQuestionText());
        setHelpText(questionObject.getHelpText());
        setFailureText("");
        setRequiredQuestion(true);
        setQuestionObject(questionObject);
        setQuestionType("text_answer");
        mEditTextButtonDone = false;
        // Tints the alert_circle drawable with the post_submission_failure colour, both taken
        // through the application context.
        UIUtil.tintDrawable(ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.alert_circle),
                ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.post_submission_failure));
    }

    public void setRequiredQuestion(boolean requiredQuestion) {
        notifyPropertyChanged(15);
    }

    public void setFailureText(String failureText) {
        mFailureText = failureText;
        notifyPropertyChanged(125);
    }

    public void setHelpText(String helpText) {
        mHelpText = helpText;
        notifyPropertyChanged(167);
    }

    public String getFailureText() {
        return mFailureText;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getHelpText() {
        return mHelpText;
    }

    /**
     * The id comes from the question object set in the constructor, not from a stored field.
     */
    public String getQuestionId() {
        return mQuestionObject.getId();
    }

    public String getQuestionType() {
        return mQuestionType;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(153);
    }

    public void setQuestionObject(Questions questionObject) {
        mQuestionObject = questionObject;
    }

    public void setQuestionType(String questionType) {
        mQuestionType = questionType;
    }

    public void setAnswerText(String answerText) {
        mAnswerText = answerText;
        notifyPropertyChanged(29);
    }

    public String getAnswerText() {
        return mAnswerText;
    }

    /**
     * Defaults to false, so bindImeOptions gives the keyboard a Next action unless this is set to
     * true before binding, in which case it gives Done.
     */
    public boolean mEditTextButtonDone = false;

    public static void bindImeOptions(EditText et, QuestionModel model) {
        if (model.mEditTextButtonDone) {
            et.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            et.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    /**
     * Matches the TextWatcher onTextChanged signature, and any change to the text clears the
     * failure text.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setFailureText("");
    }
}
